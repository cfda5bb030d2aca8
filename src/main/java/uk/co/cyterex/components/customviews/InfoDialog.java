/*
 * Shows information dialogs, either as a fragment built from title and text resource ids or as a
 * plain AlertDialog built from strings. The fragment path stores the ids in its arguments bundle
 * in newInstance and reads them back in onCreateDialog. The resource-id showDialog turns its ids
 * into strings and passes them to the string overload. setInfoButton attaches a click listener
 * that holds the title and text. Which case runs depends on each code's remainder against a value
 * from SeedProvider.seed().
 */
package uk.co.cyterex.components.customviews;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.ResourceIds;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.TransferDutyParser;

public class InfoDialog extends DialogFragment {


    public static final InfoDialog newInstance(int title, int text) {
        return (InfoDialog) dispatchStatic(187362, (Integer) title, (Integer) text);
    }

    public static void setInfoButton(View button, final Context context, final String titleText, final String infoText) {
        dispatchStatic(168627, button, (Context) context, (String) titleText, (String) infoText);
    }

    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 0x2:
                int title = (Integer) args[0];
                int text = (Integer) args[1];
                DialogFragment f = new InfoDialog();
                Bundle args2 = new Bundle();
                // These keys must match the ones onCreateDialog reads, or the dialog would get 0
                // as its resource ids.
                args2.putInt("title", title);
                args2.putInt("text", text);
                f.setArguments(args2);
                return f;
            case 0x3:
                View button = (View) args[0];
                final Context context = (Context) args[1];
                final String titleText = (String) args[2];
                final String infoText = (String) args[3];
                // The strings are captured when the listener is attached, so later changes to the
                // source text do not reach the button.
                button.setOnClickListener(new TransferDutyParser(context, titleText, infoText));
                break;
            case 0x4:
                Context context1 = (Context) args[0];
                int title2 = (Integer) args[1];
                int text2 = (Integer) args[2];
                String titleText1 = context1.getResources().getString(title2);
                String infoText1 = context1.getResources().getString(text2);
                // Resolves both ids to strings and then uses the same AlertDialog path as the
                // string overload.
                InfoDialog.showDialog(context1, titleText1, infoText1);
                break;
            case 0x5:
                Context context2 = (Context) args[0];
                String titleText2 = (String) args[1];
                String infoText2 = (String) args[2];

                // Built and shown directly, with no fragment holding it, so nothing recreates this
                // dialog when the activity is recreated.
                AlertDialog.Builder dialog = new AlertDialog.Builder(context2);

                dialog.setTitle(titleText2);
                dialog.setMessage(infoText2);

                //Adding positive button
                dialog.setPositiveButton(ResourceIds.POSITIVE_BUTTON_TEXT, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
                break;
        }
        return null;

    }


    public static void showDialog(Context context, int title, int text) {
        dispatchStatic(199074, (Context) context, (Integer) title, (Integer) text);
    }

    public static void showDialog(Context context, String titleText, String infoText) {
        dispatchStatic(206101, (Context) context, (String) titleText, (String) infoText);
    }


    /**
     * Builds the fragment's dialog from the title and text ids in its arguments, so the fragment
     * must be made through newInstance.
     */
    Object onCreateDialog(Object... args) {
        return new AlertDialog.Builder(this.getActivity()).setTitle(this.getArguments().getInt("title")).setMessage(this.getArguments().getInt("text")).setPositiveButton(android.R.string.ok,  new DialogInterface.OnClickListener() {
            Object onCreateDialog2(Object... args) {
                ((DialogInterface) args[0]).cancel();
                return null;
            }

            private Object dispatch(int code, Object... args) {
                switch (code % (0xEB67EBB2 ^ SeedProvider.seed())) {
                    case 1179: return onCreateDialog2(args);
                }
                return null;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button press goes through dispatch so that the matching case can cancel the
                // dialog.
                dispatch(118279, (Object) dialog, which);
            }

            public Object invoke(int args, Object... val) {
                return dispatch(args, val);
            }


        }).create();
    }

    private Object dispatch(int code, Object... args) {
        switch (code % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 0x6:
                // The saved state bundle is passed along, but the dialog is always rebuilt from
                // the arguments.
                return this.onCreateDialog((Object[]) args);
        }
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return (Dialog) this.dispatch(131158, (Object) savedInstanceState);
    }

    public Object invoke(int args, Object... val) {
        return this.dispatch(args, val);
    }
}
