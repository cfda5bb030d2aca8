/*
 * Opens RepaymentCalculatorActivity from a CalculatorDashBoardFragment when the device is
 * connected. It also offers a static helper that reads an image stream's pixel size without
 * decoding the pixels.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.cyterex.absa.homeowner.calculator.CalculatorDashBoardFragment;
import com.cyterex.absa.homeowner.calculator.repayment.RepaymentCalculatorActivity;

import java.io.InputStream;

public class RepaymentCalculatorClickListener2 implements View.OnClickListener {

	public static int limit = 200;

    public final CalculatorDashBoardFragment fragment;

    public RepaymentCalculatorClickListener2(CalculatorDashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        dispatch(48020, view);
    }
	/**
	 * inJustDecodeBounds makes decodeStream fill in only outWidth and outHeight. outDims must hold
	 * at least two slots, which receive the width and then the height. The stream is read from, so
	 * its position has moved when this returns.
	 */
	public static Object readBounds(final int __method_id, final Object... args) {
		// The case is the id taken modulo a key-derived divisor.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 3:
				InputStream in = (InputStream) args[0];
				int[] outDims = (int[]) args[1];
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(in, null, options);
				// True only when both sizes are positive. Otherwise false is returned and outDims
				// is left untouched.
				if (options.outHeight > 0 && options.outWidth > 0) {
					outDims[0] = options.outWidth;
					outDims[1] = options.outHeight;
					return true;
				}
				return false;
		}

		return null;
	}

	public Object dispatch(int __method_id, Object... args) {
		// The case is selected by the id modulo the same key-derived divisor. Ids that match no
		// case return null.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 1180:
				View view1 = (View)args[0];
				// When there is no connection the click does nothing, and no message or fallback
				// is shown.
				if (NetworkChecker.isConnected(fragment.getActivity())) {
					Intent _activity = new Intent(fragment.getActivity(), RepaymentCalculatorActivity.class);
					fragment.startActivity(_activity);
				}
		}
		return null;
	}
}
