/*
 * Observes content changes for the video tour screen and reloads that screen when one arrives.
 * onChange goes through handleChange, which runs the base onChange, reads an error string from the
 * fragment's resources, and posts a new LoadListingsRunnable for the fragment to the activity's UI
 * thread. The observer keeps only the fragment reference, set in the constructor. The class also
 * exposes many public static layout resource IDs taken from R.layout.
 */
package com.cyterex.absa.homeowner;

import android.database.ContentObserver;

import com.cyterex.absa.homeowner.settings.VideoTourFragment;

/**
 * Listener for observing changes to the video tour data.
 */
public class VideoTourObserver extends ContentObserver {
    /**
     * Static copies of layout resource IDs. They are not final, so any code can reassign them and
     * later readers will see the new value.
     */
    public static int abcActionBarUpContainer = R.layout.abc_action_bar_up_container;
    public static int notificationTemplatePartTime = R.layout.notification_template_part_time;
    public static int abcScreenSimple = R.layout.abc_screen_simple;
    public static int abcScreenSimpleOverlayActionMode = R.layout.abc_screen_simple_overlay_action_mode;
    public static int abcAlertDialogTitleMaterial = R.layout.abc_alert_dialog_title_material;
    public static int slidingMenuRow = R.layout.slidingmenurow;
    public static int notificationAction = R.layout.notification_action;
    public static int notificationTemplatePartChronometer = R.layout.notification_template_part_chronometer;
    public static int supportSimpleSpinnerDropdownItem = R.layout.support_simple_spinner_dropdown_item;
    public static int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
    public static int abcScreenToolbar = R.layout.abc_screen_toolbar;
    public static int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
    public static int abcActivityChooserView = R.layout.abc_activity_chooser_view;
    public static int slidingMenuMain = R.layout.slidingmenumain;
    public static int abcListMenuItemLayout = R.layout.abc_list_menu_item_layout;
    public static int selectDialogItemMaterial = R.layout.select_dialog_item_material;
    public static int abcActionBarTitleItem = R.layout.abc_action_bar_title_item;
    public static int slidingMenuMainList = R.layout.slidingmenumainlist;
    public static int abcSelectDialogMaterial = R.layout.abc_select_dialog_material;
    public static int shadow = R.layout.shadow;
    public static int abcAlertDialogMaterial = R.layout.abc_alert_dialog_material;
    public static int list = R.layout.list;
    public static int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
    public static int selectDialogSingleChoiceMaterial = R.layout.select_dialog_singlechoice_material;
    public static int abcActionMenuLayout = R.layout.abc_action_menu_layout;
    public static int abcScreenContentInclude = R.layout.abc_screen_content_include;
    public static int abcTooltip = R.layout.abc_tooltip;
    public static int abcPopupMenuItemLayout = R.layout.abc_popup_menu_item_layout;
    public static int abcSearchView = R.layout.abc_search_view;
    public static int abcPopupMenuHeaderItemLayout = R.layout.abc_popup_menu_header_item_layout;
    public static int abcListMenuItemIcon = R.layout.abc_list_menu_item_icon;
    public static int abcActivityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;
    public static int abcSearchDropdownItemIcons2line = R.layout.abc_search_dropdown_item_icons_2line;
    public static int abcActionModeCloseItemMaterial = R.layout.abc_action_mode_close_item_material;
    public static int selectDialogMultiChoiceMaterial = R.layout.select_dialog_multichoice_material;
    public static int notificationTemplateCustomBig = R.layout.notification_template_custom_big;
    public static int abcListMenuItemRadio = R.layout.abc_list_menu_item_radio;
    public static int abcCascadingMenuItemLayout = R.layout.abc_cascading_menu_item_layout;
    public static int abcDialogTitleMaterial = R.layout.abc_dialog_title_material;
    public static int notificationActionTombstone = R.layout.notification_action_tombstone;
    public static int notificationTemplateIconGroup = R.layout.notification_template_icon_group;
    public static int abcActionModeBar = R.layout.abc_action_mode_bar;
    public static int abcListMenuItemCheckbox = R.layout.abc_list_menu_item_checkbox;
    /**
     * Fragment whose resources, activity and reload runnable the change handler uses; final, so
     * the observer always serves one fragment.
     */
    public final VideoTourFragment fragment;

    public VideoTourObserver(VideoTourFragment fragment) {
        // Passing a null Handler means onChange runs on whichever thread delivers the
        // notification, which is why the reload is posted to the UI thread.
        super(null);
        this.fragment = fragment;
    }

    private Object handleChange(int operation, Object... args) {
        // The operation code modulo a value derived from DispatchSeed.seed() picks the case. Other
        // remainders return null without reloading.
        switch(operation % (0xeb67ebb2 ^ DispatchSeed.seed())) {
        case 2:
            // The Boolean argument is unboxed, so a null first argument throws
            // NullPointerException here.
            super.onChange(((Boolean) args[0]).booleanValue());
            fragment.getResources().getString(R.string.text_error_video_data_changed);
            // The fragment must be attached, since getActivity() returns null when it is not. Each
            // change posts a separate runnable, so quick repeated changes queue several reloads.
            fragment.getActivity().runOnUiThread(new LoadListingsRunnable(fragment));
            return null;
        default:
            return null;
        }
    }

    /**
     * Triggered when the observed content changes; reloads the fragment's data on the UI thread.
     * 
     * @param selfChange whether the change was caused by this observer
     */
    @Override
    public void onChange(boolean selfChange) {
        // Passes selfChange, autoboxed, as the single argument that handleChange unboxes.
        handleChange(177994, selfChange);
    }

	public Object dispatch(int operation, Object... args) {
		// Lets callers run any case of handleChange directly with their own code and arguments.
		return handleChange(operation, args);
	}
}
