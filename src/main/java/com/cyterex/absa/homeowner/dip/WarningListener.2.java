package com.cyterex.absa.homeowner.dip;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.BottomSheetStateListener;
import com.cyterex.absa.homeowner.SeedProvider;

/**
 * Handles Continue on the wrong-answers dialog by asking for a new question set.
 */
public class WarningListener implements DialogInterface.OnClickListener {
   public final DipVerificationQuestionsFragment fragment;
   public WarningListener(DipVerificationQuestionsFragment dipVerificationQuestionsFragment) {
      this.fragment = dipVerificationQuestionsFragment;
   }
   private Object dispatchListener(int i, Object... objects) {
      switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
         case 1179:
            DialogInterface dialog=(DialogInterface) objects[0];
            int which=(Integer) objects[1];
            {
               dialog.cancel();
               DipVerificationQuestionsFragment.dispatchStatic(213130, fragment, R.string.dip_auth_quest_progress);
               // questionIndex is reset before the reply arrives, because the receiver renders the
               // new set at questionIndex. Without the reset, the new set could open mid-way or
               // past its end.
               fragment.questionIndex = 0;
               BottomSheetStateListener.dispatchState(145208, fragment.hostActivity);
               return null;
            }
      }
      return null;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dispatchListener(19915, dialog, which);
   }
   public Object dispatch(int i, Object... objects) {
      return dispatchListener(i, objects);
   }
}
