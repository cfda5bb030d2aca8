/*
 * Relays a dialog button click to either a personal details fragment or a verification questions
 * fragment, whichever the constructor was given. For the questions fragment, the click goes
 * through dispatchListener, which shows a progress message, restarts the questions at index 0 and
 * signals the bottom sheet.
 */
package com.cyterex.absa.homeowner.dip;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.BottomSheetStateListener;
import com.cyterex.absa.homeowner.SeedProvider;

/**
 * Closes the dialog, then dispatches a fixed index to the fragment it holds.
 * Built with the verification questions screen, it handles Continue on the wrong-answers dialog
 * by asking for a new question set.
 */
public class WarningListener implements DialogInterface.OnClickListener {
    /**
     * Exactly one of these two fields is non-null, set by the constructor used.
     */
    public final DipPersonalDetailsInputFragment fragment;
    public final DipVerificationQuestionsFragment questionsFragment;

    public WarningListener(DipPersonalDetailsInputFragment fragment) {
        this.fragment = fragment;
        this.questionsFragment = null;
    }

    public WarningListener(DipVerificationQuestionsFragment dipVerificationQuestionsFragment) {
        this.fragment = null;
        this.questionsFragment = dipVerificationQuestionsFragment;
    }

    private Object dispatchListener(int i, Object... objects) {
        // Uses the same seed-based reduction as the fragment; any remainder other than 1179 does
        // nothing and returns null.
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1179:
                DialogInterface dialog=(DialogInterface) objects[0];
                int which=(Integer) objects[1];
                {
                    dialog.cancel();
                    DipVerificationQuestionsFragment.dispatchStatic(213130, questionsFragment, R.string.dip_auth_quest_progress);
                    // Restarts the question index at 0.
                    questionsFragment.questionIndex = 0;
                    BottomSheetStateListener.dispatchState(145208, questionsFragment.hostActivity);
                    return null;
                }
        }
        return null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The questions fragment is checked first; otherwise the click goes to the personal
        // details fragment's dispatch.
        if (questionsFragment != null) {
            dispatchListener(19915, dialog, which);
            return;
        }
        dialog.cancel();
        fragment.dispatch(2343);
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchListener(i, objects);
    }
}
