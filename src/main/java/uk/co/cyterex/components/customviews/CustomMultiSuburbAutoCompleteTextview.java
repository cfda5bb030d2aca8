/*
 * Lets the user type and pick several suburbs, delays suggestion filtering, and redraws each
 * finished suburb as an image chip. Each keystroke reaches performFiltering, which shows the
 * progress bar once the trimmed input has three or more characters and posts a delayed message to
 * SuburbFilterHandler; superPerformFiltering runs the inherited filter when called, and
 * onFilterComplete hides the bar. Picking a suggestion calls decorateText, which splits the text
 * on the delimiter and rebuilds it as spanned text. The static appendSeparator and refreshFilter
 * methods let other classes reach decorateText.
 */
package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyterex.absa.homeowner.ByteCountingSink;
import com.cyterex.absa.homeowner.ErrorDialogRunnable;
import com.cyterex.absa.homeowner.ItemClickHandler;
import com.cyterex.absa.homeowner.MortgageEmailDialogListener;
import com.cyterex.absa.homeowner.SuburbFilterHandler;
import com.cyterex.absa.homeowner.SuburbRemoveSpan;
import com.cyterex.absa.homeowner.SuburbTextWatcher;
import com.cyterex.absa.homeowner.TerminatingCommaTokenizer;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SuburbListAdapter;

public class CustomMultiSuburbAutoCompleteTextview extends MultiAutoCompleteTextView implements OnItemClickListener {
    /**
     * Chip delimiter that onItemClick and refreshFilter pass to decorateText.
     */
    public char separator = '\b';
    /**
     * Debounce delay in milliseconds before a posted filter message is delivered.
     */
    private int filterDelay = 750;
    public char tabCharacter = '\t';
    public ProgressBar progressBar;
    /**
     * Told about picks with a real item id, so it must be set before the first such pick.
     */
    public ItemClickHandler listener;
    public String suburbText;
    // The text before the last edit, kept by SuburbTextWatcher.
    public String previousText = "";
    private TextWatcher textWatcher = new SuburbTextWatcher(this);
    private SuburbFilterHandler filterHandler;

    @Override
    public void onFilterComplete(int count) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        if (progressBar != null && text.toString().trim().length() >= 3) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Drops any filter message still pending before posting the new one. Keystrokes less than
        // 750 ms apart therefore lead to a single filter pass, run on the latest text.
        filterHandler.removeMessages(100);
        Message msg = filterHandler.obtainMessage(100, text);
        filterHandler.sendMessageDelayed(msg, filterDelay);

    }

    // Runs the default filtering, bypassing the delayed override above.
    public void superPerformFiltering(CharSequence text, int keyCode) {
        super.performFiltering(text, keyCode);
    }

    /**
     * Rebuilds the whole text from its tokens. The last moreTextCount tokens are dropped, and at
     * most five tokens are kept.
     */
    private void decorateText(char enterDelimiterChar, int moreTextCount) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String selectedSuburbList = this.getText().toString();
        final String[] selectedSuburbs = selectedSuburbList.split(enterDelimiterChar + "");

        // Example: "A\bB\bC" splits into three tokens, so moreTextCount 1 keeps two of them. With
        // eight tokens and moreTextCount 0, the count is capped at five.
        moreTextCount = (selectedSuburbs.length - moreTextCount) > 5 ? 5 : (selectedSuburbs.length - moreTextCount);
        for (int a = 0; a < moreTextCount; a++) {
            final String suburb = selectedSuburbs[a];
            ssb.append(suburb);
            // Empty text splits into one empty token, which is appended as-is before the loop
            // stops.
            if (selectedSuburbList.isEmpty()) {
                break;
            }
            // A token becomes a chip unless it is the last token and the text does not end with
            // the delimiter. That last token is the suburb still being typed, so it stays plain
            // text.
            if ((selectedSuburbList.charAt(selectedSuburbList.length() - 1) == enterDelimiterChar) ||
                    (a != (selectedSuburbs.length - 1))) {
                {
                    LinearLayout suburbView = new LinearLayout(getContext());
                    suburbView.setOrientation(LinearLayout.HORIZONTAL);
                    suburbView.setBackgroundResource(ErrorDialogRunnable.listItemBackground);

                    final int padding = this.getContext().getResources().getDimensionPixelOffset(ByteCountingSink.iconPadding);
                    suburbView.setPadding(padding, padding, padding, padding);
                    suburbView.setGravity(Gravity.CENTER_VERTICAL);

                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    TextView textview = (TextView) inflater.inflate(MortgageEmailDialogListener.multipleSuburbText, null);
                    suburbView.addView(textview);
                    textview.setText(suburb);
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);


                    ImageView cancelSuburb = new ImageView(getContext());
                    suburbView.addView(cancelSuburb);
                    cancelSuburb.setImageResource(ErrorDialogRunnable.cancelSuburb);
                    cancelSuburb.setScaleType(ScaleType.FIT_CENTER);

                    int width = this.getResources().getDimensionPixelOffset(ByteCountingSink.iconWidth);
                    int height = this.getResources().getDimensionPixelOffset(ByteCountingSink.iconHeight);
                    cancelSuburb.setLayoutParams(new LayoutParams(width, height));

                    // An UNSPECIFIED spec lets the chip take its natural size. The layout call is
                    // needed before drawing, or the measured bounds are not applied.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    suburbView.measure(widthSpec, widthSpec);
                    suburbView.layout(0, 0, suburbView.getMeasuredWidth(), suburbView.getMeasuredHeight());
                    Bitmap b = Bitmap.createBitmap(suburbView.getMeasuredWidth(), suburbView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    c.translate(-suburbView.getScrollX(), -suburbView.getScrollY());
                    suburbView.draw(c);
                    suburbView.setDrawingCacheEnabled(true);
                    Bitmap cacheBmp = suburbView.getDrawingCache();
                    // The mutable copy is taken before the drawing cache is destroyed on the next
                    // step, so the drawable keeps its own pixels.
                    Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);

                    suburbView.destroyDrawingCache();

                    BitmapDrawable bmpDrawable = new BitmapDrawable(this.getContext().getResources(), viewBmp);
                    bmpDrawable.setBounds(0, 0, bmpDrawable.getIntrinsicWidth(), bmpDrawable.getIntrinsicHeight());
                    int end = ssb.length();
                    // The image span covers exactly the suburb text just appended, so the
                    // characters stay in the text but are drawn as the chip.
                    int start = ssb.length() - suburb.length();
                    ssb.setSpan(new ImageSpan(bmpDrawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The remove span covers the last two characters of the chip, where the cancel
                    // icon is drawn. For "Rosebank" at 0..8 it covers 6..8. For a one-character
                    // suburb, end-2 falls below start, so the span covers the whole chip.
                    int seek = end - 2;
                    seek = seek > start ? seek : start;
                    ssb.setSpan(new SuburbRemoveSpan(this, start, end), seek, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A separator follows every chip except the last one. The last chip gets one
                    // only if the original text ended with the delimiter, which keeps that
                    // trailing delimiter.
                    if (a < selectedSuburbs.length - 1) {
                        ssb.append(this.separator);
                    } else if (selectedSuburbList.charAt(selectedSuburbList.length() - 1) == enterDelimiterChar) {
                        ssb.append(this.separator);
                    }
                }
            }
        }

        this.setText(ssb);
        // Puts the caret after the rebuilt text, in line with onSelectionChanged.
        this.setSelection(ssb.length());

        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public CustomMultiSuburbAutoCompleteTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomMultiSuburbAutoCompleteTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomMultiSuburbAutoCompleteTextview(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        setTokenizer(new TerminatingCommaTokenizer());
        // Dispatches taps in the text to clickable spans placed in it.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        setOnItemClickListener(this);
        addTextChangedListener(textWatcher);

        // Every constructor calls init, so the handler exists before performFiltering can post to
        // it.
        filterHandler = new SuburbFilterHandler(this);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // Forces the caret to the end on every selection change, so edits only happen after the
        // last chip.
        this.setSelection(getText().length());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
        // An item id of -1 drops the last token (moreTextCount 1) and skips the listener. Any
        // other id keeps all tokens and then notifies the listener.
        if (itemId != -1) {
            decorateText(separator, 0);
            listener.onItemClick(parent, view, position, itemId);
        } else {
            decorateText(separator, 1);
        }
    }

    // Rebuilds the suburb chips with the given delimiter (case 6 of decorateText's call forms).
    public static Object appendSeparator(int id, Object... args) {
        // Acts only when id modulo the value mixed from SeedProvider.seed() is 6; any other id
        // returns null. args must be the view, a Character and an Integer, or the casts throw
        // ClassCastException.
        switch (id % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 6:
                ((CustomMultiSuburbAutoCompleteTextview) args[0]).decorateText((Character) args[1], (Integer) args[2]);
                return null;
            default:
                return null;
        }
    }

    // After a suburb was removed from the text: sets the suggestion adapter again, which resets
    // its filter, and rebuilds the chips.
    public static Object refreshFilter(int id, Object... args) {
        // Same id gate as appendSeparator. args[1] must be a SuburbListAdapter and args[2] an
        // Integer count of trailing tokens to drop.
        switch (id % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 6: {
                CustomMultiSuburbAutoCompleteTextview view = (CustomMultiSuburbAutoCompleteTextview) args[0];
                view.setAdapter((SuburbListAdapter) args[1]);
                view.decorateText(view.separator, (Integer) args[2]);
                return null;
            }
            default:
                return null;
        }
    }
}
