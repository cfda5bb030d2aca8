/*
 * Fills one view of a saved-property row in the favourites tab. dispatch forwards to bind, which
 * expects the view, an Integer and an AesDecryptor holding the property values. bind switches on
 * the view's ID and sets that view from the matching field. It returns Boolean true when it
 * handled the ID and false otherwise. An operation code whose remainder does not select the
 * binding case returns null.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;

public class PropertyViewBinder implements Invokable
{
    public final FavouritiesFragmentTab tab;
    private Object bind(int number, Object... arr) {
        int seed = DispatchSeed.seed();

        // The operation code modulo a value derived from DispatchSeed.seed() picks the case.
        switch(number % (0xEB67EBB2 ^ seed)) {
            case 2280:
                View view = (View)arr[0];
                ((Integer)arr[1]).intValue();
                AesDecryptor value = (AesDecryptor)arr[2];
                int id = view.getId();
                boolean bound = false;

                switch(id) {
                    // The monthly cost text is formatted by HomeownerHelper, using the tab's
                    // context, the amount and the flag.
                    case R.id.calc_monthly_cost_button_extra: {
                        Context context = this.tab.context;
                        TextView textView = (TextView)view;
                        AesDecryptor values = value;
                        double amount = values.monthlyCostAmount;
                        boolean flag = values.monthlyCostFlag;
                        HomeownerHelper.perform(37512, context, textView, amount, flag);
                        bound = true;
                        break;
                    }
                    case R.id.exp_property_image:
                    	// bringToFront draws the image above its siblings. INVISIBLE hides it but
                    	// keeps its layout space.
                    	if(value.visible) {
                            view.setVisibility(View.VISIBLE);
                            view.bringToFront();
                        } else {
                            view.setVisibility(View.INVISIBLE);
                        }
                    	bound = true;
                    	break;
                    case R.id.property_banner_image:
                        // Loads the banner image reference into the view through HomeownerHelper.
                        HomeownerHelper.perform(110116, view, value.bannerImage);
                        bound = true;
                        break;
                    case R.id.property_price: {
                        TextView textView = (TextView)view;
                        AesDecryptor values = value;
                        String price = "" + values.price;
                        String text = values.text;
                        // Price-on-application listings show the POA string in place of a number.
                        // This applies only when the price, turned to text, is exactly "0" and the
                        // text field equals "Price on Application". A null text skips the equals
                        // check.
                        if(price.equals("0") && text != null && text.equals("Price on Application")) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(R.string.poa);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            // Other prices are formatted by HomeownerHelper, with 0 as the second
                            // argument.
                            textView.setText((String)HomeownerHelper.perform(147555, price, Integer.valueOf(0)));
                        }

                        bound = true;
                        break;
                    }
                    case R.id.property_rental_price_pcm: {
                        TextView textView = (TextView)view;
                        AesDecryptor values = value;
                        String price = "" + values.price;
                        String text = values.text;
                        if(price.equals("0") && text != null && text.equals("Price on Application")) {
                            // The per-month rental label is removed with GONE, freeing its space,
                            // when the price is shown as POA.
                            textView.setVisibility(View.GONE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                        }

                        bound = true;
                        break;
                    }
                    // Unknown view IDs leave bound false, telling the caller this view was not
                    // handled.
                    default:
                        break;
                }
                return bound;
            default:
                return null;
        }
    }



    public PropertyViewBinder(FavouritiesFragmentTab tab) {
        this.tab = tab;
    }

    @Override
    public Object dispatch(int number, Object... args) {
        return this.bind(number, args);
    }
}
