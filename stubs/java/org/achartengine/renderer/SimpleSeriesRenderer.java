/*
 * Stand-in for org.achartengine.renderer.SimpleSeriesRenderer of AChartEngine (1.2.0 is not
 * served by any registry): the colour of one chart slice.
 */
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {

    private int color = Color.BLUE;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
