/*
 * Relays a FinanceSlider's SeekBar events to the slider's optional seekListener, and on a progress
 * change may recompute and show the slider's current value. Each of the three SeekBar callbacks
 * calls handleSeekEvent with its own token. handleSeekEvent takes that token's remainder by a
 * divisor built from DispatchKey.value() and switches on it, so the public dispatch method reaches
 * the same cases. The listener reads and writes several fields of its owner: its model turns
 * progress into currentValue, and its formatter turns currentValue into the priceText label. A
 * static resolveMediaType helper classifies a content URI by MIME type and does not touch any
 * slider.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.net.Uri;
import android.widget.SeekBar;

import uk.co.cyterex.components.customviews.FinanceSlider;

public class FinanceSliderSeekListener implements SeekBar.OnSeekBarChangeListener {
  /**
   * Each public static int below copies one R.id view identifier when the class is initialised.
   * These fields are not final, and no code in this class reads any of them.
   */
  public static int actionBarActivityContent = R.id.action_bar_activity_content;
  public static int filtersOptions2 = R.id.filters_options2;
  public static int detailsDrawerFiltersBedsLinearlayout = R.id.details_drawer_filters_beds_linearlayout;
  public static int pbLoadingIndicator = R.id.pb_loading_indicator;
  public static int savedSearchName = R.id.saved_search_name;
  public static int tvPropertyType = R.id.tvpropertytype;
  public static int checkRepossessedProperties = R.id.check_repossessed_properties;
  public static int loadMoreProperties = R.id.load_more_properties;
  public static int dualSlidersTextLayoutBottom = R.id.dual_sliders_text_layout_bottom;
  public static int rbFilterTypeTownhouse = R.id.rb_filter_type_townhouse;
  public static int tabMode = R.id.tabMode;
  public static int additionDetailsLayout = R.id.addition_details_layout;
  public static int layoutAuction = R.id.layout_auction;
  public static int detailsDrawerSort = R.id.details_drawer_sort;
  public static int propertyThumbnailimage = R.id.property_thumbnailimage;
  public static int sliderLayout = R.id.sliderLayout;
  public static int alertTitle = R.id.alertTitle;
  public static int layoutCheckedText = R.id.layout_checked_text;
  public static int detailsDrawerSortDate = R.id.details_drawer_sort_date;
  public static int propertyType = R.id.property_type;
  public static int sortLayout = R.id.sort_layout;
  public static int detailsDrawerFiltersBaths = R.id.details_drawer_filters_baths;
  public static int notificationMainColumn = R.id.notification_main_column;
  public static int filterTypeSoldRadiogroup = R.id.filter_type_sold_radiogroup;
  public static int saveSearchButton = R.id.save_search_button;
  public static int topPanel = R.id.topPanel;
  public static int deleteCheckbox = R.id.delete_checkbox;
  public static int noteIndicator = R.id.note_indicator;
  public static int expandableTextView = R.id.expandableTextView;
  public static int rightToLeft = R.id.rightToLeft;
  public static int title = R.id.title;
  public static int filtersLayout = R.id.filters_layout;
  public static int detailsDrawerFiltersBathsLinearlayout = R.id.details_drawer_filters_baths_linearlayout;
  public static int notificationMainColumnContainer = R.id.notification_main_column_container;
  public static int saveSearchEdittext = R.id.save_search_edittext;
  public static int topToBottom = R.id.topToBottom;
  public static int actionImage = R.id.action_image;
  public static int groupDivider = R.id.group_divider;
  public static int detailsDrawerFiltersType = R.id.details_drawer_filters_type;
  public static int propertyBathroomCountText = R.id.propertyBathroomCountText;
  public static int searchEditText = R.id.search_editText;
  public static int decorContentParent = R.id.decor_content_parent;
  public static int none = R.id.none;
  public static int expandActivitiesButton = R.id.expand_activities_button;
  public static int refreshButton = R.id.refresh_button;
  public static int textSpacerNoTitle = R.id.textSpacerNoTitle;
  public static int buttonQuicksearchLocation = R.id.button_quicksearch_location;
  public static int listMode = R.id.listMode;
  public static int drawer = R.id.drawer;
  public static int rbFilterTypeFurnishedPartfurnished = R.id.rb_filter_type_furnished_partfurnished;
  public static int srcOver = R.id.src_over;
  public static int detailsDrawerDroppin = R.id.details_drawer_droppin;
  public static int notesImageView = R.id.notesImageView;
  public static int favouritesToggleButton = R.id.favourites_toggle_button;
  public static int rightIcon = R.id.right_icon;
  public static int titleTemplate = R.id.title_template;
  public static int checkHelpUSellProperties = R.id.check_help_u_sell_properties;
  public static int listRowSoldPropertyListing = R.id.list_row_sold_property_listing;
  public static int dualSlidersTextLayout = R.id.dual_sliders_text_layout;
  public static int rbFilterTypeTerraced = R.id.rb_filter_type_terraced;
  public static int suburbName = R.id.suburb_name;
  public static int detailsDrawerFilters = R.id.details_drawer_filters;
  public static int notificationBackground = R.id.notification_background;
  public static int filterTypeRadiogroup = R.id.filter_type_radiogroup;
  public static int saveLayout = R.id.save_layout;
  public static int topBar = R.id.topBar;
  public static int defaultActivityButton = R.id.default_activity_button;
  public static int normal = R.id.normal;
  public static int expandableTextLayout = R.id.expandableTextLayout;
  public static int right = R.id.right;
  public static int time = R.id.time;
  public static int actionModeBar = R.id.action_mode_bar;
  public static int home = R.id.home;
  public static int detailsDrawerSaveText = R.id.details_drawer_save_text;
  public static int propertyAddress = R.id.property_address;
  public static int searchMagIcon = R.id.search_mag_icon;
  public static int async = R.id.async;
  public static int layoutHelpUSell = R.id.layout_help_u_sell;
  public static int detailsDrawerSortLayout = R.id.details_drawer_sort_layout;
  public static int radio = R.id.radio;
  public static int sortOptions = R.id.sort_options;
  public static int actionContextBar = R.id.action_context_bar;
  public static int financeSliderValue = R.id.finance_slider_value;
  public static int detailsDrawerFiltersPrice = R.id.details_drawer_filters_price;
  public static int progressHorizontal = R.id.progress_horizontal;
  public static int searchButton = R.id.search_button;
  public static int actionBarTitle = R.id.action_bar_title;
  public static int financeSliderGhostseekbar = R.id.finance_slider_ghostseekbar;
  public static int detailsDrawerFiltersLocation = R.id.details_drawer_filters_location;
  public static int priceLayout = R.id.price_layout;
  public static int searchBadge = R.id.search_badge;
  public static int wrapContent = R.id.wrap_content;
  public static int custom = R.id.custom;
  public static int multiply = R.id.multiply;
  public static int expPropertyImage = R.id.exp_property_image;
  public static int rbTypeSoldprices = R.id.rb_type_soldprices;
  public static int text2 = R.id.text2;
  public static int actionSettings = R.id.action_settings;
  public static int image = R.id.image;
  public static int detailsDrawerSliderMaxValueTop = R.id.details_drawer_slider_max_value_top;
  public static int propertyPrice = R.id.property_price;
  public static int searchVoiceBtn = R.id.search_voice_btn;
  public static int checkbox = R.id.checkbox;
  public static int loadingView = R.id.loading_view;
  public static int dualSlidersTextLayoutTop = R.id.dual_sliders_text_layout_top;
  public static int rbFilterTypeVacantland = R.id.rb_filter_type_vacantland;
  public static int tagTransitionGroup = R.id.tag_transition_group;
  public static int actionBar = R.id.action_bar;
  public static int filtersOptions = R.id.filters_options;
  public static int detailsDrawerFiltersBeds = R.id.details_drawer_filters_beds;
  public static int parentPanel = R.id.parentPanel;
  public static int savedSearchCritera = R.id.saved_search_critera;
  public static int tv = R.id.tv;
  public static int detailsDrawerDroppinLayout = R.id.details_drawer_droppin_layout;
  public static int notesTextView = R.id.notesTextView;
  public static int filterFurnishedRadiogroup = R.id.filter_furnished_radiogroup;
  public static int rightSide = R.id.right_side;
  public static int top = R.id.top;
  public static int customPanel = R.id.customPanel;
  public static int myfinanceJointLayout = R.id.myfinance_joint_layout;
  public static int expandCollapseView = R.id.expandCollapseView;
  public static int rbTypeTorent = R.id.rb_type_torent;
  public static int textSpacerNoButtons = R.id.textSpacerNoButtons;
  public static int bottomDividerLine = R.id.bottomDividerLine;
  public static int leftToRight = R.id.leftToRight;
  public static int detailsLayout = R.id.details_layout;
  public static int rbFilterTypeFlats = R.id.rb_filter_type_flats;
  public static int splitActionBar = R.id.split_action_bar;
  public static int contentPanel = R.id.contentPanel;
  public static int multipleSuburbTextId = R.id.multiple_suburb_text_id;
  public static int et = R.id.et;
  public static int rbTypeForsale = R.id.rb_type_forsale;
  public static int text = R.id.text;
  public static int actionDivider = R.id.action_divider;
  public static int forever = R.id.forever;
  public static int detailsDrawerFiltersPriceLinearlayout = R.id.details_drawer_filters_price_linearlayout;
  public static int propType = R.id.prop_type;
  public static int searchCloseBtn = R.id.search_close_btn;
  public static int buttonPanel = R.id.buttonPanel;
  public static int line3 = R.id.line3;
  public static int dividerLineView = R.id.dividerLineView;
  public static int rbFilterTypeFurnishedFurnished = R.id.rb_filter_type_furnished_furnished;
  public static int srcIn = R.id.src_in;
  public static int actionBarContainer = R.id.action_bar_container;
  public static int filtresLayoutScroll = R.id.filtres_layout_scroll;
  public static int detailsDrawerFiltersDistance = R.id.details_drawer_filters_distance;
  public static int pinLayout = R.id.pin_layout;
  public static int screen = R.id.screen;
  public static int typeLayout = R.id.type_layout;
  public static int content = R.id.content;
  public static int message = R.id.message;
  public static int end = R.id.end;
  public static int rbSoldFilterTypeFlats = R.id.rb_sold_filter_type_flats;
  public static int tagUnhandledKeyListeners = R.id.tag_unhandled_key_listeners;
  public static int actionBarRoot = R.id.action_bar_root;
  public static int financeSlider = R.id.finance_slider;
  public static int detailsDrawerFiltersDistanceLinearlayout = R.id.details_drawer_filters_distance_linearlayout;
  public static int postNotesTimeView = R.id.postNotesTimeView;
  public static int scrollIndicatorDown = R.id.scrollIndicatorDown;
  public static int typeRadiogroup = R.id.type_radiogroup;
  public static int add = R.id.add;
  public static int itemTouchHelperPreviousElevation = R.id.item_touch_helper_previous_elevation;
  public static int detailsDrawerSliderValueTop = R.id.details_drawer_slider_value_top;
  public static int propertyRentalPricePcm = R.id.property_rental_price_pcm;
  public static int slideoutBackground = R.id.slideout_background;
  public static int bottomToTop = R.id.bottomToTop;
  public static int line1 = R.id.line1;
  public static int detailsQuicksearchBox = R.id.details_quicksearch_box;
  public static int rbFilterTypeFurnishedAll = R.id.rb_filter_type_furnished_all;
  public static int srcAtop = R.id.src_atop;
  public static int activityChooserViewContent = R.id.activity_chooser_view_content;
  public static int italic = R.id.italic;
  public static int detailsDrawerSliderValue = R.id.details_drawer_slider_value;
  public static int propertyRating = R.id.property_rating;
  public static int shortcut = R.id.shortcut;
  public static int bottom = R.id.bottom;
  public static int left = R.id.left;
  public static int detailsDrawerType = R.id.details_drawer_type;
  public static int rbFilterTypeDetached = R.id.rb_filter_type_detached;
  public static int spinner = R.id.spinner;
  public static int actions = R.id.actions;
  public static int info = R.id.info;
  public static int detailsDrawerSliderMinValueTop = R.id.details_drawer_slider_min_value_top;
  public static int propertyPublishedDate = R.id.property_published_date;
  public static int selectDialogListview = R.id.select_dialog_listview;
  public static int actionModeCloseButton = R.id.action_mode_close_button;
  public static int iconGroup = R.id.icon_group;
  public static int detailsDrawerSliderMaxValue = R.id.details_drawer_slider_max_value;
  public static int propertyBedroom = R.id.property_bedroom;
  public static int searchSrcText = R.id.search_src_text;
  public static int actionContainer = R.id.action_container;
  public static int financeSliderIncrementButton = R.id.finance_slider_increment_button;
  public static int detailsDrawerFiltersLocationLinearlayout = R.id.details_drawer_filters_location_linearlayout;
  public static int progressCircular = R.id.progress_circular;
  public static int searchBar = R.id.search_bar;
  public static int blocking = R.id.blocking;
  public static int layoutRepossesed = R.id.layout_repossesed;
  public static int detailsDrawerSortPrice = R.id.details_drawer_sort_price;
  public static int rbFilterTypeAll = R.id.rb_filter_type_all;
  public static int spacer = R.id.spacer;
  public static int actionBarSubtitle = R.id.action_bar_subtitle;
  public static int financeSliderDescription = R.id.finance_slider_description;
  public static int detailsDrawerFiltersFurnishedLinearlayout = R.id.details_drawer_filters_furnished_linearlayout;
  public static int priceViewDivider = R.id.priceViewDivider;
  public static int scrollView = R.id.scrollView;
  public static int up = R.id.up;
  public static int detailsDrawerCriteria = R.id.details_drawer_criteria;
  public static int noteRow = R.id.note_row;
  public static int expandedMenu = R.id.expanded_menu;
  public static int rightArrow = R.id.right_arrow;
  public static int titleDividerNoCustom = R.id.titleDividerNoCustom;
  public static int chronometer = R.id.chronometer;
  public static int mainOptions = R.id.main_options;
  public static int editQuery = R.id.edit_query;
  public static int rbSoldFilterTypeAll = R.id.rb_sold_filter_type_all;
  public static int tagUnhandledKeyEventManager = R.id.tag_unhandled_key_event_manager;
  public static int calcMonthlyCostButtonExtra = R.id.calc_monthly_cost_button_extra;
  public static int listItem = R.id.list_item;
  public static int drawerDroppinText = R.id.drawer_droppin_text;
  public static int rbFilterTypeHouses = R.id.rb_filter_type_houses;
  public static int submenuarrow = R.id.submenuarrow;
  public static int actionText = R.id.action_text;
  public static int imageHolder = R.id.image_holder;
  public static int detailsDrawerSliderMinValue = R.id.details_drawer_slider_min_value;
  public static int propertyPriceModifier = R.id.property_price_modifier;
  public static int seekBarsLayout = R.id.seek_bars_layout;
  public static int actionMenuDivider = R.id.action_menu_divider;
  public static int handle = R.id.handle;
  public static int detailsDrawerFiltersTypeLinearlayout = R.id.details_drawer_filters_type_linearlayout;
  public static int propertyBedroomCountText = R.id.propertyBedroomCountText;
  public static int searchEditFrame = R.id.search_edit_frame;
  public static int actionMenuPresenter = R.id.action_menu_presenter;
  public static int handleImage = R.id.handle_image;
  public static int detailsDrawerSave = R.id.details_drawer_save;
  public static int propertyNoPhotoImage = R.id.propertyNoPhotoImage;
  public static int searchGoBtn = R.id.search_go_btn;
  public static int calcMonthlyCostButton = R.id.calc_monthly_cost_button;
  public static int listDivider = R.id.list_divider;
  public static int drawerContainer = R.id.drawer_container;
  public static int rbFilterTypeFurnishedUnfurnished = R.id.rb_filter_type_furnished_unfurnished;
  public static int start = R.id.start;
  public static int checkAuctionProperties = R.id.check_auction_properties;
  public static int listRowPropertyListing = R.id.list_row_property_listing;
  public static int drawerSortText = R.id.drawer_sort_text;
  public static int rbFilterTypeSemidetached = R.id.rb_filter_type_semidetached;
  public static int submitArea = R.id.submit_area;
  public static int actionBarSpinner = R.id.action_bar_spinner;
  public static int financeSliderDecrementButton = R.id.finance_slider_decrement_button;
  public static int detailsDrawerFiltersFurnished = R.id.details_drawer_filters_furnished;
  public static int pricePerMonthView = R.id.pricePerMonthView;
  public static int scrollIndicatorUp = R.id.scrollIndicatorUp;
  public static int uniform = R.id.uniform;
  public static int actionModeBarStub = R.id.action_mode_bar_stub;
  public static int icon = R.id.icon;
  public static int detailsDrawerSlider = R.id.details_drawer_slider;
  public static int propertyBannerImage = R.id.property_banner_image;
  /**
   * Each initialiser names an R.id entry directly, so renaming or removing that resource in the
   * layouts stops this class from compiling until the matching field is changed.
   */
  public static int searchPlate = R.id.search_plate;

  /**
   * Set once by the constructor. Every seek event reads or writes this slider's seekListener,
   * programmaticChange, model, formatter, currentValue and priceText, so all of these must be
   * ready before events arrive.
   */
  public final FinanceSlider owner;

  /**
   * Only remainder 2 runs the lookup, and args must hold an Activity then a Uri in that order. Any
   * other remainder returns null rather than -1, so callers have to handle both a null result and
   * an Integer result.
   */
  public static Object resolveMediaType(int token, Object... args) {
    /*
     * Resolves a media type for a given URI.
     * @param activity   {@link Activity} whose content resolver is queried (args[0]).
     * @param uri        URI pointing to media (args[1]).
     * @returns 1 for an image, 2 for a video, -1 otherwise.
     */
    switch (token % (0xeb67ebb2 ^ DispatchKey.value())) {
      case 2: {
        Activity activity = (Activity) args[0];
        Uri uri = (Uri) args[1];
        // ContentResolver.getType returns null when the provider does not know the URI's type, and
        // that case is handled below.
        String mimeType = activity.getContentResolver().getType(uri);
        int mediaType = -1;

        // A null MIME type skips both checks, so mediaType keeps its starting value of -1.
        if (mimeType != null) {
          // A prefix match on the MIME type. For example, "image/png" gives 1, "video/mp4" gives
          // 2, and "audio/mpeg" matches neither and stays -1.
          if (mimeType.startsWith("image")) {
            mediaType = 1;
          } else if (mimeType.startsWith("video")) {
            mediaType = 2;
          }
        }

        // The int is boxed to an Integer because the method returns Object.
        return mediaType;
      }
      default:
        return null;
    }
  }

  /**
   * The slider passed in becomes the only slider this listener reads from and updates.
   */
  public FinanceSliderSeekListener(FinanceSlider financeSlider) {
    this.owner = financeSlider;
  }

  /**
   * Returns null in every case. A remainder that matches none of the three labels does nothing, so
   * events with an unexpected token are silently dropped. Each case reads its SeekBar from
   * args[0].
   */
  private Object handleSeekEvent(int token, Object... args) {
    // The token is reduced by the dispatch key to select the SeekBar event.
    switch (token % (0xeb67ebb2 ^ DispatchKey.value())) {
      // End of a touch. Nothing is computed; the event is only passed on.
      case 1401:
        /**
         * Tracking of touches has finished; forward it to the slider's listener.
         */
        SeekBar stoppedBar = (SeekBar) args[0];
        // With no seekListener set, the event is dropped after this check and nothing else
        // happens.
        if (this.owner.seekListener != null) {
          this.owner.seekListener.onStopTrackingTouch(stoppedBar);
        }
        break;
      // Start of a touch. Like the stop case, it only forwards the event.
      case 1395:
        /**
         * Tracking of touches has begun; forward it to the slider's listener.
         */
        SeekBar startedBar = (SeekBar) args[0];
        // The same null guard as the stop case, so an absent seekListener is allowed.
        if (this.owner.seekListener != null) {
          this.owner.seekListener.onStartTrackingTouch(startedBar);
        }
        break;
      // A progress change expects args[1] to be a boxed int and args[2] a Boolean, the order in
      // which onProgressChanged packs them.
      case 1347:
      /**
         * SeekBar dragged;
         * update and display the slider value, then forward the change.
         */
        SeekBar changedBar = (SeekBar) args[0];
        // Unboxes the Integer. Anything other than an Integer in this slot throws
        // ClassCastException.
        int progress = (int) args[1];
        // The flag is computed from the SeekBar's own fromUser value and the owner's
        // programmaticChange field through BooleanOps.combine. This computed value, not the raw
        // argument, drives the update below and is passed to seekListener.
        boolean fromUser = BooleanOps.combine((Boolean) args[2], owner.programmaticChange);
        // The value and label are recomputed only when the derived flag is true. Otherwise
        // owner.currentValue keeps its previous number while the bar moves.
        if (fromUser) {
          // The model converts the raw progress into the slider's value. Its result comes back as
          // Object and the cast to double unboxes it, so the model must return a Double or this
          // line throws ClassCastException.
          owner.currentValue = (double) owner.model.dispatch(0x2d8a, progress);
          // The label is refreshed after owner.currentValue is assigned, so it shows the value just
          // computed. The formatter must return a String.
          owner.priceText.setText((String) owner.formatter.dispatch(0x2a47e, owner.currentValue));
        }

        if (owner.seekListener != null) {
          // Forwarded whether or not the value was recomputed, with the computed flag in place of
          // the SeekBar's original one.
          owner.seekListener.onProgressChanged(changedBar, progress, fromUser);
        }
        break;
    }
    // Callers always get null from this method, so the dispatch result carries no information.
    return null;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // progress and fromUser are boxed into the varargs array after seekBar, giving the
    // three-element layout that the progress case reads by index.
    handleSeekEvent(0x1c589, seekBar, progress, fromUser);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    // Passes only the SeekBar, which the start case reads as args[0].
    handleSeekEvent(0x1d805, seekBar);
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // Passes only the SeekBar, which the stop case reads as args[0].
    handleSeekEvent(0xe9f, seekBar);
  }

  /**
   * The Object[] args is passed through as the varargs array itself, not wrapped in a new one, so
   * callers must supply arguments in the same positions the callbacks use.
   */
  public Object dispatch(int token, Object... args) {
    return handleSeekEvent(token, args);
  }
}
