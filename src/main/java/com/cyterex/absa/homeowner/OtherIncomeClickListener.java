/*
 * Handles a click on the other-monthly-income control of a DipAdditionalDetailsFragment by opening
 * the calculator tool named FINANCIAL_CALC_OTHER_MONTHLY_INCOM for that fragment's applicant.
 * onClick and the public dispatch both go into dispatchClick, which reduces the id by a runtime
 * seed and opens the tool only when the result is 1180. That branch either swaps the tool into a
 * HomeCalculatorActivity that is already running or starts a new one for a result. The class also
 * carries a long table of public static int fields that a static initializer fills with drawable
 * resource ids when the class is first initialized.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.dip.DipAdditionalDetailsFragment;

public class OtherIncomeClickListener implements View.OnClickListener {

	/**
	 * The fragment whose applicant index is sent to the tool and whose host activity decides how
	 * the tool is opened; it is set once at construction, so one listener serves one fragment.
	 */
	public final DipAdditionalDetailsFragment fragment;


	/**
	 * Each public static int below holds one R.drawable resource id, an int handle that Android's
	 * Resources resolves to a drawable, not the drawable itself. Java runs the static initializer
	 * before any outside access to these fields, so outside readers see the assigned ids rather
	 * than the default 0. The fields are not final, so any code can overwrite one and every later
	 * reader then sees the new value.
	 */
	public static int actionBarItemBackgroundMaterial;

	public static int helpUSellCheckSelector;

	public static int listSelectorHoloLight;

	/**
	 * Holds item_background_holo_light; the similar abc_item_background_holo_light is held by
	 * abcItemBackgroundHoloLight further down, which keeps its prefix so the two names don't
	 * clash.
	 */
	public static int itemBackgroundHoloLight;

	/**
	 * Most names drop the resource's leading abc_ or ic_ and switch to camel case: here
	 * abc_ic_star_half_black_16dp becomes icStarHalfBlack16dp, and the inner ic stays.
	 */
	public static int icStarHalfBlack16dp;

	/**
	 * Pairs with optionsBarFiltersSlidersActive further down; both come from
	 * ic_options_bar_filters_sliders_ resources, with the ic_ prefix removed.
	 */
	public static int optionsBarFiltersSlidersInactive;

	public static int arrowDown;

	public static int quicksearchButtonBackground;

	public static int icClearMaterial;

	public static int filterPinHeartActive;

	public static int textCursorMaterial;

	public static int notificationBgNormalPressed;

	public static int icCommitSearchApiMtrlAlpha;

	public static int filterPinHeartInactive;

	public static int textSelectHandleLeftMtrlDark;

	public static int notificationIconBackground;

	public static int listSelectorDisabledHoloDark;

	public static int iconSmallBath;

	public static int favouritesButtonLogoSelected;

	public static int tooltipFrameLight;

	public static int listLongpressedHolo;

	/**
	 * Taken from ic_repossessed; the related repossessedCheckSelector and repossessedSelected
	 * appear later, spread through the list rather than grouped.
	 */
	public static int repossessed;

	public static int dottedLine;

	public static int sliderArrow;

	public static int financeSliderProgress;

	public static int listSelectorDisabledHoloLight;

	public static int iconSmallBed;

	public static int viewLess;

	public static int btnRadioToOnMtrl015;

	public static int dividerSolid;

	public static int scrubberPrimaryMtrlAlpha;

	public static int noteIndicatorOn;

	public static int listDividerMtrlAlpha;

	/**
	 * One of three states for the sort-list icon, with optionsBarSortListInactive and
	 * optionsBarSortListActive declared later; a change to one state usually calls for a look at
	 * the others.
	 */
	public static int optionsBarSortListDisabled;

	public static int bottomLine;

	public static int scrollbar;

	public static int icMenuShareMtrlAlpha;

	public static int noPropertyPhoto;

	public static int textfieldDefaultMtrlAlpha;

	public static int plusButton;

	public static int listPressedHoloLight;

	public static int roundAdd;

	public static int favouritesButtonBackground;

	public static int smallHouseRatingFull;

	public static int icStarBlack48dp;

	public static int optionsBarFiltersSlidersActive;

	public static int vectorTest;

	public static int propertySearchFilterTypeIconUnselected;

	public static int listSelectorBackgroundTransitionHoloLight;

	public static int iconAddNote;

	public static int favouritesButtonLogo;

	public static int tooltipFrameDark;

	public static int listFocusedHolo;

	public static int optionsBarSortListInactive;

	public static int calculateMonthlyIcon;

	public static int seekbarThumb;

	public static int cabBackgroundInternalBg;

	public static int filterBedsBedActive;

	public static int seekbarTickMarkMaterial;

	public static int notesPhotoFrame;

	public static int icGoSearchApiMaterial;

	public static int filterPriceTicketActive;

	public static int textSelectHandleLeftMtrlLight;

	public static int notificationTemplateIconBg;

	public static int btnRadioMaterial;

	public static int cancelSuburb;

	public static int scrubberControlToPressedMtrl000;

	public static int noteIconCameraButton;

	public static int btnColoredMaterial;

	public static int auctions;

	public static int ratingbarSmallMaterial;

	public static int noPhotoThumbnail;

	/**
	 * Keeps the abc prefix because itemBackgroundHoloLight already names
	 * item_background_holo_light; itemBackgroundHoloDark, by contrast, drops it, since this class
	 * has no unprefixed holo-dark twin.
	 */
	public static int abcItemBackgroundHoloLight;

	public static int optionsBarSaveTackInactive;

	public static int bgBannerSearchTextField;

	public static int ratingsHouseLightBlue;

	public static int controlBackgroundMaterial;

	public static int filterBuildingApartmentInactive;

	public static int spinnerTextfieldBackgroundMaterial;

	public static int notificationBg;

	public static int icStarHalfBlack36dp;

	public static int optionsBarHandleClose;

	public static int arrowRight;

	public static int ratingHouses;

	public static int abSharePackMtrlAlpha;

	public static int ghostMarker;

	public static int listSelectorHoloDark;

	public static int iconSmallGarage;

	public static int viewMore;

	public static int listSelectorBackgroundTransitionHoloDark;

	public static int roundMinus;

	public static int favouritesButtonBackgroundSelected;

	public static int spinnerArrowBg;

	public static int listDividerMaterial;

	public static int optionsBarSortListActive;

	public static int bgPhotoBorder;

	public static int repossessedCheckSelector;

	public static int icMenuOverflowMaterial;

	public static int icHelpusell;

	public static int textSelectHandleRightMtrlDark;

	public static int notifyPanelNotificationIconBg;

	public static int itemBackgroundHoloDark;

	/**
	 * The save-tack icon likewise has three fields: this disabled one, optionsBarSaveTackInactive
	 * above and optionsBarSaveTackActive below.
	 */
	public static int optionsBarSaveTackDisabled;

	public static int backgroundWhiteGradient;

	public static int ratingsHouseHalf;

	public static int btnRadioToOnMtrl000;

	public static int dividerDotted;

	public static int scrubberControlToPressedMtrl005;

	public static int noteIndicatorOff;

	public static int icMenuSelectallMtrlAlpha;

	public static int icLauncher;

	public static int textfieldActivatedMtrlAlpha;

	public static int onSliderBackground;

	public static int btnBorderlessMaterial;

	/**
	 * Named from i_icon as spelled.
	 */
	public static int iIcon;

	public static int menuHardkeyPanelMtrlMult;

	public static int minusButton;

	public static int icVoiceSearchApiMaterial;

	public static int optionsBarSaveTackActive;

	public static int backgroundEdittextWhite;

	public static int ratingsHouseGrey;

	public static int btnCheckMaterial;

	public static int icActionCalendarDayActive;

	public static int popupBackgroundMtrlMult;

	public static int monthlyCostRedIcon;

	public static int icArrowDropRightBlack24dp;

	public static int filterLocationInactive;

	public static int tabIndicatorMtrlAlpha;

	public static int notificationBgNormal;

	public static int icMenuPasteMtrlAmAlpha;

	public static int helpusellSelected;

	public static int textSelectHandleRightMtrlLight;

	public static int onSlider;

	public static int icAbBackMaterial;

	public static int filterLocationActive;

	public static int tabIndicatorMaterial;

	public static int notificationBgLowPressed;

	public static int icMenuCutMtrlAlpha;

	public static int filtersPopupClosedDivider;

	public static int textSelectHandleMiddleMtrlLight;

	public static int notificationTileBg;

	public static int editTextMaterial;

	public static int filterDistanceSonarInactive;

	public static int switchTrackMtrlAlpha;

	public static int notificationBgLowNormal;

	public static int cabBackgroundTopMtrlAlpha;

	public static int filterBuildingApartmentActive;

	public static int spinnerMtrlAmAlpha;

	public static int notificationActionBackground;

	public static int btnDefaultMtrlShape;

	public static int auctionsSelected;

	public static int scrubberControlOffMtrlAlpha;

	public static int noteBackgroundSpeechBubble;

	public static int icMenuCopyMtrlAmAlpha;

	public static int filterPriceTicketInactive;

	public static int textSelectHandleMiddleMtrlDark;

	public static int notificationTemplateIconLowBg;

	public static int btnCheckToOnMtrl015;

	public static int icActionHome;

	public static int ratingbarMaterial;

	public static int myLocationButtonIcon;

	public static int listPressedHoloDark;

	public static int repossessedSelected;

	public static int drawerSearchIcon;

	public static int smallHouseRatingEmpty;

	public static int icStarHalfBlack48dp;

	public static int optionsBarHandleOpen;

	public static int auctionCheckSelector;

	public static int ratingsHouseBlue;

	public static int icStarBlack16dp;

	public static int optionsBarCriteriaTicketActive;

	public static int textfieldSearchDefaultMtrlAlpha;

	public static int propertySearchFilterFurnitureIconUnselected;

	public static int dialogMaterialBackground;

	public static int filterDistanceSonarActive;

	public static int switchThumbMaterial;

	public static int notificationBgLow;

	/**
	 * Numeric suffixes are copied straight from the resource name, as in
	 * abc_btn_switch_to_on_mtrl_00001 here and _00012 for btnSwitchToOnMtrl00012.
	 */
	public static int btnSwitchToOnMtrl00001;

	public static int filterBathroomActive;

	public static int scrubberTrackMtrlAlpha;

	public static int notesNoPhotoImage;

	public static int btnSwitchToOnMtrl00012;

	public static int filterBathroomInactive;

	public static int seekbarThumbMaterial;

	public static int notesNoteIndicator;

	public static int icSearchApiMaterial;

	public static int noPropertyPhotoDialog;

	public static int textfieldSearchActivatedMtrlAlpha;

	public static int propertySearchFilterFurnitureIconSelected;

	public static int icStarBlack36dp;

	public static int optionsBarCriteriaTicketInactive;

	public static int textfieldSearchMaterial;

	public static int propertySearchFilterTypeIconSelected;

	public static int btnCheckToOnMtrl000;

	public static int icActionCalendarDayInactive;

	public static int ratingbarIndicatorMaterial;

	/**
	 * Named after multiple_suburb_item_gb as spelled.
	 */
	public static int multipleSuburbItemGb;

	public static int cabBackgroundTopMaterial;

	public static int filterBedsBedInactive;

	public static int seekbarTrackMaterial;

	public static int notesPictureIndicator;

	static {
		// Runs once when the class is initialized, before the constructor or any outside static
		// access. Each line copies one R.drawable constant into the field with the matching name.
		// A new drawable field needs its own line here, or it stays 0.
		actionBarItemBackgroundMaterial = R.drawable.abc_action_bar_item_background_material;
		helpUSellCheckSelector = R.drawable.help_u_sell_check_selector;
		listSelectorHoloLight = R.drawable.abc_list_selector_holo_light;
		itemBackgroundHoloLight = R.drawable.item_background_holo_light;
		icStarHalfBlack16dp = R.drawable.abc_ic_star_half_black_16dp;
		optionsBarFiltersSlidersInactive = R.drawable.ic_options_bar_filters_sliders_inactive;
		arrowDown = R.drawable.arrow_down;
		quicksearchButtonBackground = R.drawable.quicksearch_button_background;
		icClearMaterial = R.drawable.abc_ic_clear_material;
		filterPinHeartActive = R.drawable.ic_filter_pin_heart_active;
		textCursorMaterial = R.drawable.abc_text_cursor_material;
		notificationBgNormalPressed = R.drawable.notification_bg_normal_pressed;
		icCommitSearchApiMtrlAlpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
		filterPinHeartInactive = R.drawable.ic_filter_pin_heart_inactive;
		textSelectHandleLeftMtrlDark = R.drawable.abc_text_select_handle_left_mtrl_dark;
		notificationIconBackground = R.drawable.notification_icon_background;
		listSelectorDisabledHoloDark = R.drawable.abc_list_selector_disabled_holo_dark;
		iconSmallBath = R.drawable.icon_small_bath;
		favouritesButtonLogoSelected = R.drawable.favourites_button_logo_selected;
		tooltipFrameLight = R.drawable.tooltip_frame_light;
		listLongpressedHolo = R.drawable.abc_list_longpressed_holo;
		// The ic_ prefix is dropped: ic_repossessed becomes repossessed.
		repossessed = R.drawable.ic_repossessed;
		dottedLine = R.drawable.dotted_line;
		sliderArrow = R.drawable.slider_arrow;
		financeSliderProgress = R.drawable.finance_slider_progress;
		listSelectorDisabledHoloLight = R.drawable.abc_list_selector_disabled_holo_light;
		iconSmallBed = R.drawable.icon_small_bed;
		viewLess = R.drawable.view_less;
		btnRadioToOnMtrl015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
		dividerSolid = R.drawable.ic_divider_solid;
		scrubberPrimaryMtrlAlpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
		noteIndicatorOn = R.drawable.note_indicator_on;
		listDividerMtrlAlpha = R.drawable.abc_list_divider_mtrl_alpha;
		optionsBarSortListDisabled = R.drawable.ic_options_bar_sort_list_disabled;
		bottomLine = R.drawable.bottom_line;
		scrollbar = R.drawable.scrollbar;
		icMenuShareMtrlAlpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
		noPropertyPhoto = R.drawable.ic_no_property_photo;
		textfieldDefaultMtrlAlpha = R.drawable.abc_textfield_default_mtrl_alpha;
		plusButton = R.drawable.plus_button;
		listPressedHoloLight = R.drawable.abc_list_pressed_holo_light;
		roundAdd = R.drawable.ic_round_add;
		favouritesButtonBackground = R.drawable.favourites_button_background;
		smallHouseRatingFull = R.drawable.small_house_rating_full;
		icStarBlack48dp = R.drawable.abc_ic_star_black_48dp;
		optionsBarFiltersSlidersActive = R.drawable.ic_options_bar_filters_sliders_active;
		vectorTest = R.drawable.abc_vector_test;
		propertySearchFilterTypeIconUnselected = R.drawable.property_search_filter_type_icon_unselected;
		listSelectorBackgroundTransitionHoloLight = R.drawable.abc_list_selector_background_transition_holo_light;
		iconAddNote = R.drawable.icon_add_note;
		favouritesButtonLogo = R.drawable.favourites_button_logo;
		tooltipFrameDark = R.drawable.tooltip_frame_dark;
		listFocusedHolo = R.drawable.abc_list_focused_holo;
		optionsBarSortListInactive = R.drawable.ic_options_bar_sort_list_inactive;
		calculateMonthlyIcon = R.drawable.calculate_monthly_icon;
		seekbarThumb = R.drawable.seekbar_thumb;
		cabBackgroundInternalBg = R.drawable.abc_cab_background_internal_bg;
		filterBedsBedActive = R.drawable.ic_filter_beds_bed_active;
		seekbarTickMarkMaterial = R.drawable.abc_seekbar_tick_mark_material;
		notesPhotoFrame = R.drawable.notes_photo_frame;
		icGoSearchApiMaterial = R.drawable.abc_ic_go_search_api_material;
		filterPriceTicketActive = R.drawable.ic_filter_price_ticket_active;
		textSelectHandleLeftMtrlLight = R.drawable.abc_text_select_handle_left_mtrl_light;
		notificationTemplateIconBg = R.drawable.notification_template_icon_bg;
		btnRadioMaterial = R.drawable.abc_btn_radio_material;
		cancelSuburb = R.drawable.ic_cancel_suburb;
		scrubberControlToPressedMtrl000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
		noteIconCameraButton = R.drawable.note_icon_camera_button;
		btnColoredMaterial = R.drawable.abc_btn_colored_material;
		auctions = R.drawable.ic_auctions;
		ratingbarSmallMaterial = R.drawable.abc_ratingbar_small_material;
		noPhotoThumbnail = R.drawable.no_photo_thumbnail;
		// Here the abc_ prefix survives into the field name to keep it apart from
		// itemBackgroundHoloLight, which is set from item_background_holo_light earlier in this
		// block.
		abcItemBackgroundHoloLight = R.drawable.abc_item_background_holo_light;
		optionsBarSaveTackInactive = R.drawable.ic_options_bar_save_tack_inactive;
		bgBannerSearchTextField = R.drawable.bg_banner_search_text_field;
		ratingsHouseLightBlue = R.drawable.ratings_house_light_blue;
		controlBackgroundMaterial = R.drawable.abc_control_background_material;
		filterBuildingApartmentInactive = R.drawable.ic_filter_building_apartment_inactive;
		spinnerTextfieldBackgroundMaterial = R.drawable.abc_spinner_textfield_background_material;
		notificationBg = R.drawable.notification_bg;
		icStarHalfBlack36dp = R.drawable.abc_ic_star_half_black_36dp;
		optionsBarHandleClose = R.drawable.ic_options_bar_handle_close;
		arrowRight = R.drawable.arrow_right;
		ratingHouses = R.drawable.rating_houses;
		abSharePackMtrlAlpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
		ghostMarker = R.drawable.ghost_marker;
		listSelectorHoloDark = R.drawable.abc_list_selector_holo_dark;
		iconSmallGarage = R.drawable.icon_small_garage;
		viewMore = R.drawable.view_more;
		listSelectorBackgroundTransitionHoloDark = R.drawable.abc_list_selector_background_transition_holo_dark;
		roundMinus = R.drawable.ic_round_minus;
		favouritesButtonBackgroundSelected = R.drawable.favourites_button_background_selected;
		spinnerArrowBg = R.drawable.spinner_arrow_bg;
		listDividerMaterial = R.drawable.abc_list_divider_material;
		optionsBarSortListActive = R.drawable.ic_options_bar_sort_list_active;
		bgPhotoBorder = R.drawable.bg_photo_border;
		repossessedCheckSelector = R.drawable.repossessed_check_selector;
		icMenuOverflowMaterial = R.drawable.abc_ic_menu_overflow_material;
		icHelpusell = R.drawable.ic_helpusell;
		textSelectHandleRightMtrlDark = R.drawable.abc_text_select_handle_right_mtrl_dark;
		notifyPanelNotificationIconBg = R.drawable.notify_panel_notification_icon_bg;
		// Unlike the line for abcItemBackgroundHoloLight, this one drops abc_, since this class
		// has no itemBackgroundHoloDark of another source to collide with.
		itemBackgroundHoloDark = R.drawable.abc_item_background_holo_dark;
		optionsBarSaveTackDisabled = R.drawable.ic_options_bar_save_tack_disabled;
		backgroundWhiteGradient = R.drawable.background_white_gradient;
		ratingsHouseHalf = R.drawable.ratings_house_half;
		btnRadioToOnMtrl000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
		dividerDotted = R.drawable.ic_divider_dotted;
		scrubberControlToPressedMtrl005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
		noteIndicatorOff = R.drawable.note_indicator_off;
		icMenuSelectallMtrlAlpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
		icLauncher = R.drawable.ic_launcher;
		textfieldActivatedMtrlAlpha = R.drawable.abc_textfield_activated_mtrl_alpha;
		onSliderBackground = R.drawable.on_slider_background;
		btnBorderlessMaterial = R.drawable.abc_btn_borderless_material;
		iIcon = R.drawable.i_icon;
		menuHardkeyPanelMtrlMult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
		minusButton = R.drawable.minus_button;
		icVoiceSearchApiMaterial = R.drawable.abc_ic_voice_search_api_material;
		optionsBarSaveTackActive = R.drawable.ic_options_bar_save_tack_active;
		backgroundEdittextWhite = R.drawable.background_edittext_white;
		ratingsHouseGrey = R.drawable.ratings_house_grey;
		btnCheckMaterial = R.drawable.abc_btn_check_material;
		icActionCalendarDayActive = R.drawable.ic_action_calendar_day_active;
		popupBackgroundMtrlMult = R.drawable.abc_popup_background_mtrl_mult;
		monthlyCostRedIcon = R.drawable.monthly_cost_red_icon;
		icArrowDropRightBlack24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
		filterLocationInactive = R.drawable.ic_filter_location_inactive;
		tabIndicatorMtrlAlpha = R.drawable.abc_tab_indicator_mtrl_alpha;
		notificationBgNormal = R.drawable.notification_bg_normal;
		icMenuPasteMtrlAmAlpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
		helpusellSelected = R.drawable.ic_helpusell_selected;
		textSelectHandleRightMtrlLight = R.drawable.abc_text_select_handle_right_mtrl_light;
		onSlider = R.drawable.on_slider;
		icAbBackMaterial = R.drawable.abc_ic_ab_back_material;
		filterLocationActive = R.drawable.ic_filter_location_active;
		tabIndicatorMaterial = R.drawable.abc_tab_indicator_material;
		notificationBgLowPressed = R.drawable.notification_bg_low_pressed;
		icMenuCutMtrlAlpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
		filtersPopupClosedDivider = R.drawable.ic_filters_popup_closed_divider;
		textSelectHandleMiddleMtrlLight = R.drawable.abc_text_select_handle_middle_mtrl_light;
		notificationTileBg = R.drawable.notification_tile_bg;
		editTextMaterial = R.drawable.abc_edit_text_material;
		filterDistanceSonarInactive = R.drawable.ic_filter_distance_sonar_inactive;
		switchTrackMtrlAlpha = R.drawable.abc_switch_track_mtrl_alpha;
		notificationBgLowNormal = R.drawable.notification_bg_low_normal;
		cabBackgroundTopMtrlAlpha = R.drawable.abc_cab_background_top_mtrl_alpha;
		filterBuildingApartmentActive = R.drawable.ic_filter_building_apartment_active;
		spinnerMtrlAmAlpha = R.drawable.abc_spinner_mtrl_am_alpha;
		notificationActionBackground = R.drawable.notification_action_background;
		btnDefaultMtrlShape = R.drawable.abc_btn_default_mtrl_shape;
		auctionsSelected = R.drawable.ic_auctions_selected;
		scrubberControlOffMtrlAlpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
		noteBackgroundSpeechBubble = R.drawable.note_background_speech_bubble;
		icMenuCopyMtrlAmAlpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
		filterPriceTicketInactive = R.drawable.ic_filter_price_ticket_inactive;
		textSelectHandleMiddleMtrlDark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
		notificationTemplateIconLowBg = R.drawable.notification_template_icon_low_bg;
		btnCheckToOnMtrl015 = R.drawable.abc_btn_check_to_on_mtrl_015;
		icActionHome = R.drawable.ic_action_home;
		ratingbarMaterial = R.drawable.abc_ratingbar_material;
		myLocationButtonIcon = R.drawable.my_location_button_icon;
		listPressedHoloDark = R.drawable.abc_list_pressed_holo_dark;
		repossessedSelected = R.drawable.ic_repossessed_selected;
		drawerSearchIcon = R.drawable.drawer_search_icon;
		smallHouseRatingEmpty = R.drawable.small_house_rating_empty;
		icStarHalfBlack48dp = R.drawable.abc_ic_star_half_black_48dp;
		optionsBarHandleOpen = R.drawable.ic_options_bar_handle_open;
		auctionCheckSelector = R.drawable.auction_check_selector;
		ratingsHouseBlue = R.drawable.ratings_house_blue;
		icStarBlack16dp = R.drawable.abc_ic_star_black_16dp;
		optionsBarCriteriaTicketActive = R.drawable.ic_options_bar_criteria_ticket_active;
		textfieldSearchDefaultMtrlAlpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
		propertySearchFilterFurnitureIconUnselected = R.drawable.property_search_filter_furniture_icon_unselected;
		dialogMaterialBackground = R.drawable.abc_dialog_material_background;
		filterDistanceSonarActive = R.drawable.ic_filter_distance_sonar_active;
		switchThumbMaterial = R.drawable.abc_switch_thumb_material;
		notificationBgLow = R.drawable.notification_bg_low;
		// Suffix digits carry over unchanged, so 00001 and 00012 stay distinct fields.
		btnSwitchToOnMtrl00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
		filterBathroomActive = R.drawable.ic_filter_bathroom_active;
		scrubberTrackMtrlAlpha = R.drawable.abc_scrubber_track_mtrl_alpha;
		notesNoPhotoImage = R.drawable.notes_no_photo_image;
		btnSwitchToOnMtrl00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
		filterBathroomInactive = R.drawable.ic_filter_bathroom_inactive;
		seekbarThumbMaterial = R.drawable.abc_seekbar_thumb_material;
		notesNoteIndicator = R.drawable.notes_note_indicator;
		icSearchApiMaterial = R.drawable.abc_ic_search_api_material;
		noPropertyPhotoDialog = R.drawable.ic_no_property_photo_dialog;
		textfieldSearchActivatedMtrlAlpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
		propertySearchFilterFurnitureIconSelected = R.drawable.property_search_filter_furniture_icon_selected;
		icStarBlack36dp = R.drawable.abc_ic_star_black_36dp;
		optionsBarCriteriaTicketInactive = R.drawable.ic_options_bar_criteria_ticket_inactive;
		textfieldSearchMaterial = R.drawable.abc_textfield_search_material;
		propertySearchFilterTypeIconSelected = R.drawable.property_search_filter_type_icon_selected;
		btnCheckToOnMtrl000 = R.drawable.abc_btn_check_to_on_mtrl_000;
		icActionCalendarDayInactive = R.drawable.ic_action_calendar_day_inactive;
		ratingbarIndicatorMaterial = R.drawable.abc_ratingbar_indicator_material;
		multipleSuburbItemGb = R.drawable.multiple_suburb_item_gb;
		cabBackgroundTopMaterial = R.drawable.abc_cab_background_top_material;
		filterBedsBedInactive = R.drawable.ic_filter_beds_bed_inactive;
		seekbarTrackMaterial = R.drawable.abc_seekbar_track_material;
		notesPictureIndicator = R.drawable.notes_picture_indicator;
	}

	/**
	 * Keeps only a reference to the fragment; its applicant and activity are read at click time,
	 * not here.
	 */
	public OtherIncomeClickListener(
			DipAdditionalDetailsFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Computes key = variable_id % (0xeb67ebb2 ^ seed) with a fresh SeedProvider.nextSeed() on
	 * each call. Java's % keeps the sign of variable_id, so a non-negative id gives a key from 0
	 * up to one less than the divisor's magnitude, and a divisor of 0 would throw
	 * ArithmeticException. Only key 1180 does any work; any other key returns null with no effect.
	 * Whether an id such as 48020 from onClick reaches 1180 depends on the seed at that moment.
	 */
	private Object dispatchClick(int variable_id, Object... arguments)
	{
		// the key, reduced by the runtime seed, selects the action
		switch (variable_id % (0xeb67ebb2 ^ SeedProvider.nextSeed()))
		{
		case 1180:
			// Throws ClassCastException if arguments[0] is not a View, and
			// ArrayIndexOutOfBoundsException if the array is empty.
			View view = (View) arguments[0];

			Bundle arguments2 = new Bundle();
			// The applicant is read at click time, so a change to fragment.applicant after
			// construction is picked up; the tool receives it under the key APPLICANT.
			arguments2.putInt("APPLICANT", fragment.applicant);
			Activity activity2 = fragment.getActivity();
			// When the fragment already sits inside a HomeCalculatorActivity, the tool is swapped
			// in with setFragment instead of stacking a second calculator activity.
			if (activity2 instanceof HomeCalculatorActivity) {
				HomeCalculatorActivity calculatorActivity2 = (HomeCalculatorActivity) activity2;
				calculatorActivity2.setFragment("FINANCIAL_CALC_OTHER_MONTHLY_INCOM", arguments2);
			} else {
				// Otherwise a new HomeCalculatorActivity is started, told which tool to show
				// through the TOOL_NAME_KEY extra; putExtras copies the APPLICANT entry in beside
				// it as a top-level extra.
				Intent intent2 = new Intent(activity2, HomeCalculatorActivity.class);
				intent2.putExtra("TOOL_NAME_KEY", "FINANCIAL_CALC_OTHER_MONTHLY_INCOM");
				intent2.putExtras(arguments2);
				// Request code 101 lets the host activity's onActivityResult recognise the result
				// that comes back from this calculator.
				activity2.startActivityForResult(intent2, 101);
			}
			return null;
		}
		return null;
	}

	@Override
	public void onClick(View view)
	{
		// Sends the clicked view as the only argument; the fixed id 48020 is reduced inside
		// dispatchClick, so the branch taken is decided there, not here.
		dispatchClick(48020, view);
	}

	/**
	 * The arguments array is forwarded as the varargs array itself, not wrapped in a new one, so
	 * arguments[0] inside dispatchClick is the caller's first argument.
	 */
	public Object dispatch(int variable_id, Object... arguments)
	{
		return dispatchClick(variable_id, arguments);
	}
}
