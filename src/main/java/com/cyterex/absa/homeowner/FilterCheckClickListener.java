package com.cyterex.absa.homeowner;

import android.view.View;

public class FilterCheckClickListener implements View.OnClickListener {

    public final PropertySearchFilterPanel panel;

    public FilterCheckClickListener(PropertySearchFilterPanel panel) {
        this.panel = panel;
    }

    private Object dispatch(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View checkBox) {
        // When no feature box is checked, features is set to null rather than an empty string, and
        // the results are refreshed as well.
        if (!panel.featureCheckBox1.isChecked() && !panel.featureCheckBox2.isChecked() && !panel.featureCheckBox3.isChecked()) {
            // no feature item has been selected
            panel.searchParams.features = null;
            PropertySearchFilterPanel.refreshStatic(220170, panel);
        } else {
            // one or more feature items has been selected
            panel.invoke(100718);

            // Builds a comma-separated list in a fixed box order, with commas only between chosen
            // items. Boxes 1 and 3 give "auction,help_u_sell".
            StringBuilder buffer = new StringBuilder();
            if (panel.featureCheckBox1.isChecked()) {
                buffer.append("auction");
                if (panel.featureCheckBox2.isChecked() || panel.featureCheckBox3.isChecked()) {
                    buffer.append(",");
                }
            }
            if (panel.featureCheckBox2.isChecked()) {
                buffer.append("repossessed");
                if (panel.featureCheckBox3.isChecked()) {
                    buffer.append(",");
                }
            }

            if (panel.featureCheckBox3.isChecked()) {
                buffer.append("help_u_sell");
            }
            panel.searchParams.features = buffer.toString();

            // Refresh the results for the chosen features.
            PropertySearchFilterPanel.refreshStatic(220170, panel);
        }


    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
