/*
 * Holds a slider scale built from minimum, maximum and step, and converts between values and step
 * positions. The left half uses ratio, while values above midValue map one step per unit. A static
 * method writes a string, computed code point by code point from a stored literal with
 * seed-derived keys, into InputFieldHolder.inputField.
 */
package com.cyterex.absa.homeowner;

import android.widget.EditText;

// Maps values of the 0..100 range onto slider steps and back.
public class SliderRangeMapper implements ActionDispatchable {

    public double minValue = 0.0;
    public double maxValue = 100.0;
    /**
     * Initializers run top to bottom, so each derived field uses the values above it. With the
     * defaults, totalSteps, rightSpan are 100, midValue, leftSteps, rightSteps, midSteps are 50,
     * and ratio is 1.0. Changing minValue, maxValue or step later does not update them.
     */
    public double midValue = (minValue + (maxValue - minValue) / 2);
    public double step = 1.0;
    public int totalSteps = (int) (((maxValue - minValue) / (step)));
    public int leftSteps = (int) (((midValue - minValue) / (step)));
    public int rightSteps = (totalSteps - leftSteps);
    public float ratio = (float) rightSteps / (float) leftSteps;
    public int rightSpan = 2 * rightSteps;
    public int midSteps = rightSteps;

    // Decodes the stored text and puts it into the shared input field.
    public static void showDecodedLabel() {
        EditText labelHolder = InputFieldHolder.inputField;

        int seed = SeedProvider.next();
        short key1 = (short) (~-20399 & seed | ~seed & ~0x4fae);
        short key2 = (short) SeedMixer.mix(SeedProvider.next(), -3327);
        // The array is sized by char count, while position counts code points, so only the first
        // position entries form the result.
        int[] decodedChars = new int["sp".length()];
        StringCharCursor cursor = new StringCharCursor("sp");
        int position = 0;
        while (cursor.hasNext()) {
            int currentCodePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(currentCodePoint);
            // Each code point's codec offset is reduced by key1, its position and key2, then
            // mapped back through the same codec.
            decodedChars[position] = codec.decode(codec.offsetOf(currentCodePoint) - (key1 + position) - key2);
            position = BinaryAdder.add(position, 1);
        }
        labelHolder.setText(new String(decodedChars, 0, position));
    }

    @Override
    public Object dispatch(int actionId, Object... params) {
        return dispatchInternal(actionId, params);
    }

    private Object dispatchInternal(int actionId, Object... params) {
        // A remainder with no matching case returns null.
        switch (actionId % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 2259: {
                // Adds step to the result of dispatching 58498 with the same int; that result must
                // be a Double.
                return (Double) dispatch(58498, (int) params[0]) + step;
            }
            case 2277: {
                // Value to slider step
                if ((double) Math.round((double) params[0]) > midValue)
                    return (int) (midSteps + ((double) Math.round((double) params[0]) - midValue) / step);
                else return Math.round((float) (((double) Math.round((double) params[0]) - minValue) / step) * ratio);
            }
            case 2282: {
                // Subtracts step from the Double returned by dispatching 203702 with the same int.
                return (Double) dispatch(203702, (int) params[0]) - step;
            }
            case 2290: {
                // Slider step to value
                if ((int) params[0] >= midSteps)
                    return midValue + step * ((int) params[0] - midSteps);
                else
                    return minValue + step * (Math.round((int) params[0] / ratio));
            }
            case 2297: {
                // Returns twice rightSteps, 100 with the defaults.
                return (int) rightSpan;
            }
        }
        return null;
    }
}
