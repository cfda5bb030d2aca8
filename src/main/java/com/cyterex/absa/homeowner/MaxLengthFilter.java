/*
 * Length filter for the contact-agent message field that also warns when an edit would make the
 * message too long. filter packs its six arguments into an array and sends them, with a key, to a
 * private switch. That branch estimates the length after the edit and shows a DialogHelper dialog
 * if it exceeds 250. It then applies the usual LengthFilter rule.
 */
package com.cyterex.absa.homeowner;

import android.text.InputFilter;
import android.text.Spanned;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.search.details.ContactAgentFragment;

public class MaxLengthFilter extends InputFilter.LengthFilter {
    public final ContactAgentFragment fragment;

    /**
     * maxLength is enforced by the base filter, apart from the fixed 250 used only for the
     * warning.
     */
    public MaxLengthFilter(ContactAgentFragment fragment, int maxLength) {
        super(maxLength);
        this.fragment = fragment;
    }

    public Object dispatch(int placeholder, Object... fragmentIds) {
        return dispatchInternal(placeholder, fragmentIds);
    }

    private Object dispatchInternal(int placeholder, Object... fragmentIds) {
        switch (placeholder % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 486:
                // The arguments come in InputFilter.filter order: source, start, end, dest,
                // dstart, dend.
                CharSequence source = (CharSequence) fragmentIds[0];
                int start = ((Integer) fragmentIds[1]).intValue();
                int end = ((Integer) fragmentIds[2]).intValue();
                Spanned dest = (Spanned) fragmentIds[3];
                int dstart = ((Integer) fragmentIds[4]).intValue();
                // The check below takes the current length, adds the inserted characters (end -
                // start) and subtracts the replaced ones (dend - dstart); 248 characters with 5
                // typed over a 2-character selection gives 251, which shows the dialog.
                int dend = ((Integer) fragmentIds[5]).intValue();
                // Warn once the message would grow past 250 characters.
                if (IntMath.add(this.fragment.messageField.getText().length(), end - start - (dend - dstart)) > 250) {
                    DialogHelper.dispatchStatic(192219, this.fragment.getActivity(), this.fragment.getResources().getString(R.string.email_agent_enter_details), this.fragment.getResources().getString(R.string.max_msg_length_message), -1, null);
                }
                // The base filter's result is returned whether or not the dialog appeared, so the
                // warning does not itself change the text.
                return super.filter(source, start, end, dest, dstart, dend);
            default:
                return null;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return (CharSequence) dispatchInternal(40300, new Object[]{source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)});
    }
}
