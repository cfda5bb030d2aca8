/*
 * A labelled slider view made of a title, an expandable description, a formatted value label,
 * decrease and increase buttons, and a GhostSeekBar that can show a second marker. Both
 * constructors set defaults, and the XML constructor also reads attributes into fields; then each
 * calls dispatch with the context. That setup inflates the layout, wires the listeners, can swap
 * in custom track bitmaps, resizes the SliderRangeMapper from min, max and step, and applies the
 * starting value. Values move between the double domain and the integer seek bar progress through
 * `model`, and the label text comes from `formatter`. Which case runs is picked by the code's
 * remainder against a value taken from SeedProvider.seed().
 */
package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyterex.absa.homeowner.ActionDispatchable;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.DismissDialogListener;
import com.cyterex.absa.homeowner.FinanceSliderAltClickListener;
import com.cyterex.absa.homeowner.FinanceSliderClickListener;
import com.cyterex.absa.homeowner.FinanceSliderSeekListener;
import com.cyterex.absa.homeowner.FinanceSliderLongClickListener;
import com.cyterex.absa.homeowner.MortgageEmailDialogListener;
import com.cyterex.absa.homeowner.NumberFormatter;
import com.cyterex.absa.homeowner.NumericHelper;
import com.cyterex.absa.homeowner.OtherIncomeEditorActionListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SliderLongClickListener;
import com.cyterex.absa.homeowner.SliderRangeMapper;
import com.cyterex.absa.homeowner.SliderTouchListener;
import com.cyterex.absa.homeowner.SliderTouchListener2;

import java.text.DecimalFormat;
import java.util.Locale;

public class FinanceSlider extends LinearLayout {
    /**
     * Overwritten by the XML attribute when one is given, and copied into the mapper during setup
     * only when it is nonzero.
     */
    public double stepSize = 1.0;

    public double currentValue = 0.0;

    /**
     * The defaults 100 and 0 matter: setup reconfigures the range mapper only when either bound
     * differs from them.
     */
    public double maxValue = 100.0;
    public double minValue = 0.0;

    /**
     * Converts values to progress and back through invoke codes; setup casts it to
     * SliderRangeMapper, and replacing it also resets the seek bar maximum.
     */
    public ActionDispatchable model = new SliderRangeMapper();

    private String title;
    private String description;

    public NumberFormatter formatter = new NumericHelper();

    public TextView titleView;
    private ViewMoreTextView descriptionView;
    public PriceTextView priceText;
    private LinearLayout increaseButton;
    private LinearLayout decreaseButton;
    public GhostSeekBar seekBar;

    private boolean ghostVisible;
    private boolean longClickEnabled;

    private Context context;

    /**
     * Shared with the listeners: the static cases set it to true before they move the progress,
     * and the set-value case clears it before its own setProgress.
     */
    public boolean programmaticChange;

    public SeekBar.OnSeekBarChangeListener seekListener;


    public int     progressDrawableRes;
    public int     backgroundDrawableRes;

    /**
     * Applied once during setup, and only when it is nonzero, so a pending value of exactly 0 is
     * never applied.
     */
    public double pendingValue;

    /**
     * Built with the no-argument Handler constructor, so the view must be created on a thread that
     * has a Looper, normally the UI thread.
     */
    public Handler handler;
    public boolean updatePending;
    public boolean touchLocked;

    /**
     * Static entry point whose args[0] must be a FinanceSlider; both cases convert the current
     * progress to a value and back through the model.
     */
    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0xEB67EBB2 ^SeedProvider.seed())) {
            case 13: {
                ((FinanceSlider) args[0]).programmaticChange = true;
                // This round trip from progress to value to progress uses a different model code
                // in each direction, so the bar ends up at whatever position the model returns for
                // the converted value.
                double value = (Double) ((FinanceSlider) args[0]).model.invoke(138095, (Integer) ((FinanceSlider) args[0]).seekBar.getProgress());
                ((FinanceSlider) args[0]).seekBar.setProgress((Integer) ((FinanceSlider) args[0]).model.invoke(138113, value));
                break;
            }
            case 14: {
                ((FinanceSlider) args[0]).programmaticChange = true;
                double value = (Double) ((FinanceSlider) args[0]).model.invoke(138118, (Integer) ((FinanceSlider) args[0]).seekBar.getProgress());
                ((FinanceSlider) args[0]).seekBar.setProgress((Integer) ((FinanceSlider) args[0]).model.invoke(196663, value));
                break;
            }
        }
        return null;
    }


    /**
     * Instance entry point for every configuration step; invoke forwards here.
     */
    public Object dispatch(int code, Object... args) {
        switch (code % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 1: {
                String prefix = (String) args[0];
                String suffix = (String) args[1];
                seekBar.setContentDescription((CharSequence) null);
                // The value is shown with at most two decimals, so a prefix "Loan", a value of
                // 3.14159 and a suffix "years" give "Loan 3.14 years".
                seekBar.setContentDescription(prefix + " " + new  DecimalFormat("#.##").format(currentValue) + " " + suffix);
                break;
            }
            case 2: {
                // Unlike the case above, the strings come from args[1] and args[2], and the bar is
                // also made clickable.
                String prefix = (String) args[1];
                String suffix = (String) args[2];
                seekBar.setClickable(true);
                seekBar.setContentDescription((CharSequence) null);
                seekBar.setContentDescription(prefix + " " + new  DecimalFormat("#.##").format(currentValue) + " " + suffix);
                break;
            }
            case 3:
                titleView.setText((CharSequence) ((String) args[0]));
                break;
            case 4: {
                double ghostValue = (Double) args[0];
                ghostVisible = true;
                GhostSeekBar sb = seekBar;
                sb.ghostEnabled = true;
                // The ghost value is converted to progress by the model and stored on the bar,
                // which draws the marker in its own onDraw.
                sb.ghostProgress = (Integer) model.invoke(149823, (double) ghostValue);
                Drawable d = sb.ghostDrawable;
                float posPercent = 0;
                int max = sb.getMax();
                // With a maximum of 0 the fraction stays 0, so the marker sits at the left edge
                // and there is no division by zero.
                if(max > 0) posPercent = (float) sb.ghostProgress / max;
                int posWidth = sb.getWidth() - sb.getPaddingLeft() - sb.getPaddingRight();
                int ghostWidth = d.getIntrinsicWidth();
                int ghostHeight = d.getIntrinsicHeight();

                // Usable width is never less than twice the thumb offset
                posWidth = DisclaimerClickListener2.max(posWidth - ghostWidth, sb.getThumbOffset() * 2);

                // Example: max 100 and ghost progress 40 give 0.4; a 500px bar with 20px padding
                // on each side gives 460, less a 30px marker gives 430, and 0.4 × 430 places the
                // marker at 172.
                int ghostLeft = (int) (posPercent *  posWidth);

                // Now setup the bounds
                d.setBounds( ghostLeft ,
                        sb.getTop(),
                        ghostLeft + ghostWidth,
                        sb.getTop() + ghostHeight);
                break;
            }
            case 5:
                this.stepSize = (Double) args[0];
                break;
            case 6:
                this.maxValue = (Double) args[0];
                break;
            case 7:
                this.minValue = (Double) args[0];
                break;
            case 8:
                model = (ActionDispatchable) args[0];
                // The maximum has to follow the new model, or stored progress would be read
                // against the old range.
                seekBar.setMax((Integer) model.invoke(14007));
                break;
            case 9: {
                boolean ghostEnabled = ((Boolean) args[0]).booleanValue();
                this.seekBar.ghostEnabled = ghostEnabled;
                break;
            }
            case 10: {
                currentValue = (Double) args[0];
                int progress = (Integer) model.invoke(128745, (double) currentValue);
                // Cleared before setProgress so the listener can tell this change apart from one
                // made by the static cases.
                programmaticChange = false;
                seekBar.setProgress(progress);
                priceText.setText((CharSequence) formatter.invoke(74818, (double) currentValue));
                break;
            }
            case 15: {
                context = (Context) args[0];
                // Inflating into this view makes the layout's children its own children; every id
                // looked up below must exist in that layout.
                View view = LayoutInflater.from(context).inflate(MortgageEmailDialogListener.FINANCE_SLIDER_LAYOUT, this);

                titleView = (TextView) view.findViewById(DismissDialogListener.financeSliderTitle);
                titleView.setText((CharSequence) title);

                priceText = (PriceTextView) view.findViewById(DismissDialogListener.financeSliderValue);

                descriptionView = (ViewMoreTextView) view.findViewById(DismissDialogListener.financeSliderDescription);

                descriptionView.invoke(72605, (String)description, true);


                priceText.setText((CharSequence) formatter.invoke(63108, (double) currentValue));

                increaseButton = (LinearLayout) this.findViewById(DismissDialogListener.financeSliderIncrease);
                increaseButton.setOnClickListener(new FinanceSliderAltClickListener(this));
                decreaseButton = (LinearLayout) this.findViewById(DismissDialogListener.financeSliderDecrease);
                decreaseButton.setOnClickListener(new FinanceSliderClickListener(this));

                // optional long-press handling on both buttons
                if (longClickEnabled) {
                    decreaseButton.setOnLongClickListener(new FinanceSliderLongClickListener(this));
                    increaseButton.setOnLongClickListener(new SliderLongClickListener(this));
                }

                decreaseButton.setOnTouchListener(new SliderTouchListener2(this));
                increaseButton.setOnTouchListener(new SliderTouchListener(this));
                GhostSeekBar seekBar2 = (GhostSeekBar) view.findViewById(DismissDialogListener.financeSliderGhostseekbar);
                this.seekBar = seekBar2;
                this.seekBar.ghostEnabled = this.ghostVisible;

                // The track bitmaps are replaced only when both resources are given, and the
                // current progress drawable must be a LayerDrawable with progress and background
                // layers.
                if(progressDrawableRes != 0 && backgroundDrawableRes != 0) {

                    LayerDrawable progressDrawable = (LayerDrawable) seekBar2.getProgressDrawable();
                    Bitmap bm = BitmapFactory.decodeResource(context.getResources(), progressDrawableRes);
                    BitmapDrawable overlayDrawable = new BitmapDrawable(bm);
                    // A left-gravity horizontal ClipDrawable shows only the part of the bitmap
                    // that matches the current level, so the filled portion grows with progress.
                    progressDrawable.setDrawableByLayerId(android.R.id.progress,
                            new ClipDrawable(overlayDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL));

                    Bitmap bmb = BitmapFactory.decodeResource(context.getResources(), backgroundDrawableRes);
                    BitmapDrawable bkgdrawable = new BitmapDrawable(bmb);
                    progressDrawable.setDrawableByLayerId(android.R.id.background, new InsetDrawable(bkgdrawable,0,0,0,0));

                    this.seekBar.setProgressDrawable(progressDrawable);
                    progressDrawable.invalidateSelf();

                }

                this.seekBar.setOnSeekBarChangeListener(new FinanceSliderSeekListener(this));



                // wire up pending value if it's set
                if(this.pendingValue != 0) {
                    invoke(147550, this.pendingValue);
                }


                // recompute the mapper's range from the configured bounds
                if(maxValue != 100 || minValue != 0) {
                    // Example: min 0, max 1,000,000 and step 1,000 give mid 500,000, 1,000 total
                    // steps split 500 and 500, ratio 1.0 and rightSpan 1,000.
                    SliderRangeMapper mapper = (SliderRangeMapper) model;
                    double min = this.minValue;
                    double maxBound = this.maxValue;
                    double step = this.stepSize;
                    mapper.minValue = min;
                    mapper.maxValue = maxBound;
                    if (step != 0) {
                        mapper.step = step;
                    }
                    double mapperMin = mapper.minValue;
                    double mapperMax = mapper.maxValue;
                    double mid = mapper.midValue = (mapperMax + mapperMin) / 2.0;
                    double mapperStep = mapper.step;
                    // The cast truncates, so a range of 1,050 with step 100 gives 10 steps and the
                    // leftover 50 is dropped.
                    int totalSteps = mapper.totalSteps = (int) ((mapperMax - mapperMin) / mapperStep);
                    int lowerSteps = (int) ((mid - mapperMin) / mapperStep);
                    mapper.leftSteps = lowerSteps;
                    int upperSteps = totalSteps - lowerSteps;
                    mapper.rightSteps = upperSteps;
                    mapper.ratio = (float) upperSteps / lowerSteps;
                    mapper.rightSpan = upperSteps * 2;
                    mapper.midSteps = upperSteps;
                }

                // This must run after the mapper's range is set, so the maximum reflects the new
                // step count before the value below is mapped.
                this.seekBar.setMax((Integer) model.invoke(98319));
                invoke(70270, (Double) currentValue);

                // Runs the click listener of each button once, decrease first and then increase,
                // as the last step of setup.
                decreaseButton.performClick();
                increaseButton.performClick();

                break;
            }
        }
        return null;
    }

    /**
     * Used when the view is inflated from XML; fields must be filled before the setup dispatch,
     * because setup reads them.
     */
    public FinanceSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        Locale locale = Locale.UK;
        progressDrawableRes = 0;
        backgroundDrawableRes = 0;
        pendingValue = 0.0;
        handler = new Handler();
        updatePending = false;
        touchLocked = false;

        // get the XML attributes
        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, OtherIncomeEditorActionListener.FINANCE_SLIDER_ATTRS, 0, 0);

        // set our attributes from XML
        title = a.getString(OtherIncomeEditorActionListener.ATTR_TITLE);
        a.getResourceId(OtherIncomeEditorActionListener.ATTR_RES_1, 0);
        a.getResourceId(OtherIncomeEditorActionListener.ATTR_RES_2, 0);

        description = a.getString(OtherIncomeEditorActionListener.ATTR_DESCRIPTION);
        a.getString(OtherIncomeEditorActionListener.ATTR_STRING_1);

        // Each float attribute falls back to the field's current default when the attribute is not
        // set.
        pendingValue = a.getFloat(OtherIncomeEditorActionListener.ATTR_PENDING_VALUE, (float) pendingValue);
        stepSize = a.getFloat(OtherIncomeEditorActionListener.ATTR_STEP_SIZE, (float) stepSize);
        currentValue = a.getFloat(OtherIncomeEditorActionListener.ATTR_CURRENT_VALUE, (float) currentValue);

        maxValue = a.getFloat(OtherIncomeEditorActionListener.ATTR_MAX_VALUE, (float) maxValue);
        minValue = a.getFloat(OtherIncomeEditorActionListener.ATTR_MIN_VALUE, (float) minValue);

        a.getResourceId(OtherIncomeEditorActionListener.ATTR_RES_3, 0);
        a.getResourceId(OtherIncomeEditorActionListener.ATTR_RES_4, 0);

        // The ghost marker is shown by default, while long-press handling is off unless the XML
        // enables it.
        ghostVisible = a.getBoolean(OtherIncomeEditorActionListener.ATTR_GHOST_VISIBLE, true);
        a.getResourceId(OtherIncomeEditorActionListener.ATTR_RES_5, 0);
        a.getResourceId(OtherIncomeEditorActionListener.ATTR_RES_6, 0);

        progressDrawableRes = a.getResourceId(OtherIncomeEditorActionListener.ATTR_PROGRESS_DRAWABLE,0);
        backgroundDrawableRes = a.getResourceId(OtherIncomeEditorActionListener.ATTR_BACKGROUND_DRAWABLE, 0);

        a.getResourceId(OtherIncomeEditorActionListener.ATTR_RES_7, 0);
        a.getResourceId(OtherIncomeEditorActionListener.ATTR_RES_8, 0);
        longClickEnabled = a.getBoolean(OtherIncomeEditorActionListener.ATTR_LONG_CLICK,false);

        // The TypedArray is recycled before setup, so setup must work only from the fields filled
        // in above.
        a.recycle();

        // inflate the layout and apply the values read so far
        dispatch(96037, context);
    }


    /**
     * Used when the view is created in code: no attributes are read, so the title and description
     * stay null and the default range applies.
     */
    public FinanceSlider(Context context) {
        super(context);
        Locale locale = Locale.UK;
        progressDrawableRes = 0;
        backgroundDrawableRes = 0;
        pendingValue = 0.0;
        handler = new Handler();
        updatePending = false;
        touchLocked = false;

        // inflate the layout and apply the values read so far
        dispatch(96037, context);
    }

    /**
     * Public forwarder to dispatch, used by the listeners and by other code to configure the
     * slider.
     */
    public Object invoke(int args, Object... val) {
        return dispatch(args, val);
    }
}
