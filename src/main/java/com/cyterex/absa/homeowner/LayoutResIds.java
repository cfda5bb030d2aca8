/*
 * Static table of resource ids for list rows: raw layout ids, the view ids of the listing, note
 * and saved-search rows, two row layouts, and the status array, price strings, colour and icon
 * used by listing rows. Every field is public, static and non-final, so any caller can change it
 * at runtime, and readers see the latest value that was assigned.
 */
package com.cyterex.absa.homeowner;

public class LayoutResIds {
	/**
	 * These are raw integers, not R references, so they are valid only while they match the
	 * generated resource table; rebuilding the resources can change the real ids.
	 */
	public static int layoutHeader = 2130903060;

	public static int layoutItem = 2130903070;
	public static int layoutRow = 2130903059;

	public static int layoutSection = 2130903061;

	public static int layoutFooter = 2130903062;

	public static int layoutEmpty = 2130903087;
	public static int layoutGroup = 2130903064;
	public static int layoutAlt = 2130903063;

	// Views of the listing, note and saved-search rows.
	public static int descriptionRes = R.id.listingSubtitleText;
	public static int countRes = R.id.bedroomsCountText;
	public static int dateRes = R.id.listingDateText;
	public static int actionButtonRes = R.id.listingFavouriteButton;
	public static int timeRes = R.id.calc_monthly_cost_button_extra;
	public static int dateTextRes = R.id.property_price;
	public static int thumbnailRes = R.id.listingThumbnail;
	public static int titleTextRes = R.id.listingTitleText;
	public static int progressRes = R.id.listingProgressBar;
	public static int valueRes = R.id.property_banner_image;
	public static int arrowRes = R.id.exp_property_image;
	public static int hintRes = R.id.listingHintText;
	public static int actionRes = R.id.listingActionView;
	public static int dividerRes = R.id.listingDivider;
	public static int placeholderRes = R.id.listingPlaceholderLayout;
	public static int detailRes = R.id.listingDetailView;
	public static int valueTextRes = R.id.bathroomsCountText;
	public static int subtitleRes = R.id.noteDateText;
	public static int titleRes = R.id.noteCommentText;
	public static int descriptionId = R.id.savedSearchDescription;
	public static int nameId = R.id.savedSearchName;
	public static int positionTag = R.id.position_tag;

	// Row layouts of the header and note rows.
	public static int altRowLayout = R.layout.list_row_sold_property_listings;
	public static int imageItemLayout = R.layout.notes_list_row;

	// Status labels, price texts and colours of the listing rows.
	public static int statusArrayRes = R.array.property_status_array;
	public static int statusFirstString = R.string.status_under_offer;
	public static int statusSecondString = R.string.status_sold;
	public static int priceOnRequestString = R.string.poa;
	public static int priceUnavailableString = R.string.price_not_available;
	public static int priceTextColor = R.color.red;
	public static int priceInfoIcon = R.drawable.ic_price_info;
}
