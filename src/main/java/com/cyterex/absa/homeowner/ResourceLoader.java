/*
 * load may throw FileNotFoundException; DEFAULT holds a DefaultResourceLoader instance.
 */
package com.cyterex.absa.homeowner;

import java.io.FileNotFoundException;

public interface ResourceLoader {

    Object load(int actionId, Object... params) throws FileNotFoundException;

    ResourceLoader DEFAULT = new DefaultResourceLoader();
}
