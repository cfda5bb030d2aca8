/*
 * Keeps an ordered list of chosen suburbs and builds text forms of it. A private switch, selected
 * by the reduced key, inserts a suburb at the front or removes the first suburb with a given name.
 * It can also join the list into an id:type string, a comma-separated name string, or a
 * tab-terminated name string.
 */
package com.cyterex.absa.homeowner;

import java.util.ArrayList;

import uk.co.cyterex.components.search.SuburbInformation;

public class SuburbList {
    /**
     * The separator follows every name in the tab-joined form, including the last one.
     */
    private char separator = '\t';
    public char leadingChar = '\b';
    private String tag = SuburbList.class.getSimpleName();
    public ArrayList<SuburbInformation> suburbs = new ArrayList<>();

    public Object dispatch(int key, Object... args) {
        return dispatchInternal(key, args);
    }

    private Object dispatchInternal(int key, Object... args) {
        StringBuilder builder;
        int i;
        String concat;
        switch (key % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1:
                SuburbInformation suburbModel = (SuburbInformation) args[0];
                // Inserting at index 0 puts the newest suburb first, so every joined string lists
                // it first.
                this.suburbs.add(0, suburbModel);
                concat = "Suburb list count : " + this.suburbs.size();
                return null;
            case 2:
                builder = new StringBuilder();
                for (i = 0; i < this.suburbs.size(); i++) {
                    // For two suburbs with ids 5 and 9 and types 1 and 2, this loop yields
                    // 5:1,9:2, with no comma after the last pair.
                    builder.append(this.suburbs.get(i).getSuburbId());
                    builder.append(":");
                    builder.append(this.suburbs.get(i).getSuburbType());
                    if (i != this.suburbs.size() - 1) {
                        builder.append(",");
                    }
                }
                return builder.toString();
            case 3:
                builder = new StringBuilder();
                for (int i2 = 0; i2 < this.suburbs.size(); i2++) {
                    builder.append(this.suburbs.get(i2).getSuburbName());
                    // The size-minus-one test leaves no trailing separator, and an empty list
                    // gives an empty string.
                    if (i2 != this.suburbs.size() + -1) {
                        builder.append(", ");
                    }
                }
                return builder.toString();
            case 4:
                builder = new StringBuilder();
                for (i = 0; i < this.suburbs.size(); i++) {
                    builder.append(this.suburbs.get(i).getSuburbName());
                    // Names A and B give A, tab, B, tab; unlike the other joins, a separator comes
                    // after the last name too.
                    builder.append(this.separator);
                }
                return builder.toString();
            case 5:
                String suburbName = (String) args[0];
                for (i = 0; i < this.suburbs.size(); i++) {
                    // equals is called on suburbName, so a null name throws NullPointerException.
                    if (suburbName.equals(this.suburbs.get(i).getSuburbName())) {
                        this.suburbs.remove(i);
                        // Stopping after the first match removes only one suburb when several
                        // share the name, and no index shift is left to handle.
                        break;
                    }
                }
                concat = "Suburb list count : " + this.suburbs.size();
                return null;
            default:
                return null;
        }
    }
}
