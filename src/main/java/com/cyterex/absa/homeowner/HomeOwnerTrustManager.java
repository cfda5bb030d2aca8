/*
 * Validates server certificate chains for a CrlSocketFactory and adds listings to the favourites
 * store. checkServerTrusted locks the factory and runs handleTrust. handleTrust first requires the
 * platform's default trust managers to accept the chain. It then checks a digest of the public key
 * of a certificate the factory picks from the chain, runs two further factory checks on the leaf,
 * and checks the leaf's validity dates. Each result is written to the factory's shared fields.
 * checkClientTrusted accepts any chain, and getAcceptedIssuers returns an empty array. The static
 * addFavourite, also reachable through three alias names, inserts a favourite row and flags the
 * listing.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.security.KeyStore;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HomeOwnerTrustManager implements X509TrustManager {
    /**
     * Layout resource ids copied from R.layout when the class initialises. None of these fields is
     * final, so each keeps its R.layout value only until something reassigns it.
     */
    public static int abcActionBarUpContainerLayout = R.layout.abc_action_bar_up_container;
    public static int listRowPropertyListingsLayout = R.layout.list_row_property_listings;
    public static int abcScreenSimpleLayout = R.layout.abc_screen_simple;
    public static int abcScreenSimpleOverlayActionModeLayout = R.layout.abc_screen_simple_overlay_action_mode;
    public static int selectDialogSinglechoiceMaterialLayout = R.layout.select_dialog_singlechoice_material;
    public static int notificationTemplatePartChronometerLayout = R.layout.notification_template_part_chronometer;
    public static int slideoutSearchOptionsLayout = R.layout.slideout_search_options;
    public static int abcAlertDialogTitleMaterialLayout = R.layout.abc_alert_dialog_title_material;
    public static int notificationTemplateCustomBigLayout = R.layout.notification_template_custom_big;
    public static int autosuggestionDropDownItemLayout = R.layout.autosuggestion_drop_down_item;
    public static int salePropertyListItemLayout = R.layout.sale_property_list_item;
    public static int listRowLoadingLayout = R.layout.list_row_loading;
    public static int selectDialogMultichoiceMaterialLayout = R.layout.select_dialog_multichoice_material;
    public static int notificationTemplateIconGroupLayout = R.layout.notification_template_icon_group;
    public static int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
    public static int abcScreenToolbarLayout = R.layout.abc_screen_toolbar;
    public static int abcAlertDialogButtonBarMaterialLayout = R.layout.abc_alert_dialog_button_bar_material;
    public static int abcActivityChooserViewLayout = R.layout.abc_activity_chooser_view;
    public static int notificationActionLayout = R.layout.notification_action;
    public static int abcListMenuItemLayout = R.layout.abc_list_menu_item_layout;
    public static int listRowSavedSearchesLayout = R.layout.list_row_saved_searches;
    public static int abcActionBarTitleItemLayout = R.layout.abc_action_bar_title_item;
    public static int supportSimpleSpinnerDropdownItemLayout = R.layout.support_simple_spinner_dropdown_item;
    public static int selectDialogItemMaterialLayout = R.layout.select_dialog_item_material;
    public static int notificationActionTombstoneLayout = R.layout.notification_action_tombstone;
    public static int abcSelectDialogMaterialLayout = R.layout.abc_select_dialog_material;
    public static int notesListRowLayout = R.layout.notes_list_row;
    public static int abcAlertDialogMaterialLayout = R.layout.abc_alert_dialog_material;
    public static int absaCurrencyEditTextLayout = R.layout.absa_currency_edit_text;
    public static int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
    public static int multipleSuburbTextLayout = R.layout.multiple_suburb_text;
    public static int abcActionMenuLayout = R.layout.abc_action_menu_layout;
    public static int abcScreenContentIncludeLayout = R.layout.abc_screen_content_include;
    public static int abcTooltipLayout = R.layout.abc_tooltip;
    public static int abcPopupMenuItemLayout = R.layout.abc_popup_menu_item_layout;
    public static int abcSearchViewLayout = R.layout.abc_search_view;
    public static int abcPopupMenuHeaderItemLayout = R.layout.abc_popup_menu_header_item_layout;
    public static int abcListMenuItemIconLayout = R.layout.abc_list_menu_item_icon;
    public static int abcActivityChooserViewListItemLayout = R.layout.abc_activity_chooser_view_list_item;
    public static int abcSearchDropdownItemIcons2lineLayout = R.layout.abc_search_dropdown_item_icons_2line;
    public static int abcActionModeCloseItemMaterialLayout = R.layout.abc_action_mode_close_item_material;
    public static int notificationTemplatePartTimeLayout = R.layout.notification_template_part_time;
    public static int listRowSoldPropertyListingsLayout = R.layout.list_row_sold_property_listings;
    public static int financialSliderLayout = R.layout.financial_slider;
    public static int abcListMenuItemRadioLayout = R.layout.abc_list_menu_item_radio;
    public static int abcCascadingMenuItemLayout = R.layout.abc_cascading_menu_item_layout;
    public static int abcDialogTitleMaterialLayout = R.layout.abc_dialog_title_material;
    public static int bottomDividerLineLayout = R.layout.bottom_divider_line;
    public static int lineItemChipsLayout = R.layout.line_item_chips;
    // The note-image row and the alternate listing row ItemListAdapter inflates.
    public static int imageItemLayout = notesListRowLayout;
    public static int altRowLayout = listRowSoldPropertyListingsLayout;
    public static int abcActionModeBarLayout = R.layout.abc_action_mode_bar;
    public static int abcListMenuItemCheckboxLayout = R.layout.abc_list_menu_item_checkbox;
    /**
     * Shared state for the trust checks. handleTrust reads and writes its leafCertificate,
     * rootCertificate, serverTrusted and strictHostnameCheck fields, and checkServerTrusted
     * synchronizes on this object.
     */
    public final CrlSocketFactory factory;

    public HomeOwnerTrustManager(CrlSocketFactory factory) {
        this.factory = factory;
    }

    public static Object addFavourite(int f, Object... args) {
        // Only one remainder of the seeded modulus runs the favourite logic; every other selector
        // returns null.
        switch (f % (SeedProvider.seed() ^ 0xeb67ebb2)) {
            case 3: //addFavourite
                {
                    // Expects args[0] to be a Context and args[1] an Integer listing id. A missing
                    // or wrongly typed argument throws before anything is written.
                    Context context = (Context) args[0];
                    int listingId = ((Integer) args[1]).intValue();
                    // The toast and insert run only when SearchClickListener.isListingFavourite
                    // reports the listing is not yet in the favourites path. This keeps a second
                    // add from inserting a duplicate row.
                    if (!((Boolean) SearchClickListener.isListingFavourite(96024, context.getContentResolver(), SortOptionListener.FAVOURITE_PATH, listingId)).booleanValue()) {
                        Toast.makeText(context, R.string.added_to_favourites, Toast.LENGTH_LONG).show();
                        ContentResolver resolver = context.getContentResolver();
                        String path = SortOptionListener.FAVOURITE_PATH;
                        // Holds the DatabaseLock class monitor across fetching the list-details
                        // id, inserting and notifying. Other code that locks on the same class
                        // cannot interleave with these steps.
                        synchronized (DatabaseLock.class) {
                            int listDetailsId = ((Integer) AgentTelFetcher.fetchId(177994, resolver, path, null)).intValue();
                            ContentValues values = new ContentValues();
                            values.put("property_list_details_id", Integer.valueOf(listDetailsId));
                            values.put("listing_id", Integer.valueOf(listingId));
                            resolver.insert(PropertyListContract.CONTENT_URI, values);
                            // Notifies observers of the search URI with the favourites path
                            // appended, so cursors watching that path can requery.
                            resolver.notifyChange(Uri.withAppendedPath(PropertySearchContract.CONTENT_URI, path), null);
                        }
                    }
                    ContentValues favouriteValues = new ContentValues();
                    favouriteValues.put("favourited", Boolean.valueOf(true));
                    // Runs even when the listing was already a favourite, so the flag is set in
                    // both cases. For example, listing id 42 gives the selection "_id=42".
                    context.getContentResolver().update(PropertyListingContract.CONTENT_URI, favouriteValues, "_id=" + listingId, null);
                    return null;
                }
        }
        return null;
    }

    // The names the favourite toggles use for addFavourite.
    public static Object updateFavourite(int f, Object... args) {
        return addFavourite(f, args);
    }

    public static Object close(int f, Object... args) {
        return addFavourite(f, args);
    }

    public static Object refresh(int f, Object... args) {
        return addFavourite(f, args);
    }

    /**
     * Handles all three trust callbacks. Which case a selector reaches depends on its remainder
     * against the seeded modulus, and unmatched selectors return null.
     */
    private Object handleTrust(int f, Object... args) {
        try {
            switch (f % (SeedProvider.seed() ^ 0xeb67ebb2)) {
                case 319: //checkClientTrusted
                    {
                        // For client chains, both arguments are read and the method returns
                        // without raising, so any client chain is accepted.
                        X509Certificate[] certificates = (X509Certificate[]) args[0];
                        String authType = (String) args[1];
                        return null;
                    }
                case 322: //checkServerTrusted
                    {
                        X509Certificate[] certChain = (X509Certificate[]) args[0];
                        String str = (String) args[1];
                        // A null or empty chain raises IllegalArgumentException, an unchecked
                        // exception, before any certificate work starts.
                        if (certChain == null) {
                            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
                        }
                        if (certChain.length <= 0) {
                            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
                        }
                        // The auth type passes if it equals "RSA" in any case, or if it contains
                        // "DHE_RSA" with that exact case. For example, "ECDHE_RSA" passes and
                        // "ECDHE_ECDSA" is rejected with a CertificateException.
                        if (str == null || !str.equalsIgnoreCase("RSA") && !str.contains("DHE_RSA")) {
                            String authTypeMessage = "checkServerTrusted: AuthType is not RSA: It is " + str;
                            throw new CertificateException("checkServerTrusted: AuthType is not RSA");
                        }
                        TrustManagerFactory trustManagerFactory = null;
                        try {
                            // Initialising with a null KeyStore loads the platform's default trust
                            // store. Any failure here is wrapped as a CertificateException.
                            trustManagerFactory = TrustManagerFactory.getInstance("X509");
                            trustManagerFactory.init((KeyStore) null);
                        } catch (Exception e) {
                            throw new CertificateException(e);
                        }
                        // Every X509 trust manager from the default factory must accept the chain;
                        // the first one that throws ends the check with its exception.
                        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                            if (trustManager instanceof X509TrustManager) {
                                ((X509TrustManager) trustManager).checkServerTrusted(certChain, str);
                            }
                        }
                        String chainLengthMessage = "Certificate chain.length =" + certChain.length;
                        String chainMessage = "Certificate chain =" + certChain;
                        if (certChain.length <= 0 && !this.factory.serverTrusted) {
                            throw new CertificateException("Invalid certificate exception");
                        }
                        // A chain needs at least two certificates because later steps read
                        // certChain[1]. A single-certificate chain is rejected here.
                        if (certChain.length < 2) {
                            if (certChain.length == 1) {
                                String singleCertificateMessage = "Only one certificate found: Certificate:" + certChain[0];
                            }
                            throw new CertificateException("Invalid certificate exception");
                        }
                        // The leaf is always index 0. The factory's own dispatch selects the root
                        // from the whole chain, and both are stored on the shared factory.
                        this.factory.leafCertificate = certChain[0];
                        this.factory.rootCertificate = (X509Certificate) this.factory.dispatch(152232, new Object[]{certChain});
                        String leafMessage = "\nLeaf Certificate : \n" + this.factory.leafCertificate.toString();
                        String rootMessage = "\nRoot Certificate : \n" + this.factory.rootCertificate.toString();
                        RSAPublicKey thePublicKey = (RSAPublicKey) this.factory.rootCertificate.getPublicKey();
                        // BigInteger with signum 1 reads the encoded key as a positive number, and
                        // toString(16) drops leading zero digits. For example, bytes 0x0A 0xFF
                        // become "aff". That hex string is passed to
                        // CallAdvisorClickListener2.sha256Hex.
                        String pubKeyHex = (String) CallAdvisorClickListener2.sha256Hex(133496, new BigInteger(1, thePublicKey.getEncoded()).toString(16));
                        String pubKeyMessage = "Certificate from server pubKey =" + pubKeyHex;
                        String pubKeyCheckMessage = "Certificate from server pubKey =" + pubKeyHex;
                        // The factory's dispatch checks the digest string. If it returns false,
                        // the block below is skipped and the call ends in the final
                        // CertificateException.
                        this.factory.serverTrusted = ((Boolean) this.factory.dispatch(224836, pubKeyHex)).booleanValue();
                        if (this.factory.serverTrusted) {
                            String customTrustMessage = "\n\nCustomSSLSocketFactory : Certificate from server -- Is server Trusted ------>  " + this.factory.serverTrusted + "\n\n";
                            // The factory's check on the leaf is kept in strictHostnameCheck,
                            // which the final test requires to be true. The serverTrusted value
                            // set just below is replaced by the next step.
                            this.factory.strictHostnameCheck = ((Boolean) this.factory.dispatch(110079, this.factory.leafCertificate)).booleanValue();
                            if (this.factory.strictHostnameCheck) {
                                this.factory.serverTrusted = true;
                            } else {
                                this.factory.serverTrusted = false;
                            }
                            try {
                                // Lets the compiler accept the checked exceptions the dispatched check may throw.
                                if (false) {
                                    throw (MalformedURLException) null;
                                }
                                if (false) {
                                    throw (CRLException) null;
                                }
                                // The result is negated, so a true answer from the factory's check
                                // on the leaf and the next certificate marks the server untrusted.
                                this.factory.serverTrusted = !((Boolean) this.factory.dispatch(39817, this.factory.leafCertificate, certChain[1])).booleanValue();
                            } catch (MalformedURLException e2) {
                                e2.printStackTrace();
                                this.factory.serverTrusted = false;
                            } catch (CRLException e3) {
                                e3.printStackTrace();
                                this.factory.serverTrusted = false;
                            } catch (IOException e4) {
                                e4.printStackTrace();
                                this.factory.serverTrusted = false;
                            }
                            try {
                                // An expired or not-yet-valid leaf ends the check with a
                                // CertificateException, whatever the earlier steps decided.
                                this.factory.leafCertificate.checkValidity();
                            } catch (CertificateExpiredException e5) {
                                e5.printStackTrace();
                                throw new CertificateException("Invalid certificate exception");
                            } catch (CertificateNotYetValidException e6) {
                                e6.printStackTrace();
                                throw new CertificateException("Invalid certificate exception");
                            }
                        }
                        String trustResultMessage = "\n\nInMySSLSocketFactory : Certificate from server -- Is server Trusted ------>  " + this.factory.serverTrusted + "\n\n";
                        // The chain is accepted only when serverTrusted and strictHostnameCheck
                        // are both true. Every other combination throws.
                        if (this.factory.serverTrusted) {
                            if (!this.factory.strictHostnameCheck) {
                                throw new CertificateException("Invalid certificate exception");
                            }
                            return null;
                        }
                        throw new CertificateException("Invalid certificate exception");
                    }
                case 527: //getAcceptedIssuers
                    // Returns an empty array, so no issuer is advertised to peers.
                    return new X509Certificate[0];
            }
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        handleTrust(157233, x509CertificateArr, str);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        synchronized (this.factory) {
            // Locking the factory stops two handshakes that share it from interleaving their
            // writes to its certificate and trust fields.
            handleTrust(54188, x509CertificateArr, str);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return (X509Certificate[]) handleTrust(164467,new Object[0]);
    }

    public Object dispatch(int f, Object... args) {
        // Lets callers reach any handleTrust branch directly with their own selector.
        return handleTrust(f, args);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
