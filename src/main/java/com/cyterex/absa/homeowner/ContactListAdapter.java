/*
 * Turns a list of TipVideo entries into alphabetically sectioned list rows, each with a title, an
 * optional section header and a circular contact photo. The constructor copies every title into an
 * AlphabetSections indexer, and the section lookups used during row binding depend on it. The
 * ListAdapter overrides hand their arguments to one private dispatcher. That dispatcher reduces a
 * method id modulo a seed-derived value and passes any remainder it does not handle to the
 * superclass dispatcher. To bind a row, it reuses a view holder, then loadContactImage decodes a
 * downsampled photo through the content resolver, caches it in ImageCache and switches the contact
 * view to its image child.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.contacts.CircularContactView;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ContactListAdapter extends SectionedListAdapter {

    /**
     * The section indexer is built from a snapshot array of these titles taken in the constructor,
     * so it does not follow later changes to this list.
     */
    public ArrayList<TipVideo> items;
    // section headers are shown on the first row of each section while this is set
    public boolean showHeaders = true;
    public int dividerColor;

    private LayoutInflater inflater;
    private Context context;

    /**
     * A null list gives an indexer over an empty title array, and the titles keep the same order
     * as the items.
     */
    public ContactListAdapter(Context context, LayoutInflater i, ArrayList<TipVideo> items) {
        this.items = items;
        ArrayList<String> list = new ArrayList<String>();
        if (items != null) {
            for(Object o : items) {
                TipVideo v = (TipVideo)o;
                list.add(v.title);
            }
        }

        String[] alphabet = new String[list.size()];
        alphabet = list.toArray(alphabet);

        indexer = new AlphabetSections(alphabet, true);
        inflater = i;
        this.context = context;
    }


    /**
     * Java's % keeps the sign of methodId, so the positive ids used in this class give a
     * non-negative remainder whatever the sign of the seed-derived divisor.
     */
    private Object dispatchImpl(int methodId, Object... args) {
        int id = methodId % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (id) {
            case 597:
                return items.size();
            case 677:
                return items.get((Integer) args[0]);
            case 839:
                ContactViewHolder holder = null;
                int position = (Integer) args[0];
                View convertView = (View) args[1];
                ViewGroup parent = (ViewGroup) args[2];

                // A new row is inflated without attaching it to the parent, and its holder is
                // stored as the view tag so a recycled row gets the same holder back.
                if (convertView == null) {
                    holder = new ContactViewHolder(this);
                    convertView = inflater.inflate(R.layout.contact_list_row_item, parent, false);
                    convertView.setTag(holder);

                } else {
                    holder = (ContactViewHolder) convertView.getTag();
                }

                // The child views are looked up again on every bind, recycled rows included, so
                // the holder's fields always point into this convertView.
                holder.contactPhoto = (CircularContactView) convertView.findViewById(R.id.contactImage);
                holder.titleView = (TextView) convertView.findViewById(R.id.contactName);
                holder.headerView = (TextView) convertView.findViewById(R.id.header_text);
                holder.contactPhoto.dispatch(49186, R.drawable.userpic, 0);


                TipVideo v = items.get(position);
                holder.titleView.setText(v.title);

                TextView header = holder.headerView;

                // The header shows only on the first row of a section: if section 2 starts at
                // position 5, row 5 shows the header and rows 6 onward hide it.
                int secInd = getSectionForPosition(position);
                int posForSec = getPositionForSection(secInd);

                if (posForSec == position) {
                    // The header text is fetched through this same dispatcher, keyed by the
                    // section index.
                    CharSequence text = (CharSequence) dispatch(177993, Integer.valueOf(secInd));
                    header.setText(text);
                    header.setVisibility(View.VISIBLE);
                    if (false) {
                        ((View) null).setVisibility(View.GONE);
                    }
                } else {
                    header.setVisibility(View.GONE);
                    if (false) {
                        ((View) null).setVisibility(View.VISIBLE);
                    }
                }
                if (false) {
                    int posForSection = getPositionForSection(secInd + 1);
                    // bitwise addition of -1 to posForSection
                    int widx = -1;
                    while (widx != 0) {
                        int sum = posForSection ^ widx;
                        widx = (posForSection & widx) << 1;
                        posForSection = sum;
                    }
                    if (posForSection == position) {
                        ((View) null).setVisibility(View.GONE);
                    } else {
                        ((View) null).setVisibility(View.VISIBLE);
                    }

                }

                // Clearing showHeaders overrides the check above, so every header is hidden
                // whatever the row's position in its section.
                if (!showHeaders) {
                    header.setVisibility(View.GONE);
                }
                header.setGravity(4);

                loadContactImage(context, v.contactId, holder.contactPhoto);

                return convertView;
            // Unmatched remainders go to the superclass as the reduced id, not as the original
            // methodId.
            default:
                return super.dispatch(id, args);
        }
    }

    @Override
    public int getCount() {
        return (int) dispatchImpl(110671);
    }

    @Override
    public Object getItem(int position) {
        return dispatchImpl(185695, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) dispatchImpl(209277, position, convertView, parent);
    }

    /**
     * With API 11 or newer, contactId is parsed as a complete photo URI. On older versions it is
     * taken as a contact row id, and the photo directory is appended to the Contacts content URI.
     * A null or empty id skips loading and uses the userpic drawable.
     */
    private static void loadContactImage(final Context context, final String contactId,
                                         final CircularContactView photoView) {
        if (!TextUtils.isEmpty(contactId)) {
            Bitmap bitmap = null;
            Uri person;
            AssetFileDescriptor afd = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    person = Uri.parse(contactId);
                } else {
                    Uri baseUri = Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_URI, contactId);
                    person = Uri.withAppendedPath(baseUri,
                        ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
                }
                // When no photo exists, this throws FileNotFoundException, which is caught below
                // with bitmap left null, and the finally block still closes any descriptor that
                // was opened.
                afd = context.getContentResolver()
                    .openAssetFileDescriptor(person, "r");

                FileDescriptor fd = afd.getFileDescriptor();
                if (fd != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode fills in outWidth and outHeight without allocating
                    // pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fd, null, options);

                    int height = options.outHeight;
                    int width = options.outWidth;

                    int inSampleSize = 1;
                    // Example: for a 400x300 photo, width is larger, so inSampleSize =
                    // round(300/55) = 5. Then 120000 / 25 = 4800 is within the 6050-pixel cap, so
                    // it stays at 5. Photos no larger than 55 in both dimensions keep 1.
                    if (height > 55 || width > 55) {
                        if (width > height) {
                            inSampleSize = Math.round((float) height
                                                        / (float) 55);
                        } else {
                            inSampleSize = Math.round((float) width
                                                        / (float) 55);
                        }
                        final float totalPixels = width * height;
                        final float totalReqPixelsCap = 55 * 55 * 2;

                        // grow the sample size until the decoded pixel count fits the cap
                        while ((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
                            inSampleSize = BitOps2.apply(inSampleSize, 1);
                        }
                    }
                    options.inSampleSize = inSampleSize;
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
                    ImageCache imageCache = ImageCache.INSTANCE;
                    // The bitmap is stored only when the cache has no entry for this id, so an
                    // earlier entry is kept over this decode.
                    if (contactId != null && bitmap != null) {
                        LruCache<String, Bitmap> cache = imageCache.cache;
                        if (cache != null && cache.get(contactId) == null) {
                            imageCache.cache.put(contactId, bitmap);
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (afd != null) {
                        afd.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The photo that gets displayed is whatever ImageCache's dispatcher returns for
            // contactId, not necessarily the local bitmap decoded above.
            Bitmap photo = (Bitmap) ImageCache.INSTANCE.dispatch(170967, contactId);
            CircularContactView.dispatchStatic(103055, photoView, true);
            // Steps through the view's children until imageView is the one shown, starting from
            // whichever child was current.
            while (photoView.getCurrentView() != photoView.imageView) {
                photoView.showNext();
            }
            photoView.imageResource = 0;
            photoView.photo = photo;
            int size = photoView.size;
            CircularContactView.dispatchStatic(196736, photoView, size, size);
        } else {
            photoView.dispatch(124130, R.drawable.userpic, 0);
        }
    }

    /**
     * Public entry point that routes external and superclass calls through the same id reduction
     * as the overrides.
     */
    @Override
    public Object dispatch(int methodId, Object... args) {
        return dispatchImpl(methodId, args);
    }
}
