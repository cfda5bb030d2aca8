/*
 * Walks a directory tree once, at construction, into a flat list of absolute paths, then hands
 * them out one at a time as an Enumeration. Without an allowed map, every subdirectory is entered.
 * With one, a subdirectory is entered and recorded only if the digest of salt followed by its path
 * bytes is a key in the map. Because the walk ends before the first element is read, later changes
 * on disk are not seen. Paths come depth-first in listFiles order, each directory before its
 * contents.
 */
package com.cyterex.absa.homeowner;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FileTreeEnumeration implements Enumeration<String> {
    public List<String> files;
    public Iterator<String> iterator;
    public final byte[] salt;
    /**
     * Keys are digests wrapped in ByteArrayKey. The Integer values are not read here.
     */
    public Map<ByteArrayKey, Integer> allowed;
    public MessageDigest digest;

    public FileTreeEnumeration(String path) {
        this(path, null, null, null);
    }

    public FileTreeEnumeration(String path,
                               Map<ByteArrayKey, Integer> allowed,
                               byte[] salt,
                               String digestName) {
        this.allowed = allowed;
        this.salt = salt;

        // An unknown algorithm name is swallowed and digest stays null. The filtered walk uses
        // digest, so a map needs a valid digestName.
        if (digestName != null) {
            try {
                this.digest = MessageDigest.getInstance(digestName);
            } catch (Exception ignored) {
            }
        }

        files = new ArrayList<>();
        // The one-argument constructor passes a null map, so it always takes the unfiltered walk.
        if (allowed != null) {
            collectFiltered(new File(path));
        } else {
            collectAll(new File(path));
        }

        iterator = files.iterator();
    }

    @Override
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    @Override
    public String nextElement() {
        return iterator.next();
    }

    // Descends only into directories whose salted path digest is in the allowed map.
    public void collectFiltered(File root) {
        // The root is recorded even when it is a file or unreadable. In those cases listFiles
        // returns null and the loop is skipped.
        files.add(root.getAbsolutePath());
        File[] children = root.listFiles();
        if (children != null) {
            for (int i = 0, length = children.length; i < length; i = BinaryAdder.add(i, 1)) {
                File child = children[i];
                if (child.isDirectory()) {
                    // reset clears leftover state, so each key covers only the salt plus this
                    // path. getBytes uses the default charset, so stored keys must be built the
                    // same way.
                    digest.reset();
                    digest.update(salt);
                    digest.update(child.getAbsolutePath().getBytes());
                    ByteArrayKey key = new ByteArrayKey(digest.digest());
                    if (allowed.containsKey(key)) {
                        collectFiltered(child);
                    }
                } else {
                    files.add(child.getAbsolutePath());
                }
            }
        }
    }

    public void collectAll(File root) {
        files.add(root.getAbsolutePath());
        File[] children = root.listFiles();
        if (children != null) {
            // (i & 1) + (i | 1) equals i + 1. For i = 2 it is 0 + 3 = 3; for i = 3 it is 1 + 3 =
            // 4.
            for (int i = 0, length = children.length; i < length; i = (i & 1) + (i | 1)) {
                File child = children[i];
                if (child.isDirectory()) {
                    collectAll(child);
                } else {
                    files.add(child.getAbsolutePath());
                }
            }
        }
    }
}
