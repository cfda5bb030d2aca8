/*
 * Moves through a list of verification questions held by a DipVerificationQuestionsFragment. The
 * prev and next buttons change the fragment's question index directly, then ask the fragment to
 * show that index. When the next button shows the continue label, a click submits the answers
 * instead, but only if a network connection is available. A separate static dispatch offers a
 * check on header names.
 */
package com.cyterex.absa.homeowner;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipVerificationQuestionsFragment;

/**
 * Listens to the click events of the Verification Questions view.
 */
public class VerificationQuestionsClickListener implements View.OnClickListener {
    public final DipVerificationQuestionsFragment questionsFragment;


    public VerificationQuestionsClickListener(DipVerificationQuestionsFragment questionsFragment) {
        this.questionsFragment = questionsFragment;
    }

    /**
     * Returns a boxed Boolean for the header case: for example, "keep-alive" gives false and
     * "Content-Type" gives true.
     */
    public static Object dispatch(int tag, Object... args) {
        switch (tag % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 2: {
                // True unless the header is a hop-by-hop header
                String name = (String) args[0];
                return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
                        && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
                        && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
                        && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
            }
            default:
                return null;
        }
    }

    private Object handle(int tag, Object... args) {
        switch (tag % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1180: {
                View v = (View) args[0];
                // Prev always steps back one, even if the current question has no selected answer.
                if (v.getId() == R.id.btn_prev) {
                    questionsFragment.questionIndex = MathOps.add(questionsFragment.questionIndex, -1);
                } else if (v.getId() == R.id.btn_next && questionsFragment.questions.get(questionsFragment.questionIndex).selectedIndex != -1) {
                    // When the next button shows the continue label, matched ignoring case, a
                    // click submits the answers instead of advancing.
                    if (questionsFragment.nextButton.getText().toString().equalsIgnoreCase(questionsFragment.getString(R.string.calc_txt_continue))) {
                        // Shows progress text converted from HTML to plain text and then submits.
                        // When offline, only a toast appears and the index stays as it was.
                        if (NetworkUtils.isConnected(questionsFragment.activity)) {
                            DipVerificationQuestionsFragment.dispatchStatic(112425, questionsFragment, Html.fromHtml(questionsFragment.getString(R.string.dip_auth_quest_submit_progress)).toString());
                            DipVerificationQuestionsFragment.dispatchStatic(147551, questionsFragment);
                        } else {
                            Toast.makeText(questionsFragment.activity, "No network connection found", Toast.LENGTH_LONG).show();
                        }
                        return null;
                    }
                    // The question has an answer and this is not the submit step, so move to the
                    // next question.
                    questionsFragment.questionIndex++;
                }  else if (v.getId() == R.id.btn_next
                        && questionsFragment.questions.get(questionsFragment.questionIndex).selectedIndex == -1) {
                    // Next with no selected answer, where selectedIndex is -1, shows a warning
                    // dialog and returns before any redraw.
                    DialogHelper.showInfoDialog(208612, questionsFragment.activity, R.string.error_title,
                            R.string.verification_warning_msg);
                    return null;
                }
                // Shows the question at the current index after prev or next. A click on any other
                // view also reaches here, and the index is then unchanged.
                DipVerificationQuestionsFragment.dispatchStatic(124128, questionsFragment, questionsFragment.questionIndex);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        handle(85492, v);
    }

    public Object invoke(int tag, Object... args) {
        return handle(tag, args);
    }

}
