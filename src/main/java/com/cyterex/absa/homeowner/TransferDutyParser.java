package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import uk.co.cyterex.components.customviews.InfoDialog;

/**
 * Two jobs under one name. As a click listener it shows the info dialog with the given title and
 * text (InfoDialog.setInfoButton). Its static dispatch (case 2) reads the transfer duty bands of
 * the app parameters: each entry of the range list gives the rate (value key), the constant
 * (offset key), the band limit (band key) and the added amount (multiplier key), the same keys
 * as the bond rows that PropertyClickListener reads.
 */
public class TransferDutyParser implements View.OnClickListener {
    public final Context context;
    public final String titleText;
    public final String infoText;

    public TransferDutyParser(Context context, String titleText, String infoText) {
        this.context = context;
        this.titleText = titleText;
        this.infoText = infoText;
    }

    @Override
    public void onClick(View view) {
        InfoDialog.showDialog(context, titleText, infoText);
    }

    public static Object dispatch(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                Context context = (Context) args[0];
                JSONObject jsonObject = (JSONObject) args[1];
                ArrayList<TransferDutyBand> bands = null;
                try {
                    JSONArray ranges = jsonObject != null ? jsonObject.getJSONArray(context.getString(R.string.range_key)) : null;
                    ArrayList<TransferDutyBand> list = new ArrayList<>();
                    if (ranges != null) {
                        String valueKey = context.getString(R.string.value_key);
                        String offsetKey = context.getString(R.string.offset_key);
                        String bandKey = context.getString(R.string.band_key);
                        String multiplierKey = context.getString(R.string.multiplier_key);
                        for (int i = 0; i < ranges.length(); i++) {
                            JSONObject range = ranges.getJSONObject(i);
                            list.add(new TransferDutyBand(
                                    range.has(valueKey) ? range.getDouble(valueKey) : 0.0,
                                    range.has(offsetKey) ? range.getLong(offsetKey) : 0L,
                                    range.has(bandKey) ? range.getLong(bandKey) : 0L,
                                    range.has(multiplierKey) ? range.getLong(multiplierKey) : 0L));
                        }
                    }
                    bands = list;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return bands;
            }
            default:
                return null;
        }
    }
}
