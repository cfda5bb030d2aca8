/*
 * Click handler for a suburb suggestion row that forwards the tapped suburb to the adapter's
 * dispatcher. A separate static entry builds an SSLContext for a URI, choosing between two context
 * types based on a check of the URI string.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.net.URI;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;

public class ItemClickListener implements View.OnClickListener {

    public final ItemViewHolder holder;

    /**
     * The adapter argument is not stored; the adapter is reached later through the holder.
     */
    public ItemClickListener(ItemViewHolder itemViewHolder, SuburbSearchAdapter adapter) {
        holder = itemViewHolder;
    }

    // Builds an SSL context for the given URI on top of an empty key store
    public static Object dispatchStatic(int seed, Object... args) {
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 2: {
                URI uri = (URI) args[0];
                SSLContext customSslContext = null;
                try {
                    KeyStore trustedPublicKeysStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    trustedPublicKeysStore.load(null, null);
                    // When DashboardClickListener reports true for the URI string,
                    // SystemTrustSslContext is used, otherwise PinnedSslContext. In both cases
                    // only the object's context field is returned.
                    customSslContext = (((Boolean) DashboardClickListener.staticDispatch(105392, uri.toString())).booleanValue()
                            ? new SystemTrustSslContext(trustedPublicKeysStore)
                            : new PinnedSslContext(trustedPublicKeysStore)).context;
                } catch (Exception e) {
                    // Any failure is printed and the method returns null, so callers must handle a
                    // null context.
                    e.printStackTrace();
                }
                return customSslContext;
            }
            default:
                return null;
        }
    }

    private Object handle(int seed, Object... args) {
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1180: {
                View view = (View) args[0];
                int position = holder.getAdapterPosition();
                // no position while the suggestions change, before the next layout: the tap is dropped
                if (position != RecyclerView.NO_POSITION) {
                    // The position is used as an index into the adapter's suburbs array.
                    holder.adapter.dispatcher.dispatch(67901, holder.adapter.suburbs[position]);
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        handle(167462, view);
    }

    public Object dispatch(int seed, Object... args) {
        return handle(seed, args);
    }
}
