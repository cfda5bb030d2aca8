/*
 * Edit text for suburb search whose only behaviour of its own is attaching a SuburbTextWatcher2
 * bound to this view, done in each constructor. The public dispatcher, progressBar,
 * filterRunnable, handler and adapter fields are state for other classes to set and read.
 */
package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.cyterex.absa.homeowner.Dispatcher6;
import com.cyterex.absa.homeowner.SuburbSearchAdapter;
import com.cyterex.absa.homeowner.SuburbTextWatcher2;

public class CustomMultiSuburbEditText extends AppCompatEditText {

    public TextWatcher textWatcher = new SuburbTextWatcher2(this);
    public Dispatcher6 dispatcher;
    public ProgressBar progressBar;
    public Runnable filterRunnable;
    /**
     * A no-argument Handler binds to the constructing thread's Looper, so the view must be built
     * on a thread that has one, such as the main thread.
     */
    public Handler handler = new Handler();
    public SuburbSearchAdapter adapter;

    public CustomMultiSuburbEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.addTextChangedListener(textWatcher);
    }

    public CustomMultiSuburbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addTextChangedListener(textWatcher);
    }

    public CustomMultiSuburbEditText(Context context) {
        super(context);
        this.addTextChangedListener(textWatcher);
    }
}
