/*
 * Records which preferred contact method the applicant picked in a radio group by writing a
 * cellphone or email label string into an additional-details object on a
 * FinancialConfirmationScreen. onCheckedChanged and dispatch both lead into one private execute
 * method, which takes a seed id and an argument array. execute picks its action by reducing the id
 * modulo a value derived from SeedProvider.current(), and only remainder 1173 does any work. The
 * listener shares state only through the screen it was built with: the screen's dipDataManager,
 * applicantType and resources. The class also carries a block of static fields that copy dimension
 * resource ids from R.dimen.
 */
package com.cyterex.absa.homeowner;

import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.dip.FinancialConfirmationScreen;

public class ContactMethodListener implements RadioGroup.OnCheckedChangeListener {
    public final FinancialConfirmationScreen screen;

    /**
     * True exactly while ListItemHolder.pendingResult is null; the static field is read on every
     * call and nothing is cached, so the answer can change between calls.
     */
    public static boolean isAdditionalDetailsUnset(){
        return ListItemHolder.pendingResult==null;
    }

    /**
     * The screen is kept for the listener's lifetime and read on each check change, so
     * applicantType is taken at the moment of the click, not at construction.
     */
    public ContactMethodListener(FinancialConfirmationScreen screen) {
        this.screen = screen;
    }

    /**
     * The action comes from seedId % (0xeb67ebb2 ^ SeedProvider.current()), and the divisor is
     * recomputed on every call, so the same seedId can reach a different case if
     * SeedProvider.current() changes. Java's remainder takes the sign of the dividend, so positive
     * seed ids give non-negative remainders, and a divisor of zero throws ArithmeticException. For
     * case 1173, actionParams[0] must be the RadioGroup and actionParams[1] a boxed Integer view
     * id. A wrong type throws ClassCastException and a missing entry throws
     * ArrayIndexOutOfBoundsException.
     */
    private Object execute(final int seedId, Object... actionParams) {
        switch (seedId % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 1173: {
                RadioGroup group = (RadioGroup) actionParams[0];
                // Only the cellphone button id is tested, so every other id falls to the email
                // branch, including -1, which RadioGroup reports when its selection is cleared.
                if (((Integer) actionParams[1]).intValue() == R.id.cellphoneRadiobutton) {
                    // applicantType is treated as one-based here: applicantType 1 writes to
                    // details object 0 and applicantType 2 to object 1. The stored value is the
                    // text of a localized string resource, so it follows the device language.
                    screen.dipDataManager.getAdditionalDetailsObject(screen.applicantType - 1)
                            .setPreferredContactMethod(screen.getResources().getString(R.string.preffered_contact_cellphone));
                } else {
                    // The index here comes from TransferCostsFormatter.add(screen.applicantType,
                    // -1) rather than the plain subtraction in the cellphone branch, so keep both
                    // branches in step when changing how the applicant index is worked out.
                    screen.dipDataManager.getAdditionalDetailsObject(TransferCostsFormatter.add(screen.applicantType, -1))
                            .setPreferredContactMethod(screen.getResources().getString(R.string.preffered_contact_email));
                }
                return null;
            }
            // Any other remainder returns null without touching the data, so a seed id that misses
            // 1173 leaves the stored contact method unchanged.
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        execute(90169, group, checkedId);
    }

    /**
     * Public entry to the same switch, so other code can run case 1173 with its own group and view
     * id without a real radio click.
     */
    public Object dispatch(int seedId, Object... actionParams) {
        return execute(seedId, actionParams);
    }

    /**
     * From here on, each static field copies one R.dimen resource id: an int that names a
     * dimension resource rather than holding a size. Turn one into pixels with
     * getResources().getDimensionPixelSize or getDimension. The fields are not final, so any code
     * can overwrite them, and each keeps the id R.dimen held when this class was initialised.
     */
    public static int abcActionBarContentInsetWithNav= R.dimen.abc_action_bar_content_inset_with_nav;
    public static int hintAlphaMaterialLight= R.dimen.hint_alpha_material_light;
    public static int abcSearchViewPreferredHeight= R.dimen.abc_search_view_preferred_height;
    public static int abcDialogMinWidthMajor= R.dimen.abc_dialog_min_width_major;
    public static int defaultLineIndicatorGapWidth= R.dimen.default_line_indicator_gap_width;
    public static int abcButtonPaddingVerticalMaterial= R.dimen.abc_button_padding_vertical_material;
    public static int tooltipMargin= R.dimen.tooltip_margin;
    public static int abcTextSizeSubheadMaterial= R.dimen.abc_text_size_subhead_material;
    public static int abcCascadingMenusMinSmallestWidth= R.dimen.abc_cascading_menus_min_smallest_width;
    public static int tooltipPreciseAnchorExtraOffset= R.dimen.tooltip_precise_anchor_extra_offset;
    public static int abcTextSizeSubtitleMaterialToolbar= R.dimen.abc_text_size_subtitle_material_toolbar;
    public static int abcListItemPaddingHorizontalMaterial= R.dimen.abc_list_item_padding_horizontal_material;
    public static int highlightAlphaMaterialDark= R.dimen.highlight_alpha_material_dark;
    public static int abcDropdownitemTextPaddingRight= R.dimen.abc_dropdownitem_text_padding_right;
    public static int defaultTitleIndicatorTitlePadding= R.dimen.default_title_indicator_title_padding;
    public static int highlightAlphaMaterialLight= R.dimen.highlight_alpha_material_light;
    public static int abcPanelMenuListWidth= R.dimen.abc_panel_menu_list_width;
    public static int abcActionBarStackedTabMaxWidth= R.dimen.abc_action_bar_stacked_tab_max_width;
    public static int notificationMainColumnPaddingTop= R.dimen.notification_main_column_padding_top;
    public static int abcTextSizeCaptionMaterial= R.dimen.abc_text_size_caption_material;
    public static int abcDropdownitemIconWidth= R.dimen.abc_dropdownitem_icon_width;
    public static int defaultTitleIndicatorFooterPadding= R.dimen.default_title_indicator_footer_padding;
    public static int abcDialogFixedHeightMinor= R.dimen.abc_dialog_fixed_height_minor;
    public static int compatControlCornerMaterial= R.dimen.compat_control_corner_material;
    public static int abcEditTextInsetHorizontalMaterial= R.dimen.abc_edit_text_inset_horizontal_material;
    public static int disabledAlphaMaterialDark= R.dimen.disabled_alpha_material_dark;
    public static int abcDialogListPaddingTopNoTitle= R.dimen.abc_dialog_list_padding_top_no_title;
    public static int defaultCircleIndicatorStrokeWidth= R.dimen.default_circle_indicator_stroke_width;
    public static int abcFloatingWindowZ= R.dimen.abc_floating_window_z;
    public static int highlightAlphaMaterialColored= R.dimen.highlight_alpha_material_colored;
    public static int abcDropdownitemTextPaddingLeft= R.dimen.abc_dropdownitem_text_padding_left;
    public static int defaultTitleIndicatorTextSize= R.dimen.default_title_indicator_text_size;
    public static int abcActionButtonMinHeightMaterial= R.dimen.abc_action_button_min_height_material;
    public static int notificationRightSidePaddingTop= R.dimen.notification_right_side_padding_top;
    public static int abcTextSizeDisplay3Material= R.dimen.abc_text_size_display_3_material;
    public static int abcConfigPrefDialogWidth= R.dimen.abc_config_prefDialogWidth;
    public static int tooltipPreciseAnchorThreshold= R.dimen.tooltip_precise_anchor_threshold;
    public static int abcTextSizeTitleMaterial= R.dimen.abc_text_size_title_material;
    public static int abcActionBarOverflowPaddingStartMaterial= R.dimen.abc_action_bar_overflow_padding_start_material;
    public static int notificationLargeIconHeight= R.dimen.notification_large_icon_height;
    public static int abcTextSizeBody2Material= R.dimen.abc_text_size_body_2_material;
    public static int abcActionBarIconVerticalPaddingMaterial= R.dimen.abc_action_bar_icon_vertical_padding_material;
    public static int notificationBigCircleMargin= R.dimen.notification_big_circle_margin;
    public static int abcSwitchPadding= R.dimen.abc_switch_padding;
    public static int abcDisabledAlphaMaterialDark= R.dimen.abc_disabled_alpha_material_dark;
    public static int defaultTitleIndicatorFooterIndicatorUnderlinePadding= R.dimen.default_title_indicator_footer_indicator_underline_padding;
    public static int abcAlertDialogButtonBarHeight= R.dimen.abc_alert_dialog_button_bar_height;
    public static int notificationSubtextSize= R.dimen.notification_subtext_size;
    public static int abcTextSizeLargeMaterial= R.dimen.abc_text_size_large_material;
    public static int abcDialogMinWidthMinor= R.dimen.abc_dialog_min_width_minor;
    public static int defaultLineIndicatorLineWidth= R.dimen.default_line_indicator_line_width;
    public static int abcActionBarContentInsetMaterial= R.dimen.abc_action_bar_content_inset_material;
    public static int hintAlphaMaterialDark= R.dimen.hint_alpha_material_dark;
    public static int abcProgressBarHeightMaterial= R.dimen.abc_progress_bar_height_material;
    public static int abcEditTextInsetTopMaterial= R.dimen.abc_edit_text_inset_top_material;
    public static int disabledAlphaMaterialLight= R.dimen.disabled_alpha_material_light;
    public static int abcDisabledAlphaMaterialLight= R.dimen.abc_disabled_alpha_material_light;
    public static int defaultTitleIndicatorFooterLineHeight= R.dimen.default_title_indicator_footer_line_height;
    public static int abcControlPaddingMaterial= R.dimen.abc_control_padding_material;
    public static int tooltipYOffsetTouch= R.dimen.tooltip_y_offset_touch;
    public static int compatButtonInsetVerticalMaterial= R.dimen.compat_button_inset_vertical_material;
    public static int abcDialogTitleDividerMaterial= R.dimen.abc_dialog_title_divider_material;
    public static int defaultTitleIndicatorFooterIndicatorHeight= R.dimen.default_title_indicator_footer_indicator_height;
    public static int abcActionBarStackedMaxHeight= R.dimen.abc_action_bar_stacked_max_height;
    public static int notificationLargeIconWidth= R.dimen.notification_large_icon_width;
    public static int abcTextSizeButtonMaterial= R.dimen.abc_text_size_button_material;
    public static int abcDialogFixedHeightMajor= R.dimen.abc_dialog_fixed_height_major;
    public static int compatButtonPaddingVerticalMaterial= R.dimen.compat_button_padding_vertical_material;
    public static int abcActionBarDefaultHeightMaterial= R.dimen.abc_action_bar_default_height_material;
    public static int hintPressedAlphaMaterialDark= R.dimen.hint_pressed_alpha_material_dark;
    public static int abcSearchViewPreferredWidth= R.dimen.abc_search_view_preferred_width;
    public static int abcDialogPaddingTopMaterial= R.dimen.abc_dialog_padding_top_material;
    public static int defaultTitleIndicatorClipPadding= R.dimen.default_title_indicator_clip_padding;
    public static int abcActionBarDefaultPaddingEndMaterial= R.dimen.abc_action_bar_default_padding_end_material;
    public static int hintPressedAlphaMaterialLight= R.dimen.hint_pressed_alpha_material_light;
    public static int abcSeekbarTrackBackgroundHeightMaterial= R.dimen.abc_seekbar_track_background_height_material;
    public static int abcButtonPaddingHorizontalMaterial= R.dimen.abc_button_padding_horizontal_material;
    public static int tooltipHorizontalPadding= R.dimen.tooltip_horizontal_padding;
    public static int abcTextSizeSmallMaterial= R.dimen.abc_text_size_small_material;
    public static int abcDialogCornerRadiusMaterial= R.dimen.abc_dialog_corner_radius_material;
    public static int compatButtonPaddingHorizontalMaterial= R.dimen.compat_button_padding_horizontal_material;
    public static int abcButtonInsetVerticalMaterial= R.dimen.abc_button_inset_vertical_material;
    public static int tooltipCornerRadius= R.dimen.tooltip_corner_radius;
    public static int abcTextSizeMenuMaterial= R.dimen.abc_text_size_menu_material;
    public static int abcControlInsetMaterial= R.dimen.abc_control_inset_material;
    public static int tooltipYOffsetNonTouch= R.dimen.tooltip_y_offset_non_touch;
    public static int compatButtonInsetHorizontalMaterial= R.dimen.compat_button_inset_horizontal_material;
    public static int abcButtonInsetHorizontalMaterial= R.dimen.abc_button_inset_horizontal_material;
    public static int notificationTopPadLargeText= R.dimen.notification_top_pad_large_text;
    public static int abcTextSizeMenuHeaderMaterial= R.dimen.abc_text_size_menu_header_material;
    public static int abcActionButtonMinWidthOverflowMaterial= R.dimen.abc_action_button_min_width_overflow_material;
    public static int notificationSmallIconSizeAsLarge= R.dimen.notification_small_icon_size_as_large;
    public static int abcTextSizeHeadlineMaterial= R.dimen.abc_text_size_headline_material;
    public static int abcActionBarOverflowPaddingEndMaterial= R.dimen.abc_action_bar_overflow_padding_end_material;
    public static int notificationContentMarginStart= R.dimen.notification_content_margin_start;
    public static int abcTextSizeBody1Material= R.dimen.abc_text_size_body_1_material;
    public static int abcControlCornerMaterial= R.dimen.abc_control_corner_material;
    public static int tooltipVerticalPadding= R.dimen.tooltip_vertical_padding;
    public static int abcTextSizeTitleMaterialToolbar= R.dimen.abc_text_size_title_material_toolbar;
    public static int abcActionBarElevationMaterial= R.dimen.abc_action_bar_elevation_material;
    public static int notificationActionTextSize= R.dimen.notification_action_text_size;
    public static int abcSelectDialogPaddingStartMaterial= R.dimen.abc_select_dialog_padding_start_material;
    public static int abcEditTextInsetBottomMaterial= R.dimen.abc_edit_text_inset_bottom_material;
    public static int defaultTitleIndicatorTopPadding= R.dimen.default_title_indicator_top_padding;
    public static int abcDialogPaddingMaterial= R.dimen.abc_dialog_padding_material;
    public static int defaultLineIndicatorStrokeWidth= R.dimen.default_line_indicator_stroke_width;
    public static int abcDialogFixedWidthMinor= R.dimen.abc_dialog_fixed_width_minor;
    public static int compatNotificationLargeIconMaxWidth= R.dimen.compat_notification_large_icon_max_width;
    public static int abcAlertDialogButtonDimen= R.dimen.abc_alert_dialog_button_dimen;
    public static int notificationTopPad= R.dimen.notification_top_pad;
    public static int abcTextSizeMediumMaterial= R.dimen.abc_text_size_medium_material;
    public static int abcActionBarSubtitleBottomMarginMaterial= R.dimen.abc_action_bar_subtitle_bottom_margin_material;
    public static int notificationMediaNarrowMargin= R.dimen.notification_media_narrow_margin;
    public static int abcTextSizeDisplay1Material= R.dimen.abc_text_size_display_1_material;
    public static int abcActionBarSubtitleTopMarginMaterial= R.dimen.abc_action_bar_subtitle_top_margin_material;
    public static int notificationRightIconSize= R.dimen.notification_right_icon_size;
    public static int abcTextSizeDisplay2Material= R.dimen.abc_text_size_display_2_material;
    public static int abcDialogFixedWidthMajor= R.dimen.abc_dialog_fixed_width_major;
    public static int compatNotificationLargeIconMaxHeight= R.dimen.compat_notification_large_icon_max_height;
    public static int abcDialogListPaddingBottomNoButtons= R.dimen.abc_dialog_list_padding_bottom_no_buttons;
    public static int defaultCircleIndicatorRadius= R.dimen.default_circle_indicator_radius;
    public static int abcActionBarDefaultPaddingStartMaterial= R.dimen.abc_action_bar_default_padding_start_material;
    public static int notificationActionIconSize= R.dimen.notification_action_icon_size;
    public static int abcSeekbarTrackProgressHeightMaterial= R.dimen.abc_seekbar_track_progress_height_material;
    public static int abcActionButtonMinWidthMaterial= R.dimen.abc_action_button_min_width_material;
    public static int notificationSmallIconBackgroundPadding= R.dimen.notification_small_icon_background_padding;
    public static int abcTextSizeDisplay4Material= R.dimen.abc_text_size_display_4_material;

}
