/*
 * Stores the radio choice on the fragment's current verification question, then shows the
 * fragment's description text only when every question has a selection and the current question
 * index is 4, hiding it in all other cases. The fragment's question list, current index and
 * description view are shared state that this listener reads and writes, and each callback reaches
 * them through dispatch.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.dip.DipVerificationQuestionsFragment;

import java.util.Iterator;

public class DipQuestionRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final DipVerificationQuestionsFragment mainActivity;

    private Object dispatch(int opcode, Object... params) {
        // The opcode is reduced modulo a value built from a fixed constant and SeedProvider's
        // seed, and the remainder picks the case; any other remainder does nothing and returns
        // null.
        int _op = opcode % (0xEB67EBB2 ^ SeedProvider.getSeed());
        switch (_op) {
            case 1173:
                RadioGroup radioGroup = (RadioGroup) params[0];
                ((AuthQuestion) this.mainActivity.questions.get(this.mainActivity.questionIndex)).selectedIndex = ((Integer) params[1]).intValue();
                boolean allAnswered = true;
                Iterator<AuthQuestion> iterator = this.mainActivity.questions.iterator();
                while (iterator.hasNext()) {
                    AuthQuestion question = iterator.next();
                    // Stops at the first question still at -1; an empty question list leaves
                    // allAnswered true.
                    if (question.selectedIndex == -1) {
                        allAnswered = false;
                        break;
                    }
                }
                if (!allAnswered) {
                    this.mainActivity.descText.setVisibility(View.GONE);
                } else if (this.mainActivity.questionIndex != 4) {
                    this.mainActivity.descText.setVisibility(View.GONE);
                } else {
                    this.mainActivity.descText.setVisibility(View.VISIBLE);
                }
                return null;
            default:
                return null;
        }
    }

    public DipQuestionRadioListener(DipVerificationQuestionsFragment dipVerificationQuestionsFragment) {
        this.mainActivity = dipVerificationQuestionsFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        dispatch(204927, radioGroup, Integer.valueOf(checkedId));
    }

    public Object dispatchAny(int _opcode, Object... _params) {
        return dispatch(_opcode, _params);
    }
}
