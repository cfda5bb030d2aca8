/*
 * Reformats an amount typed into an EditText as a whole-number currency string, using the
 * TransferCostsFragment's locale and resources. Each of the three TextWatcher callbacks passes its
 * arguments, with a fixed event code, to handleEvent, which the public dispatch method also
 * reaches; the remainder of that code picks a case. The formatting case strips the text to digits,
 * parses it, rebuilds it with an "R" prefix and writes it back into editText. The formatting flag
 * and the monitor on this stop that write from formatting again if it re-enters the watcher. The
 * class also carries many static colour resource ids and three static helpers that test whether
 * two booleans differ.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cyterex.absa.homeowner.calculator.TransferCostsFragment;

import java.text.NumberFormat;
import java.util.Currency;

public class CurrencyTextWatcher implements TextWatcher {

    /**
     * Must be assigned before a non-empty edit reaches the formatting case, because that case
     * calls setText and setSelection on it; the constructor never sets it.
     */
    public EditText editText;
    /**
     * Supplies the locale for parsing and formatting, and the resources for the space string, so
     * it must be attached while formatting runs.
     */
    public final TransferCostsFragment fragment;
    /**
     * True only while the formatting case rewrites the text. A nested watcher callback caused by
     * that rewrite sees it set and skips the work.
     */
    private boolean formatting;

    /**
     * Each field holds an R.color resource id, not a colour value; the colour itself has to be
     * resolved through a resource lookup.
     */
    public static int colorAbcBackgroundCacheHintSelectorMaterialLight = R.color.abc_background_cache_hint_selector_material_light;
    public static int colorTransWhite = R.color.trans_white;
    public static int headingText = R.color.heading_text;
    public static int colorBrightForegroundInverseMaterialLight = R.color.bright_foreground_inverse_material_light;
    public static int rippleMaterialDark = R.color.ripple_material_dark;
    public static int colorAbcTintSeekThumb = R.color.abc_tint_seek_thumb;
    public static int notificationIconBgColor = R.color.notification_icon_bg_color;
    public static int colorAbcTintSpinner = R.color.abc_tint_spinner;
    public static int primaryDarkMaterialDark = R.color.primary_dark_material_dark;
    public static int colorForegroundMaterialDark = R.color.foreground_material_dark;
    public static int switchThumbNormalMaterialLight = R.color.switch_thumb_normal_material_light;
    public static int colorDimForegroundMaterialDark = R.color.dim_foreground_material_dark;
    public static int switchThumbDisabledMaterialDark = R.color.switch_thumb_disabled_material_dark;
    public static int colorTooltipBackgroundDark = R.color.tooltip_background_dark;
    public static int foregroundMaterialLight = R.color.foreground_material_light;
    public static int colorAbcPrimaryTextMaterialDark = R.color.abc_primary_text_material_dark;
    public static int materialDeepTeal500 = R.color.material_deep_teal_500;
    public static int colorDimForegroundDisabledMaterialDark = R.color.dim_foreground_disabled_material_dark;
    public static int secondaryTextDisabledMaterialLight = R.color.secondary_text_disabled_material_light;
    public static int colorBackgroundMaterialLight = R.color.background_material_light;
    public static int primaryTextDisabledMaterialLight = R.color.primary_text_disabled_material_light;
    public static int colorEditText = R.color.edit_text;
    public static int switchThumbMaterialDark = R.color.switch_thumb_material_dark;
    public static int colorBrightForegroundInverseMaterialDark = R.color.bright_foreground_inverse_material_dark;
    public static int propertyImagePlaceholderBackground = R.color.property_image_placeholder_background;
    public static int colorErrorColorMaterialLight = R.color.error_color_material_light;
    public static int switchThumbNormalMaterialDark = R.color.switch_thumb_normal_material_dark;

    public static int colorDimForegroundDisabledMaterialLight = R.color.dim_foreground_disabled_material_light;
    public static int subHeadingText = R.color.sub_heading_text;
    public static int colorAbcSearchUrlTextNormal = R.color.abc_search_url_text_normal;
    public static int materialGrey50 = R.color.material_grey_50;
    public static int colorAbcTintSwitchTrack = R.color.abc_tint_switch_track;
    public static int primaryDarkMaterialLight = R.color.primary_dark_material_light;
    public static int colorAbcPrimaryTextDisableOnlyMaterialDark = R.color.abc_primary_text_disable_only_material_dark;
    public static int materialBlueGrey950 = R.color.material_blue_grey_950;
    public static int colorAbcHintForegroundMaterialLight = R.color.abc_hint_foreground_material_light;
    public static int materialBlueGrey800 = R.color.material_blue_grey_800;
    public static int colorDarkGray = R.color.dark_gray;
    public static int secondaryTextDefaultMaterialLight = R.color.secondary_text_default_material_light;
    public static int colorAbcSecondaryTextMaterialDark = R.color.abc_secondary_text_material_dark;
    public static int materialGrey850 = R.color.material_grey_850;
    public static int brightForegroundMaterialDark = R.color.bright_foreground_material_dark;
    public static int rippleMaterialLight = R.color.ripple_material_light;
    public static int abcBackgroundCacheHintSelectorMaterialDark = R.color.abc_background_cache_hint_selector_material_dark;
    public static int tooltipBackgroundLight = R.color.tooltip_background_light;
    public static int gray = R.color.gray;

    public static int errorColorMaterialDark = R.color.error_color_material_dark;
    public static int switchThumbMaterialLight = R.color.switch_thumb_material_light;
    public static int descriptionText = R.color.description_text;
    public static int secondaryTextDisabledMaterialDark = R.color.secondary_text_disabled_material_dark;
    public static int backgroundFloatingMaterialDark = R.color.background_floating_material_dark;
    public static int primaryTextDefaultMaterialDark = R.color.primary_text_default_material_dark;
    public static int buttonMaterialLight = R.color.button_material_light;
    public static int secondaryTextDefaultMaterialDark = R.color.secondary_text_default_material_dark;
    public static int abcPrimaryTextDisableOnlyMaterialLight = R.color.abc_primary_text_disable_only_material_light;
    public static int materialDeepTeal200 = R.color.material_deep_teal_200;
    public static int backgroundMaterialDark = R.color.background_material_dark;
    public static int primaryTextDisabledMaterialDark = R.color.primary_text_disabled_material_dark;
    public static int abcBtnColoredBorderlessTextMaterial = R.color.abc_btn_colored_borderless_text_material;
    public static int transparent = R.color.transparent;
    public static int highlightedTextMaterialDark = R.color.highlighted_text_material_dark;
    public static int buttonMaterialDark = R.color.button_material_dark;
    public static int savedSearchTitleBlack = R.color.saved_search_title_black;
    public static int abcBtnColoredTextMaterial = R.color.abc_btn_colored_text_material;
    public static int white = R.color.white;
    public static int highlightedTextMaterialLight = R.color.highlighted_text_material_light;
    public static int abcTintEdittext = R.color.abc_tint_edittext;
    public static int notificationActionColorFilter = R.color.notification_action_color_filter;
    public static int backgroundFloatingMaterialLight = R.color.background_floating_material_light;
    public static int primaryTextDefaultMaterialLight = R.color.primary_text_default_material_light;
    public static int abcTintDefault = R.color.abc_tint_default;
    public static int monthlyCostRed = R.color.monthly_cost_red;
    public static int accentMaterialLight = R.color.accent_material_light;
    public static int primaryMaterialLight = R.color.primary_material_light;
    public static int abcTintBtnCheckable = R.color.abc_tint_btn_checkable;
    public static int monthlyCostNormal = R.color.monthly_cost_normal;
    public static int abcSearchUrlTextSelected = R.color.abc_search_url_text_selected;
    public static int materialGrey800 = R.color.material_grey_800;
    public static int abcInputMethodNavigationGuard = R.color.abc_input_method_navigation_guard;
    public static int materialBlueGrey900 = R.color.material_blue_grey_900;
    public static int accentMaterialDark = R.color.accent_material_dark;
    public static int primaryMaterialDark = R.color.primary_material_dark;
    public static int abcHintForegroundMaterialDark = R.color.abc_hint_foreground_material_dark;
    public static int windowBackground = R.color.window_background;

    public static int lightGray = R.color.light_gray;
    public static int dimForegroundMaterialLight = R.color.dim_foreground_material_light;
    public static int switchThumbDisabledMaterialLight = R.color.switch_thumb_disabled_material_light;
    public static int brightForegroundMaterialLight = R.color.bright_foreground_material_light;
    public static int savedSearchCriteriaGray = R.color.saved_search_criteria_gray;
    public static int brightForegroundDisabledMaterialDark = R.color.bright_foreground_disabled_material_dark;
    public static int propListPrice = R.color.prop_list_price;
    public static int abcSecondaryTextMaterialLight = R.color.abc_secondary_text_material_light;
    public static int materialGrey900 = R.color.material_grey_900;
    public static int abcPrimaryTextMaterialLight = R.color.abc_primary_text_material_light;
    public static int materialGrey100 = R.color.material_grey_100;
    public static int abcSearchUrlText = R.color.abc_search_url_text;

    public static int materialGrey300 = R.color.material_grey_300;
    public static int borderStrokeColorSpan = R.color.border_stroke_color_span;
    public static int propListAddress = R.color.prop_list_address;
    public static int brightForegroundDisabledMaterialLight = R.color.bright_foreground_disabled_material_light;
    public static int propListType = R.color.prop_list_type;
    public static int abcColorHighlightMaterial = R.color.abc_color_highlight_material;
    public static int widgetTextNormalColor = R.color.widget_text_normal_color;
    public static int hintText = R.color.hint_text;
    public static int colorAbcSearchUrlTextPressed = R.color.abc_search_url_text_pressed;
    public static int materialGrey600 = R.color.material_grey_600;

    /**
     * Only the fragment is stored; editText stays null until set from outside.
     */
    public CurrencyTextWatcher(TransferCostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Arguments go in TextWatcher order: text, start, count, after. Whatever case the code
        // selects reads them by that position.
        handleEvent(91619, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passed in the order text, start, before, count; the receiving case casts each by
        // position.
        handleEvent(55285, s, start, before, count);
    }

    // The event code is reduced by a runtime modulus to pick the handler.
    private Object handleEvent(int event, Object... args) {
        // Any remainder that is not one of the three case labels falls through to return null with
        // no effect.
        switch (event % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
            case 281:
                // Expects a CharSequence followed by three boxed Integers. A shorter args array
                // throws ArrayIndexOutOfBoundsException, and other types throw ClassCastException.
                // The values are only read into locals.
                final CharSequence text = (CharSequence) args[0];
                final int start = (int) args[1];
                final int count = (int) args[2];
                final int after = (int) args[3];
                break;
            case 1419:
                // The same four-argument shape as above, read into locals under different names.
                final CharSequence changedText = (CharSequence) args[0];
                final int changeStart = (int) args[1];
                final int before = (int) args[2];
                final int changedCount = (int) args[3];
                break;
            case 241:
                // args[0] must be the Editable; a null there throws NullPointerException at the
                // length check.
                final Editable editable = (Editable) args[0];
                // Locking on this is reentrant, so the nested callback from setText on the same
                // thread enters again and is then stopped by the formatting flag, not by the lock.
                synchronized (this) {
                    // Empty text is left alone, so clearing the field never reaches the parse and
                    // its failure path.
                    if (editable.length() != 0) {
                        if (!formatting) {
                            formatting = true;
                            // Strips the locale's currency symbol, commas, dots and whitespace so
                            // that only digits remain. For example, "1,234" becomes "1234". The
                            // no-break space is listed too: en-ZA groups with it, and only
                            // Android's regex counts it as \s.
                            final String cleanString = editable.toString().replaceAll(String.format("[%s,.\\s\\u00a0]", NumberFormat.getCurrencyInstance(fragment.locale).getCurrency().getSymbol()), "");

                            // This is a fresh formatter with both fraction-digit limits at zero,
                            // so 1234 is printed with no decimal part, in the locale's currency
                            // pattern and grouping.
                            NumberFormat formatter = NumberFormat.getCurrencyInstance(fragment.locale);
                            formatter.setMaximumFractionDigits(0);
                            formatter.setMinimumFractionDigits(0);

                            String formatted;

                            try {

                                // Double.valueOf throws NumberFormatException when letters remain,
                                // e.g. "12a", or when nothing remains, e.g. text that held only
                                // the symbol. The catch below handles both.
                                formatted = formatter.format(Double.valueOf(cleanString));
                                StringBuilder sb = new StringBuilder();

                                // The splitter cuts formatted at each 'R'. For "R1 234", the
                                // pieces are "" and then "1 234".
                                final TextUtils.StringSplitter sp = new TextUtils.SimpleStringSplitter('R');
                                sp.setString(formatted);

                                // Only the first non-empty piece is kept, and the loop breaks
                                // there, so any text after a second 'R' is dropped. If formatted
                                // has no 'R', the single piece is the whole string and it still
                                // gets the prefix. "R1 234" becomes "R", then a space, then "1
                                // 234".
                                for (String s : sp) {
                                    if (!s.isEmpty()) {
                                        sb.append("R");
                                        // The space comes from the text_single_space string
                                        // resource, so it can be changed without touching this
                                        // code.
                                        sb.append(fragment.getResources().getString(R.string.text_single_space));
                                        sb.append(s);
                                        break;
                                    }
                                }

                                sb = new StringBuilder(sb.substring(0, sb.length()));
                                formatted = sb.toString();
                                // Removes every occurrence of the currency symbol that Currency
                                // reports for the fragment's locale. If that symbol is "R", the
                                // prefix added above goes too, leaving the space and the digits.
                                String newText = formatted.replace(Currency.getInstance(fragment.locale).getSymbol(fragment.locale), "");
                                // If this watcher is attached to editText, setText runs its
                                // callbacks again at once. That nested pass sees formatting still
                                // true and does nothing.
                                editText.setText(newText);
                                // Puts the cursor after the last character, so typing continues at
                                // the end of the new text.
                                editText.setSelection(editText.getText().length());
                            } catch (NumberFormatException e) {
                                // Clearing the field drops unparseable input. The callbacks it
                                // triggers also meet the formatting flag and skip.
                                editable.clear();
                            }


                            // The flag is reset only after setText or clear has returned, so every
                            // nested callback from the rewrite has already been skipped.
                            formatting = false;
                        }
                    }
                }


                break;
        }
        return null;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The Editable is the only argument; the handler reads it as args[0].
        handleEvent(28345, editable);
    }

    /**
     * Public way into the same switch. Callers must pass args in the order and types that the
     * selected case casts, because nothing is checked first.
     */
    public Object dispatch(int event, Object... args) {
        return handleEvent(event, args);
    }

    /**
     * True only when the two values differ: (true, false) gives true and (false, false) gives
     * false.
     */
    public static boolean differs(boolean newBool, boolean oldBool) {
        return newBool != oldBool;
    }

    // The names its other callers use for the same test.
    public static boolean pick(boolean newBool, boolean oldBool) {
        return differs(newBool, oldBool);
    }

    /**
     * Returns the same result as differs. For example, (true, true) gives false, and it does not
     * fall back to either argument.
     */
    public static boolean orDefault(boolean newBool, boolean oldBool) {
        return differs(newBool, oldBool);
    }

}
