/*
 * Serves two roles. Each instance describes a byte payload: through handle, it reports count as
 * its length, returns parent as its media type, and hands data, start and count to a BufferedSink.
 * The static entry point checks whether Google Play services are usable on the device, shows a
 * dialog when they are not, and returns true only when they are available.
 */
package com.cyterex.absa.homeowner;

import okhttp3.MediaType;

import android.app.AlertDialog;
import android.content.Context;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.google.android.gms.common.GooglePlayServicesUtil;

import uk.co.cyterex.components.customviews.InfoDialog;

public final class PlayServicesChecker extends BaseDispatcher2 {
   public final MediaType parent;
   public final int count;
   public final byte[] data;
   public final int start;
   public static int counter = 0;
   public static double ratio = 0.0D;

   public PlayServicesChecker(MediaType parent, int count, byte[] data, int start) {
      this.parent = parent;
      this.count = count;
      this.data = data;
      this.start = start;
   }

   private Object handle(int id, Object ... params) {
      Object result;
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1:
         // Widened to long; count is the size of the payload in bytes.
         result = Long.valueOf((long)this.count);
         break;
      case 2:
         result = this.parent;
         break;
      case 3:
         ((BufferedSink)params[0]).dispatch(9255, new Object[]{this.data, Integer.valueOf(this.start), Integer.valueOf(this.count)});
         result = null;
         break;
      default:
         result = null;
      }

      return result;
   }

   public static Object handleStatic(int id, Object ... params) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 7:
         Context context = (Context)params[0];
         boolean resolved = true;
         // 0 is ConnectionResult.SUCCESS; any other code marks the services as unusable, and the
         // method then returns false.
         if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != 0) {
            resolved = false;
            int errorcode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
            // Recoverable codes get a dialog with install and cancel listeners; other codes only
            // get an information dialog.
            if(GooglePlayServicesUtil.isUserRecoverableError(errorcode)) {
               int message = 0;
               // Codes 1, 2, 3 and 9 are service missing, update required, disabled and invalid,
               // and each code maps to its own message.
               switch(errorcode) {
               case 1:
                  message = R.string.play_services_install_service_missing;
                  break;
               case 2:
                  message = R.string.play_services_install_service_update;
                  break;
               case 3:
                  message = R.string.play_services_install_service_disabled;
                  break;
               case 9:
                  message = R.string.play_services_install_service_invalid;
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               }

               // A dialog still showing from an earlier check is cancelled first, so only one
               // stays on screen; the new dialog is kept in the same shared field.
               if(EducationalScreenClickListener.dialog != null && EducationalScreenClickListener.dialog.isShowing()) {
                  EducationalScreenClickListener.dialog.cancel();
               }

               EducationalScreenClickListener.dialog = (AlertDialog)DialogHelper.handleStatic(131329, new Object[]{context, context.getString(R.string.play_services_install_title), context.getString(message), new PlayServicesInstallListener(context), new PlayServicesCancelListener()});
            } else {
               InfoDialog.showDialog(context, R.string.play_services_install_title, R.string.play_services_install_not_possible);
               resolved = false;
            }
         }

         return Boolean.valueOf(resolved);
      default:
         return null;
      }
   }

   @Override
   public Object dispatch(int id, Object ... params) {
      return this.handle(id, params);
   }
}
