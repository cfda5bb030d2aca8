package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.cyterex.absa.homeowner.SeedProvider;

/**
 * A text that shows its first lines collapsed and all of them when expanded. The view is its own
 * text and toggle; the height animation and the list adapters set its state through the fields.
 */
public class ViewMoreTextView extends TextView {

    public TextView textView = this;
    public View contentView = this;
    public TextView toggleView = this;
    public Context context;
    // lines shown while collapsed
    public int maxLines = 3;
    public boolean collapsed = true;
    public boolean expanded;
    public boolean animating;
    public long duration = 300;
    // alpha the text starts from when it fades in
    public float startProgress = 0.7f;
    public int collapsedHeight;
    // height of the view less the toggle's
    public int itemIndex;
    // collapsed state per list position, shared with the adapter
    public SparseBooleanArray toggleStates;
    public int position;

    public ViewMoreTextView(Context context) {
        super(context);
        this.context = context;
    }

    public ViewMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ViewMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Case 2 sets the text (args: text); case 3 sets it with the collapsed state (args: text,
     * collapsed). Collapsed text shows maxLines lines. Other codes return null.
     */
    public Object dispatch(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 3:
                collapsed = (Boolean) args[1];
                // fall through: the text is set as for case 2
            case 2:
                setText((String) args[0]);
                setMaxLines(collapsed ? maxLines : Integer.MAX_VALUE);
                return null;
            default:
                return null;
        }
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    public Object dispatchText(int code, Object... args) {
        return dispatch(code, args);
    }

    // Case 8: the text starts the animation at the given alpha (args: text view, alpha).
    public static Object setTextAlpha(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 8:
                ((View) args[0]).setAlpha((Float) args[1]);
                return null;
            default:
                return null;
        }
    }

    // Case 8: the content starts the animation at its collapsed height (args: view, height).
    public static Object measureContent(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 8:
                if (args[0] instanceof TextView) {
                    ((TextView) args[0]).setMaxHeight((Integer) args[1]);
                }
                return null;
            default:
                return null;
        }
    }
}
