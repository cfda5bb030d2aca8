/*
 * Reacts to changes on the rent / sale / sold prices radio group by rewriting the search
 * parameters and selection flags on the owning filter panel, then refreshing that panel through
 * its dispatch entry points. onCheckedChanged passes the group and id into handle, whose switch
 * reduces the op code by a divisor derived from DispatchKey; only case 1173 acts. The static
 * openStream separately picks an InputStream source from a URI's scheme.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.widget.RadioGroup;

import java.io.InputStream;
import java.util.List;

/**
 * Observer of the rent / sale / sold prices radio group
 */
public class SearchTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final PropertySearchFilterPanel panel;

    public SearchTypeListener(PropertySearchFilterPanel parentPanel) {
        panel = parentPanel;
    }

    public Object dispatch(int op, Object... args) {
        return handle(op, args);
    }

    private Object handle(int op, Object... args) {
        Object r = null;
        do {
            switch (op % (0xeb67ebb2 ^ DispatchKey.value())) {
                case 1173:

                    // args must hold the group first and the checked id second, matching the order
                    // onCheckedChanged passes them.
                    RadioGroup radioGroup = (RadioGroup) args[0];
                    int checkedId = (int) args[1];
                    //IF FOR RENT
                    if (checkedId == DismissDialogListener.rbTypeTorent) {
                        panel.searchParams.searchType = "rent";

                        // Each branch sets both flags, so rentSelected and soldPricesSelected are
                        // never both true after this handler runs.
                        panel.rentSelected = true;
                        panel.soldPricesSelected = false;

                        panel.selectedPrices = panel.searchParams.priceRange;
                        panel.dispatch(93694, panel.selectedPrices);
                        PropertySearchFilterPanel.staticDispatch(133521, panel,
                                (List<SearchFilters.Filters>) panel.filtersByType.get("rent"));
                        // Clearing selectedType here means no type chosen under another search
                        // type stays selected for rent.
                        panel.searchParams.selectedType = null;

                        // Rent passes false and sale passes true to this same panel operation;
                        // sold prices skips it.
                        PropertySearchFilterPanel.staticDispatch(203779, panel, false);
                    } else if /* sold prices */ (checkedId == DismissDialogListener.rbTypeSoldprices) {
                        // Sold prices leaves selectedPrices and selectedType as they were.
                        panel.searchParams.searchType = "sold_prices";
                        panel.rentSelected = false;
                        panel.soldPricesSelected = true;
                        PropertySearchFilterPanel.staticDispatch(133521, panel,
                                (List<SearchFilters.Filters>) panel.filtersByType.get("sold_prices"));

                    }  /* sale */ else {
                        // Any id other than rent or sold prices lands here, including the -1 a
                        // RadioGroup reports when its check is cleared.
                        panel.searchParams.searchType = "sale";
                        panel.rentSelected = false;
                        panel.soldPricesSelected = false;

                        panel.selectedPrices = panel.searchParams.priceRange;
                        panel.dispatch(56222, panel.selectedPrices);
                        PropertySearchFilterPanel.staticDispatch(133521, panel,
                                (List<SearchFilters.Filters>) panel.filtersByType.get("sale"));

                        PropertySearchFilterPanel.staticDispatch(203779, panel, true);
                    }
                    // These three refresh steps run after every branch, so they see the flags just
                    // set.
                    PropertySearchFilterPanel.staticDispatch(168647, panel);
                    PropertySearchFilterPanel.staticDispatch(178011, panel, panel.soldPricesSelected);
                    panel.dispatch(142874);

                    // r stays null; onCheckedChanged ignores the result.
                    return r;
                default:
                    return r;
            }
        } while (false);
    }

    // listens for the RadioGroup events that signify changes of the search type
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        handle(106563, group, checkedId);
    }

    public static Object openStream(int j, Object... args) {
        Object r = null;
        do {
            switch (j % (0xeb67ebb2 ^ DispatchKey.value())) {
                case 2:
                    Context context = (Context) args[0];
                    Uri uri = (Uri) args[1];

                    // A null uri returns null.
                    if ((uri != null)) {
                        String scheme = uri.getScheme();
                        // A bare path with no scheme is read the same way as a file URI.
                        if ((scheme == null) || (ContentResolver.SCHEME_FILE.equals(scheme))) {
                            r = (InputStream) RatingChangeListener.openStream(79630, uri.getPath());
                        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                            r = (InputStream) OtherIncomeTextWatcher.openInputStream(175652, context,
                                    uri);
                        } else if (("http".equals(scheme)) || ("https".equals(scheme))) {
                            r = (InputStream) PropertyMapClickListener.openStream(105392, uri);
                        }
                    }

                    return r;
                default:
                    return r;
            }
        } while (false);
    }
}
