/*
 * Forwards each tab change on the dashboard's TabHost to HomeDashboardActivity's static dispatch,
 * passing the activity, the new tab id and the realtabcontent container id, so the change is
 * handled there. The activity reference is the only state this listener keeps.
 */
package com.cyterex.absa.homeowner;

import android.widget.TabHost;

public class HomeDashboardTabListener implements TabHost.OnTabChangeListener {

    public final HomeDashboardActivity mainActivity;

    private Object dispatch(int opcode, Object... params) {
        // The opcode is reduced modulo a seed-derived value; only a single case acts, and every
        // other remainder returns null.
        int _op = opcode % (0xEB67EBB2 ^ SeedProvider.getSeed());
        switch (_op) {
            case 1411:
                String str = (String) params[0];
                HomeDashboardActivity.dispatchStatic(77343, this.mainActivity, str, R.id.realtabcontent);
                return null;
            default:
                return null;
        }
    }

    public HomeDashboardTabListener(HomeDashboardActivity dashboardActivity) {
        this.mainActivity = dashboardActivity;
    }

    @Override
    public void onTabChanged(String tabId) {
        dispatch(1411, tabId);
    }

    public Object dispatchAny(int _opcode, Object... _params) {
        return dispatch(_opcode, _params);
    }
}
