/*
 * Hosts the pin-editing fragment. On create, it places a new fragment in the content container and
 * passes it the EDIT_PIN_DATA string extra from the launching intent, which the fragment uses to
 * look up its pin. All entry points route through invoke, which reduces a fixed code by a
 * seed-derived modulus before switching.
 */
package com.cyterex.absa.homeowner.search.map;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.search.SearchBaseActivity;

public class EditUserPinActivity extends SearchBaseActivity {

    public static final String EDIT_PIN_DATA = "EDIT_PIN_DATA";

    // Routes each entry point to its handler by the reduced code.
    public Object invoke(int code, Object... arguments) {
        int action = code % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (action) {
            case 2: {
                super.onCreate((Bundle) arguments[0]);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // A new fragment is built on every create, with no tag lookup. A recreated
                // activity therefore replaces any restored fragment.
                EditUserPinFragment fragment = new EditUserPinFragment();
                // Set before the commit, so the value is present when the fragment builds its
                // view. A missing extra leaves it null.
                fragment.pinData = getIntent().getStringExtra(EDIT_PIN_DATA);
                FragmentTransaction fTransaction = fragmentManager.beginTransaction();
                fTransaction.replace(R.id.realtabcontent, fragment);
                fTransaction.commit();
            }
            break;

            default:
                return super.dispatch(action, arguments);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        invoke(119444, savedInstanceState);
    }

    @Override
    public Object dispatch(int code, Object... arguments) {
        return invoke(code, arguments);
    }
}
