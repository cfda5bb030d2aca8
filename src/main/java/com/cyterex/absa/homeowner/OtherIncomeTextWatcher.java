/*
 * Watches the field where the user names another income source and gates the continue button on
 * it. It warns when the name no longer matches the one stored in the calculator model. Of the
 * handle cases, only the one taking an Editable changes anything; the others unbox their arguments
 * and return. A static helper opens a content URI as a stream.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import com.cyterex.absa.homeowner.dip.DipCalculatorOtherMonthlyIncom;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class OtherIncomeTextWatcher implements TextWatcher {
   public final DipCalculatorOtherMonthlyIncom dipCalculatorOtherMonthlyIncom;

   public static Object openInputStream(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 2:
         // Returns null if the URI cannot be opened, after printing the stack trace. A stream that
         // is returned belongs to the caller, who must close it.
         Context context = (Context)args[0];
         Uri uri = (Uri)args[1];
         InputStream stream = null;

         try {
            stream = context.getContentResolver().openInputStream(uri);
         } catch (FileNotFoundException e) {
            e.printStackTrace();
         }

         return stream;
      default:
         return null;
      }
   }

   private final Object handle(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 281:
         CharSequence sequence = (CharSequence)args[0];
         ((Integer)args[1]).intValue();
         ((Integer)args[2]).intValue();
         ((Integer)args[3]).intValue();
         return null;
      case 241:
         Editable editable = (Editable)args[0];
         // Reads the field itself, trimmed, rather than the Editable passed in.
         String text = this.dipCalculatorOtherMonthlyIncom.otherIncomeSpecifyField.getText().toString().trim();
         // With "Rent" stored, typing "rent " trims to a case-insensitive match and enables the
         // button, while typing "Bonus" disables it and sets showWarning. With nothing stored, any
         // non-empty text enables it.
         if(!text.isEmpty() && this.dipCalculatorOtherMonthlyIncom.calculatorModel.getOtherMonthlyIncomeSpecify() != null && !this.dipCalculatorOtherMonthlyIncom.calculatorModel.getOtherMonthlyIncomeSpecify().equalsIgnoreCase(text)) {
            this.dipCalculatorOtherMonthlyIncom.continueButton.setEnabled(false);
            this.dipCalculatorOtherMonthlyIncom.showWarning = true;
         } else if(!text.isEmpty()) {
            this.dipCalculatorOtherMonthlyIncom.continueButton.setEnabled(true);
            this.dipCalculatorOtherMonthlyIncom.showWarning = false;
         }

         return null;
      case 1419:
         CharSequence changed = (CharSequence)args[0];
         ((Integer)args[1]).intValue();
         ((Integer)args[2]).intValue();
         ((Integer)args[3]).intValue();
         return null;
      default:
         return null;
      }
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      this.handle(226251, s, start, before, count);
   }

   public OtherIncomeTextWatcher(DipCalculatorOtherMonthlyIncom dipCalculatorOtherMonthlyIncom) {
      this.dipCalculatorOtherMonthlyIncom = dipCalculatorOtherMonthlyIncom;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      this.handle(115039, s, start, count, after);
   }

   @Override
   public void afterTextChanged(Editable s) {
      this.handle(82211, s);
   }

   public Object dispatch(int id, Object... args) {
      return this.handle(id, args);
   }
}
