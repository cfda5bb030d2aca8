/*
 * Stand-in for org.achartengine.model.MultipleCategorySeries of AChartEngine (1.2.0 is not
 * served by any registry): the data of a doughnut chart, one category per add(), each a list
 * of titled values. Same behaviour as the library's class for the members kept.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class MultipleCategorySeries {

    private final String title;
    private final List<String> categories = new ArrayList<String>();
    private final List<String[]> titles = new ArrayList<String[]>();
    private final List<double[]> values = new ArrayList<double[]>();

    public MultipleCategorySeries(String title) {
        this.title = title;
    }

    /** Adds a category named after its index. */
    public void add(String[] titles, double[] values) {
        add(this.categories.size() + "", titles, values);
    }

    public void add(String category, String[] titles, double[] values) {
        this.categories.add(category);
        this.titles.add(titles);
        this.values.add(values);
    }

    public void clear() {
        categories.clear();
        titles.clear();
        values.clear();
    }

    public int getCategoriesCount() {
        return categories.size();
    }

    public String[] getTitles(int index) {
        return titles.get(index);
    }

    public double[] getValues(int index) {
        return values.get(index);
    }
}
