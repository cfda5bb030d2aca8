/*
 * Draws a badge icon into a bitmap off screen. It builds a RelativeLayout whose background is the
 * style's icon and centres a TextView in it, then measures, lays out and draws the layout onto a
 * Canvas at a fixed size. The bitmap is then wrapped by DrawableGravityHelper with bottom,
 * centre-horizontal gravity. Null is returned when the id selects no case.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BadgeDrawableFactory
{
	public int number;
	public String text;

	public static Object createBadge(final int __method_id, final Object... args) {
		// The case is the id taken modulo a key-derived divisor.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 1: {
				Context context = (Context) args[0];
				BadgeStyle li = (BadgeStyle) args[1];
				int iNumber = (Integer) args[2];
				boolean isNumberAlpha = (Boolean) args[3];
				RelativeLayout badgeLayout = new RelativeLayout(context);
				TextView bageView = new TextView(context);

				// A non-empty label always wins. Otherwise the number is shown unless
				// isNumberAlpha is true, in which case the badge has no text.
				if (!TextUtils.isEmpty(li.label))
				{
					bageView.setText(li.label);
				}
				else if (!isNumberAlpha)
				{
					bageView.setText("" + iNumber);
				}

				bageView.setTextColor(context.getResources().getColor(li.textColorRes));
				bageView.setTextSize(li.textSize);

				// An explicit drawable overrides the resource id. A width or height of 0 or less
				// falls back to the icon's intrinsic size.
				Drawable originalIcon = (li.drawable != null) ? li.drawable : context.getResources().getDrawable(li.drawableRes);
				int width = (li.width > 0) ? li.width : originalIcon.getIntrinsicWidth();
				int height = (li.height > 0) ? li.height : originalIcon.getIntrinsicHeight();
				badgeLayout.setBackgroundDrawable(originalIcon);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				bageView.setLayoutParams(params);
				// The text is pushed down by a fifth of the height, for example a height of 48
				// gives 9.6, which rounds to 10 px.
				int offset = Math.round(height / 5f);
				bageView.setPadding(0, offset, 0, 0);
				bageView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				badgeLayout.addView(bageView);
				// The layout is never attached to a window, so it has to be measured and laid out
				// by hand before draw. Without this step its size would stay zero and nothing
				// would be drawn.
				int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
				int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
				badgeLayout.measure(widthSpec, heightSpec);
				badgeLayout.layout(0, 0, badgeLayout.getMeasuredWidth(), badgeLayout.getMeasuredHeight());
				Resources resources = context.getResources();
				// Width and height must both be positive here, or Bitmap.createBitmap throws
				// IllegalArgumentException.
				Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(b);
				badgeLayout.draw(c);
				Drawable grad = (Drawable) DrawableGravityHelper.getComplexDrawable(67920, new BitmapDrawable(resources, b), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				return grad;
			}
		}
		return null;
	}
}
