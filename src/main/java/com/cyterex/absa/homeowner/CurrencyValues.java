package com.cyterex.absa.homeowner;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyValues extends AppConfig {
	public String key;
    public String note;
    public String suffix;
    public String symbol;
    public String label;
    public String prefix;
	public boolean active;
    public String text;
	public boolean flagged;
    public int count;
    public boolean enabled;
    public float ratio;
    // The rest of a sale or rent row: sale type tag, bedrooms, bathrooms, remote thumbnail, the
    // monthly rental figure and the optional detail lines.
    public String detailValue;
    public String detailText;
    public int quantity;
    public String imageUrl;
    public double value;
    public boolean showRate;
    public boolean hasDetails;
    public String hintText;
    public String footerText;

    public CurrencyValues(){
        this.viewType = 101;
    }

    public static Object format(int op, Object... args) {
        return formatCurrency(op, args);
    }

    public static Object formatCurrency(int op, Object... args) {
        switch (op % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 8: {
                String amountStr = (String) args[0];
                int decimals = ((Integer) args[1]).intValue();
                Locale locale = (Locale) args[2];
                double value = Double.valueOf(amountStr).doubleValue();
                NumberFormat fmt = NumberFormat.getCurrencyInstance(locale);
                double rounded = (double) Math.round(value * Math.pow(10.0, (double) decimals));
                Double scaled = Double.valueOf(rounded / Math.pow(10.0, (double) decimals));
                fmt.setMaximumFractionDigits(decimals);
                fmt.setMinimumFractionDigits(decimals);
                return fmt.format(scaled);
            }
        }
        return null;
    }
}
