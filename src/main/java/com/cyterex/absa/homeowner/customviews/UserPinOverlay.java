/*
 * Balloon view for a user-placed map pin that shows the pin's title and subtitle; tapping it opens
 * EditUserPinActivity for that pin. setData is private and is reached only through dispatch code
 * 1. It stores the pin and fills both text views from the pin's own dispatch calls.
 */
package com.cyterex.absa.homeowner.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyterex.absa.homeowner.MapPin;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.search.map.EditUserPinActivity;

public class UserPinOverlay extends RelativeLayout implements View.OnClickListener{
    private TextView titleView;
    private TextView subtitleView;
    private MapPin pin;

    public UserPinOverlay(final Context context, final AttributeSet attrs){
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.user_balloon_overlay_item, this);

        titleView = (TextView) view.findViewById(R.id.balloon_item_title);
        subtitleView = (TextView) view.findViewById(R.id.balloon_item_subtitle);

        // The whole overlay is the click target, so a tap anywhere on it leads to onClick.
        this.setOnClickListener(this);
    }

    private void setData(MapPin pin) {
        this.pin = pin;
        titleView.setText((String) pin.dispatch(74946));
        subtitleView.setText((String) this.pin.dispatch(58551));
    }

    @Override
    public void onClick(View view) {
        // pin stays null until setData has run through dispatch, so a click before that throws
        // when pinId is read.
        MapPin pin = this.pin;
        Context context = getContext();

        // The context must be an Activity because it is cast to one to call
        // startActivityForResult; any other context type throws ClassCastException. The extra
        // carries only the pin's id, and the result returns to that activity under request code
        // 101.
        Intent intent = new Intent(context, EditUserPinActivity.class);
        intent.putExtra("EDIT_PIN_DATA", pin.pinId);
        ((Activity) context).startActivityForResult(intent, 101);
    }

    // Runs the action selected by the given action code.
    public Object dispatch(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1:
                setData((MapPin) os[0]);
                break;
            case 1180:
                onClick((View) os[0]);
                break;
        }
        return null;
    }
}
