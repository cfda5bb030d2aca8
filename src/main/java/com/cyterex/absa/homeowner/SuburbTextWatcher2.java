/*
 * Watches a CustomMultiSuburbEditText and delays its suburb filtering. handleTextEvent has a case
 * for an Editable that removes line breaks in place, then posts a SuburbFilterRunnable 750 ms
 * later when the trimmed text has at least three characters. Clearing the field cancels the queued
 * filter and notifies the edit text's dispatcher. Another case only removes the queued filter
 * callback, and a third does nothing. Every TextWatcher callback passes through handleTextEvent,
 * whose case is chosen by the code modulo a value from Seeds.get().
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;

import uk.co.cyterex.components.customviews.CustomMultiSuburbEditText;

public class SuburbTextWatcher2 implements TextWatcher
{
    public final CustomMultiSuburbEditText suburbEditText;

    public SuburbTextWatcher2(CustomMultiSuburbEditText suburbEditText)
    {
        this.suburbEditText = suburbEditText;
    }

    private Object handleTextEvent(int code, Object... params)
    {
        switch (code % (0xeb67ebb2 ^ Seeds.get()))
        {
            case 241:
            {
                Editable s = (Editable) params[0];
                // Strip line breaks from the entered text
                for (int i = s.length(); i > 0; i = Math.min(BinaryAdder.add(i, -1), s.length()))
                {
                    if (s.subSequence(i - 1, i).toString().equals("\n"))
                    {
                        s.replace(i - 1, i, "");
                    }
                }

                if (s.length() > 0)
                {
                    // Without an adapter there is nothing to filter, so the method returns before
                    // posting, and the empty-text branch below could not apply here anyway.
                    if (suburbEditText.adapter == null)
                    {
                        return null;
                    }

                    String text = s.toString();
                    if (text.trim().length() >= 3)
                    {
                        // The runnable is stored on the edit text so a later change can remove it
                        // through the same reference.
                        suburbEditText.filterRunnable = new SuburbFilterRunnable(suburbEditText, s);
                        // A text such as "ab " trims to two characters and posts nothing.
                        suburbEditText.handler.postDelayed(suburbEditText.filterRunnable, 750);
                    }
                }

                if (s.length() == 0)
                {
                    suburbEditText.handler.removeCallbacks(suburbEditText.filterRunnable);
                    suburbEditText.dispatcher.dispatch(152190);
                }
                break;
            }
            case 281:
            {
                CharSequence s = (CharSequence) params[0];
                int start = (Integer) params[1];
                int count = (Integer) params[2];
                int after = (Integer) params[3];
                break;
            }
            case 1419:
            {
                CharSequence s = (CharSequence) params[0];
                int start = (Integer) params[1];
                int before = (Integer) params[2];
                int count = (Integer) params[3];
                // Removes the queued filter, so a filter posted for an earlier edit does not run
                // after this change.
                suburbEditText.handler.removeCallbacks(suburbEditText.filterRunnable);
                break;
            }
            default:
                return null;
        }
        return null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        handleTextEvent(13129, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        handleTextEvent(124367, s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        handleTextEvent(215745, s, start, count, after);
    }

    public Object dispatch(int i, Object... params)
    {
        return handleTextEvent(i, params);
    }
}
