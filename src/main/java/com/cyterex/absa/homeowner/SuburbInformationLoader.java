/*
 * Looks up suburbs matching a partial name for a property search screen, and holds a long run of
 * public static colour fields. The lookup goes through dispatch (the ActionHandler entry) into
 * loadSuburbs. When the reduced case is 2295, loadSuburbs passes the fragment's activity and the
 * partial name to HomeownerHelper and returns its result as a SuburbInformation array. Any other
 * case returns null. A static and helper does a bitwise AND of two longs.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

import uk.co.cyterex.components.search.SuburbInformation;

public class SuburbInformationLoader implements ActionHandler {
   /**
    * Each public static int from here up to the fragment field copies the value of the R.color
    * entry of matching name, in camelCase. For example, R.color.abc_tint_seek_thumb becomes
    * abcTintSeekThumb.
    */
   public static int abcBackgroundCacheHintSelectorMaterialLight = R.color.abc_background_cache_hint_selector_material_light;
   /**
    * For names with a double underscore, as in vpi__dark_theme, the field drops it and gives
    * vpiDarkTheme.
    */
   public static int vpiDarkTheme = R.color.vpi__dark_theme;
   public static int errorColorMaterialDark = R.color.error_color_material_dark;
   public static int brightForegroundMaterialDark = R.color.bright_foreground_material_dark;
   public static int secondaryTextDisabledMaterialLight = R.color.secondary_text_disabled_material_light;
   public static int abcTintSeekThumb = R.color.abc_tint_seek_thumb;
   public static int primaryDarkMaterialDark = R.color.primary_dark_material_dark;
   public static int abcTintSpinner = R.color.abc_tint_spinner;
   public static int primaryDarkMaterialLight = R.color.primary_dark_material_light;
   public static int dimForegroundDisabledMaterialLight = R.color.dim_foreground_disabled_material_light;
   public static int vpiBrightForegroundHoloLight = R.color.vpi__bright_foreground_holo_light;
   /**
    * None of these fields is final, so any code can assign them. A later read then sees the
    * assigned number, not the R.color value.
    */
   public static int defaultTitleIndicatorFooterColor = R.color.default_title_indicator_footer_color;
   public static int vpiBackgroundHoloDark = R.color.vpi__background_holo_dark;
   public static int vpiBrightForegroundInverseHoloDark = R.color.vpi__bright_foreground_inverse_holo_dark;
   public static int dimForegroundMaterialDark = R.color.dim_foreground_material_dark;
   public static int abcPrimaryTextMaterialDark = R.color.abc_primary_text_material_dark;
   public static int materialDeepTeal200 = R.color.material_deep_teal_200;
   public static int defaultLineIndicatorSelectedColor = R.color.default_line_indicator_selected_color;
   public static int tooltipBackgroundDark = R.color.tooltip_background_dark;
   public static int backgroundMaterialLight = R.color.background_material_light;
   public static int rippleMaterialDark = R.color.ripple_material_dark;
   public static int defaultTitleIndicatorTextColor = R.color.default_title_indicator_text_color;
   public static int vpiBrightForegroundDisabledHoloDark = R.color.vpi__bright_foreground_disabled_holo_dark;
   public static int brightForegroundInverseMaterialLight = R.color.bright_foreground_inverse_material_light;
   public static int secondaryTextDisabledMaterialDark = R.color.secondary_text_disabled_material_dark;
   public static int dimForegroundDisabledMaterialDark = R.color.dim_foreground_disabled_material_dark;
   public static int vpiBrightForegroundHoloDark = R.color.vpi__bright_foreground_holo_dark;
   public static int defaultLineIndicatorUnselectedColor = R.color.default_line_indicator_unselected_color;
   public static int tooltipBackgroundLight = R.color.tooltip_background_light;
   public static int abcSearchUrlTextNormal = R.color.abc_search_url_text_normal;
   /**
    * All initialisers run once, in the order written, when the class is first initialised, for
    * example on the first construction of a SuburbInformationLoader.
    */
   public static int materialGrey300 = R.color.material_grey_300;
   public static int abcTintSwitchTrack = R.color.abc_tint_switch_track;
   public static int primaryMaterialDark = R.color.primary_material_dark;
   public static int abcPrimaryTextDisableOnlyMaterialDark = R.color.abc_primary_text_disable_only_material_dark;
   public static int materialBlueGrey900 = R.color.material_blue_grey_900;
   public static int abcHintForegroundMaterialLight = R.color.abc_hint_foreground_material_light;
   public static int highlightedTextMaterialLight = R.color.highlighted_text_material_light;
   public static int defaultCircleIndicatorPageColor = R.color.default_circle_indicator_page_color;
   public static int switchThumbNormalMaterialDark = R.color.switch_thumb_normal_material_dark;
   public static int abcSecondaryTextMaterialDark = R.color.abc_secondary_text_material_dark;
   public static int materialGrey800 = R.color.material_grey_800;
   public static int brightForegroundMaterialLight = R.color.bright_foreground_material_light;
   public static int switchThumbDisabledMaterialDark = R.color.switch_thumb_disabled_material_dark;
   public static int abcBackgroundCacheHintSelectorMaterialDark = R.color.abc_background_cache_hint_selector_material_dark;
   public static int vpiBrightForegroundInverseHoloLight = R.color.vpi__bright_foreground_inverse_holo_light;
   public static int dimForegroundMaterialLight = R.color.dim_foreground_material_light;
   public static int defaultUnderlineIndicatorSelectedColor = R.color.default_underline_indicator_selected_color;
   public static int vpiBrightForegroundDisabledHoloLight = R.color.vpi__bright_foreground_disabled_holo_light;
   public static int defaultCircleIndicatorStrokeColor = R.color.default_circle_indicator_stroke_color;
   public static int switchThumbNormalMaterialLight = R.color.switch_thumb_normal_material_light;
   public static int backgroundFloatingMaterialDark = R.color.background_floating_material_dark;
   public static int primaryTextDefaultMaterialLight = R.color.primary_text_default_material_light;
   public static int defaultCircleIndicatorFillColor = R.color.default_circle_indicator_fill_color;
   public static int switchThumbMaterialLight = R.color.switch_thumb_material_light;
   public static int abcPrimaryTextDisableOnlyMaterialLight = R.color.abc_primary_text_disable_only_material_light;
   public static int materialBlueGrey950 = R.color.material_blue_grey_950;
   public static int backgroundMaterialDark = R.color.background_material_dark;
   public static int primaryTextDisabledMaterialLight = R.color.primary_text_disabled_material_light;
   public static int abcBtnColoredBorderlessTextMaterial = R.color.abc_btn_colored_borderless_text_material;
   public static int vpiLightTheme = R.color.vpi__light_theme;
   public static int errorColorMaterialLight = R.color.error_color_material_light;
   public static int buttonMaterialLight = R.color.button_material_light;
   public static int switchThumbMaterialDark = R.color.switch_thumb_material_dark;
   public static int abcBtnColoredTextMaterial = R.color.abc_btn_colored_text_material;
   public static int foregroundMaterialDark = R.color.foreground_material_dark;
   public static int abcTintEdittext = R.color.abc_tint_edittext;
   public static int notificationIconBgColor = R.color.notification_icon_bg_color;
   public static int backgroundFloatingMaterialLight = R.color.background_floating_material_light;
   public static int primaryTextDisabledMaterialDark = R.color.primary_text_disabled_material_dark;
   public static int abcTintDefault = R.color.abc_tint_default;
   public static int notificationActionColorFilter = R.color.notification_action_color_filter;
   public static int accentMaterialLight = R.color.accent_material_light;
   public static int primaryTextDefaultMaterialDark = R.color.primary_text_default_material_dark;
   public static int abcTintBtnCheckable = R.color.abc_tint_btn_checkable;
   public static int materialGrey900 = R.color.material_grey_900;
   public static int abcSearchUrlTextSelected = R.color.abc_search_url_text_selected;
   public static int materialGrey600 = R.color.material_grey_600;
   public static int abcInputMethodNavigationGuard = R.color.abc_input_method_navigation_guard;
   public static int materialBlueGrey800 = R.color.material_blue_grey_800;
   public static int accentMaterialDark = R.color.accent_material_dark;
   public static int primaryMaterialLight = R.color.primary_material_light;
   public static int abcHintForegroundMaterialDark = R.color.abc_hint_foreground_material_dark;
   public static int highlightedTextMaterialDark = R.color.highlighted_text_material_dark;
   public static int defaultTitleIndicatorSelectedColor = R.color.default_title_indicator_selected_color;
   public static int vpiBackgroundHoloLight = R.color.vpi__background_holo_light;
   public static int buttonMaterialDark = R.color.button_material_dark;
   public static int switchThumbDisabledMaterialLight = R.color.switch_thumb_disabled_material_light;
   public static int brightForegroundDisabledMaterialLight = R.color.bright_foreground_disabled_material_light;
   public static int secondaryTextDefaultMaterialDark = R.color.secondary_text_default_material_dark;
   public static int abcSecondaryTextMaterialLight = R.color.abc_secondary_text_material_light;
   public static int materialGrey850 = R.color.material_grey_850;
   public static int abcPrimaryTextMaterialLight = R.color.abc_primary_text_material_light;
   public static int materialDeepTeal500 = R.color.material_deep_teal_500;
   public static int abcSearchUrlText = R.color.abc_search_url_text;
   public static int materialGrey100 = R.color.material_grey_100;
   public static int brightForegroundDisabledMaterialDark = R.color.bright_foreground_disabled_material_dark;
   public static int rippleMaterialLight = R.color.ripple_material_light;
   public static int brightForegroundInverseMaterialDark = R.color.bright_foreground_inverse_material_dark;
   public static int secondaryTextDefaultMaterialLight = R.color.secondary_text_default_material_light;
   public static int abcColorHighlightMaterial = R.color.abc_color_highlight_material;
   public static int foregroundMaterialLight = R.color.foreground_material_light;
   public static int abcSearchUrlTextPressed = R.color.abc_search_url_text_pressed;
   public static int materialGrey50 = R.color.material_grey_50;
   /**
    * Supplies the activity passed to HomeownerHelper on each lookup, so the fragment must be
    * attached when a lookup runs.
    */
   public final PropertySearchBaseFragment fragment;

   public SuburbInformationLoader(PropertySearchBaseFragment fragment) {
      this.fragment = fragment;
   }

   private Object loadSuburbs(int switchCase, Object... args) {
      // As in the other dispatchers, the divisor comes from SeedProvider.next(), so the branch
      // taken depends on that value.
      switch(switchCase % (0xeb67ebb2 ^ SeedProvider.next())) {
      case 2295:
         // args[0] must be a String; anything else throws ClassCastException here.
         String partialSuburbName = (String)args[0];
         // The helper result is cast to SuburbInformation[]; a null result passes through as null.
         SuburbInformation[] result = (SuburbInformation[])HomeownerHelper.invoke(56225, this.fragment.getActivity(), partialSuburbName);
         return result;
      default:
         return null;
      }
   }

   /**
    * Bitwise AND of two longs; for example, and(12, 10) returns 8, since 1100 & 1010 = 1000.
    */
   public static long and(long a, long b) {
      return a & b;
   }

   @Override
   public Object dispatch(int switchCase, Object... args) {
      // Passes the raw case number on; the reduction happens inside loadSuburbs.
      return this.loadSuburbs(switchCase, args);
   }
}
