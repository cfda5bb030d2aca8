/*
 * Hosts the property images screen: onCreate sends its Bundle through a handler that selects a
 * branch by the id modulo a seed-derived value. That branch hides the bottom tab bar and puts a
 * new PropertyDetailsImagesFragment into R.id.realtabcontent, passing it the Bundle the launching
 * Intent carries under PROPERTY_IMAGES_DATA. Ids that match no local case go to
 * SearchBaseActivity.dispatch.
 */
package com.cyterex.absa.homeowner.search.details.images;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.search.SearchBaseActivity;

public class PropertyDetailsImagesActivity extends SearchBaseActivity {
    /**
     * Intent extra key; the Bundle under it becomes the fragment's arguments as is, so it is where
     * the fragment finds property_id and property_addr.
     */
    public static final String PROPERTY_IMAGES_DATA = "PROPERTY_IMAGES_DATA";

    private Object handle(int methodId, Object... args) {
        int index = methodId % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (index) {
            case 0x2:
                // The base activity's onCreate runs before any view or fragment work below.
                super.onCreate((Bundle) args[0]);

                setBottomTabVisibility(View.GONE);
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = new PropertyDetailsImagesFragment();
                Bundle bundle = getIntent().getBundleExtra(PROPERTY_IMAGES_DATA);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.realtabcontent, fragment);
                fragmentTransaction.commit();
                break;
            default:
                // The parent receives the computed remainder, not the original id.
                return super.dispatch(index, args);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(187362, savedInstanceState);
    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        return handle(methodId, args);
    }
}
