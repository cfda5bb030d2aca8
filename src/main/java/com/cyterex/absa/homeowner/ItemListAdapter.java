/*
 * Adapts a list of CipherStreamOpener items into list rows, with one row shape for image items
 * (viewType 201) and another for listing items (101, 102 and 103). Every public entry point,
 * including the ArrayAdapter overrides and dispatch, forwards an int selector to handle, and
 * handle picks a case by the selector's remainder against a seed-derived divisor. Inside the bind
 * cases, each child view is first offered to the optional invokable hook, and the adapter's own
 * binding runs only when that hook declines. Row views are recycled by view type and keep their
 * child views in a holder set as the view tag. Thumbnails come from a bitmap on the item, from
 * Picasso for http URLs, or from a local URI for files under the app's files or cache directory.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * ArrayAdapter subclass whose item list, listeners and layout ids stay mutable after construction,
 * so callers can change behaviour between binds.
 */
public class ItemListAdapter extends ArrayAdapter<CipherStreamOpener> {

    /**
     * Compared with a listing's text when its amount is exactly "0"; a match shows the
     * price-on-request string instead of a formatted zero.
     */
    private static String priceOnRequestText = "price_on_request";

    /**
     * Used for inflation, string and colour lookups, Picasso and the files and cache directory
     * paths.
     */
    private Context context;

    /**
     * When true, image rows and AesDecryptor rows show their checkbox, bound to the item's state;
     * when false, the checkbox is GONE.
     */
    public boolean checkable;

    /**
     * The same list object given to the superclass, so count, getItemViewType and getView index
     * the list that ArrayAdapter holds.
     */
    public ArrayList<CipherStreamOpener> items;

   /**
    * Obtained once from the context's layout inflater service in the constructor.
    */
   private LayoutInflater inflater;

    /**
     * Maps an item's viewType to the dense index 0 to 3 that ListView needs to recycle rows by
     * type.
     */
    private Map<Integer, Integer> typeIndexMap;

    /**
     * Resource ids for child views of the listing row layout; some are set again by the
     * layout-selection cases before inflation.
     */
    private int descriptionId = LayoutResIds.descriptionRes;

    private int countViewId = LayoutResIds.countRes;

    private int dateViewId = LayoutResIds.dateRes;

    private int rowLayoutId = HomeOwnerTrustManager.listRowPropertyListingsLayout;

    private int actionButtonId = LayoutResIds.actionButtonRes;
    private int timeViewId = LayoutResIds.timeRes;
    private int dateTextId = LayoutResIds.dateTextRes;
    private int thumbnailViewId = LayoutResIds.thumbnailRes;
    private int titleTextId = LayoutResIds.titleTextRes;
    private int progressBarId = LayoutResIds.progressRes;
    private int valueViewId = LayoutResIds.valueRes;
    private int arrowViewId = LayoutResIds.arrowRes;
    private int secondaryLabelId = LayoutResIds.countRes;
    private int hintViewId = LayoutResIds.hintRes;
    private int actionViewId = LayoutResIds.actionRes;
    private int dividerId = LayoutResIds.dividerRes;
    private int imagePlaceholderId = LayoutResIds.placeholderRes;
    private int detailViewId = LayoutResIds.detailRes;

    /**
     * Ids for the image-item layout; these hold 0 until the case that assigns imageLayoutId runs.
     */
    private int imageLayoutId;
    private int iconViewId;
    private int titleViewId;
    private int subtitleViewId;
    private int checkBoxId;

    /**
     * Passed to every currency formatting call; public so callers can change the formatting
     * locale.
     */
    public Locale locale = Locale.UK;

    /**
     * Keys for View.setTag(int, Object), which Android accepts only when the key is an application
     * resource id.
     */
    public static int listingIdKey = FloatingSearchSuburbProvider.listingId;
    public static int detailTagKey = FinanceSliderSeekListener.notesImageView;

    /**
     * Key under which a row's position is stored on the favourite button, action view, time view
     * and thumbnail, so shared listeners can tell the rows apart.
     */
    private static int positionTagKey = LayoutResIds.positionTag;
    private int checkBoxViewId = FinanceSliderSeekListener.deleteCheckbox;

    /**
     * The action and time views get the row click listener only when this is non-null at bind
     * time.
     */
    public ActionDispatcher clickHandler;
    private FavoriteClickListener favoriteListener;
    /**
     * One listener instance is shared by every row and holds a reference back to this adapter.
     */
    private View.OnClickListener buttonClickListener = new FavouriteButtonClickListener(this);
    private View.OnClickListener rowClickListener = new ItemActionClickListener(this);

    /**
     * When non-null at bind time, the whole row view gets propertyClickListener.
     */
    public Invoker rowListener;
    /**
     * Not read inside this class; other classes read it through handleStatic.
     */
    public OperationDispatcher operationDispatcher;

    /**
     * Optional per-view hook: each bind calls dispatch with a selector, the child view, the
     * position and the item, and a true result means the hook has bound that view itself.
     */
    public Invokable invokable;

    public PropertyPagingListener pagingListener;

    private View.OnClickListener propertyClickListener = new PropertyClickListener(this);

    /**
     * Builds the adapter without a favourite listener, so no favourite-button click listener is
     * ever attached.
     */
    public ItemListAdapter(Context ctx, ArrayList<CipherStreamOpener> anArrayList) {
        this(ctx, anArrayList, null);
    }


    /**
     * Passes the default listing-row layout to ArrayAdapter, though getView inflates its own
     * layouts, and keeps the list reference so it is shared with the superclass.
     */
    public ItemListAdapter(Context ctx, ArrayList<CipherStreamOpener> anArrayList, AdapterListener listener) {
        super(ctx, HomeOwnerTrustManager.listRowPropertyListingsLayout, anArrayList);
        items = anArrayList;
        context = ctx;
        favoriteListener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Four entries, so the view-type count is 4; any viewType not listed falls back to index
        // 0.
        typeIndexMap = new HashMap<>();
        typeIndexMap.put(101, 0);
        typeIndexMap.put(102, 1);
        typeIndexMap.put(103, 2);
        typeIndexMap.put(201, 3);
    }


    /**
     * Reads private state for collaborating classes, routed by the same remainder rule. Unmatched
     * selectors return null.
     */
    // The names the click listeners read the adapter's listeners under.
    public static Object resolveDispatcher(int selector, Object... args) { return handleStatic(selector, args); }
    public static Object resolveInvoker(int selector, Object... args) { return handleStatic(selector, args); }
    public static Object lookup(int selector, Object... args) { return handleStatic(selector, args); }
    public static Object dispatchStatic(int selector, Object... args) { return handleStatic(selector, args); }

    /**
     * Returns private state for other classes; every case except the position-key case casts
     * args[0] to ItemListAdapter, so args[0] must be an adapter there.
     */
    public static Object handleStatic(int selector,Object... args){
        // The divisor comes from a constant XORed with SeedProvider.seed(), so which case a given
        // selector reaches depends on that seed.
        switch (selector % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 4:return (((ItemListAdapter) args[0]).favoriteListener);
            case 5:return (ItemListAdapter.positionTagKey);
            case 6:return (((ItemListAdapter) args[0]).clickHandler);
            case 7:return (((ItemListAdapter) args[0]).rowListener);
            case 8:return (((ItemListAdapter) args[0]).operationDispatcher);
        }
        return null;
    }


    /**
     * Central router for binding, layout selection, image loading and the ArrayAdapter queries;
     * each case casts args to a fixed layout, so callers must pass exactly those types in that
     * order.
     */
    private Object handle(int selector,Object... args){
        switch (selector % (0xEB67EBB2 ^ SeedProvider.seed())) {
            // Binds an image item (viewType 201) into a ListItemHolder2; args are position, item,
            // holder and the row view, and the item must be an ImageItem.
            case 9: {
                int position = (int) args[0];
                CipherStreamOpener item = (CipherStreamOpener) args[1];
                ListItemHolder2 holder = (ListItemHolder2) args[2];
                View convertView = (View) args[3];
                ImageItem imageItem = (ImageItem) item;

                // Reversed hook test: with no invokable, or when the hook returns false, the
                // item's bitmap is set on the icon.
                if (holder.icon != null) {
                    if (invokable != null ? !(boolean) (invokable.dispatch(60830, holder.icon, position, item)) : true) {
                        holder.icon.setImageBitmap(imageItem.bitmap);
                    }
                }

                if (holder.descriptionView != null) {
                    holder.descriptionView.dispatch(224835, imageItem.key, true);
                }
                // A label makes the thumbnail clickable and opens the detail listener with the
                // item's list index from ArrayAdapter.getPosition; without one, a fixed no-photo
                // image is shown and clicks are turned off, so a recycled row does not keep the
                // previous item's listener active.
                if (imageItem.label != null) {
                    Bitmap bitmap = imageItem.bitmap;
                    if (bitmap != null) {
                        holder.icon.setImageBitmap(bitmap);
                    }
                    holder.icon.setOnClickListener(
                            new DetailClickListener(Objects.requireNonNull(imageItem), imageItem, getPosition(imageItem))
                    );
                } else {
                    holder.icon.setImageResource(OtherIncomeClickListener.noPhotoThumbnail);
                    holder.icon.setClickable(false);
                }

                // Uses imageItem.id as the timestamp, with a minimum resolution of one day
                // (86,400,000 ms) and relative wording for up to seven days (604,800,000 ms);
                // older times are shown as a date.
                String date = DateUtils.getRelativeDateTimeString(
                        context, imageItem.id, 24 * 3600 * 1000, 7 * 24 * 3600 * 1000,
                        131072).toString();

                // A same-day timestamp can come out as the zero-days-ago string, so that prefix is
                // replaced with the today string.
                if (date.startsWith(context.getString(FloatingSearchSuburbProvider.zeroDaysAgo))) {
                    date = date.replace(
                            context.getString(FloatingSearchSuburbProvider.zeroDaysAgo),
                            context.getString(FloatingSearchSuburbProvider.today));
                }

                holder.dateView.setText(date);

                // The delete checkbox is found on the row view at each bind, rather than taken
                // from the holder.
                CheckBox delChk = convertView.findViewById(FinanceSliderSeekListener.deleteCheckbox);
                if (checkable) {
                    delChk.setVisibility(View.VISIBLE);

                    // Removing the listener before setChecked keeps the programmatic check on a
                    // recycled row from firing the previous item's listener; the new item's
                    // listener is attached only afterwards.
                    delChk.setOnCheckedChangeListener(null);
                    delChk.setChecked(imageItem.pending);
                    delChk.setOnCheckedChangeListener(new CheckedChangeHandler(Objects.requireNonNull(imageItem), imageItem));
                } else {
                    delChk.setVisibility(View.GONE);
                }
                return null;

            }

            // Binds a listing item (viewType 101, 102 or 103) into a ListItemViewHolder2; args are
            // position, item, holder and the row view, and the item must be an AppConfig.
            case 10: {
                int position = (int) args[0];
                CipherStreamOpener item = (CipherStreamOpener) args[1];
                ListItemViewHolder2 holder = (ListItemViewHolder2) args[2];
                View convertView = (View) args[3];
                AppConfig displayItem = (AppConfig) item;

                // Stores the listing's tag value on the row view, where click handling can read it
                // back.
                convertView.setTag(listingIdKey, displayItem.tagValue);

                if (null != holder.nameView)
                {
                    if(!(invokable != null ? (boolean) (invokable.dispatch(91276, holder.nameView, position, item)) : false)) {
                        String subtitle = displayItem.currencySymbol;
                        // When currencySymbol matches, ignoring case, entry 2 or entry 4 of the
                        // status string array, a fixed string is shown in its place; any other
                        // value is shown as it stands.
                        if (displayItem.currencySymbol.equalsIgnoreCase(context.getResources().getStringArray(LayoutResIds.statusArrayRes)[2])) {
                            holder.nameView.setText(context.getString(LayoutResIds.statusFirstString));
                        } else if (displayItem.currencySymbol.equalsIgnoreCase(context.getResources().getStringArray(LayoutResIds.statusArrayRes)[4])) {
                            holder.nameView.setText(context.getString(LayoutResIds.statusSecondString));
                        } else {
                            holder.nameView.setText(displayItem.currencySymbol);
                        }
                    }
                }
                if (null != holder.secondaryText)
                {
                    // The empty branch is the hook saying it handled the view; otherwise the
                    // subtitle is shown.
                    if(invokable != null ? (boolean) (invokable.dispatch(91276, holder.secondaryText, position, item)) : false){
                    }else holder.secondaryText.setText(displayItem.subtitle);

                }
                if (null != holder.descriptionView)
                {
                    if(!(invokable != null ? (boolean) (invokable.dispatch(105328, holder.descriptionView, position, item)) : false)){

                        try {

                            String createdDate = null;

                            // A ready formatted date wins. Otherwise currencyCode is parsed as
                            // "yyyy-MM-dd'T'HH:mm:ss" (the listing's first_published_date) and
                            // reformatted in the default locale's date style. If both are null,
                            // the view is set to null text.
                            if (displayItem.formattedDate != null) {
                                createdDate = displayItem.formattedDate;
                            } else if (displayItem.currencyCode != null) {
                                SimpleDateFormat inputDateFormatOfZulu =
                                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date zuluFormat = inputDateFormatOfZulu.parse(displayItem.currencyCode);

                                createdDate = DateFormat.getDateInstance().format(zuluFormat);
                            }
                            holder.descriptionView.setText(createdDate);

                        } catch (ParseException e) {
                            e.printStackTrace();
                            holder.descriptionView.setText(null);
                        }
                    }

                }
                String money = null;
                // Only viewType 103 shows its amount here, formatted with the adapter's locale.
                if (displayItem.viewType == 103){
                    if (null != holder.dateView)
                    {
                        if(!(invokable != null ? (boolean) (invokable.dispatch(201350, holder.dateView, position, displayItem)) : false)){
                            money = displayItem.amount + "";
                            holder.dateView.setVisibility(View.VISIBLE);
                            holder.dateView.setText((String) CurrencyValues.format(229524, money, 0, locale));
                        }
                    }
                }

                // Types 101 and 102 are cast to CurrencyValues, so any item with either type must
                // be one.
                if ((displayItem.viewType == 101) || (displayItem.viewType == 102)){
                    CurrencyValues item1 = (CurrencyValues) displayItem;

                    // The detail value is stored on the row under detailTagKey for later lookup.
                    convertView.setTag(detailTagKey, item1.detailValue);

                    // The thumbnail bitmap is cleared before a new load starts, so a recycled row
                    // never shows the previous listing's image while the next one loads.
                    if(!(invokable != null ? (boolean) (invokable.dispatch(177930, holder.iconView, position, item1)) : false)){
                        holder.iconView.setImageBitmap(null);
                        handle(166297,position,holder,item1);
                    }

                    if (null != holder.countView)
                    {
                        if(!(invokable != null ? (boolean) (invokable.dispatch(210718, holder.countView, position, item1)) : false)) {
                            final String text = item1.detailText;
                            // A null detail text shows "0" rather than leaving stale text from a
                            // recycled row.
                            holder.countView.setText(text != null ? text : "0");

                        }

                    }
                    if(null != holder.dateView) {
                        // Only viewType 102 makes the detail view visible; this adapter never
                        // hides it again.
                        if (displayItem.viewType == 102)
                            holder.detailView.setVisibility(View.VISIBLE);
                        if(!(invokable != null ? (boolean) (invokable.dispatch(102986, holder.dateView, position, item1)) : false)){
                            String dv = item1.amount + "";
                            String dt = item1.text;

                            // Example: an amount that concatenates to "0" together with text equal
                            // to priceOnRequestText shows the price-on-request string; an amount
                            // that gives "0" with any other text is formatted as currency.
                            if (dv.equals("0") && (dt != null) && dt.equals(priceOnRequestText)) {
                                holder.dateView.setVisibility(View.VISIBLE);
                                holder.dateView.setText(LayoutResIds.priceOnRequestString);
                            } else {
                                holder.dateView.setVisibility(View.VISIBLE);
                                holder.dateView.setText((String) CurrencyValues.format(229524, dv, 0, locale));
                            }}
                    }
                    // The selected or plain logo and background follow item1.flagged, and both are
                    // always set, so a recycled button cannot keep the other state.
                    if(null != holder.favoriteButton)
                    { if(!(invokable != null ? (boolean) (invokable.dispatch(194324, holder.favoriteButton, position, item1)) : false))
                        {
                            final ImageButton button = holder.favoriteButton;

                            if (item1.flagged) {
                                button.setImageResource(OtherIncomeClickListener.favouritesButtonLogoSelected);
                                button.setBackgroundResource(OtherIncomeClickListener.favouritesButtonBackgroundSelected);
                            } else {
                                button.setImageResource(OtherIncomeClickListener.favouritesButtonLogo);
                                button.setBackgroundResource(OtherIncomeClickListener.favouritesButtonBackground);
                            }

                            button.setVisibility(View.VISIBLE);

                        }

                        // The position tag and the shared click listener are attached only when a
                        // favourite listener was given, whether or not the hook handled the
                        // button.
                        if (favoriteListener != null) {
                            holder.favoriteButton.setTag(positionTagKey, position);
                            holder.favoriteButton.setOnClickListener(buttonClickListener);
                        }

                    }

                    if (null != holder.valueView)
                    {
                        if(!(invokable != null ? (boolean) (invokable.dispatch(215402, holder.valueView, position, item1)) : false)){
                            holder.valueView.setText(String.valueOf(item1.quantity));
                        }
                    }

                    if (null != holder.statusView)
                    {
                        // The note count is written as a plain number, so a count of 0 shows "0".
                        if(!(invokable != null ? (boolean) (invokable.dispatch(105328, holder.statusView, position, item1)) : false)){
                            final int noteCount = item1.count;
                            holder.statusView.setText(String.valueOf(noteCount));
                        }
                    }

                    // For type 101, the action view is used when the item has details; otherwise
                    // the time view takes its place and the footer is hidden.
                    if (displayItem.viewType == 101) {
                        if ((null != holder.actionView) && item1.hasDetails){
                            if(!(invokable != null ? (boolean) (invokable.dispatch(32726, holder.actionView, position, item1)) : false)){
                                holder.actionView.setVisibility(View.VISIBLE);
                                holder.actionView.setTag(positionTagKey, position);
                                // The item, the context and the action view are passed on to
                                // handle for the row's further binding.
                                handle(163954,item1,context,holder.actionView);
                            }

                            if (clickHandler != null)
                                holder.actionView.setOnClickListener(rowClickListener);

                            if (null != holder.timeView)
                                holder.timeView.setVisibility(View.GONE);
                        }else
                        {
                            // Hiding the action view here matters for recycled rows that last
                            // showed a detailed item.
                            if (null != holder.actionView)
                                holder.actionView.setVisibility(View.GONE);
                            if (null != holder.timeView){
                                if(!(invokable != null ? (boolean) (invokable.dispatch(42094, holder.timeView, position, item1)) : false)){
                                    holder.timeView.setVisibility(View.VISIBLE);
                                    holder.timeView.setTag(positionTagKey, position);
                                    handle(163954,item1,context,holder.timeView);
                                }

                                if (clickHandler != null)
                                holder.timeView.setOnClickListener(rowClickListener);

                                if (holder.footerLayout != null)
                                    holder.footerLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Type 102 never shows the action or time views and hides its divider, but
                        // shows its subtitle unless the hook takes it.
                        if (displayItem.viewType == 102) {
                            if (null != holder.timeView)
                                holder.timeView.setVisibility(View.GONE);
                            if (null != holder.actionView)
                                holder.actionView.setVisibility(View.GONE);
                            if (null != holder.subtitleView)
                            {if(!(invokable != null ? (boolean) (invokable.dispatch(53804, holder.subtitleView, position, item1)) : false)){

                                holder.subtitleView.setVisibility(View.VISIBLE);
                            }}
                            // The divider is used without a null check, so the 102 layout must
                            // contain it.
                            holder.divider.setVisibility(View.GONE);
                        }
                    }

                    // The image view and the arrow view are bound only by the hook; when it
                    // declines, nothing is set for them.
                    if ((null != holder.imageView) && (null != item1.detailValue))
                        if ((invokable != null ? (boolean) (invokable.dispatch(84250, holder.imageView, position, item1)) : false)){}
                    if (null != holder.arrowView)
                    {
                        if(invokable != null ? (boolean) (invokable.dispatch(44436, holder.arrowView, position, item1)) : false){
                        }

                    }
                    // Rows whose item is an AesDecryptor swap the favourite button for a checkbox
                    // tied to the item's active flag, with the same detach, set, reattach order as
                    // image rows.
                    if ((null != holder.checkBox) && (item instanceof AesDecryptor)) {
                        if (null != holder.favoriteButton)
                            holder.favoriteButton.setVisibility(View.GONE);
                        AesDecryptor favouriteItem = (AesDecryptor) item;
                        if (checkable) {
                            holder.checkBox.setVisibility(View.VISIBLE);

                            holder.checkBox.setOnCheckedChangeListener(null);
                            holder.checkBox.setChecked(favouriteItem.active);
                            holder.checkBox.setOnCheckedChangeListener(
                                    new CheckChangeListener(this,favouriteItem));
                        } else {
                            holder.checkBox.setVisibility(View.GONE);
                        }
                    }

                    // Title, hint and address are each shown only when the hook declines and the
                    // text is non-null; in every other case they are set GONE, so a recycled row
                    // does not show old text.
                    if (item1.hasDetails) {
                        if (null != holder.titleView)
                        {
                            if(!(invokable != null ? (boolean) (invokable.dispatch(63172, holder.titleView, position, item1)) : false) && (item1.detailText != null)) {
                                holder.titleView.setText(item1.detailText);
                                holder.titleView.setVisibility(View.VISIBLE);
                            } else {
                                holder.titleView.setVisibility(View.GONE);
                            }
                        }
                        if(null != holder.hintView)
                        {
                            if(!(invokable != null ? (boolean) (invokable.dispatch(152168, holder.hintView, position, item1)) : false) && (item1.hintText != null))
                            {
                                holder.hintView.setText(item1.hintText);
                                holder.hintView.setVisibility(View.VISIBLE);
                            }
                            else {
                                holder.hintView.setVisibility(View.GONE);
                            }
                        }
                        if (null != holder.addressView) {
                            // The !false branch is always true, so with no invokable only the
                            // footerText null check decides.
                            if (((invokable != null) ? !(boolean) (invokable.dispatch(159194, holder.addressView, position, item1)) : !false) && (item1.footerText != null)) {
                                holder.addressView.setText(item1.footerText);
                                holder.addressView.setVisibility(View.VISIBLE);
                            } else {
                                holder.addressView.setVisibility(View.GONE);
                            }
                        }


                    } else {
                        // Items without details hide the whole footer.
                        if (null != holder.footerLayout)
                            holder.footerLayout.setVisibility(View.GONE);
                    }

                }
                return null;

            }
            // Sets the layout and view ids for image items; these are the only assignments of
            // those five fields.
            case 11: {
                imageLayoutId = LayoutResIds.imageItemLayout;

                iconViewId = FinanceSliderSeekListener.notesImageView;
                titleViewId = LayoutResIds.subtitleRes;
                subtitleViewId = LayoutResIds.titleRes;

                checkBoxId = FinanceSliderSeekListener.deleteCheckbox;
                return null;

            }

            // Restores the default listing-row layout and its ids, overwriting whatever the
            // alternate-layout case set before.
            case 12: {
                rowLayoutId = HomeOwnerTrustManager.listRowPropertyListingsLayout;

                descriptionId = LayoutResIds.descriptionRes;
                countViewId = LayoutResIds.countRes;
                dateViewId = LayoutResIds.dateRes;

                actionButtonId = LayoutResIds.actionButtonRes;
                timeViewId = LayoutResIds.timeRes;
                dateTextId = LayoutResIds.dateTextRes;
                thumbnailViewId = LayoutResIds.thumbnailRes;
                titleTextId = LayoutResIds.titleTextRes;

                progressBarId = LayoutResIds.progressRes;

                checkBoxViewId = FinanceSliderSeekListener.deleteCheckbox;
                return null;

            }

            // Switches to the alternate row layout and resets only the ids that layout uses; the
            // other id fields keep their earlier values.
            case 13: {
                rowLayoutId = LayoutResIds.altRowLayout;

                descriptionId = LayoutResIds.descriptionRes;
                dateTextId = LayoutResIds.dateTextRes;
                dateViewId = LayoutResIds.dateRes;
                titleTextId = LayoutResIds.titleTextRes;

                progressBarId = LayoutResIds.progressRes;
                return null;

            }

            // Fills a TextView with a monthly figure; args are the CurrencyValues item, a Context
            // and the TextView.
            case 14: {
                CurrencyValues displayItem = (CurrencyValues) args[0];
                Context context = (Context) args[1];
                TextView textView = (TextView) args[2];
                double aDouble = displayItem.value;
                // With showRate, the value is formatted with the adapter's locale and given a "
                // pcm" suffix; for example, a value of 1200.0 passes "1200.0" to the formatter.
                if (displayItem.showRate) {
                    String value = String.valueOf(aDouble);
                    textView.setText((String) CurrencyValues.format(229524, value, 0, locale) + " pcm");
                    // a reused row may still hold the colour and icon of a row without a rate
                    textView.setTextColor(context.getResources().getColor(R.color.monthly_cost_blue));
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    textView.setText(LayoutResIds.priceUnavailableString);
                    textView.setTextColor(context.getResources().getColor(LayoutResIds.priceTextColor));
                    textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(LayoutResIds.priceInfoIcon), null, null, null);
                }
                return null;
            }
            // Loads a listing thumbnail; args are position, holder and CurrencyValues item, and
            // the holder must have its progress bar and placeholder views.
            case 15: {
                int position;
                final ListItemViewHolder2 holder;
                final CurrencyValues displayItem;
                position = (int) args[0];
                holder = (ListItemViewHolder2) args[1];
                displayItem = (CurrencyValues) args[2];
                String imageURL =displayItem.imageUrl;
                final ImageView imageView = holder.iconView;
                // The position is tagged on the image view, and the image view is hidden with the
                // spinner showing until a source is chosen below.
                imageView.setTag(positionTagKey, position);
                holder.progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.placeholderLayout.setVisibility(View.GONE);
                if(displayItem.label != null)
                {
                    final String url = displayItem.label;
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    // Paths under the app's files or cache directory go to the URI loader, and
                    // any URL starting with "http" (including "https") is loaded through Picasso.
                    // Anything else shows the placeholder instead of an image.
                    boolean isPrivate = ((url != null)
                            && (url.startsWith(context.getFilesDir().toString()) || url.startsWith(context.getCacheDir().toString())));

                    boolean isRemote = ((url != null) && (url.startsWith("http")));
                    if (isPrivate || isRemote) {
                        if (isRemote) {
                            imageView.setVisibility(View.VISIBLE);
                            Picasso.with(context).load(url).into(imageView);
                        } else {
                            // Cancelling any pending Picasso request first stops an earlier remote
                            // load for this recycled view from replacing the local image.
                            Picasso.with(context).cancelRequest(imageView);
                            handle(187376,imageView,url);
                        }
                        holder.placeholderLayout.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.GONE);
                        holder.placeholderLayout.setVisibility(View.VISIBLE);
                    }
                }else if(imageURL != null){


                    // With no label but an imageUrl, Picasso loads into an ImageTarget that holds
                    // this adapter, the holder and the view, and shows the no-photo image while
                    // loading.
                    final Target target = new ImageTarget(this,holder,imageView);

                    Picasso.with(context)
                            .load(Uri.parse(imageURL))
                            .placeholder(OtherIncomeClickListener.noPropertyPhoto)
                            .into(target);
                }
                else{
                    // With neither label nor imageUrl, the spinner and image view are hidden and
                    // the placeholder is shown.
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.GONE);
                    holder.placeholderLayout.setVisibility(View.VISIBLE);
                }
                return null;

            }

            // Shows a local image; args are the ImageView and a path string, which is parsed as a
            // URI.
            case 16:
            { ImageView imageView = (ImageView) args[0];
                String url = (String) args[1];
                // setImageURI decodes on the calling thread; the bitmap is cleared and the view
                // made visible first.
                imageView.setImageBitmap(null);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageURI(Uri.parse(url));
                return null;}

            // View-type lookup; for example, viewType 103 maps to 2, and a viewType missing from
            // typeIndexMap such as 104 maps to 0.
            case 681:{
                int position = (int) args[0];
                Integer viewType = items.get(position).viewType;
                return typeIndexMap.get(viewType) != null ? typeIndexMap.get(viewType) : 0;
            }

            // A null item list reports zero rows instead of throwing.
            case 597:{
                return items != null ? items.size() : 0;
            }
            // Reports 4 as built in the constructor, which matches the highest index the lookup
            // returns, 3.
            case 843: {
                return typeIndexMap.size();


            }
            // Builds or reuses a row; args are position, convertView and parent, and the result is
            // the row view to display.
            case 839: {
                final int position = (int) args[0];
                View convertView = (View) args[1];
                final ViewGroup parent = (ViewGroup) args[2];
                ListItemHolder2 holder2 = null;

                ListItemViewHolder2 holder3 = null;
                final CipherStreamOpener item = items.get(position);

                // The type-specific handle call runs before any inflation below, so whatever it
                // sets is in place when ids are read.
                if (item.viewType == 101
                        || item.viewType == 102) {
                    handle(168636);
                } else if (item.viewType == 103) {
                    handle(93693);
                }

                // ListView hands back only views of the same view type, so a non-null convertView
                // already carries a holder of the matching kind as its tag.
                if (convertView == null) {
                    if (item.viewType != 103) {

                        // The image-layout id fields are set by handle just before they are read
                        // here.
                        if (item.viewType == 201) {
                            handle(192055);
                            holder2 = new ListItemHolder2();
                            convertView = inflater.inflate(imageLayoutId, parent, false);
                            holder2.icon = convertView.findViewById(iconViewId);
                            holder2.descriptionView = convertView.findViewById(subtitleViewId);
                            holder2.dateView = convertView.findViewById(titleViewId);
                            holder2.checkBox = convertView.findViewById(checkBoxId);
                            convertView.setTag(holder2);
                        } else {
                            holder3 = new ListItemViewHolder2();
                            convertView = inflater.inflate(rowLayoutId, parent, false);
                            holder3.nameView = convertView.findViewById(titleTextId);
                            holder3.secondaryText = convertView.findViewById(descriptionId);
                            holder3.dateView = convertView.findViewById(dateTextId);
                            holder3.countView = convertView.findViewById(countViewId);
                            holder3.descriptionView = convertView.findViewById(dateViewId);
                            holder3.iconView = convertView.findViewById(thumbnailViewId);
                            holder3.favoriteButton = convertView.findViewById(actionButtonId);
                            holder3.timeView = convertView.findViewById(timeViewId);
                            holder3.imageView = convertView.findViewById(valueViewId);
                            holder3.arrowView = convertView.findViewById(arrowViewId);
                            holder3.valueView = convertView.findViewById(LayoutResIds.valueTextRes);
                            holder3.statusView = convertView.findViewById(FinanceSliderSeekListener.noteIndicator);
                            holder3.checkBox = convertView.findViewById(checkBoxViewId);
                            holder3.actionView = convertView.findViewById(actionViewId);
                            holder3.divider = convertView.findViewById(dividerId);
                            holder3.hintView = convertView.findViewById(hintViewId);
                            holder3.titleView = convertView.findViewById(secondaryLabelId);
                            holder3.detailView = convertView.findViewById(detailViewId);
                            // Only types 101 and 102 look up the progress bar; type 103 uses the
                            // smaller holder built below.
                            if (item.viewType == 101 || item.viewType == 102) {
                                holder3.progressBar = convertView.findViewById(progressBarId);
                            }
                            holder3.placeholderLayout = convertView.findViewById(imagePlaceholderId);
                            convertView.setTag(holder3);
                        }
                    } else {
                        holder3 = new ListItemViewHolder2();
                        convertView = inflater.inflate(rowLayoutId, parent, false);
                        holder3.nameView = convertView.findViewById(titleTextId);
                        holder3.secondaryText = convertView.findViewById(descriptionId);
                        holder3.dateView = convertView.findViewById(dateTextId);
                        holder3.descriptionView = convertView.findViewById(dateViewId);
                        holder3.progressBar = convertView.findViewById(progressBarId);
                        convertView.setTag(holder3);
                    }
                } else {
                    // Reused views get their holder back from the tag instead of calling
                    // findViewById again.
                    if (convertView.getTag() instanceof ListItemHolder2) {
                        holder2 = (ListItemHolder2) convertView.getTag();
                    } else {
                        holder3 = (ListItemViewHolder2) convertView.getTag();
                    }
                }

                // The row-wide listener is attached only when rowListener is set; a recycled row
                // keeps whatever listener it already had.
                if (rowListener != null) {
                    convertView.setOnClickListener(propertyClickListener);
                }

                // Image items get the ListItemHolder2 binding; every other type gets the
                // ListItemViewHolder2 binding with its holder.
                if (item.viewType == 201) {
                    handle(42165,position,item,holder2,convertView);
                } else {
                    handle(208448,position,item,holder3,convertView);
                }

                return convertView;

            }

        }
        // A selector that reaches no case returns null, and the int-casting overrides below would
        // fail on unboxing that null.
        return null;
    }


    /**
     * Each override forwards its own fixed selector to handle and casts the result to the type the
     * framework expects.
     */
    @Override
    public int getCount() {
        return (int) handle(129407);
    }

    @Override
    public int getViewTypeCount() {
        return (int) handle(28947);

    }

    @Override
    public int getItemViewType(int position) {
        return (int) handle(150569,position);
    }



    /**
     * Creates or recycles a row and binds it, all through the handle router.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        return (View) handle(59389,position,convertView,parent);
    }

    /**
     * Public entry that lets other classes run any handle case with their own selector and
     * arguments.
     */
    public Object dispatch(int selector,Object... args){
        return (handle(selector,args));
    }


}
