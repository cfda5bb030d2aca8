/*
 * Turns a click into a call on the estate agent details fragment. onClick sends code 162778 to
 * dispatch, which reduces it modulo a value derived from SeedProvider.seed(). Only a result of
 * 1180 reaches handleClick, which invokes the fragment with 11711; any other result returns null
 * without effect.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.search.details.EstateAgentDeatailsFragment;

public class EstateAgentClickListener implements View.OnClickListener {

    public final EstateAgentDeatailsFragment fragment;

    public EstateAgentClickListener(EstateAgentDeatailsFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleClick(View v) {
        this.fragment.invoke(11711);

        return null;
    }

    private Object dispatch(int dispatchCode, Object... initialArgs) {
        switch (dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180:
                return handleClick((View) initialArgs[0]);
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        this.dispatch(162778, v);
    }

    public Object invoke(int dispatchCode, Object... initialArgs) {
        return dispatch(dispatchCode, initialArgs);
    }
};
