/*
 * Sends a search request for one listing id from a PropertyListFragment, and offers a static check
 * for a percent escape in a string. run enters execute with a fixed seed id. When the remainder is
 * 1615, execute builds a SearchApiUrlBuilder, passes it the listing_id parameter, asks it for the
 * request URL and sends that through WebServiceClient.call with a tracking label. Nothing is
 * handed back, since execute returns null.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.app.FragmentActivity;

import com.cyterex.absa.homeowner.search.PropertyListFragment;

public class ListingSearchTask implements Runnable{

    public final PropertyListFragment fragment;
    private String listingId;

    public ListingSearchTask(PropertyListFragment fragment, String listingId) {

        this.fragment = fragment;
        this.listingId = listingId;
    }

    private Object execute(final int seedId, Object... actionParams) {
        switch (seedId % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 1615: {
                // getActivity returns null when the fragment is detached, and the value is passed
                // on as is.
                FragmentActivity activity = fragment.getActivity();
                ApiUrlBuilder apiUtility = new SearchApiUrlBuilder(18, true, activity);
                ((Boolean)apiUtility.dispatch(145205, "listing_id", listingId)).booleanValue();
                try{
                    // Any exception from building the URL or making the call is printed and
                    // swallowed, so run does not throw for a failed request.
                    String response = (String)WebServiceClient.call(229518, fragment.getActivity(), "uk:mobi:andr:MortgageApp:Search:ListView", (String) apiUtility.dispatch(70262), false);
                    // A request counts as failed on a null response, or on one equal, ignoring
                    // case, to the timeout text or "Error".
                    boolean requestFailed = (response == null || response.equalsIgnoreCase("The request has timed out.") || response.equalsIgnoreCase("Error"));
                    if (requestFailed) {}
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Returns Boolean true when text has '%' at firstIndex followed by two characters that
     * HexDigitParser.digitValue does not map to -1, with the last of them before secondIndex.
     * secondIndex acts as an exclusive end. The bound test comes first in the && chain, so when
     * firstIndex plus two is at or past secondIndex no character is read. Other remainders return
     * null.
     */
    public static Object isPercentEscape(final int seedId, Object... actionParams) {
        switch (seedId % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 2: {
                final String text = (String) actionParams[0];
                final int firstIndex = (Integer) actionParams[1];
                final int secondIndex = (Integer) actionParams[2];
                // firstIndex + 2, added bit by bit
                int carry = 2;
                int lastDigitIndex = firstIndex;
                // Trace for firstIndex 3: sum 1 and carry (3 & 2) << 1 = 4, then sum 5 and carry
                // 0, so the loop ends at 5.
                while (carry != 0) {
                    int sum = lastDigitIndex ^ carry;
                    carry = (lastDigitIndex & carry) << 1;
                    lastDigitIndex = sum;
                }
                return (Object) (lastDigitIndex < secondIndex && text.charAt(firstIndex) == '%' && ((Integer) HexDigitParser.digitValue(67925, Character.valueOf(text.charAt(BinaryAdder.add(firstIndex, 1))))).intValue() != -1 && ((Integer) HexDigitParser.digitValue(67925, Character.valueOf(text.charAt(lastDigitIndex)))).intValue() != -1);
            }
            default:
                return null;
        }
    }

    @Override
    public void run() {
        execute(179607);
    }

    public Object dispatch(int seedId, Object... actionParams) {
        return execute(seedId, actionParams);
    }
}
