package com.cyterex.absa.homeowner;

public class NumericHelper implements NumberFormatter {

    private Object format( int operation, Object... args )
    {
        switch ( operation % (0xeb67ebb2 ^ SeedProvider.seed() ))
        {
            case 2216:
                double number = ( (double) args[ 0 ] );
                return Double.toString( number );

        }

        return null;
    }

    /**
     * Strictly greater than HomeownerReport.amount, so an equal value returns false.
     * Float.compareTo ranks NaN above every number, so NaN returns true unless the threshold is
     * NaN too.
     */
    public static boolean isAboveLimit(float rateChange)
    {
        Float ratingNumber = new Float(rateChange);
        float absRatingLimit = HomeownerReport.amount;
        return ratingNumber.compareTo(absRatingLimit) > 0;
    }

    @Override
    public Object dispatch( int arg0, Object... arg1 )
    {
        return format( arg0, arg1 );
    }

    // isAboveLimit under the name its callers use.
    public static boolean isNonZero(float value) {
        return isAboveLimit(value);
    }
}
