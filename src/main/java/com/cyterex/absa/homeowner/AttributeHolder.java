/*
 * Holds one value plus a map of named attributes, and prints itself as Object's default identity
 * text followed by the value's text.
 */
package com.cyterex.absa.homeowner;

import java.util.HashMap;

public final class AttributeHolder {
    public Object value = null;
    public HashMap<String, Object> attributes = new HashMap<String, Object>();
    
    public AttributeHolder()
    {
	}
	
    @Override
    public String toString() {
        String s = (String) handle(116732);
        return s;
    }

    private Object handle(int selector, Object... args) {
    	 switch (selector % (0xeb67ebb2 ^ SeedProvider.seed())) {
        		case 1974: {
            String result;
            // The read happens under this holder's lock, so it is ordered with any other code that
            // synchronizes on the same holder.
            synchronized (this) {
                // A null value adds nothing, so an empty holder prints only the class-and-hash
                // text.
                String string = value != null ? value.toString() : "";
                result = super.toString() + string;
            }
            return result;
        }
    	 }
		return null;
       
    }

    public Object dispatch(int selector, Object... args) {
    	return handle(selector, args);
    }
}
