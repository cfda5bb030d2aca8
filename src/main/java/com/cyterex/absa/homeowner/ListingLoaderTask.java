package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;

public class ListingLoaderTask extends AsyncTask {
    public final WeakReference<PropertyDetailsHolder> weakHolder;
    public AgentDetails agentDetails;
    public ContentResolver contentResolver;

    public ListingLoaderTask(PropertyDetailsHolder holder) {
        weakHolder = new WeakReference<>(holder);
        if (weakHolder.get() != null) {
            agentDetails = new AgentDetails(holder.activity);
            contentResolver = holder.activity.getContentResolver();
        }
    }

    private Object dispatch(int selector, Object... args) {
        MortgageDetails mortgageDetails = null;
        switch (selector % (0xEB67EBB2 ^ SeedProvider.nextSeed())) {
            case 3:
                {
                    // loads the listing row and queues downloads for its missing images
                    // execute(...) on the raw task hands the ids over as an Object[]
                    String[] params = java.util.Arrays.copyOf((Object[]) args[0], ((Object[]) args[0]).length, String[].class);
                    int i = 0;
                    Cursor listingCursor = (Cursor) DashboardSearchWatcher.queryRow(2, contentResolver, params[0]);
                    mortgageDetails = new MortgageDetails(null);
                    mortgageDetails.listingId = params[0];
                    if (listingCursor != null && listingCursor.moveToFirst()) {
                        // the id column's name is hidden: not found, the row keeps no id (-1)
                        mortgageDetails.rowId = listingCursor.getColumnIndex("") < 0 ? -1 : listingCursor.getInt(listingCursor.getColumnIndex(""));
                        mortgageDetails.price = listingCursor.getLong(listingCursor.getColumnIndex("price"));
                        mortgageDetails.status = listingCursor.getString(listingCursor.getColumnIndex("listing_status"));
                        mortgageDetails.priceModifier = listingCursor.getString(listingCursor.getColumnIndex("price_modifier"));
                        mortgageDetails.address = listingCursor.getString(listingCursor.getColumnIndex("displayable_address"));
                        mortgageDetails.description = listingCursor.getString(listingCursor.getColumnIndex("description"));
                        mortgageDetails.propertyType = listingCursor.getString(listingCursor.getColumnIndex("property_type"));
                        mortgageDetails.publishedDate = listingCursor.getString(listingCursor.getColumnIndex("first_published_date"));
                        mortgageDetails.bedrooms = listingCursor.getString(listingCursor.getColumnIndex("num_bedrooms"));
                        mortgageDetails.overlayBanner = listingCursor.getString(listingCursor.getColumnIndex("overlay_banner"));
                        mortgageDetails.bathrooms = listingCursor.getString(listingCursor.getColumnIndex("num_bathrooms"));
                        mortgageDetails.agentPhone = listingCursor.getString(listingCursor.getColumnIndex("agent_phone"));
                        mortgageDetails.agentName = listingCursor.getString(listingCursor.getColumnIndex("agent_name"));
                        mortgageDetails.agentPostcode = listingCursor.getString(listingCursor.getColumnIndex("agent_postcode"));
                        mortgageDetails.agentAddress = listingCursor.getString(listingCursor.getColumnIndex("agent_address"));
                        mortgageDetails.longitude = listingCursor.getDouble(listingCursor.getColumnIndex("longitude"));
                        mortgageDetails.latitude = listingCursor.getDouble(listingCursor.getColumnIndex("latitude"));
                        mortgageDetails.agentLogoUrl = listingCursor.getString(listingCursor.getColumnIndex("agent_logo_url"));
                        listingCursor.close();
                    }

                    Cursor imageCursor = contentResolver.query(PropertyImageContract.CONTENT_URI, null,
                            "listing_id=?", new String[]{mortgageDetails.listingId}, null);
                    if (imageCursor != null) {
                        while (imageCursor.moveToNext()) {
                            String imageUrl = imageCursor.getString(imageCursor.getColumnIndex("image_url"));
                            String existingImagePath = imageCursor.getString(imageCursor.getColumnIndex("file_name"));
                            int photoId = imageCursor.getColumnIndex("") < 0 ? -1 : imageCursor.getInt(imageCursor.getColumnIndex(""));

                            PropertyDetailsHolder holder = weakHolder.get();
                            if (imageUrl != null && holder != null && (existingImagePath == null || !(Boolean) HomeownerHelper.isUsable(156916, holder.activity, existingImagePath) ||
                                    !new File(existingImagePath).exists()) && (Boolean) UrlChecker.isValid(168626, imageUrl)) {
                                if (i == 0) {
                                    new ImageDownloadTask(agentDetails, imageUrl, mortgageDetails.listingId)
                                            .execute(new String[]{null, null, null});
                                } else {
                                    String fullPhotoPath = (String) FilePaths.buildPath(161600, holder.activity.getFilesDir().toString(),
                                            mortgageDetails.listingId, i);
                                    agentDetails.invoke(128811, imageUrl, mortgageDetails.listingId, String.valueOf(photoId), fullPhotoPath);
                                }
                            }
                            i = BinaryAdder.add(i, 1);
                        }
                        imageCursor.close();
                    }
                    break;
                }
            case 4:
                {
                    MortgageDetails details = (MortgageDetails) args[0];
                    boolean rental = "rent".equals(details.status);
                    boolean poa = details.price == 0 && "Price on Application".equals(details.priceModifier);
                    PropertyDetailsHolder holder = weakHolder.get();
                    if (holder != null) {
                        // the call, contact and map parts of the screen read the loaded listing from its fragment
                        android.support.v4.app.Fragment shown = holder.activity.getSupportFragmentManager().findFragmentById(R.id.contentFragmentLayout);
                        if (shown instanceof PropertyDetailsFragment) {
                            ((PropertyDetailsFragment) shown).details = details;
                        }
                        holder.priceView.setText(poa ? holder.activity.getString(R.string.poa) :
                                (String) HomeownerHelper.format(147555, "" + details.price, Integer.valueOf(0)));
                        holder.pricePcmView.setVisibility(poa || !rental ? View.GONE : View.VISIBLE);
                        holder.addressView.setText(details.address);

                        holder.descriptionView.invoke(51527, details.description, true);
                        holder.typeView.setText(details.propertyType);
                        holder.imageAdapter.defaultLabel = details.overlayBanner;
                        holder.bedroomCountText.setVisibility(details.bedrooms != null ? View.VISIBLE : View.GONE);
                        holder.bathroomCountText.setVisibility(details.bathrooms != null ? View.VISIBLE : View.GONE);
                        holder.bedroomCountText.setText(details.bedrooms);
                        holder.bathroomCountText.setText(details.bathrooms);
                        holder.agentNameText.setText(details.agentName);
                        holder.agentPhoneText.setText(!TextUtils.isEmpty(details.agentPhone) ? details.agentPhone : "");
                        holder.callAgentButton.setEnabled(!TextUtils.isEmpty(details.agentPhone));

                        //set up favourite button
                        ImageButtonBinder.bind(210781, holder.favouriteButton, details.listingId, details.rowId, holder.activity,
                                holder.addressView.getText().toString(), holder.bedroomCountText.getText().toString(),
                                holder.typeView.getText().toString(), holder.priceView.getText().toString());
                        try {
                            if (false) {
                                throw (ParseException) null;
                            }
                            holder.publishedDateView.setText(details.publishedDate != null ?
                                    (String) HomeownerHelper.format(112424, details.publishedDate, false) : details.publishedDate);
                        } catch (ParseException e) {
                            String tag = PropertyDetailsFragment.TAG;
                        }
                        if (details.agentLogoUrl != null) {
                            Picasso.with(holder.activity).load(Uri.parse(details.agentLogoUrl)).into(new ImageLoadTarget(this, holder));
                        }
                    }
                    break;
                }
            default:
                return null;
        }
        return mortgageDetails;
    }

    public static String decodeText(String encryptedText, short offset, short shift) {
        int[] decodedBuffer = new int[encryptedText.length()];
        StringCharCursor cursor = new StringCharCursor(encryptedText);
        int decodedLength = 0;
        while (cursor.hasMore()) {
            int codePoint = cursor.nextChar();
            CharCodec encodingStrategy = CharCodec.of(codePoint);
            int encryptedValue = encodingStrategy.lookup(codePoint);
            // key = offset + position, added bit by bit with carries
            int key = offset;
            int carry = decodedLength;
            while (carry != 0) {
                int sum = key ^ carry;
                carry = (key & carry) << 1;
                key = sum;
            }
            decodedBuffer[decodedLength] = encodingStrategy.encode(key + encryptedValue - shift);
            decodedLength = DisclaimerClickListener2.add(decodedLength, 1);
        }
        return new String(decodedBuffer, 0, decodedLength);
    }

    @Override
    public Object doInBackground(Object[] params) {
        return dispatch(231861, new Object[]{params});
    }

    @Override
    public void onPostExecute(Object result) {
        dispatch(21082, result);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    // Other names the callers use for the hidden strings; the text is given back as it stands.
    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }

    public static String decodeName(String encoded, short key, short shift) {
        return encoded;
    }
}
