/*
 * Keeps copies of attribute resource IDs from the package's R.attr class in public static int
 * fields, one per attribute, so other code can refer to them through AttributeIds. The field
 * initializers take these copies when the class is first initialized, in the order the fields
 * appear. The fields are not final, so an assignment anywhere replaces the value that every later
 * reader sees; nothing in this class reads them. Instances carry only a label string, which has no
 * link to the static IDs.
 */
package com.cyterex.absa.homeowner;

/**
 * The class is final, so it cannot be subclassed; the public constructor still allows instances,
 * but the static fields are reached through the class name without one.
 */
public final class AttributeIds {
  /**
   * Each field name is attr followed by the R.attr name with its first letter capitalized, so
   * actionBarItemBackground becomes attrActionBarItemBackground; a new entry that follows the same
   * rule can be found from its R.attr name alone.
   */
  public static int attrActionBarItemBackground = R.attr.actionBarItemBackground;

  public static int attrDialogTheme = R.attr.dialogTheme;

  public static int attrBackgroundStacked = R.attr.backgroundStacked;

  public static int attrInitialActivityCount = R.attr.initialActivityCount;

  public static int attrQueryBackground = R.attr.queryBackground;

  public static int attrWindowMinWidthMinor = R.attr.windowMinWidthMinor;

  public static int attrTextColorAlertDialogListItem = R.attr.textColorAlertDialogListItem;

  public static int attrAlertDialogButtonGroupStyle = R.attr.alertDialogButtonGroupStyle;

  public static int attrFooterIndicatorStyle = R.attr.footerIndicatorStyle;

  /**
   * Holds the ID of the attribute, not a color: the color comes from resolving this ID against a
   * theme, so two themes can yield two different colors from the same field value.
   */
  public static int attrColorPrimary = R.attr.colorPrimary;

  public static int attrNavigationMode = R.attr.navigationMode;

  public static int attrSubtitleTextAppearance = R.attr.subtitleTextAppearance;

  public static int attrUnselectedColor = R.attr.unselectedColor;

  public static int attrActionModeFindDrawable = R.attr.actionModeFindDrawable;

  /**
   * Like every field here it stores an int resource ID, so no font is loaded when AttributeIds is
   * initialized.
   */
  public static int attrFont = R.attr.font;

  public static int attrClipPadding = R.attr.clipPadding;

  public static int attrListPopupWindowStyle = R.attr.listPopupWindowStyle;

  public static int attrSnap = R.attr.snap;

  public static int attrTitleTextAppearance = R.attr.titleTextAppearance;

  public static int attrActionModePasteDrawable = R.attr.actionModePasteDrawable;

  public static int attrFontFamily = R.attr.fontFamily;

  public static int attrCloseIcon = R.attr.closeIcon;

  public static int attrListPreferredItemHeight = R.attr.listPreferredItemHeight;

  public static int attrSpinBars = R.attr.spinBars;

  public static int attrTitleTextColor = R.attr.titleTextColor;

  public static int attrAutoSizeTextType = R.attr.autoSizeTextType;

  public static int attrIconifiedByDefault = R.attr.iconifiedByDefault;

  public static int attrDefaultQueryHint = R.attr.defaultQueryHint;

  public static int attrPreserveIconSpacing = R.attr.preserveIconSpacing;

  public static int attrTextAppearanceSearchResultSubtitle = R.attr.textAppearanceSearchResultSubtitle;

  public static int attrWindowFixedWidthMajor = R.attr.windowFixedWidthMajor;

  public static int attrAutoCompleteTextViewStyle = R.attr.autoCompleteTextViewStyle;

  public static int attrHomeAsUpIndicator = R.attr.homeAsUpIndicator;

  public static int attrContentInsetStart = R.attr.contentInsetStart;

  public static int attrPanelMenuListTheme = R.attr.panelMenuListTheme;

  public static int attrTextAppearanceLargePopupMenu = R.attr.textAppearanceLargePopupMenu;

  public static int attrWindowActionBar = R.attr.windowActionBar;

  public static int attrDialogCornerRadius = R.attr.dialogCornerRadius;

  public static int attrBackground = R.attr.background;

  public static int attrImageButtonStyle = R.attr.imageButtonStyle;

  public static int attrProgressBarPadding = R.attr.progressBarPadding;

  public static int attrWindowFixedWidthMinor = R.attr.windowFixedWidthMinor;

  public static int attrTextAppearanceSearchResultTitle = R.attr.textAppearanceSearchResultTitle;

  public static int attrActionBarWidgetTheme = R.attr.actionBarWidgetTheme;

  public static int attrDropdownListPreferredItemHeight = R.attr.dropdownListPreferredItemHeight;

  public static int attrButtonBarStyle = R.attr.buttonBarStyle;

  /**
   * Underscores in the R.attr name are kept, so layout_dodgeInsetEdges becomes
   * attrLayout_dodgeInsetEdges rather than a camel-case form; the other layout_ fields and
   * attrState_above_anchor follow the same rule.
   */
  public static int attrLayout_dodgeInsetEdges = R.attr.layout_dodgeInsetEdges;

  public static int attrSearchViewStyle = R.attr.searchViewStyle;

  public static int attrTickMarkTintMode = R.attr.tickMarkTintMode;

  public static int attrArrowHeadLength = R.attr.arrowHeadLength;

  /**
   * Holds the attribute ID for height, not a size; a pixel value exists only after the ID is
   * resolved against a theme or style.
   */
  public static int attrHeight = R.attr.height;

  public static int attrContentInsetLeft = R.attr.contentInsetLeft;

  public static int attrPageColor = R.attr.pageColor;

  public static int attrSwitchTextAppearance = R.attr.switchTextAppearance;

  public static int attrVpiTitlePageIndicatorStyle = R.attr.vpiTitlePageIndicatorStyle;

  public static int attrActionOverflowButtonStyle = R.attr.actionOverflowButtonStyle;

  public static int attrFontStyle = R.attr.fontStyle;

  public static int attrColorButtonNormal = R.attr.colorButtonNormal;

  public static int attrMaxButtonHeight = R.attr.maxButtonHeight;

  public static int attrStrokeColor = R.attr.strokeColor;

  public static int attrTopPadding = R.attr.topPadding;

  public static int attrAutoSizeMinTextSize = R.attr.autoSizeMinTextSize;

  public static int attrIcon = R.attr.icon;

  public static int attrControlBackground = R.attr.controlBackground;

  public static int attrPopupMenuStyle = R.attr.popupMenuStyle;

  public static int attrTextAppearanceListItemSecondary = R.attr.textAppearanceListItemSecondary;

  public static int attrWindowActionModeOverlay = R.attr.windowActionModeOverlay;

  public static int attrActivityChooserViewStyle = R.attr.activityChooserViewStyle;

  public static int attrFooterIndicatorHeight = R.attr.footerIndicatorHeight;

  public static int attrColorError = R.attr.colorError;

  public static int attrNavigationIcon = R.attr.navigationIcon;

  public static int attrSubtitle = R.attr.subtitle;

  public static int attrTtcIndex = R.attr.ttcIndex;

  public static int attrAutoSizeStepGranularity = R.attr.autoSizeStepGranularity;

  public static int attrIconTintMode = R.attr.iconTintMode;

  public static int attrCustomNavigationLayout = R.attr.customNavigationLayout;

  public static int attrPopupWindowStyle = R.attr.popupWindowStyle;

  public static int attrTextAppearancePopupMenuHeader = R.attr.textAppearancePopupMenuHeader;

  public static int attrWindowFixedHeightMinor = R.attr.windowFixedHeightMinor;

  public static int attrArrowShaftLength = R.attr.arrowShaftLength;

  public static int attrHideOnContentScroll = R.attr.hideOnContentScroll;

  public static int attrContentInsetRight = R.attr.contentInsetRight;

  public static int attrPanelBackground = R.attr.panelBackground;

  public static int attrTextAllCaps = R.attr.textAllCaps;

  public static int attrVpiUnderlinePageIndicatorStyle = R.attr.vpiUnderlinePageIndicatorStyle;

  public static int attrActionLayout = R.attr.actionLayout;

  public static int attrEditTextStyle = R.attr.editTextStyle;

  public static int attrButtonPanelSideLayout = R.attr.buttonPanelSideLayout;

  public static int attrLineHeight = R.attr.lineHeight;

  public static int attrSelectableItemBackgroundBorderless = R.attr.selectableItemBackgroundBorderless;

  public static int attrTitle = R.attr.title;

  public static int attrActionModePopupWindowStyle = R.attr.actionModePopupWindowStyle;

  public static int attrFontProviderAuthority = R.attr.fontProviderAuthority;

  public static int attrCloseItemLayout = R.attr.closeItemLayout;

  public static int attrListPreferredItemHeightLarge = R.attr.listPreferredItemHeightLarge;

  public static int attrSpinnerDropDownItemStyle = R.attr.spinnerDropDownItemStyle;

  public static int attrTitleTextStyle = R.attr.titleTextStyle;

  public static int attrActionBarTabTextStyle = R.attr.actionBarTabTextStyle;

  public static int attrDrawerArrowStyle = R.attr.drawerArrowStyle;

  public static int attrButtonBarNeutralButtonStyle = R.attr.buttonBarNeutralButtonStyle;

  public static int attrLayout_anchorGravity = R.attr.layout_anchorGravity;

  public static int attrSearchHintIcon = R.attr.searchHintIcon;

  public static int attrTickMark = R.attr.tickMark;

  public static int attrActionBarTabBarStyle = R.attr.actionBarTabBarStyle;

  public static int attrDividerVertical = R.attr.dividerVertical;

  public static int attrButtonBarButtonStyle = R.attr.buttonBarButtonStyle;

  public static int attrLayout = R.attr.layout;

  public static int attrRatingBarStyleIndicator = R.attr.ratingBarStyleIndicator;

  public static int attrThumbTint = R.attr.thumbTint;

  public static int attrAlpha = R.attr.alpha;

  public static int attrGapWidth = R.attr.gapWidth;

  public static int attrContentInsetEnd = R.attr.contentInsetEnd;

  public static int attrPaddingStart = R.attr.paddingStart;

  public static int attrSwitchPadding = R.attr.switchPadding;

  public static int attrVpiLinePageIndicatorStyle = R.attr.vpiLinePageIndicatorStyle;

  public static int attrActionModeBackground = R.attr.actionModeBackground;

  public static int attrFadeDelay = R.attr.fadeDelay;

  public static int attrButtonTint = R.attr.buttonTint;

  public static int attrListChoiceBackgroundIndicator = R.attr.listChoiceBackgroundIndicator;

  public static int attrShowAsAction = R.attr.showAsAction;

  public static int attrTitleMarginEnd = R.attr.titleMarginEnd;

  public static int attrAlertDialogCenterButtons = R.attr.alertDialogCenterButtons;

  public static int attrFooterIndicatorUnderlinePadding = R.attr.footerIndicatorUnderlinePadding;

  public static int attrColorPrimaryDark = R.attr.colorPrimaryDark;

  public static int attrNumericModifiers = R.attr.numericModifiers;

  public static int attrSubtitleTextColor = R.attr.subtitleTextColor;

  public static int attrViewInflaterClass = R.attr.viewInflaterClass;

  public static int attrActionBarDivider = R.attr.actionBarDivider;

  public static int attrDialogPreferredPadding = R.attr.dialogPreferredPadding;

  public static int attrBackgroundSplit = R.attr.backgroundSplit;

  public static int attrIndeterminateProgressStyle = R.attr.indeterminateProgressStyle;

  public static int attrProgressBarStyle = R.attr.progressBarStyle;

  public static int attrWindowMinWidthMajor = R.attr.windowMinWidthMajor;

  public static int attrTextAppearanceSmallPopupMenu = R.attr.textAppearanceSmallPopupMenu;

  public static int attrAutoSizePresetSizes = R.attr.autoSizePresetSizes;

  public static int attrIconTint = R.attr.iconTint;

  public static int attrCoordinatorLayoutStyle = R.attr.coordinatorLayoutStyle;

  public static int attrPopupTheme = R.attr.popupTheme;

  public static int attrTextAppearanceListItemSmall = R.attr.textAppearanceListItemSmall;

  public static int attrWindowFixedHeightMajor = R.attr.windowFixedHeightMajor;

  public static int attrAlphabeticModifiers = R.attr.alphabeticModifiers;

  public static int attrGoIcon = R.attr.goIcon;

  public static int attrContentInsetEndWithActions = R.attr.contentInsetEndWithActions;

  public static int attrPaddingTopNoTitle = R.attr.paddingTopNoTitle;

  public static int attrSwitchStyle = R.attr.switchStyle;

  public static int attrVpiTabPageIndicatorStyle = R.attr.vpiTabPageIndicatorStyle;

  public static int attrActionModeSplitBackground = R.attr.actionModeSplitBackground;

  public static int attrFontProviderFetchTimeout = R.attr.fontProviderFetchTimeout;

  /**
   * A separate ID from attrColorPrimary, attrColorAccent and the other color fields. Because all
   * of them are plain ints, passing one where another is expected compiles without error and only
   * shows up as a different resolved value at run time.
   */
  public static int attrColor = R.attr.color;

  public static int attrListPreferredItemPaddingRight = R.attr.listPreferredItemPaddingRight;

  public static int attrSrcCompat = R.attr.srcCompat;

  public static int attrTooltipForegroundColor = R.attr.tooltipForegroundColor;

  public static int attrAllowStacking = R.attr.allowStacking;

  public static int attrGapBetweenBars = R.attr.gapBetweenBars;

  public static int attrContentDescription = R.attr.contentDescription;

  public static int attrPaddingEnd = R.attr.paddingEnd;

  public static int attrSwitchMinWidth = R.attr.switchMinWidth;

  public static int attrVpiIconPageIndicatorStyle = R.attr.vpiIconPageIndicatorStyle;

  public static int attrActionBarTheme = R.attr.actionBarTheme;

  public static int attrDropDownListViewStyle = R.attr.dropDownListViewStyle;

  public static int attrButtonBarPositiveButtonStyle = R.attr.buttonBarPositiveButtonStyle;

  public static int attrLayout_behavior = R.attr.layout_behavior;

  public static int attrSearchIcon = R.attr.searchIcon;

  public static int attrTickMarkTint = R.attr.tickMarkTint;

  public static int attrActionModeWebSearchDrawable = R.attr.actionModeWebSearchDrawable;

  public static int attrFontProviderQuery = R.attr.fontProviderQuery;

  public static int attrColorBackgroundFloating = R.attr.colorBackgroundFloating;

  public static int attrLogoDescription = R.attr.logoDescription;

  public static int attrStatusBarBackground = R.attr.statusBarBackground;

  public static int attrTooltipText = R.attr.tooltipText;

  public static int attrActionBarPopupTheme = R.attr.actionBarPopupTheme;

  public static int attrDisplayOptions = R.attr.displayOptions;

  public static int attrBackgroundTint = R.attr.backgroundTint;

  public static int attrIsLightTheme = R.attr.isLightTheme;

  public static int attrQueryHint = R.attr.queryHint;

  public static int attrWindowNoTitle = R.attr.windowNoTitle;

  public static int attrTextColorSearchUrl = R.attr.textColorSearchUrl;

  public static int attrAlertDialogTheme = R.attr.alertDialogTheme;

  public static int attrFooterPadding = R.attr.footerPadding;

  public static int attrCommitIcon = R.attr.commitIcon;

  public static int attrPaddingBottomNoButtons = R.attr.paddingBottomNoButtons;

  public static int attrSuggestionRowLayout = R.attr.suggestionRowLayout;

  public static int attrVpiCirclePageIndicatorStyle = R.attr.vpiCirclePageIndicatorStyle;

  /**
   * Holds an attribute ID; reading an actual size requires resolving it, and the stored int does
   * not change with screen or theme unless the field is reassigned.
   */
  public static int attrActionBarSize = R.attr.actionBarSize;

  public static int attrDivider = R.attr.divider;

  public static int attrBackgroundTintMode = R.attr.backgroundTintMode;

  public static int attrItemPadding = R.attr.itemPadding;

  public static int attrRadioButtonStyle = R.attr.radioButtonStyle;

  public static int attrTheme = R.attr.theme;

  public static int attrActionModeCutDrawable = R.attr.actionModeCutDrawable;

  public static int attrFirstBaselineToTopHeight = R.attr.firstBaselineToTopHeight;

  public static int attrCheckedTextViewStyle = R.attr.checkedTextViewStyle;

  public static int attrListMenuViewStyle = R.attr.listMenuViewStyle;

  public static int attrSingleChoiceItemLayout = R.attr.singleChoiceItemLayout;

  public static int attrTitlePadding = R.attr.titlePadding;

  public static int attrActionModeStyle = R.attr.actionModeStyle;

  public static int attrFontProviderPackage = R.attr.fontProviderPackage;

  public static int attrColorAccent = R.attr.colorAccent;

  public static int attrLogo = R.attr.logo;

  public static int attrState_above_anchor = R.attr.state_above_anchor;

  public static int attrTooltipFrameBackground = R.attr.tooltipFrameBackground;

  public static int attrActionModeCopyDrawable = R.attr.actionModeCopyDrawable;

  public static int attrFillColor = R.attr.fillColor;

  public static int attrCheckboxStyle = R.attr.checkboxStyle;

  public static int attrListLayout = R.attr.listLayout;

  public static int attrShowTitle = R.attr.showTitle;

  public static int attrTitleMargins = R.attr.titleMargins;

  public static int attrActionModeShareDrawable = R.attr.actionModeShareDrawable;

  public static int attrFontProviderFetchStrategy = R.attr.fontProviderFetchStrategy;

  public static int attrCollapseIcon = R.attr.collapseIcon;

  public static int attrListPreferredItemPaddingLeft = R.attr.listPreferredItemPaddingLeft;

  public static int attrSplitTrack = R.attr.splitTrack;

  public static int attrToolbarStyle = R.attr.toolbarStyle;

  public static int attrActionModeCloseDrawable = R.attr.actionModeCloseDrawable;

  public static int attrFades = R.attr.fades;

  public static int attrCentered = R.attr.centered;

  public static int attrListItemLayout = R.attr.listItemLayout;

  public static int attrShowText = R.attr.showText;

  public static int attrTitleMarginTop = R.attr.titleMarginTop;

  public static int attrActionMenuTextColor = R.attr.actionMenuTextColor;

  public static int attrExpandActivityOverflowButtonDrawable = R.attr.expandActivityOverflowButtonDrawable;

  public static int attrButtonStyleSmall = R.attr.buttonStyleSmall;

  public static int attrLineWidth = R.attr.lineWidth;

  public static int attrSelectedColor = R.attr.selectedColor;

  public static int attrTitleMarginBottom = R.attr.titleMarginBottom;

  public static int attrActionBarTabStyle = R.attr.actionBarTabStyle;

  public static int attrDrawableSize = R.attr.drawableSize;

  public static int attrButtonBarNegativeButtonStyle = R.attr.buttonBarNegativeButtonStyle;

  public static int attrLayout_anchor = R.attr.layout_anchor;

  public static int attrRatingBarStyleSmall = R.attr.ratingBarStyleSmall;

  public static int attrThumbTintMode = R.attr.thumbTintMode;

  public static int attrActionModeSelectAllDrawable = R.attr.actionModeSelectAllDrawable;

  public static int attrFontProviderCerts = R.attr.fontProviderCerts;

  public static int attrCollapseContentDescription = R.attr.collapseContentDescription;

  public static int attrListPreferredItemHeightSmall = R.attr.listPreferredItemHeightSmall;

  public static int attrSpinnerStyle = R.attr.spinnerStyle;

  public static int attrToolbarNavigationButtonStyle = R.attr.toolbarNavigationButtonStyle;

  public static int attrActionBarStyle = R.attr.actionBarStyle;

  public static int attrDividerPadding = R.attr.dividerPadding;

  public static int attrBorderlessButtonStyle = R.attr.borderlessButtonStyle;

  public static int attrLastBaselineToBottomHeight = R.attr.lastBaselineToBottomHeight;

  public static int attrRatingBarStyle = R.attr.ratingBarStyle;

  public static int attrThumbTextPadding = R.attr.thumbTextPadding;

  public static int attrAutoSizeMaxTextSize = R.attr.autoSizeMaxTextSize;

  public static int attrHomeLayout = R.attr.homeLayout;

  public static int attrContentInsetStartWithNavigation = R.attr.contentInsetStartWithNavigation;

  public static int attrPanelMenuListWidth = R.attr.panelMenuListWidth;

  public static int attrTextAppearanceListItem = R.attr.textAppearanceListItem;

  public static int attrWindowActionBarOverlay = R.attr.windowActionBarOverlay;

  public static int attrAlertDialogStyle = R.attr.alertDialogStyle;

  public static int attrFooterLineHeight = R.attr.footerLineHeight;

  public static int attrColorSwitchThumbNormal = R.attr.colorSwitchThumbNormal;

  public static int attrOverlapAnchor = R.attr.overlapAnchor;

  public static int attrSubtitleTextStyle = R.attr.subtitleTextStyle;

  public static int attrVoiceIcon = R.attr.voiceIcon;

  public static int attrActionProviderClass = R.attr.actionProviderClass;

  public static int attrFontWeight = R.attr.fontWeight;

  public static int attrColorControlHighlight = R.attr.colorControlHighlight;

  public static int attrMultiChoiceItemLayout = R.attr.multiChoiceItemLayout;

  public static int attrSubMenuArrow = R.attr.subMenuArrow;

  public static int attrTrackTint = R.attr.trackTint;

  public static int attrActionModeCloseButtonStyle = R.attr.actionModeCloseButtonStyle;

  public static int attrFadeLength = R.attr.fadeLength;

  public static int attrButtonTintMode = R.attr.buttonTintMode;

  public static int attrListDividerAlertDialog = R.attr.listDividerAlertDialog;

  public static int attrShowDividers = R.attr.showDividers;

  public static int attrTitleMarginStart = R.attr.titleMarginStart;

  public static int attrActionButtonStyle = R.attr.actionButtonStyle;

  public static int attrEditTextBackground = R.attr.editTextBackground;

  public static int attrButtonGravity = R.attr.buttonGravity;

  public static int attrLayout_insetEdge = R.attr.layout_insetEdge;

  public static int attrSeekBarStyle = R.attr.seekBarStyle;

  /**
   * attrTint and attrTintMode at the tintMode entry hold two different IDs; the int type does not
   * stop one being used in place of the other.
   */
  public static int attrTint = R.attr.tint;

  public static int attrActionDropDownStyle = R.attr.actionDropDownStyle;

  public static int attrEditTextColor = R.attr.editTextColor;

  public static int attrButtonIconDimen = R.attr.buttonIconDimen;

  public static int attrLayout_keyline = R.attr.layout_keyline;

  public static int attrSelectableItemBackground = R.attr.selectableItemBackground;

  public static int attrTintMode = R.attr.tintMode;

  public static int attrActionOverflowMenuStyle = R.attr.actionOverflowMenuStyle;

  public static int attrFontVariationSettings = R.attr.fontVariationSettings;

  public static int attrColorControlActivated = R.attr.colorControlActivated;

  public static int attrMeasureWithLargestChild = R.attr.measureWithLargestChild;

  public static int attrStrokeWidth = R.attr.strokeWidth;

  public static int attrTrack = R.attr.track;

  public static int attrActionViewClass = R.attr.actionViewClass;

  public static int attrFooterColor = R.attr.footerColor;

  public static int attrColorControlNormal = R.attr.colorControlNormal;

  public static int attrNavigationContentDescription = R.attr.navigationContentDescription;

  public static int attrSubmitBackground = R.attr.submitBackground;

  public static int attrTrackTintMode = R.attr.trackTintMode;

  public static int attrActionBarSplitStyle = R.attr.actionBarSplitStyle;

  public static int attrDividerHorizontal = R.attr.dividerHorizontal;

  public static int attrBarLength = R.attr.barLength;

  public static int attrKeylines = R.attr.keylines;

  public static int attrRadius = R.attr.radius;

  public static int attrThickness = R.attr.thickness;

  public static int attrActionMenuTextAppearance = R.attr.actionMenuTextAppearance;

  public static int attrElevation = R.attr.elevation;

  public static int attrButtonStyle = R.attr.buttonStyle;

  public static int attrLinePosition = R.attr.linePosition;

  public static int attrSelectedBold = R.attr.selectedBold;

  public static int attrTitleMargin = R.attr.titleMargin;

  /**
   * Public, so instances can be created with a label string; none of the static ID fields depend
   * on any instance.
   */
  public AttributeIds(String label) {

  }

  /**
   * Per-instance and public, so each object's label can be read or replaced directly; it is
   * unrelated to the static attribute IDs.
   */
  public String label;
}
