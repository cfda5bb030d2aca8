/*
 * Asks the user to confirm a mortgage email when an advisor list item is clicked. onClick passes
 * code 179172 to dispatch, which reduces it modulo a value derived from SeedProvider.seed(), and
 * only a result of 1180 reaches handleClick. handleClick reads the title and message strings
 * through the adapter's fragment and shows a dialog through DialogHelper, passing along the two
 * listeners given at construction. The class also exposes a table of layout resource ids as static
 * fields.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;

public class MortgageEmailDialogListener implements View.OnClickListener {

    /**
     * Each field starts as the matching R.layout id and, being public and non-final, can be read
     * or reassigned from any class. Most name appcompat and support library layouts (the abc_,
     * notification_ and select_dialog_ prefixes); a few, such as slideoutSearchOptions and
     * multipleSuburbText, name the app's own layouts.
     */
    public static int abcActionBarUpContainer = R.layout.abc_action_bar_up_container;
    public static int notificationAction = R.layout.notification_action;
    public static int abcScreenSimple = R.layout.abc_screen_simple;
    public static int abcScreenSimpleOverlayActionMode = R.layout.abc_screen_simple_overlay_action_mode;
    public static int slideoutSearchOptions = R.layout.slideout_search_options;
    public static int abcAlertDialogTitleMaterial = R.layout.abc_alert_dialog_title_material;
    public static int selectDialogMultichoiceMaterial = R.layout.select_dialog_multichoice_material;
    public static int autosuggestionDropDownItem = R.layout.autosuggestion_drop_down_item;
    public static int multipleSuburbText = R.layout.multiple_suburb_text;
    /**
     * FINANCE_SLIDER_LAYOUT and financialSlider both start from R.layout.financial_slider, so the
     * same id is reachable under two names.
     */
    public static int FINANCE_SLIDER_LAYOUT = R.layout.financial_slider;
    public static int selectDialogSinglechoiceMaterial = R.layout.select_dialog_singlechoice_material;
    public static int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
    public static int abcScreenToolbar = R.layout.abc_screen_toolbar;
    public static int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
    public static int abcActivityChooserView = R.layout.abc_activity_chooser_view;
    public static int notificationTemplatePartTime = R.layout.notification_template_part_time;
    public static int abcListMenuItemLayout = R.layout.abc_list_menu_item_layout;
    public static int notificationActionTombstone = R.layout.notification_action_tombstone;
    public static int abcActionBarTitleItem = R.layout.abc_action_bar_title_item;
    public static int selectDialogItemMaterial = R.layout.select_dialog_item_material;
    public static int abcSelectDialogMaterial = R.layout.abc_select_dialog_material;
    public static int notificationTemplatePartChronometer = R.layout.notification_template_part_chronometer;
    public static int abcAlertDialogMaterial = R.layout.abc_alert_dialog_material;
    public static int absaCurrencyEditText = R.layout.absa_currency_edit_text;
    public static int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
    public static int notificationTemplateIconGroup = R.layout.notification_template_icon_group;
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
    public static int supportSimpleSpinnerDropdownItem = R.layout.support_simple_spinner_dropdown_item;
    public static int notificationTemplateCustomBig = R.layout.notification_template_custom_big;
    public static int financialSlider = R.layout.financial_slider;
    public static int abcListMenuItemRadio = R.layout.abc_list_menu_item_radio;
    public static int abcCascadingMenuItemLayout = R.layout.abc_cascading_menu_item_layout;
    public static int abcDialogTitleMaterial = R.layout.abc_dialog_title_material;
    public static int bottomDividerLine = R.layout.bottom_divider_line;
    public static int lineItemChips = R.layout.line_item_chips;
    public static int abcActionModeBar = R.layout.abc_action_mode_bar;
    public static int abcListMenuItemCheckbox = R.layout.abc_list_menu_item_checkbox;

    /**
     * The adapter is used only for its fragment field, which supplies the activity and the dialog
     * strings.
     */
    public final FindAdvisorsListAdapter adapter;
    /**
     * Both listeners are passed unchanged to DialogHelper.show, positive first and then negative.
     */
    public final DialogInterface.OnClickListener positiveListener;
    public final DialogInterface.OnClickListener negativeListener;

    public MortgageEmailDialogListener(FindAdvisorsListAdapter adapter, DialogInterface.OnClickListener positiveListener,
                                       DialogInterface.OnClickListener negativeListener) {
        this.adapter = adapter;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    private Object handleClick(View v) {
        // The fragment must be attached to an activity here, since getActivity() is dereferenced
        // for the resources and also passed to the dialog.
        FragmentActivity activity = adapter.fragment.getActivity();
        String dialogTitle = adapter.fragment.getActivity().getResources().getString(R.string.email_absa_mortgage_title);
        String message = adapter.fragment.getString(R.string.email_confirmation);
        // R.string.cont supplies one button label and -1 fills the next label argument, with the
        // positive and negative listeners following in that order.
        DialogHelper.show(70438, activity, dialogTitle, message, R.string.cont,-1, positiveListener, negativeListener);
        return null;
    }

    private Object dispatch(int dispatchCode, Object... initialArgs) {
        switch (dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180:
                return this.handleClick((View) initialArgs[0]);
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        this.dispatch(179172, v);
    }

    public Object invoke(int dispatchCode, Object... initialArgs) {
        return dispatch(dispatchCode, initialArgs);
    }
};
