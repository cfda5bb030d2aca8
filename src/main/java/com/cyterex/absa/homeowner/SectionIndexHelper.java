package com.cyterex.absa.homeowner;

import android.widget.SectionIndexer;

/**
 * Section indexer over sections laid out one after another: a section starts after all entries
 * of the sections before it.
 */
public class SectionIndexHelper implements SectionIndexer {

    private final SearchCriterion[] sections;

    public SectionIndexHelper(SearchCriterion[] sections) {
        this.sections = sections;
    }

    // entries in a section (code 1 of its entry point)
    private int sizeOf(SearchCriterion section) {
        return ((Integer) section.invoke(2343)).intValue();
    }

    @Override
    public Object[] getSections() {
        String[] labels = new String[sections.length];
        for (int i = 0; i < sections.length; i++) {
            labels[i] = sections[i].label;
        }
        return labels;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= sections.length) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < sectionIndex; i++) {
            position += sizeOf(sections[i]);
        }
        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0) {
            return -1;
        }
        int start = 0;
        for (int i = 0; i < sections.length; i++) {
            int size = sizeOf(sections[i]);
            if (position < start + size) {
                return i;
            }
            start += size;
        }
        return -1;
    }
}
