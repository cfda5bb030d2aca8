package com.cyterex.absa.homeowner;

import java.util.Locale;

public class RangeLabelFormatter {
    public SearchFilters.Filters filter;
    public final PropertySearchFilterPanel panel;
    public int min;
    public int step;
    public int numSteps;

    public RangeLabelFormatter(PropertySearchFilterPanel panel, SearchFilters.Filters filter, int minValue, int maxValue, int step) {
        this.panel = panel;
        min = minValue;
        this.step = step;
        numSteps = (maxValue - minValue) / step;
        this.filter = filter;
    }

    private Object dispatch(int bitMask, Object... integers) {
        Object returnValue = null;

        switch (bitMask % (0xEB67EBB2 ^ SeedProvider.nextSeed())) {
            case 1:
                int segmentIndex = (Integer) integers[0];
                int steps = 0;

                if (segmentIndex >= min) {
                    steps = (segmentIndex - min) / step;
                    if (steps >= numSteps) {
                        steps = numSteps;
                    }
                }
                returnValue = steps;
                break;

            case 2:
                segmentIndex = (Integer) integers[0];
                String label;

                if (segmentIndex == 0) {
                    label = "" + min;
                } else {
                    int offset = segmentIndex * step;
                    int xor = offset ^ min;
                    int and = offset & min;
                    int total = xor + (and << 1);

                    label = "" + total;
                }

                if (filter == SearchFilters.Filters.PRICE) {
                    Locale locale = panel.locale;
                    label = (String) CurrencyFormatter.format(128812, label, 0, locale);
                    if (segmentIndex == numSteps) {
                        label += "+";
                    }
                }
                returnValue = label;
                break;
        }
        return returnValue;
    }

    public Object invoke(int bitMask, Object... integers) {
        return dispatch(bitMask, integers);
    }
}
