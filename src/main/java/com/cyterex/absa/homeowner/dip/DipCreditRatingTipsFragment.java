/*
 * Shows a list of credit-rating tips with a done button, built from two parallel string arrays in
 * resources. Each lifecycle callback passes a fixed code to handle, which reduces it by the
 * seed-derived modulus and runs one case; unmatched indexes go to BaseFragment.dispatch. The
 * create case stores the action bar and enables options-menu callbacks. The view case inflates the
 * layout and stores the RecyclerView, which the view-created case then fills, so the cases rely on
 * running in that lifecycle order. The menu case hides the close item.
 */
package com.cyterex.absa.homeowner.dip;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.CreditRatingTipsAdapter;
import com.cyterex.absa.homeowner.CreditRatingTipsDoneListener;
import com.cyterex.absa.homeowner.DistanceFormatter;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

import java.util.ArrayList;

public class DipCreditRatingTipsFragment extends BaseFragment {

    public RecyclerView recyclerView;
    private ActionBar actionBar;
    private Button doneButton;
    private CardView cardView;

    // Selects the handler case from the reduced call code; unknown codes go to the base fragment.
    private Object handle(int n, Object... objects) {
        // Starts as null, so every case except the view case returns null.
        View varorExchange = null;
        int index = n % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch(index) {
            case 82:
                super.onCreate((Bundle) objects[0]);
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                actionBar = activity.getSupportActionBar();
                // Without this, onPrepareOptionsMenu is not called and the close item would stay
                // visible.
                setHasOptionsMenu(true);
                break;
            case 86:
                LayoutInflater inflater = (LayoutInflater) objects[0];
                ViewGroup container = (ViewGroup) objects[1];
                Bundle savedInstanceState = (Bundle) objects[2];
                actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
                // Home and up are both disabled on this screen, unlike the other two fragments,
                // which enable them.
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                View creditRatingTipsFragment = inflater.inflate(R.layout.dip_credit_rating_tips_fragment, container, false);
                doneButton = (Button) creditRatingTipsFragment.findViewById(R.id.doneButton);
                recyclerView = (RecyclerView) creditRatingTipsFragment.findViewById(R.id.creditRatingTipsRecyclerView);
                // Nested scrolling is turned off so the list scrolls with its enclosing layout
                // rather than on its own.
                ViewCompat.setNestedScrollingEnabled(recyclerView, false);
                doneButton.setOnClickListener(new CreditRatingTipsDoneListener(this));
                cardView = (CardView) creditRatingTipsFragment.findViewById(R.id.creditRatingTipsView);
                // On API 21 and above the card gets the margin_value_5 dimension as both elevation
                // and max elevation; below that both are set to zero.
                if(Build.VERSION.SDK_INT >= 21) {
                    cardView.setCardElevation(getResources().getDimension(R.dimen.margin_value_5));
                    cardView.setMaxCardElevation(getResources().getDimension(R.dimen.margin_value_5));
                } else {
                    cardView.setCardElevation(0);
                    cardView.setMaxCardElevation(0);
                }
                varorExchange = creditRatingTipsFragment;
                break;
            case 100:
                Menu menu = (Menu) objects[0];
                // Assumes the menu contains menuClose; findItem would otherwise return null and
                // this line would throw.
                menu.findItem(R.id.menuClose).setVisible(false);
                break;
            case 106:
                // The base onViewCreated runs before the list is built.
                super.onViewCreated((View) objects[0], (Bundle) objects[1]);
                FragmentActivity activity106 = getActivity();
                DistanceFormatter categoryHelper = new DistanceFormatter(activity106);
                ArrayList<DistanceFormatter> creditRatingCategoryList = new ArrayList<>();
                String[] categoryTitleArray = categoryHelper.context.getResources().getStringArray(R.array.credit_rating_tips_title_array);
                String[] categoryDescriptionArray = categoryHelper.context.getResources().getStringArray(R.array.credit_rating_tips_description_array);
                // Titles and descriptions are paired by index and the loop bound is the title
                // count. For example, 5 titles and 5 descriptions give 5 entries; a shorter
                // description array throws ArrayIndexOutOfBoundsException, and extra descriptions
                // are ignored.
                for(int i = 0; i < categoryTitleArray.length; i++) {
                    String[] stringArray = categoryTitleArray;
                    String title = stringArray[i];
                    stringArray = categoryDescriptionArray;
                    String description = stringArray[i];
                    DistanceFormatter creditRatingCategory = new DistanceFormatter(title, description);
                    creditRatingCategoryList.add(creditRatingCategory);
                }
                FragmentActivity activity106_2 = getActivity();
                CreditRatingTipsAdapter adapter = new CreditRatingTipsAdapter(creditRatingCategoryList, activity106_2);
                // recyclerView was assigned by the view case, which has to have run before this
                // one.
                RecyclerView recyclerView106 = recyclerView;
                FragmentActivity activity106_3 = getActivity();
                recyclerView106.setLayoutManager(new LinearLayoutManager(activity106_3));
                recyclerView.setAdapter(adapter);
                // Tells the RecyclerView that its own size does not depend on the adapter
                // contents.
                recyclerView.setHasFixedSize(true);
                break;
            default:
                // Returns the base result directly instead of storing it in varorExchange.
                return super.dispatch(index, objects);
        }
        return varorExchange;
    }

    @Override
    public Object dispatch(int n, Object... objects) {
        return handle(n, objects);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(35212, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(112502, inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        handle(175756, view, savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        handle(220248, menu);
    }

}
