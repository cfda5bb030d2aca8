/*
 * Splits a list of strings into index sections keyed by each item's first character and passes
 * them to SectionIndexHelper. buildSections gathers items into a HashMap of groups while
 * collecting the keys in a TreeSet. It then walks the sorted keys and wraps each group in a
 * StringListAdapter whose label is that key.
 */
package com.cyterex.absa.homeowner;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class AlphabetSections extends SectionIndexHelper {

    public AlphabetSections(String[] items, boolean forceCaps) {
        super(buildSections(items, forceCaps));
    }

    // Groups the items by their first character, sections sorted by that character.
    private static SearchCriterion[] buildSections(String[] items, boolean forceCaps) {
        Map<String, ArrayList<String>> groups = new HashMap<String, ArrayList<String>>();
        Set<String> keys = new TreeSet<String>();

        for (String item : items) {
            String key;
            // Null and empty items share the key " ", which sorts before any key that starts with
            // a letter or digit.
            if (TextUtils.isEmpty(item)) {
                key = " ";
            } else if (forceCaps) {
                // With forceCaps, "apple" and "Avocado" both fall under "A"; without it they form
                // two sections, "A" then "a", because uppercase sorts first.
                key = item.substring(0, 1).toUpperCase(Locale.getDefault());
            } else {
                key = item.substring(0, 1);
            }

            ArrayList<String> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<String>();
                groups.put(key, group);
            }

            group.add(item);
            keys.add(key);
        }

        // There is one slot per distinct key, filled in the TreeSet's sorted order.
        SearchCriterion[] sections = new SearchCriterion[keys.size()];
        int idx = 0;

        for (String key : keys) {
            ArrayList<String> group = groups.get(key);
            SearchCriterion section = new StringListAdapter(group, null);
            section.label = key;
            sections[idx++] = section;
        }

        return sections;
    }
}
