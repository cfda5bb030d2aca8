/*
 * Stand-in for org.achartengine.GraphicalView of AChartEngine (1.2.0 is not served by any
 * registry). A chart is a renderer; this View draws no slices. It keeps the series and renderer
 * it was made with (the app changes the series in place and calls repaint), so a test can read
 * what the chart would show.
 */
package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {

    private final MultipleCategorySeries series;
    private final DefaultRenderer renderer;

    GraphicalView(Context context, MultipleCategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
    }

    /** Redraws the chart from its (possibly changed) series. */
    public void repaint() {
        postInvalidate();
    }

    public MultipleCategorySeries getSeries() {
        return series;
    }

    public DefaultRenderer getRenderer() {
        return renderer;
    }
}
