/*
 * An edit text with a prefix that, in each constructor, registers its own CustomEtWatcher for text
 * changes and then gives that watcher a back-reference to this view through owner.
 */
package com.cyterex.absa.homeowner.dip;

import android.content.Context;
import android.util.AttributeSet;

import com.cyterex.absa.homeowner.CustomEtWatcher;
import com.cyterex.absa.homeowner.customviews.PrefixEditText;

public class CustomET extends PrefixEditText {

    /**
     * The field initializer runs before each constructor body, so the watcher already exists when
     * it is registered.
     */
    public final CustomEtWatcher watcher = new CustomEtWatcher();

    public CustomET(Context context) {
        super(context);
        addTextChangedListener(watcher);
        watcher.owner = this;
    }

    public CustomET(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(watcher);
        watcher.owner = this;
    }

    public CustomET(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(watcher);
        watcher.owner = this;
    }

}
