/*
 * Handles the continue action on the personal-details input fragment. It either shows progress for
 * a request already under way, or checks the form, saves it and moves on. The listener changes the
 * owning fragment's dialog, model and view fields directly. After a successful check, a joint
 * application whose first applicant is being edited goes to a second personal-details screen. Any
 * other case builds a GET request with the ID numbers and starts WebService with it. Both onClick
 * and dispatch call handle, which picks a case from the key modulo a seed-derived value.
 */
package com.cyterex.absa.homeowner;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipPersonalDetailsInputFragment;
import com.cyterex.absa.homeowner.service.WebService;

public class PersonalDetailsClickListener implements View.OnClickListener {
    public final DipPersonalDetailsInputFragment owner;

    public PersonalDetailsClickListener(DipPersonalDetailsInputFragment owner) {
        this.owner = owner;
    }

    // Routes the click callback by its key.
    private Object handle(int i, Object... xargs) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seedValue())) {

            case 1180: {
                View v = (View) xargs[0];
                // While a request is in flight, a click does not re-check or resend anything. It
                // only shows progress again, or a toast when offline.
                if (owner.requestInFlight) {
                    if (NetworkUtils.isConnected(owner.activity)) {
                        Resources resources = owner.getResources();
                        // The progress dialog is created once and reused. isShowing keeps a
                        // repeated click from calling show on a dialog that is already visible.
                        if (null == owner.progressDialog) {
                            owner.progressDialog = new ProgressDialog(owner.activity);
                        }

                        owner.progressDialog.setMessage(resources.getString(R.string.dip_auth_quest_progress));
                        owner.progressDialog.setCancelable(false);
                        if (!owner.progressDialog.isShowing()) {
                            owner.progressDialog.show();
                        }
                        BottomSheetStateListener.showBottomSheet(145208, owner.activity);
                    } else {
                        Toast.makeText(owner.activity, "No network connection found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The fragment's dispatch returns a warning message when the form is invalid
                    // and null when it is valid. Only a null result goes on to save the details.
                    String validation = (String) owner.dispatch(161603);
                    if (validation != null) {
                        DialogHelper.showDialog(192219, owner.activity, owner.getResources().getString(R.string.warning), validation, -1, null);
                    } else {
                        HomeownerHelper.invoke(60915, owner.getActivity(), owner.saIdField);

                        // The form values are copied into personalDetails before branching, so
                        // both the joint and the single path start from saved input.
                        owner.personalDetails.setTitle(owner.titleSpinner.getSelectedItem().toString());
                        owner.personalDetails.setFirstName(owner.firstNameField.getText().toString());
                        owner.personalDetails.setSurname(owner.surnameField.getText().toString());
                        owner.personalDetails.setSaId(owner.saIdField.getText().toString());
                        owner.personalDetails.setCheck(owner.acceptCheckBox.isChecked());

                        // For the first applicant in a joint flow, the code goes to the
                        // personal-details screen again with APPLICANT set to 2 instead of calling
                        // the service.
                        if (owner.loanTypeSelectionModel.isJointFlow() && owner.applicant == 1) {
                            Bundle args = new Bundle();
                            args.putInt("APPLICANT", 2);
                            HomeownerHelper.invoke(135866, owner.getActivity(), "DIP_PERSONAL_DETAILS", args);
                        } else {
                            if (NetworkUtils.isConnected(owner.activity)) {
                                // The progress message is passed through Html.fromHtml so any
                                // markup in the string resource is removed before it is shown.
                                DipPersonalDetailsInputFragment.handleResponse(107743, owner, Html.fromHtml(owner.getString(R.string.dip_validation_service_progress)).toString());

                                ServiceCallBuilder serviceCallBuilder = new ServiceCallBuilder(12, true, owner.activity);

                                //build the url to call from the Http Helper
                                String idNumber = owner.dipDataManager.getPersonalDetail(0).getSaId();
                                // In the single flow the request carries one ID and type "01".
                                String idType = "01";

                                ((Boolean) serviceCallBuilder.dispatch(96023, "opCde", "OP0700")).booleanValue();
                                ((Boolean) serviceCallBuilder.dispatch(224833, "serVer", "2.0")).booleanValue();
                                ((Boolean) serviceCallBuilder.dispatch(46841, "channelInd", "S")).booleanValue();

                                String urlToCall;
                                // In a joint flow, applicant 1's ID is appended with a "|"
                                // separator, and a matching "|01" is added to the type. For
                                // example, IDs A and B become "A|B" with type "01|01", keeping the
                                // two values aligned by position.
                                if (owner.loanTypeSelectionModel.isJointFlow()) {
                                    idNumber += "|" + owner.dipDataManager.getPersonalDetail(1).getSaId();
                                    idType = idType + "|01";
                                }

                                ((Boolean) serviceCallBuilder.dispatch(149889, "idPassportNumber", (String) HomeownerHelper.invoke(128830, idNumber))).booleanValue();
                                ((Boolean) serviceCallBuilder.dispatch(170967, "identificationType", (String) HomeownerHelper.invoke(128830, idType))).booleanValue();
                                // The full URL comes from the builder only after all the
                                // parameters above are set, so they must be added before this
                                // call.
                                urlToCall = (String) serviceCallBuilder.dispatch(74946);

                                //start the service to make a call to the url
                                Intent intent = new Intent(owner.activity, WebService.class);
                                intent.putExtra("url", urlToCall);
                                intent.putExtra("name", String.valueOf(12));
                                intent.putExtra("request", "GET");

                                owner.activity.startService(intent);
                            } else {
                                Toast.makeText(owner.activity, "No network connection found", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                return null;
            }

            default:
                return null;

        }
    }

    @Override
    public void onClick(View v) {
        handle(158094, v);
    }

    public Object dispatch(int i, Object... as) {
        return handle(i, as);
    }
}
