/*
 * Builds and shows the app's alert, list and progress dialogs from one static switch, and also
 * acts as a DialogFragment whose dialog is built from its arguments. Each public static entry
 * hands its code and arguments to dispatchStatic. That method picks a case by the remainder of the
 * code against a key mixed from a constant and SeedProvider's seed, and the named showDialog
 * overloads pass fixed codes. Each case reads its arguments by position and casts them, so callers
 * must pass the exact types in that order. Button clicks go to small listener classes that call
 * the caller's listener and then dismiss. The one progress dialog is a static field shared by the
 * show and dismiss cases and by ProgressDialogCancelListener.
 */
package com.cyterex.absa.homeowner.customviews;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;

import com.cyterex.absa.homeowner.DialogButtonClickListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

/**
 * Its dialog comes from int string resource ids stored under "title" and "text". The
 * fragment-building case sets those arguments, and getArguments() is read without a null check, so
 * setArguments must run before the dialog is created.
 */
public class DialogHelper extends DialogFragment {

    /**
     * The current progress dialog, shared across calls. The progress case sets it, and the dismiss
     * case and the dialog's own dismiss listener clear it. Being static, it keeps the showing
     * Activity's Context reachable until it is cleared.
     */
    private static ProgressDialog progressDialog;

    // The operation is chosen by the code modulo a key derived at runtime.
    public static Object dispatchStatic(int code, Object... parameters) {
        // Remainders with no case return null and show nothing. Every case casts its arguments by
        // position, so a wrong type throws ClassCastException and a short array throws
        // ArrayIndexOutOfBoundsException.
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 2:
                // It dismisses only a dialog that is still showing, and it always nulls the field,
                // so a call when no progress dialog exists only assigns null.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return null;
            case 171:
                // Returns a fragment that has not been shown; the caller must show it through a
                // FragmentManager. parameters[0] and [1] are string resource ids, not text.
                DialogHelper frag = new DialogHelper();
                Bundle args = new Bundle();
                args.putInt("title", ((Integer) parameters[0]).intValue());
                args.putInt("text", ((Integer) parameters[1]).intValue());
                frag.setArguments(args);
                return frag;
            case 172:
                Context context = (Context) parameters[0];
                String dialogTitle = (String) parameters[1];
                String dialogHeader = (String) parameters[2];
                Builder builder = new Builder(new ContextThemeWrapper(context, R.style.CalenderDialogTheme));
                builder.setTitle(dialogTitle);
                builder.setMessage(dialogHeader);
                // This notice cannot be closed with back. Its OK listener dismisses it and, when
                // the context is an Activity, finishes that Activity. The case returns null, not
                // the dialog.
                builder.setCancelable(false);
                builder.setPositiveButton(context.getString(R.string.ok_msg), new NoticeOkListener(context));
                builder.show();
                return null;
            case 173:
                Context context2 = (Context) parameters[0];
                String dialogTitle2 = (String) parameters[1];
                String dialogHeader2 = (String) parameters[2];
                int i2 = ((Integer) parameters[3]).intValue();
                OnClickListener onClickListener2 = (OnClickListener) parameters[4];
                boolean isCancelable2 = ((Boolean) parameters[5]).booleanValue();
                Builder dialog = new Builder(new ContextThemeWrapper(context2, R.style.CalenderDialogTheme));
                dialog.setTitle(dialogTitle2);
                dialog.setMessage(dialogHeader2);
                dialog.setCancelable(isCancelable2);
                // A button text of -1 means the yes string, and any other value is used as a
                // string resource id. For example, 5 arguments plus true gives a dialog that back
                // can close. Unlike the next cases, this one returns the shown AlertDialog.
                dialog.setPositiveButton(i2 == -1 ? R.string.yes : i2, new CancelableMessagePositiveListener(onClickListener2));
                return dialog.show();
            case 174:
                Context context3 = (Context) parameters[0];
                // Both ids are resolved to strings, then dispatchStatic is entered again with the
                // five-argument layout that the five-argument showDialog overload uses. The -1
                // selects the default button text, and the null listener is skipped by
                // MessagePositiveListener, so the click only dismisses.
                dispatchStatic(192219, new Object[]{context3, context3.getResources().getString(((Integer) parameters[1]).intValue()), context3.getResources().getString(((Integer) parameters[2]).intValue()), Integer.valueOf(-1), null});
                return null;
            case 175:
                Context context4 = (Context) parameters[0];
                String title = (String) parameters[1];
                String dialogHeader3 = (String) parameters[2];
                int i3 = ((Integer) parameters[3]).intValue();
                OnClickListener onClickListener3 = (OnClickListener) parameters[4];
                Builder dialog2 = new Builder(new ContextThemeWrapper(context4, R.style.CalenderDialogTheme));
                dialog2.setTitle(title);
                dialog2.setMessage(dialogHeader3);
                // -1 here gives the OK string, not yes. setCancelable is never called, so the
                // Builder's default (cancelable) applies.
                dialog2.setPositiveButton(i3 == -1 ? R.string.ok_msg : i3, new MessagePositiveListener(onClickListener3));
                dialog2.show();
                return null;
            case 176:
                Context context5 = (Context) parameters[0];
                String title2 = (String) parameters[1];
                String dialogHeader4 = (String) parameters[2];
                int i4 = ((Integer) parameters[3]).intValue();
                OnClickListener listener = (OnClickListener) parameters[4];
                boolean isCancelable3 = ((Boolean) parameters[5]).booleanValue();
                Builder dialog3 = new Builder(new ContextThemeWrapper(context5, R.style.CalenderDialogTheme));
                dialog3.setTitle(title2);
                dialog3.setCancelable(isCancelable3);
                dialog3.setMessage(dialogHeader4);
                // The positive button gets a null listener here, and the real listener is attached
                // to the Button view after show(), because getButton only returns a view once the
                // dialog is shown. That view listener replaces the built-in click handling, so
                // closing the dialog is left to DialogButtonClickListener.
                dialog3.setPositiveButton(i4 == -1 ? R.string.yes : i4, null);
                AlertDialog mAlertDialog = dialog3.create();
                mAlertDialog.show();
                mAlertDialog.getButton(-1).setOnClickListener(new DialogButtonClickListener(listener, mAlertDialog));
                return null;
            case 177:
                Context context6 = (Context) parameters[0];
                String title3 = (String) parameters[1];
                String dialogHeader5 = (String) parameters[2];
                OnClickListener onClickListener4 = (OnClickListener) parameters[3];
                final OnClickListener onClickListener5 = (OnClickListener) parameters[4];
                Builder alertDialog = new Builder(new ContextThemeWrapper(context6, R.style.CalenderDialogTheme));
                alertDialog.setTitle(title3);
                alertDialog.setMessage(dialogHeader5);
                alertDialog.setCancelable(false);
                // Each button calls its own caller listener and then dismisses; either listener
                // may be null.
                alertDialog.setPositiveButton(R.string.ok_msg, new OkCancelDialogOkListener(onClickListener4)).setNegativeButton(R.string.dialog_cancel, new OkCancelDialogCancelListener(onClickListener5));
                return alertDialog.show();
            case 178:
                Context context7 = (Context) parameters[0];
                String title4 = (String) parameters[1];
                String description = (String) parameters[2];
                int positiveButtonText = ((Integer) parameters[3]).intValue();
                int i5 = ((Integer) parameters[4]).intValue();
                OnClickListener listener2 = (OnClickListener) parameters[5];
                final OnClickListener negativeListener2 = (OnClickListener) parameters[6];
                Builder alertDialog2 = new Builder(new ContextThemeWrapper(context7, R.style.CalenderDialogTheme));
                alertDialog2.setTitle(title4);
                alertDialog2.setMessage(description);
                alertDialog2.setCancelable(false);
                // Each label defaults on its own: positive -1 gives yes, negative -1 gives no. For
                // example, (-1, R.string.dialog_cancel) shows "yes" and the cancel text.
                int negativeButtonText = i5 == -1 ? R.string.no : i5;
                alertDialog2.setPositiveButton(positiveButtonText == -1 ? R.string.yes : positiveButtonText, new TwoButtonDialogPositiveListener(listener2)).setNegativeButton(negativeButtonText, new TwoButtonDialogNegativeListener(negativeListener2));
                alertDialog2.show();
                return null;
            case 179:
                Context context8 = (Context) parameters[0];
                String title5 = (String) parameters[1];
                String[] items = (String[]) parameters[2];
                OnClickListener listener3 = (OnClickListener) parameters[3];
                OnCancelListener cancelListener = (OnCancelListener) parameters[4];
                Builder alertDialog3 = new Builder(new ContextThemeWrapper(context8, R.style.CalenderDialogTheme));
                alertDialog3.setTitle(title5);
                // With no item listener, ListDialogDefaultItemListener makes any row just dismiss
                // the list.
                if (listener3 != null) {
                    alertDialog3.setItems(items, listener3);
                } else {
                    alertDialog3.setItems(items, new ListDialogDefaultItemListener());
                }
                AlertDialog dialog1 = alertDialog3.create();
                dialog1.show();
                // The cancel listener is attached after show(), so it still covers later back or
                // outside-touch cancels. With a null listener, no listener is set.
                if (cancelListener != null) {
                    dialog1.setOnCancelListener(cancelListener);
                    return null;
                }
                return null;
            case 180:
                Context context9 = (Context) parameters[0];
                String title6 = (String) parameters[1];
                String message = (String) parameters[2];
                // The new dialog replaces whatever the field held before.
                progressDialog = new ProgressDialog(new ContextThemeWrapper(context9, R.style.CalenderDialogTheme));
                progressDialog.setTitle(title6);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(false);
                // -2 is the negative button. Its listener clears the field through the dismiss
                // case and finishes the Activity.
                progressDialog.setButton(-2, context9.getResources().getString(R.string.dialog_cancel), new ProgressDialogCancelListener(context9));
                // shownDialog pins this instance. If dialog A is replaced by B and A's dismiss
                // fires later, the field holds B, which is not A, so B is kept.
                final ProgressDialog shownDialog = progressDialog;
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (progressDialog == shownDialog) {
                            progressDialog = null;
                        }
                    }
                });
                // The context must be an Activity, or the cast throws. If it is finishing, nothing
                // is shown, but the field still holds the unshown dialog.
                if (!((Activity) context9).isFinishing()) {
                    progressDialog.show();
                }
                return null;
            case 181:
                Context context10 = (Context) parameters[0];
                String title7 = (String) parameters[1];
                String description2 = (String) parameters[2];
                OnClickListener listener4 = (OnClickListener) parameters[3];
                final OnClickListener negativeListener = (OnClickListener) parameters[4];
                Builder alertDialog4 = new Builder(new ContextThemeWrapper(context10, R.style.CalenderDialogTheme));
                alertDialog4.setTitle(title7);
                alertDialog4.setMessage(description2);
                alertDialog4.setCancelable(false);
                // Yes and no each call their listener and then dismiss. The dialog is not
                // cancelable, and the shown AlertDialog is returned.
                alertDialog4.setPositiveButton(R.string.yes, new YesNoDialogYesListener(listener4)).setNegativeButton(R.string.no, new YesNoDialogNoListener(negativeListener));
                return alertDialog4.show();
            default:
                return null;
        }
    }

    public Object dispatch(int code, Object... parameters) {
        // The only instance case builds the fragment's dialog; any other remainder returns null.
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 10:
                Bundle savedInstanceState = (Bundle) parameters[0];
                int title = getArguments().getInt("title");
                int text = getArguments().getInt("text");
                // This dialog uses the plain Activity context, not the themed wrapper the static
                // cases use. Its OK listener cancels the dialog.
                return new Builder(getActivity()).setTitle(title).setMessage(text).setPositiveButton(R.string.ok_msg, new DialogFragmentOkListener(this)).create();
            default:
                return null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The result of dispatch is cast to Dialog, so a code that misses the case hands null to
        // the framework.
        return (Dialog) dispatch(194396, savedInstanceState);
    }

    public Object invoke(int code, Object... parameters) {
        return dispatch(code, parameters);
    }
    // The names the callers use for dispatchStatic.
    public static Object build(int code, Object... parameters) {
        // Each of these aliases forwards unchanged, so the code alone decides the case and the
        // name has no effect.
        return dispatchStatic(code, parameters);
    }

    public static Object create(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object createDialog(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object handleStatic(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object invokeStatic(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object routeStatic(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object show(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object showAlertDialog(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object showConfirmDialog(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object showDialog(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object showInfoDialog(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object showList(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object showMessage(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object showProgress(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object showWarning(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    public static Object showWarningDialog(int code, Object... parameters) {
        return dispatchStatic(code, parameters);
    }

    // Named forms of the cases: dismiss the progress dialog (2), message from resource ids (174),
    // message with one button (175), with one button and a cancelable flag (173), with two
    // buttons (178), OK/cancel (177).
    public static void showDialog() {
        dispatchStatic(119444);
    }

    public static void showDialog(Context context, int title, int text) {
        // The int and String overloads differ by argument types, so passing ids here reaches the
        // resource-id case, which resolves them to strings.
        dispatchStatic(208612, context, title, text);
    }

    public static void showDialog(Context context, String title, String text, int positive, OnClickListener listener) {
        dispatchStatic(192219, context, title, text, positive, listener);
    }

    public static Object showDialog(Context context, String title, String text, int positive, OnClickListener listener, boolean cancelable) {
        // Returns the shown AlertDialog, so the caller can dismiss it later.
        return dispatchStatic(28277, context, title, text, positive, listener, cancelable);
    }

    public static void showDialog(Context context, String title, String text, int positive, int negative, OnClickListener listener, OnClickListener negativeListener) {
        dispatchStatic(70438, context, title, text, positive, negative, listener, negativeListener);
    }

    public static void showAlertWithHeading(Context context, int title, int text) {
        // These wrappers only pick a showDialog overload by argument types.
        showDialog(context, title, text);
    }

    public static void showAlertWithHeading(Context context, String title, String text, int positive, OnClickListener listener) {
        showDialog(context, title, text, positive, listener);
    }

    public static void showAlert(Context context, String title, String text, int positive, OnClickListener listener) {
        showDialog(context, title, text, positive, listener);
    }

    public static Object createAlertDialog(Context context, String title, String text, OnClickListener listener, OnClickListener negativeListener) {
        // Returns whatever the chosen case returns, possibly null.
        return dispatchStatic(131329, context, title, text, listener, negativeListener);
    }
}
