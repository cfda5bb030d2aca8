/*
 * A click listener that closes the Dialog it was built with, plus a long table of static copies of
 * view ids from the generated R.id class and a static string helper. onClick passes a numeric code
 * to handleClick, which dismisses the dialog only when that code's remainder against 0xEB67EBB2
 * XOR SeedProvider.seed() is 1180. dispatch gives other classes the same entry into handleClick.
 * The static substring entry is separate and works on its arguments alone. The static id fields
 * and the listener instance share no state.
 */
package com.cyterex.absa.homeowner;

import android.app.Dialog;
import android.view.View;

import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

public class DismissDialogListener implements View.OnClickListener {
    /**
     * Each static int from here down to the dialog field takes its value from R.id when this class
     * is first initialized. The fields are public and not final, so a write from any class changes
     * the id that every later reader of that field sees, while R.id itself stays unchanged.
     */
    public static int actionBarActivityContent = R.id.action_bar_activity_content;

    /**
     * These four finance slider ids, like the rest of the table, are plain copies; reading one
     * does not look up or check a view.
     */
    public static int financeSliderValue = R.id.finance_slider_value;
    public static int financeSliderTitle = R.id.finance_slider_title;
    public static int financeSliderIncrease = R.id.finance_slider_increase;
    public static int financeSliderDecrease = R.id.finance_slider_decrease;

    public static int detailsDrawerFiltersFurnishedLinearlayout = R.id.details_drawer_filters_furnished_linearlayout;

    public static int rbSoldFilterTypeAll = R.id.rb_sold_filter_type_all;

    public static int text2 = R.id.text2;

    public static int content = R.id.content;

    public static int pbLoadingIndicator = R.id.pb_loading_indicator;

    public static int expandCollapseView = R.id.expandCollapseView;

    public static int sortLayout = R.id.sort_layout;

    public static int alertTitle = R.id.alertTitle;

    public static int listMode = R.id.listMode;

    public static int detailsDrawerType = R.id.details_drawer_type;

    public static int searchCloseBtn = R.id.search_close_btn;

    public static int async = R.id.async;

    public static int listItem = R.id.list_item;

    public static int detailsQuicksearchBox = R.id.details_quicksearch_box;

    public static int searchEditText = R.id.search_editText;

    public static int detailsDrawerFiltersDistance = R.id.details_drawer_filters_distance;

    public static int rbFilterTypeTerraced = R.id.rb_filter_type_terraced;

    public static int financeSliderDescription = R.id.finance_slider_description;

    public static int tagUnhandledKeyEventManager = R.id.tag_unhandled_key_event_manager;

    public static int detailsDrawerFilters = R.id.details_drawer_filters;

    public static int rbFilterTypeFurnishedFurnished = R.id.rb_filter_type_furnished_furnished;

    public static int filtersOptions = R.id.filters_options;

    public static int submenuarrow = R.id.submenuarrow;

    public static int financeSliderGhostseekbar = R.id.finance_slider_ghostseekbar;

    public static int detailsDrawerFiltersDistanceLinearlayout = R.id.details_drawer_filters_distance_linearlayout;

    public static int rbFilterTypeTownhouse = R.id.rb_filter_type_townhouse;

    public static int tagUnhandledKeyListeners = R.id.tag_unhandled_key_listeners;

    public static int actionImage = R.id.action_image;

    public static int info = R.id.info;

    public static int detailsDrawerSlider = R.id.details_drawer_slider;

    public static int rightSide = R.id.right_side;

    public static int topToBottom = R.id.topToBottom;

    public static int detailsDrawerDroppin = R.id.details_drawer_droppin;

    public static int rbFilterTypeFlats = R.id.rb_filter_type_flats;

    public static int filterTypeSoldRadiogroup = R.id.filter_type_sold_radiogroup;

    public static int srcOver = R.id.src_over;

    public static int checkAuctionProperties = R.id.check_auction_properties;

    public static int normal = R.id.normal;

    public static int dualSlidersTextLayoutBottom = R.id.dual_sliders_text_layout_bottom;

    public static int seekBarsLayout = R.id.seek_bars_layout;

    public static int detailsDrawerFiltersBathsLinearlayout = R.id.details_drawer_filters_baths_linearlayout;

    public static int rbFilterTypeFurnishedUnfurnished = R.id.rb_filter_type_furnished_unfurnished;

    public static int filtresLayoutScroll = R.id.filtres_layout_scroll;

    public static int suburbName = R.id.suburb_name;

    public static int chronometer = R.id.chronometer;

    public static int parentPanel = R.id.parentPanel;

    public static int et = R.id.et;

    public static int sliderLayout = R.id.sliderLayout;

    public static int detailsDrawerFiltersBedsLinearlayout = R.id.details_drawer_filters_beds_linearlayout;

    public static int rbFilterTypeSemidetached = R.id.rb_filter_type_semidetached;

    public static int financeSliderDecrementButton = R.id.finance_slider_decrement_button;

    public static int tagTransitionGroup = R.id.tag_transition_group;

    public static int detailsDrawerDroppinLayout = R.id.details_drawer_droppin_layout;

    public static int rbFilterTypeFurnishedAll = R.id.rb_filter_type_furnished_all;

    public static int filtersLayout = R.id.filters_layout;

    public static int start = R.id.start;

    public static int actionModeBar = R.id.action_mode_bar;

    public static int layoutAuction = R.id.layout_auction;

    public static int detailsDrawerSliderMinValue = R.id.details_drawer_slider_min_value;

    public static int saveSearchEdittext = R.id.save_search_edittext;

    public static int typeRadiogroup = R.id.type_radiogroup;

    public static int blocking = R.id.blocking;

    public static int mainOptions = R.id.main_options;

    public static int dividerLineView = R.id.dividerLineView;

    public static int searchEditFrame = R.id.search_edit_frame;

    public static int actionContextBar = R.id.action_context_bar;

    public static int iconGroup = R.id.icon_group;

    public static int detailsDrawerSave = R.id.details_drawer_save;

    public static int rightToLeft = R.id.rightToLeft;

    public static int top = R.id.top;

    public static int actionBarTitle = R.id.action_bar_title;

    public static int home = R.id.home;

    public static int detailsDrawerFiltersType = R.id.details_drawer_filters_type;

    public static int refreshButton = R.id.refresh_button;

    public static int titleDividerNoCustom = R.id.titleDividerNoCustom;

    public static int defaultActivityButton = R.id.default_activity_button;

    public static int rbFilterTypeAll = R.id.rb_filter_type_all;

    public static int filterFurnishedRadiogroup = R.id.filter_furnished_radiogroup;

    public static int srcAtop = R.id.src_atop;

    public static int actionSettings = R.id.action_settings;

    public static int layoutRepossesed = R.id.layout_repossesed;

    public static int detailsDrawerSliderValueTop = R.id.details_drawer_slider_value_top;

    public static int scrollIndicatorUp = R.id.scrollIndicatorUp;

    public static int wrapContent = R.id.wrap_content;

    public static int contentPanel = R.id.contentPanel;

    public static int pinLayout = R.id.pin_layout;

    public static int expandActivitiesButton = R.id.expand_activities_button;

    public static int sortOptions = R.id.sort_options;

    public static int actionBar = R.id.action_bar;

    public static int financeSliderIncrementButton = R.id.finance_slider_increment_button;

    public static int detailsDrawerFiltersFurnished = R.id.details_drawer_filters_furnished;

    public static int rbFilterTypeVacantland = R.id.rb_filter_type_vacantland;

    public static int text = R.id.text;

    public static int detailsDrawerFiltersBeds = R.id.details_drawer_filters_beds;

    public static int rbFilterTypeHouses = R.id.rb_filter_type_houses;

    public static int financeSlider = R.id.finance_slider;

    public static int tabMode = R.id.tabMode;

    public static int detailsDrawerCriteria = R.id.details_drawer_criteria;

    public static int rbFilterTypeDetached = R.id.rb_filter_type_detached;

    public static int filterTypeRadiogroup = R.id.filter_type_radiogroup;

    public static int srcIn = R.id.src_in;

    public static int bottomToTop = R.id.bottomToTop;

    public static int multiply = R.id.multiply;

    public static int drawerDroppinText = R.id.drawer_droppin_text;

    public static int searchPlate = R.id.search_plate;

    public static int decorContentParent = R.id.decor_content_parent;

    public static int radio = R.id.radio;

    public static int expandedMenu = R.id.expanded_menu;

    public static int splitActionBar = R.id.split_action_bar;

    public static int actionDivider = R.id.action_divider;

    public static int image = R.id.image;

    public static int detailsDrawerSaveText = R.id.details_drawer_save_text;

    public static int rightIcon = R.id.right_icon;

    public static int topPanel = R.id.topPanel;

    public static int buttonQuicksearchLocation = R.id.button_quicksearch_location;

    public static int none = R.id.none;

    public static int dualSlidersTextLayout = R.id.dual_sliders_text_layout;

    public static int searchVoiceBtn = R.id.search_voice_btn;

    public static int actionBarContainer = R.id.action_bar_container;

    public static int forever = R.id.forever;

    public static int detailsDrawerFiltersLocation = R.id.details_drawer_filters_location;

    public static int rbSoldFilterTypeFlats = R.id.rb_sold_filter_type_flats;

    public static int textSpacerNoButtons = R.id.textSpacerNoButtons;

    public static int customPanel = R.id.customPanel;

    public static int progressHorizontal = R.id.progress_horizontal;

    public static int expandableTextView = R.id.expandableTextView;

    public static int spinner = R.id.spinner;

    public static int actionBarRoot = R.id.action_bar_root;

    public static int groupDivider = R.id.group_divider;

    public static int detailsDrawerFiltersLocationLinearlayout = R.id.details_drawer_filters_location_linearlayout;

    public static int rbTypeForsale = R.id.rb_type_forsale;

    public static int textSpacerNoTitle = R.id.textSpacerNoTitle;

    public static int add = R.id.add;

    public static int line3 = R.id.line3;

    public static int detailsDrawerSortPrice = R.id.details_drawer_sort_price;

    public static int searchButton = R.id.search_button;

    public static int buttonPanel = R.id.buttonPanel;

    public static int myfinanceJointLayout = R.id.myfinance_joint_layout;

    public static int drawerSortText = R.id.drawer_sort_text;

    public static int searchSrcText = R.id.search_src_text;

    public static int activityChooserViewContent = R.id.activity_chooser_view_content;

    public static int line1 = R.id.line1;

    public static int detailsDrawerSortLayout = R.id.details_drawer_sort_layout;

    public static int searchBar = R.id.search_bar;

    public static int bottomDividerLine = R.id.bottomDividerLine;

    public static int multipleSuburbTextId = R.id.multiple_suburb_text_id;

    public static int drawerContainer = R.id.drawer_container;

    public static int searchMagIcon = R.id.search_mag_icon;

    public static int actions = R.id.actions;

    public static int leftToRight = R.id.leftToRight;

    public static int detailsDrawerSortDate = R.id.details_drawer_sort_date;

    public static int searchBadge = R.id.search_badge;

    public static int actionModeCloseButton = R.id.action_mode_close_button;

    public static int layoutHelpUSell = R.id.layout_help_u_sell;

    public static int detailsDrawerSliderValue = R.id.details_drawer_slider_value;

    public static int scrollIndicatorDown = R.id.scrollIndicatorDown;

    public static int up = R.id.up;

    public static int actionContainer = R.id.action_container;

    public static int icon = R.id.icon;

    public static int detailsDrawerFiltersTypeLinearlayout = R.id.details_drawer_filters_type_linearlayout;

    public static int right = R.id.right;

    public static int titleTemplate = R.id.title_template;

    public static int bottom = R.id.bottom;

    public static int message = R.id.message;

    public static int drawer = R.id.drawer;

    public static int searchGoBtn = R.id.search_go_btn;

    public static int actionBarSubtitle = R.id.action_bar_subtitle;

    public static int handleImage = R.id.handle_image;

    public static int detailsDrawerFiltersPriceLinearlayout = R.id.details_drawer_filters_price_linearlayout;

    public static int rbTypeTorent = R.id.rb_type_torent;

    public static int title = R.id.title;

    public static int detailsDrawerFiltersBaths = R.id.details_drawer_filters_baths;

    public static int rbFilterTypeFurnishedPartfurnished = R.id.rb_filter_type_furnished_partfurnished;

    public static int filtersOptions2 = R.id.filters_options2;

    public static int submitArea = R.id.submit_area;

    public static int custom = R.id.custom;

    public static int progressCircular = R.id.progress_circular;

    public static int expandableTextLayout = R.id.expandableTextLayout;

    public static int spacer = R.id.spacer;

    public static int checkRepossessedProperties = R.id.check_repossessed_properties;

    public static int notificationMainColumn = R.id.notification_main_column;

    public static int editQuery = R.id.edit_query;

    public static int shortcut = R.id.shortcut;

    public static int actionText = R.id.action_text;

    public static int left = R.id.left;

    public static int detailsDrawerSort = R.id.details_drawer_sort;

    public static int scrollView = R.id.scrollView;

    public static int actionMenuDivider = R.id.action_menu_divider;

    public static int italic = R.id.italic;

    public static int detailsDrawerSliderMaxValue = R.id.details_drawer_slider_max_value;

    public static int saveLayout = R.id.save_layout;

    public static int tv = R.id.tv;

    public static int actionMenuPresenter = R.id.action_menu_presenter;

    public static int itemTouchHelperPreviousElevation = R.id.item_touch_helper_previous_elevation;

    public static int detailsDrawerSliderMaxValueTop = R.id.details_drawer_slider_max_value_top;

    public static int saveSearchButton = R.id.save_search_button;

    public static int typeLayout = R.id.type_layout;

    public static int checkHelpUSellProperties = R.id.check_help_u_sell_properties;

    public static int notificationBackground = R.id.notification_background;

    public static int dualSlidersTextLayoutTop = R.id.dual_sliders_text_layout_top;

    public static int selectDialogListview = R.id.select_dialog_listview;

    public static int checkbox = R.id.checkbox;

    public static int notificationMainColumnContainer = R.id.notification_main_column_container;

    public static int end = R.id.end;

    public static int slideoutBackground = R.id.slideout_background;

    public static int actionBarSpinner = R.id.action_bar_spinner;

    public static int handle = R.id.handle;

    public static int detailsDrawerFiltersPrice = R.id.details_drawer_filters_price;

    public static int rbTypeSoldprices = R.id.rb_type_soldprices;

    public static int time = R.id.time;

    public static int actionModeBarStub = R.id.action_mode_bar_stub;

    public static int layoutCheckedText = R.id.layout_checked_text;

    public static int detailsDrawerSliderMinValueTop = R.id.details_drawer_slider_min_value_top;

    public static int screen = R.id.screen;

    public static int uniform = R.id.uniform;
    /**
     * The dialog closed by the click branch. It is final and set once in the constructor, so every
     * view sharing this listener closes the same dialog.
     */
    public final Dialog dialog;

    /**
     * Only the dialog is kept.
     */
    public DismissDialogListener(PropertySearchBaseFragment propertySearchBaseFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This static entry selects work by remainder, the same way handleClick does. Only remainder 2
     * acts. It expects a String at index 0 and a Boolean at index 1, and passes the full range, 0
     * to length, of that string on to MessageTextWatcher.handleStatic (urlDecode). A null Boolean throws on unboxing.
     * Any other remainder returns null.
     */
    public static Object substring(int i10, Object... objectArray) {
        switch (i10 % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 2: {
                String string2 = (String) objectArray[0];
                boolean bl2 = (Boolean) objectArray[1];
                // string2.length() is evaluated before the call, so a null string at index 0
                // throws a NullPointerException here. A result that is not a String throws a
                // ClassCastException at the cast.
                return (String) MessageTextWatcher.handleStatic(70262, string2, 0, string2.length(), bl2);
            }
        }
        return null;
    }

    private Object handleClick(int n2, Object... objectArray) {
        // The remainder takes the sign of n2, so a positive code never yields a negative case.
        switch (n2 % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 1180: {
                // The cast fails with a ClassCastException if index 0 is not a View, even though
                // only the dialog is used afterward.
                View v = (View) objectArray[0];
                this.dialog.dismiss();
                return null;
            }
        }
        // Any other remainder returns null and leaves the dialog open.
        return null;
    }

    /**
     * Whether code 118280 reaches the dismiss case depends on the value SeedProvider.seed()
     * returns.
     */
    @Override
    public void onClick(View v) {
        this.handleClick(118280, v);
    }

    /**
     * Routes only to handleClick, never to the static substring entry.
     */
    public Object dispatch(int i, Object... args) {
        return this.handleClick(i, args);
    }
}
