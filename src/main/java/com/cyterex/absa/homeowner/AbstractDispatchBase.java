/*
 * Base for objects that answer numbered requests through dispatch, carrying a name and an active
 * flag.
 */
package com.cyterex.absa.homeowner;

import java.util.TreeMap;

public abstract class AbstractDispatchBase {
   public String name;
   public boolean active = false;
   private TreeMap entries = new TreeMap();

   public abstract Object dispatch(int id, Object... args);
}
