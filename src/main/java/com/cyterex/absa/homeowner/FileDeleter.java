/*
 * Deletes every file named by a list of path strings, passed as the first argument to the dispatch
 * case that does the work.
 */
package com.cyterex.absa.homeowner;

import java.io.File;
import java.util.ArrayList;

public class FileDeleter {
    public static Object dispatch(int tag, Object... args){
        switch(tag % (0xeb67ebb2 ^ DispatchKey.get())){
            case 1:
                Object self = args[0];
                Object result = null;
                for (String fullPath : (ArrayList<String>) self) {
                    File f = new File(fullPath);
                    // A failed delete returns false without throwing, so the loop still goes on to
                    // the remaining paths.
                    f.delete();
                }
                return result;
        }
        return null;
    }
}
