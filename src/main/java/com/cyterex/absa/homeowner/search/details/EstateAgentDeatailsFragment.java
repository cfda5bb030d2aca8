/*
 * Shows an estate agent's name, address, phone number and logo for one property listing, and lets
 * the user call the agent after confirming in a dialog. Each lifecycle override passes a fixed
 * number to handle, which reduces it modulo a value built from SeedProvider and runs the matching
 * case; keys that match no case go to BaseFragment's dispatch. The creation case reads the listing
 * id from the arguments, and the view case binds the widgets. The resume case registers a content
 * observer, queries the agent row and fills those widgets, so the views must exist before it runs.
 * onPause unregisters the same observer.
 */
package com.cyterex.absa.homeowner.search.details;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AgentDetails;
import com.cyterex.absa.homeowner.AgentDetailsObserver;
import com.cyterex.absa.homeowner.AgentInfo;
import com.cyterex.absa.homeowner.AgentTelFetcher;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.DipLoanClickListener;
import com.cyterex.absa.homeowner.EstateAgentClickListener;
import com.cyterex.absa.homeowner.NoLogoConstants;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SaveAgentLogoTask;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.ActionBarViewFactory;
import com.cyterex.absa.homeowner.DashboardSearchWatcher;
import com.cyterex.absa.homeowner.EstateAgentContactClickListener;

public class EstateAgentDeatailsFragment extends BaseFragment {
    private ActionBar actionBar;
    /**
     * A single observer instance is used both to register in the resume case and to unregister in
     * onPause; unregistering only works because it is the same object.
     */
    private AgentDetailsObserver contentObserver = new AgentDetailsObserver(EstateAgentDeatailsFragment.this);
    /**
     * Agent row loaded in the resume case. It is reset to null before each query and stays null
     * when the listing has no agent row, which makes the call-dialog case return without showing
     * anything.
     */
    public AgentInfo agentInfo;
    public TextView agentNameText;
    public TextView addressText;
    public TextView telephoneText;
     public ImageView agentLogo;
    public ImageButton addContactButton;

     /**
      * Listing id taken from the "property_id" argument; it keys the agent query, the logo
      * download task and the call analytics events.
      */
     public String propertyId;
     public int listId;
     public ContentResolver resolver;
     public ProgressBar imageProgressBar;
     /**
      * Created in the creation case from the fragment's context and handed to every
      * SaveAgentLogoTask started on resume.
      */
     public AgentDetails logoDownloader;
     public Button callButton;
    public String tag = EstateAgentDeatailsFragment.class.getSimpleName();

     @Override
     public void onCreate( Bundle savedInstanceState ) {
 handle(142944, savedInstanceState);

     }

     @Override
    public void onResume() {
         handle(105492);
    }

    @Override
    public void onPause() {
        // super.onPause runs first, then the observer is dropped so listing changes are not
        // delivered while paused; the resume case registers it again each time.
        super.onPause();
        getActivity().getApplicationContext().getContentResolver()
                .unregisterContentObserver(contentObserver);
    }

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
         // handle returns Object, so the inflated root is cast back to View here.
         return (View) handle(7112, inflater, container, savedInstanceState);
     }

     @Override
    public void onDestroyView() {
         handle(28193);
    }

    /**
     * Central switch for the fragment's behaviour: the key is the incoming number modulo the XOR
     * of a constant with SeedProvider.seedValue(), so which case runs depends on that seed at
     * runtime. The public dispatch also routes here, which lets other classes reach these cases by
     * number.
     */
    private Object handle(int i, Object... parameters) {
 int key = i % (0xeb67ebb2 ^ SeedProvider.seedValue());
 switch(key) {
 case 1:
 // asks before calling the agent
 if (agentInfo == null) {
     return null;
 }
         // ContextThemeWrapper applies the dialog theme to this builder without changing the
         // activity's own theme.
         AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
                 R.style.CalenderDialogTheme));
         Resources resources = getResources();
         builder.setTitle(resources.getString(R.string.call_agent));
         builder.setMessage(resources.getString(R.string.call_agent_question));
         builder.setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
             // Each listener routes its clicks through its own handleClick, which reduces the
             // number with the same seed-derived modulus as the outer handle.
             private Object handleClick(int i, Object... parameters) {
                 switch (i % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
                     case 1179:
                         // Logs the confirmed call with the listing id and the shown agent name
                         // before dialing.
                         DipLoanClickListener.staticDispatch(100708, propertyId, agentNameText.getText().toString(),
                                 "call estate agent - ok", "property detail", "property detail: call estate agent  - ok",
                                 "property detail: call estate agent  - ok");
                         // AgentTelFetcher runs on its own thread, so this click handler returns
                         // without waiting for it.
                         new Thread(new AgentTelFetcher(EstateAgentDeatailsFragment.this, propertyId)).start();
                         Intent intent = new Intent("android.intent.action.CALL");
                         intent.setData(Uri.parse("tel:" + agentInfo.phone));
                         // 0 is PackageManager.PERMISSION_GRANTED. When the permission is missing
                         // it is requested with request code 1 and no call starts on this click,
                         // so the user has to confirm again after granting it.
                         if (ContextCompat.checkSelfPermission(EstateAgentDeatailsFragment.this.getActivity(),
                                 "android.permission.CALL_PHONE") != 0) {
                             ActivityCompat.requestPermissions(EstateAgentDeatailsFragment.this.getActivity(),
                                     new String[]{"android.permission.CALL_PHONE"}, 1);
                         } else {
                             EstateAgentDeatailsFragment.this.startActivity(intent);
                         }
                         return null;
                     default:
                         return null;
                 }
             }

             @Override
             public void onClick(DialogInterface dialog, int which) {
                 handleClick(64413, dialog, which);
             }

             public Object dispatch(int i, Object... objects) {
                 return handleClick(i, objects);
             }
         });
         builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
             private Object handleClick(int i, Object... parameters) {
                 switch (i % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
                     case 1179:
                         // Cancel only logs the event; the builder's button dismisses the dialog
                         // by itself.
                         DipLoanClickListener.staticDispatch(100708, propertyId, agentNameText.getText().toString(),
                                 "call estate agent - cancel", "property detail",
                                 "property detail: call estate agent - cancel",
                                 "property detail: call estate agent - cancel");
                         return null;
                     default:
                         return null;
                 }
             }

             @Override
             public void onClick(DialogInterface dialog, int which) {
                 handleClick(204933, dialog, which);
             }

             public Object dispatch(int i, Object... objects) {
                 return handleClick(i, objects);
             }
         });
         builder.show();
         return null;
 case 82:
 // Enables the options menu, installs a custom title view with an up arrow, and reads the listing
 // arguments. getArguments() must be non-null; a missing "property_id" gives null and a missing
 // "property_list_id" gives 0.
 Bundle savedInstanceState = (Bundle) parameters[0];
     super.onCreate(savedInstanceState) ;         this.setHasOptionsMenu(true);
         AppCompatActivity activity = (AppCompatActivity) this.getActivity();
         actionBar = activity.getSupportActionBar();

         ActionBarViewFactory actionBarViewFactory = new ActionBarViewFactory(EstateAgentDeatailsFragment.this.getActivity());
         View actionbarView =  (View) actionBarViewFactory
             .dispatch(28105, getString(R.string.title_estate_agent_details));

         actionBar.setCustomView(actionbarView);
         actionBar.setDisplayHomeAsUpEnabled(true);

         propertyId = this.getArguments().getString("property_id");
         listId = this.getArguments().getInt("property_list_id");
         resolver = context.getContentResolver() ;         logoDownloader = new AgentDetails(context);
         return null;
 case 86:
 // Inflates the layout without attaching it to the container, since the fragment manager attaches
 // it, and keeps references to every widget the resume case fills later.
 LayoutInflater inflater = (LayoutInflater) parameters[0];
         ViewGroup container = (ViewGroup) parameters[1];
         Bundle savedInstanceState1 = (Bundle) parameters[2];
     View view = inflater.inflate(R.layout.estate_agent_details, container, false);

         agentNameText = (TextView) view.findViewById(R.id.details_agent_name);
         addressText = (TextView) view.findViewById(R.id.details_agent_address);
         agentLogo = (ImageView) view.findViewById(R.id.details_agent_logo);
         telephoneText = (TextView) view.findViewById(R.id.details_agent_tel);
         addContactButton = (ImageButton) view.findViewById(R.id.details_agent_add_contact_button);
         imageProgressBar = (ProgressBar) view.findViewById(R.id.image_progress_bar);
        addContactButton.setOnClickListener(
        new EstateAgentContactClickListener(EstateAgentDeatailsFragment.this));

         callButton = (Button) view.findViewById(R.id.details_agent_call);
         callButton.setOnClickListener(new EstateAgentClickListener(EstateAgentDeatailsFragment.this));

         return view;
 case 89:
 // Restores the plain action bar. The mask covers the custom, home and title flags, while the
 // value sets only home and title, so the custom title view installed at creation is switched off.
 super.onDestroyView();
     actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
                         | ActionBar.DISPLAY_SHOW_TITLE);

         return null;
 case 102:
 // The observer is told of changes under the listing URI, descendant URIs included, until onPause
 // removes it.
 getActivity().getApplicationContext().getContentResolver()
                 .registerContentObserver(PropertyListingContract.CONTENT_URI, true,
                         contentObserver);

                 Cursor cursor =  (Cursor) DashboardSearchWatcher.queryAgent(2, resolver, propertyId) ;
         // Cleared first so that an empty or failed query leaves no stale agent from an earlier
         // resume.
         agentInfo = null;
         if (cursor != null) {
                 if (cursor.moveToFirst()) {
                 agentInfo = new AgentInfo(EstateAgentDeatailsFragment.this);
                 agentInfo.phone = cursor.getString(cursor
                         .getColumnIndex("agent_phone"));
                 agentInfo.name = cursor.getString(cursor.getColumnIndex("agent_name"));
                 agentInfo.postcode = cursor.getString(cursor
                         .getColumnIndex("agent_postcode"));
                 agentInfo.address = cursor.getString(cursor
                         .getColumnIndex("agent_address"));

                     // The call button is enabled only for a non-empty phone number; both null and
                     // "" disable it and clear the text.
                     if (agentInfo.phone != null && !agentInfo.phone.equals("")) {
                     telephoneText.setText(agentInfo.phone);
                     callButton.setEnabled(true);
                     } else {
                     telephoneText.setText("");
                     callButton.setEnabled(false);
                     }

                     agentNameText.setText(agentInfo.name);
                     // Null parts become "" so the joined line never shows the text "null"; for
                     // example address "12 Main Rd" with a null postcode displays "12 Main Rd "
                     // with a trailing space.
                     if (agentInfo.address == null) {
                     agentInfo.address = "";
                     }
                     if (agentInfo.postcode == null) {
                     agentInfo.postcode = "";
                     }
                     addressText.setText(agentInfo.address + " " + agentInfo.postcode);

                     agentInfo.logo = cursor.getString(cursor
                     .getColumnIndex("agent_logo"));

                     // agent_logo holds either the NO_LOGO marker (logo hidden), a file path
                     // decoded with BitmapFactory, or null when no logo is stored yet.
                     if (agentInfo.logo != null) {
                         if (agentInfo.logo.equalsIgnoreCase(NoLogoConstants.NO_LOGO)) {
                         agentLogo.setVisibility(View.INVISIBLE);
                     } else {
                         Bitmap bitmap = BitmapFactory.decodeFile(agentInfo.logo);
                         agentLogo.setImageBitmap(bitmap);
                         agentLogo.setVisibility(View.VISIBLE);
                     }
                 } else {
                     // With no stored logo the image stays hidden. If a URL is present, a
                     // SaveAgentLogoTask is started and the progress bar is shown while it runs.
                     String logoUrl = cursor
                     .getString(cursor.getColumnIndex("agent_logo_url"));
                     agentLogo.setVisibility(View.INVISIBLE);
                     if (logoUrl != null) {
                         new SaveAgentLogoTask(EstateAgentDeatailsFragment.this.logoDownloader,
                             logoUrl, propertyId).execute(null, null, null);
                            imageProgressBar.setVisibility(View.VISIBLE);
                     }
                 }
             }

                 // Closed inside the null check, which covers both the empty and the non-empty
                 // result.
                 cursor.close();
         }

                 // super.onResume() is called last, after the widgets have been filled.
                 super.onResume();
         return null;
 default:
 // Keys that reduce to none of the cases above are handed to BaseFragment.
 return super.dispatch(key, parameters) ;
         }
 }

     @Override
     public Object dispatch(int i, Object... objects) {
         // Public entry that lets other classes run any case of handle by number.
         return handle(i, objects) ;
     }
 }
