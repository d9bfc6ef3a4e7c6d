/* Stand-in for the Calldorado SDK (not served by any Maven registry): the blocked-number store, kept in
 * memory for the life of the process. */
package com.calldorado.blocking;

import android.content.Context;

import com.calldorado.blocking.data_models.BlockObject;

import java.util.ArrayList;

public class BlockDbHandler {
    private static BlockDbHandler instance;
    private final ArrayList<BlockObject> entries = new ArrayList<>();

    public static synchronized BlockDbHandler getInstance(Context context) {
        if (instance == null) {
            instance = new BlockDbHandler();
        }
        return instance;
    }

    public synchronized boolean contains(BlockObject object) {
        return entries.contains(object);
    }

    public synchronized void insert(BlockObject object) {
        entries.add(object);
    }

    public synchronized void delete(BlockObject object) {
        entries.remove(object);
    }

    public synchronized ArrayList<BlockObject> getAllEntries() {
        return new ArrayList<>(entries);
    }
}
