/*
 * Shows an error dialog for an easy-check response and also holds two unrelated static parts: a
 * bounds-checked byte copy and a block of drawable resource IDs. An instance keeps the fragment
 * and response it was built with. run() reads the fragment's activity, loads the error title from
 * that activity's resources and passes it, with the response's message, to
 * DialogHelper.showDialog. copyBytes checks both ranges first, then copies one byte per pass while
 * stepping both indices through BinaryAdder.add. The drawable fields share no state with either
 * method; each is set by its own static block when the class is initialized.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.app.AppCompatActivity;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.easycheck.EasyCheckConfirmationFragment;

/**
 * Nothing in run() checks for null, so both fields must hold non-null objects before run() is
 * called; otherwise reading activity or mBmgResponseMsg throws NullPointerException.
 */
public class ErrorDialogRunnable implements Runnable {

	/**
	 * Only the activity is taken from this fragment, and only when run() executes, so the dialog
	 * uses whatever fragment.activity holds at that moment rather than at construction.
	 */
	public final EasyCheckConfirmationFragment fragment;
	/**
	 * Provides mBmgResponseMsg, the dialog's body text; the whole response is kept, so the message
	 * is read at run time.
	 */
	public final ResponseModels.EasyCheckResponse response;

	/**
	 * Stores both references as given, with no copies and no null checks; the final fields stay
	 * fixed for the life of the instance.
	 */
	public ErrorDialogRunnable(EasyCheckConfirmationFragment fragment, ResponseModels.EasyCheckResponse response)
	{
		this.fragment = fragment;
		this.response = response;
	}

	/**
	 * Shows a dialog, which Android only allows from the UI thread, so this runnable has to be
	 * executed there.
	 */
	@Override
	public void run()
	{
		// The activity is read once into a local, so the resources lookup and the dialog both use
		// the same reference.
		AppCompatActivity activity = fragment.activity;
		// R.string.error_title is resolved through this activity's resources, so the title follows
		// that activity's configuration, such as its locale; the -1 and null arguments are passed
		// to DialogHelper unchanged.
		DialogHelper.showDialog(activity, activity.getResources()
				.getString(R.string.error_title), response.mBmgResponseMsg, -1, null);
	}

	// Copies length bytes from source at sourceIndex into target at targetIndex
	public static void copyBytes(byte[] source, int sourceIndex, byte[] target, int targetIndex, int length)
	{
		// (targetIndex & length) + (targetIndex | length) equals targetIndex + length, because the
		// AND term adds back the shared bits that the OR counts only once; for example, 6 and 3
		// give 2 + 7 = 9. Both tests therefore reject a range that ends past its array, while a
		// range ending exactly at the array's length, such as start 6 and length 3 in a 9-byte
		// array, is accepted.
		if (sourceIndex + length > source.length || (targetIndex & length) + (targetIndex | length) > target.length) {
			// Thrown before any byte is written, so a rejected range leaves the target array
			// unchanged; the exception carries no message.
			throw new RuntimeException();
		}
		// Passes are counted separately from the indices, so the loop runs exactly length times. A
		// length of zero or less skips the loop and writes nothing.
		int copied = 0;
		while (copied < length) {
			// The next indices come from BinaryAdder.add(…, 1). They take effect only after the
			// current byte has been stored.
			int nextTargetIndex = BinaryAdder.add(targetIndex, 1);
			int nextSourceIndex = BinaryAdder.add(sourceIndex, 1);
			// Any further index check is the array's own: a negative start index can pass the
			// up-front test, for example -1 with length 2, but then throws
			// ArrayIndexOutOfBoundsException here on the first pass, before anything is written.
			target[targetIndex] = source[sourceIndex];
			copied++;
			targetIndex = nextTargetIndex;
			sourceIndex = nextSourceIndex;
		}
	}

	/**
	 * Each drawable field below is a public, non-final static int set by the static block right
	 * after it. The blocks run once, in source order, during class initialization. Because the
	 * fields are not final, any code can later reassign them, and readers then get the new value
	 * instead of the resource named here.
	 */
	public static int actionBarItemBackgroundMaterial;
	static {actionBarItemBackgroundMaterial = R.drawable.abc_action_bar_item_background_material;}

	public static int filterBathroomActive;
	static {filterBathroomActive = R.drawable.ic_filter_bathroom_active;}

	/**
	 * listSelectorHoloLight and listSelectorHoloDark, further down, hold separate resource IDs, so
	 * code that picks a light or dark variant has to read the matching field.
	 */
	public static int listSelectorHoloLight;
	static {listSelectorHoloLight = R.drawable.abc_list_selector_holo_light;}

	/**
	 * onSliderBackground and onSlider, further down, refer to two different drawables:
	 * on_slider_background and on_slider.
	 */
	public static int onSliderBackground;
	static {onSliderBackground = R.drawable.on_slider_background;}

	public static int icStarHalfBlack16dp;
	static {icStarHalfBlack16dp = R.drawable.abc_ic_star_half_black_16dp;}

	public static int roundMinus;
	static {roundMinus = R.drawable.ic_round_minus;}

	public static int arrowDown;
	static {arrowDown = R.drawable.arrow_down;}

	public static int icClearMaterial;
	static {icClearMaterial = R.drawable.abc_ic_clear_material;}

	public static int optionsBarFiltersSlidersActive;
	static {optionsBarFiltersSlidersActive = R.drawable.ic_options_bar_filters_sliders_active;}

	public static int textCursorMaterial;
	static {textCursorMaterial = R.drawable.abc_text_cursor_material;}

	public static int icCommitSearchApiMtrlAlpha;
	static {icCommitSearchApiMtrlAlpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;}

	public static int optionsBarFiltersSlidersInactive;
	static {optionsBarFiltersSlidersInactive = R.drawable.ic_options_bar_filters_sliders_inactive;}

	public static int textSelectHandleLeftMtrlDark;
	static {textSelectHandleLeftMtrlDark = R.drawable.abc_text_select_handle_left_mtrl_dark;}

	public static int listSelectorDisabledHoloDark;
	static {listSelectorDisabledHoloDark = R.drawable.abc_list_selector_disabled_holo_dark;}

	public static int notificationTileBg;
	static {notificationTileBg = R.drawable.notification_tile_bg;}

	public static int auctionsSelected;
	static {auctionsSelected = R.drawable.ic_auctions_selected;}

	public static int listLongpressedHolo;
	static {listLongpressedHolo = R.drawable.abc_list_longpressed_holo;}

	public static int notificationBgNormal;
	static {notificationBgNormal = R.drawable.notification_bg_normal;}

	public static int helpUSellCheckSelector;
	static {helpUSellCheckSelector = R.drawable.help_u_sell_check_selector;}

	public static int cancelSuburb;
	static {cancelSuburb = R.drawable.ic_cancel_suburb;}

	/**
	 * Set to R.drawable.ghost_marker, the same resource that ghostMarker receives further down, so
	 * the two fields start out equal.
	 */
	public static int ghostDrawableId;
	static {ghostDrawableId = R.drawable.ghost_marker;}

	/**
	 * Set to item_background_holo_light, which is a different resource from
	 * abc_item_background_holo_light, the one stored in itemBackgroundHoloLight.
	 */
	public static int listItemBackground;
	static {listItemBackground = R.drawable.item_background_holo_light;}

	public static int listSelectorDisabledHoloLight;
	static {listSelectorDisabledHoloLight = R.drawable.abc_list_selector_disabled_holo_light;}

	public static int notifyPanelNotificationIconBg;
	static {notifyPanelNotificationIconBg = R.drawable.notify_panel_notification_icon_bg;}

	/**
	 * btnRadioToOnMtrl015 and btnRadioToOnMtrl000 hold two distinct resources whose names differ
	 * only in the 015 and 000 suffixes; neither field is derived from the other.
	 */
	public static int btnRadioToOnMtrl015;
	static {btnRadioToOnMtrl015 = R.drawable.abc_btn_radio_to_on_mtrl_015;}

	public static int filterLocationInactive;
	static {filterLocationInactive = R.drawable.ic_filter_location_inactive;}

	public static int scrubberPrimaryMtrlAlpha;
	static {scrubberPrimaryMtrlAlpha = R.drawable.abc_scrubber_primary_mtrl_alpha;}

	public static int seekbarThumb;
	static {seekbarThumb = R.drawable.seekbar_thumb;}

	public static int listDividerMtrlAlpha;
	static {listDividerMtrlAlpha = R.drawable.abc_list_divider_mtrl_alpha;}

	public static int notificationBgLowNormal;
	static {notificationBgLowNormal = R.drawable.notification_bg_low_normal;}

	public static int financeSliderProgress;
	static {financeSliderProgress = R.drawable.finance_slider_progress;}

	public static int icMenuShareMtrlAlpha;
	static {icMenuShareMtrlAlpha = R.drawable.abc_ic_menu_share_mtrl_alpha;}

	public static int optionsBarSortListDisabled;
	static {optionsBarSortListDisabled = R.drawable.ic_options_bar_sort_list_disabled;}

	public static int textfieldDefaultMtrlAlpha;
	static {textfieldDefaultMtrlAlpha = R.drawable.abc_textfield_default_mtrl_alpha;}

	public static int listPressedHoloLight;
	static {listPressedHoloLight = R.drawable.abc_list_pressed_holo_light;}

	public static int notificationIconBackground;
	static {notificationIconBackground = R.drawable.notification_icon_background;}

	public static int actionCalendarDayActive;
	static {actionCalendarDayActive = R.drawable.ic_action_calendar_day_active;}

	public static int icStarBlack48dp;
	static {icStarBlack48dp = R.drawable.abc_ic_star_black_48dp;}

	public static int roundAdd;
	static {roundAdd = R.drawable.ic_round_add;}

	public static int vectorTest;
	static {vectorTest = R.drawable.abc_vector_test;}

	public static int listSelectorBackgroundTransitionHoloLight;
	static {listSelectorBackgroundTransitionHoloLight = R.drawable.abc_list_selector_background_transition_holo_light;}

	public static int notificationTemplateIconLowBg;
	static {notificationTemplateIconLowBg = R.drawable.notification_template_icon_low_bg;}

	public static int auctions;
	static {auctions = R.drawable.ic_auctions;}

	public static int listFocusedHolo;
	static {listFocusedHolo = R.drawable.abc_list_focused_holo;}

	public static int notificationBgLowPressed;
	static {notificationBgLowPressed = R.drawable.notification_bg_low_pressed;}

	/**
	 * Holds the same ID as ghostDrawableId, but each field keeps its own int, so reassigning one
	 * does not change the other.
	 */
	public static int ghostMarker;
	static {ghostMarker = R.drawable.ghost_marker;}

	public static int cabBackgroundInternalBg;
	static {cabBackgroundInternalBg = R.drawable.abc_cab_background_internal_bg;}

	public static int filterPriceTicketActive;
	static {filterPriceTicketActive = R.drawable.ic_filter_price_ticket_active;}

	public static int seekbarTickMarkMaterial;
	static {seekbarTickMarkMaterial = R.drawable.abc_seekbar_tick_mark_material;}

	public static int tooltipFrameDark;
	static {tooltipFrameDark = R.drawable.tooltip_frame_dark;}

	public static int icGoSearchApiMaterial;
	static {icGoSearchApiMaterial = R.drawable.abc_ic_go_search_api_material;}

	public static int optionsBarHandleClose;
	static {optionsBarHandleClose = R.drawable.ic_options_bar_handle_close;}

	public static int textSelectHandleLeftMtrlLight;
	static {textSelectHandleLeftMtrlLight = R.drawable.abc_text_select_handle_left_mtrl_light;}

	public static int btnRadioMaterial;
	static {btnRadioMaterial = R.drawable.abc_btn_radio_material;}

	public static int filterDistanceSonarInactive;
	static {filterDistanceSonarInactive = R.drawable.ic_filter_distance_sonar_inactive;}

	/**
	 * scrubberControlToPressedMtrl000 and scrubberControlToPressedMtrl005, further down, hold
	 * separate IDs whose resource names differ only in the final number.
	 */
	public static int scrubberControlToPressedMtrl000;
	static {scrubberControlToPressedMtrl000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;}

	public static int repossessedCheckSelector;
	static {repossessedCheckSelector = R.drawable.repossessed_check_selector;}

	public static int btnColoredMaterial;
	static {btnColoredMaterial = R.drawable.abc_btn_colored_material;}

	public static int filterBuildingApartmentInactive;
	static {filterBuildingApartmentInactive = R.drawable.ic_filter_building_apartment_inactive;}

	public static int ratingbarSmallMaterial;
	static {ratingbarSmallMaterial = R.drawable.abc_ratingbar_small_material;}

	public static int propertySearchFilterTypeIconUnselected;
	static {propertySearchFilterTypeIconUnselected = R.drawable.property_search_filter_type_icon_unselected;}

	public static int itemBackgroundHoloLight;
	static {itemBackgroundHoloLight = R.drawable.abc_item_background_holo_light;}

	public static int notificationBg;
	static {notificationBg = R.drawable.notification_bg;}

	public static int bottomLine;
	static {bottomLine = R.drawable.bottom_line;}

	public static int controlBackgroundMaterial;
	static {controlBackgroundMaterial = R.drawable.abc_control_background_material;}

	public static int helpusell;
	static {helpusell = R.drawable.ic_helpusell;}

	public static int spinnerTextfieldBackgroundMaterial;
	static {spinnerTextfieldBackgroundMaterial = R.drawable.abc_spinner_textfield_background_material;}

	public static int viewMore;
	static {viewMore = R.drawable.view_more;}

	public static int icStarHalfBlack36dp;
	static {icStarHalfBlack36dp = R.drawable.abc_ic_star_half_black_36dp;}

	public static int minusButton;
	static {minusButton = R.drawable.minus_button;}

	public static int auctionCheckSelector;
	static {auctionCheckSelector = R.drawable.auction_check_selector;}

	public static int abSharePackMtrlAlpha;
	static {abSharePackMtrlAlpha = R.drawable.abc_ab_share_pack_mtrl_alpha;}

	public static int dividerSolid;
	static {dividerSolid = R.drawable.ic_divider_solid;}

	public static int listSelectorHoloDark;
	static {listSelectorHoloDark = R.drawable.abc_list_selector_holo_dark;}

	public static int onSlider;
	static {onSlider = R.drawable.on_slider;}

	public static int listSelectorBackgroundTransitionHoloDark;
	static {listSelectorBackgroundTransitionHoloDark = R.drawable.abc_list_selector_background_transition_holo_dark;}

	public static int notificationTemplateIconBg;
	static {notificationTemplateIconBg = R.drawable.notification_template_icon_bg;}

	public static int actionCalendarDayInactive;
	static {actionCalendarDayInactive = R.drawable.ic_action_calendar_day_inactive;}

	public static int listDividerMaterial;
	static {listDividerMaterial = R.drawable.abc_list_divider_material;}

	public static int notificationBgLow;
	static {notificationBgLow = R.drawable.notification_bg_low;}

	public static int drawerSearchIcon;
	static {drawerSearchIcon = R.drawable.drawer_search_icon;}

	public static int icMenuOverflowMaterial;
	static {icMenuOverflowMaterial = R.drawable.abc_ic_menu_overflow_material;}

	public static int optionsBarSaveTackDisabled;
	static {optionsBarSaveTackDisabled = R.drawable.ic_options_bar_save_tack_disabled;}

	public static int textSelectHandleRightMtrlDark;
	static {textSelectHandleRightMtrlDark = R.drawable.abc_text_select_handle_right_mtrl_dark;}

	public static int itemBackgroundHoloDark;
	static {itemBackgroundHoloDark = R.drawable.abc_item_background_holo_dark;}

	public static int notificationActionBackground;
	static {notificationActionBackground = R.drawable.notification_action_background;}

	public static int bgBannerSearchTextField;
	static {bgBannerSearchTextField = R.drawable.bg_banner_search_text_field;}

	public static int btnRadioToOnMtrl000;
	static {btnRadioToOnMtrl000 = R.drawable.abc_btn_radio_to_on_mtrl_000;}

	public static int filterLocationActive;
	static {filterLocationActive = R.drawable.ic_filter_location_active;}

	public static int scrubberControlToPressedMtrl005;
	static {scrubberControlToPressedMtrl005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;}

	public static int scrollbar;
	static {scrollbar = R.drawable.scrollbar;}

	public static int icMenuSelectallMtrlAlpha;
	static {icMenuSelectallMtrlAlpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;}

	/**
	 * optionsBarSortListActive, optionsBarSortListDisabled and optionsBarSortListInactive hold
	 * three separate IDs, each set from its own resource; none is computed from another.
	 */
	public static int optionsBarSortListActive;
	static {optionsBarSortListActive = R.drawable.ic_options_bar_sort_list_active;}

	public static int textfieldActivatedMtrlAlpha;
	static {textfieldActivatedMtrlAlpha = R.drawable.abc_textfield_activated_mtrl_alpha;}

	public static int btnBorderlessMaterial;
	static {btnBorderlessMaterial = R.drawable.abc_btn_borderless_material;}

	public static int filterBathroomInactive;
	static {filterBathroomInactive = R.drawable.ic_filter_bathroom_inactive;}

	public static int menuHardkeyPanelMtrlMult;
	static {menuHardkeyPanelMtrlMult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;}

	/**
	 * plusButton and minusButton hold plus_button and minus_button, while roundAdd and roundMinus
	 * hold the different resources ic_round_add and ic_round_minus.
	 */
	public static int plusButton;
	static {plusButton = R.drawable.plus_button;}

	public static int icVoiceSearchApiMaterial;
	static {icVoiceSearchApiMaterial = R.drawable.abc_ic_voice_search_api_material;}

	public static int myLocationButtonIcon;
	static {myLocationButtonIcon = R.drawable.my_location_button_icon;}

	public static int backgroundWhiteGradient;
	static {backgroundWhiteGradient = R.drawable.background_white_gradient;}

	public static int btnCheckMaterial;
	static {btnCheckMaterial = R.drawable.abc_btn_check_material;}

	public static int filterBedsBedActive;
	static {filterBedsBedActive = R.drawable.ic_filter_beds_bed_active;}

	public static int popupBackgroundMtrlMult;
	static {popupBackgroundMtrlMult = R.drawable.abc_popup_background_mtrl_mult;}

	public static int propertySearchFilterFurnitureIconSelected;
	static {propertySearchFilterFurnitureIconSelected = R.drawable.property_search_filter_furniture_icon_selected;}

	public static int icArrowDropRightBlack24dp;
	static {icArrowDropRightBlack24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;}

	public static int optionsBarCriteriaTicketInactive;
	static {optionsBarCriteriaTicketInactive = R.drawable.ic_options_bar_criteria_ticket_inactive;}

	public static int tabIndicatorMtrlAlpha;
	static {tabIndicatorMtrlAlpha = R.drawable.abc_tab_indicator_mtrl_alpha;}

	public static int icMenuPasteMtrlAmAlpha;
	static {icMenuPasteMtrlAmAlpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;}

	public static int optionsBarSaveTackInactive;
	static {optionsBarSaveTackInactive = R.drawable.ic_options_bar_save_tack_inactive;}

	public static int textSelectHandleRightMtrlLight;
	static {textSelectHandleRightMtrlLight = R.drawable.abc_text_select_handle_right_mtrl_light;}

	public static int icAbBackMaterial;
	static {icAbBackMaterial = R.drawable.abc_ic_ab_back_material;}

	public static int optionsBarCriteriaTicketActive;
	static {optionsBarCriteriaTicketActive = R.drawable.ic_options_bar_criteria_ticket_active;}

	public static int tabIndicatorMaterial;
	static {tabIndicatorMaterial = R.drawable.abc_tab_indicator_material;}

	public static int icMenuCutMtrlAlpha;
	static {icMenuCutMtrlAlpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;}

	public static int optionsBarSaveTackActive;
	static {optionsBarSaveTackActive = R.drawable.ic_options_bar_save_tack_active;}

	public static int textSelectHandleMiddleMtrlLight;
	static {textSelectHandleMiddleMtrlLight = R.drawable.abc_text_select_handle_middle_mtrl_light;}

	public static int editTextMaterial;
	static {editTextMaterial = R.drawable.abc_edit_text_material;}

	/**
	 * Holds the ID of ic_launcher. Like every field here, it is read by value, so a copy taken
	 * before a reassignment keeps the old ID.
	 */
	public static int launcher;
	static {launcher = R.drawable.ic_launcher;}

	public static int switchTrackMtrlAlpha;
	static {switchTrackMtrlAlpha = R.drawable.abc_switch_track_mtrl_alpha;}

	public static int cabBackgroundTopMtrlAlpha;
	static {cabBackgroundTopMtrlAlpha = R.drawable.abc_cab_background_top_mtrl_alpha;}

	public static int filtersPopupClosedDivider;
	static {filtersPopupClosedDivider = R.drawable.ic_filters_popup_closed_divider;}

	public static int spinnerMtrlAmAlpha;
	static {spinnerMtrlAmAlpha = R.drawable.abc_spinner_mtrl_am_alpha;}

	public static int viewLess;
	static {viewLess = R.drawable.view_less;}

	public static int btnDefaultMtrlShape;
	static {btnDefaultMtrlShape = R.drawable.abc_btn_default_mtrl_shape;}

	public static int filterDistanceSonarActive;
	static {filterDistanceSonarActive = R.drawable.ic_filter_distance_sonar_active;}

	public static int scrubberControlOffMtrlAlpha;
	static {scrubberControlOffMtrlAlpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;}

	public static int quicksearchButtonBackground;
	static {quicksearchButtonBackground = R.drawable.quicksearch_button_background;}

	public static int icMenuCopyMtrlAmAlpha;
	static {icMenuCopyMtrlAmAlpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;}

	public static int optionsBarHandleOpen;
	static {optionsBarHandleOpen = R.drawable.ic_options_bar_handle_open;}

	public static int textSelectHandleMiddleMtrlDark;
	static {textSelectHandleMiddleMtrlDark = R.drawable.abc_text_select_handle_middle_mtrl_dark;}

	public static int btnCheckToOnMtrl015;
	static {btnCheckToOnMtrl015 = R.drawable.abc_btn_check_to_on_mtrl_015;}

	public static int filterBuildingApartmentActive;
	static {filterBuildingApartmentActive = R.drawable.ic_filter_building_apartment_active;}

	public static int ratingbarMaterial;
	static {ratingbarMaterial = R.drawable.abc_ratingbar_material;}

	public static int propertySearchFilterTypeIconSelected;
	static {propertySearchFilterTypeIconSelected = R.drawable.property_search_filter_type_icon_selected;}

	public static int listPressedHoloDark;
	static {listPressedHoloDark = R.drawable.abc_list_pressed_holo_dark;}

	public static int notificationBgNormalPressed;
	static {notificationBgNormalPressed = R.drawable.notification_bg_normal_pressed;}

	public static int iIcon;
	static {iIcon = R.drawable.i_icon;}

	public static int icStarHalfBlack48dp;
	static {icStarHalfBlack48dp = R.drawable.abc_ic_star_half_black_48dp;}

	public static int multipleSuburbItemGb;
	static {multipleSuburbItemGb = R.drawable.multiple_suburb_item_gb;}

	public static int backgroundEdittextWhite;
	static {backgroundEdittextWhite = R.drawable.background_edittext_white;}

	public static int icStarBlack16dp;
	static {icStarBlack16dp = R.drawable.abc_ic_star_black_16dp;}

	public static int repossessed;
	static {repossessed = R.drawable.ic_repossessed;}

	public static int textfieldSearchDefaultMtrlAlpha;
	static {textfieldSearchDefaultMtrlAlpha = R.drawable.abc_textfield_search_default_mtrl_alpha;}

	public static int dialogMaterialBackground;
	static {dialogMaterialBackground = R.drawable.abc_dialog_material_background;}

	public static int helpusellSelected;
	static {helpusellSelected = R.drawable.ic_helpusell_selected;}

	public static int switchThumbMaterial;
	static {switchThumbMaterial = R.drawable.abc_switch_thumb_material;}

	/**
	 * The two btnSwitchToOnMtrl fields hold resources whose names end in 00001 and 00012; those
	 * digits are part of the resource names, not offsets computed by this class.
	 */
	public static int btnSwitchToOnMtrl00001;
	static {btnSwitchToOnMtrl00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;}

	public static int filterPinHeartActive;
	static {filterPinHeartActive = R.drawable.ic_filter_pin_heart_active;}

	public static int scrubberTrackMtrlAlpha;
	static {scrubberTrackMtrlAlpha = R.drawable.abc_scrubber_track_mtrl_alpha;}

	public static int sliderArrow;
	static {sliderArrow = R.drawable.slider_arrow;}

	public static int btnSwitchToOnMtrl00012;
	static {btnSwitchToOnMtrl00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;}

	public static int filterPinHeartInactive;
	static {filterPinHeartInactive = R.drawable.ic_filter_pin_heart_inactive;}

	public static int seekbarThumbMaterial;
	static {seekbarThumbMaterial = R.drawable.abc_seekbar_thumb_material;}

	public static int spinnerArrowBg;
	static {spinnerArrowBg = R.drawable.spinner_arrow_bg;}

	public static int icSearchApiMaterial;
	static {icSearchApiMaterial = R.drawable.abc_ic_search_api_material;}

	public static int optionsBarSortListInactive;
	static {optionsBarSortListInactive = R.drawable.ic_options_bar_sort_list_inactive;}

	public static int textfieldSearchActivatedMtrlAlpha;
	static {textfieldSearchActivatedMtrlAlpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;}

	public static int icStarBlack36dp;
	static {icStarBlack36dp = R.drawable.abc_ic_star_black_36dp;}

	public static int repossessedSelected;
	static {repossessedSelected = R.drawable.ic_repossessed_selected;}

	public static int textfieldSearchMaterial;
	static {textfieldSearchMaterial = R.drawable.abc_textfield_search_material;}

	public static int btnCheckToOnMtrl000;
	static {btnCheckToOnMtrl000 = R.drawable.abc_btn_check_to_on_mtrl_000;}

	public static int filterBedsBedInactive;
	static {filterBedsBedInactive = R.drawable.ic_filter_beds_bed_inactive;}

	public static int ratingbarIndicatorMaterial;
	static {ratingbarIndicatorMaterial = R.drawable.abc_ratingbar_indicator_material;}

	public static int propertySearchFilterFurnitureIconUnselected;
	static {propertySearchFilterFurnitureIconUnselected = R.drawable.property_search_filter_furniture_icon_unselected;}

	public static int cabBackgroundTopMaterial;
	static {cabBackgroundTopMaterial = R.drawable.abc_cab_background_top_material;}

	public static int filterPriceTicketInactive;
	static {filterPriceTicketInactive = R.drawable.ic_filter_price_ticket_inactive;}

	public static int seekbarTrackMaterial;
	static {seekbarTrackMaterial = R.drawable.abc_seekbar_track_material;}

	/**
	 * This is the last static block in the class, so once it has run, class initialization is
	 * complete and every drawable field above holds its resource ID.
	 */
	public static int tooltipFrameLight;
	static {tooltipFrameLight = R.drawable.tooltip_frame_light;}

}
