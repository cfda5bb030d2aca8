/*
 * A round contact badge that switches between an ImageView and a TextView. It shows a drawable
 * resource, the contact's initials, or a cropped and rounded photo, each over an optional solid
 * oval. The content is held in the public fields imageResource, backgroundColor, photo and
 * initials. The static cases either reset those fields or render them into the two child views at
 * a given width and height. The instance cases return a child view, set the size, or set a
 * resource and color and then render. In the layout editor the constructor switches to the text
 * view with a red background and empty initials, so the preview shows something.
 */
package com.cyterex.absa.homeowner.contacts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.cyterex.absa.homeowner.SeedProvider;

public class CircularContactView extends ViewSwitcher {

    /**
     * Zero means no resource. Rendering checks imageResource first, then initials, then photo, so
     * a nonzero resource takes precedence over the other two.
     */
    public int imageResource = 0;
    /**
     * Zero means no oval background is drawn behind the content.
     */
    public int backgroundColor = 0;
    public Bitmap photo;
    public CharSequence initials;
    public ImageView imageView;
    public TextView textView;
    /**
     * Passed as both width and height whenever the view renders itself. It starts at 55, from
     * defaultSize.
     */
    public int size;
    private int defaultSize = 55;

    public CircularContactView(Context context) {
        this(context, null);
    }

    public CircularContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // The image view is added first, so it is child 0, the one a ViewSwitcher shows initially.
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        textView = new TextView(context);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        textView.setGravity(Gravity.CENTER);

        // setAllCaps is available from API 14 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            textView.setAllCaps(true);

        size = defaultSize;
        if (isInEditMode()) {
            dispatchStatic(103055, this, true);
            // showNext cycles between the two children, so this loop stops after at most one step,
            // once the text view is current.
            while (getCurrentView() != textView) {
                showNext();
            }
            backgroundColor = Color.RED;
            initials = "";
            dispatchStatic(196736, this, size, size);
        }
    }

    // Each call is routed to the case given by its code modulo the key from SeedProvider.
    public Object dispatch(int code, Object... objects) {
        View view = null;
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1:
                view = imageView;
                break;
            case 2:
                view = textView;
                break;
            case 3:
                size = (Integer) objects[0];
                break;
            case 4: {
                int resource = (Integer) objects[0];
                int color = (Integer) objects[1];
                dispatchStatic(103055, this, true);
                // As in the constructor, the loop advances until the image view is current, then
                // stores the resource and color and renders at size by size.
                while (getCurrentView() != imageView) {
                    showNext();
                }
                imageResource = resource;
                backgroundColor = color;
                dispatchStatic(196736, this, size, size);
                break;
            }
            default:
                return null;
        }
        return view;
    }

    public static Object dispatchStatic(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 7: {
                CircularContactView circularContactView = (CircularContactView) objects[0];
                boolean clearText = (boolean) objects[1];
                // Clears all four content fields. When clearText is false the views keep whatever
                // was last drawn into them, and only the fields are reset.
                circularContactView.imageResource = 0;
                circularContactView.backgroundColor = 0;
                circularContactView.photo = null;
                circularContactView.initials = null;

                if (clearText) {
                    circularContactView.textView.setText(null);
                    circularContactView.textView.setBackground(null);
                    circularContactView.imageView.setImageBitmap(null);
                    circularContactView.imageView.setBackground(null);
                }
            }
            break;

            case 8: {
                CircularContactView circularContactView = (CircularContactView) objects[0];
                int width = (int) objects[1];
                int height = (int) objects[2];

                ShapeDrawable bgDrawable = null;

                // The oval is sized to the given width and height, so a 55 by 55 request gives a
                // circle of 55 pixels, while unequal values give an ellipse. With a zero color no
                // background drawable is set.
                if (circularContactView.backgroundColor != 0) {
                    bgDrawable = new ShapeDrawable(new OvalShape());
                    bgDrawable.getPaint().setColor(circularContactView.backgroundColor);
                    bgDrawable.setIntrinsicHeight(height);
                    bgDrawable.setIntrinsicWidth(width);
                    bgDrawable.setBounds(new Rect(0, 0, width, height));
                }

                // Only the first content that is set is drawn, in the order resource, initials,
                // photo. If none is set, the views are left as they were.
                if (circularContactView.imageResource != 0) {
                    circularContactView.imageView.setBackground(bgDrawable);
                    circularContactView.imageView.setImageResource(circularContactView.imageResource);
                    circularContactView.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                } else if (circularContactView.initials != null) {
                    circularContactView.textView.setText(circularContactView.initials);
                    circularContactView.textView.setBackground(bgDrawable);
                    // The text size is half the height in pixels, using integer division. For
                    // example, a height of 55 gives 27.
                    circularContactView.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 2);

                } else if (circularContactView.photo != null) {
                    circularContactView.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    circularContactView.imageView.setBackground
                            (bgDrawable);
                    Bitmap baseBitmap = circularContactView.photo;
                    // A non-square photo is replaced in the photo field by a centered crop scaled
                    // to width by height. A square photo keeps its own size.
                    if (baseBitmap.getWidth() != baseBitmap.getHeight()) {
                        circularContactView.photo = ThumbnailUtils.extractThumbnail(circularContactView.photo, width, height);
                    }
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(circularContactView.getResources(), circularContactView.photo);
                    // The corner radius is (width + height) / 4. For a square of side s this
                    // equals s / 2, which gives a full circle. For example, 55 by 55 gives 110 / 4
                    // = 27.
                    int dim = circularContactView.photo.getWidth() + circularContactView.photo.getHeight();
                    roundedBitmapDrawable.setCornerRadius(dim / 4);
                    circularContactView.imageView.setImageDrawable(roundedBitmapDrawable);
                }
                dispatchStatic(103055, circularContactView, false);
            }
            break;
        }

        return null;
    }

    /**
     * Public entry to the instance dispatch cases, taking the same code and argument list.
     */
    public Object invoke(int j, Object... objects) {
        return dispatch(j, objects);
    }
}
