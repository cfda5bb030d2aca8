/*
 * Stores a list row's checked state when its checkbox changes, and also offers a static
 * line-by-line file reader. The listener holds the adapter and the row position it was created
 * for. A check change writes into that adapter's item and then asks the hosting Activity to
 * rebuild its options menu.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.widget.CompoundButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

public class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public OptionCheckListener(SelectableListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final SelectableListAdapter adapter;
    public final int position;

    /**
     * Returns null for a null path, and also for any exception while opening or reading the file.
     * The reader is closed on both the success and the failure paths. An empty file gives an empty
     * array.
     */
    public static String[] readLines(String filePath) {
        if (filePath != null) {
            ArrayList<String> lines = new ArrayList<String>();
            String line;
            BufferedReader bufRead = null;
            // The charset name is built at run time from an encoded literal and a seed. It is used
            // only for the per-line re-decoding below.
            String charSetName =StreamSource.transform("II<$0",(short) IntCodec.pack(LongStateGenerator.getSeedInt(), 24908));

            try {
                File thisFile = new File(filePath);
                FileReader fr = new FileReader(thisFile);
                bufRead = new BufferedReader(fr);
                line = bufRead.readLine();
                byte[] lineBytes;
                String lineStr;

                while (line != null) {
                    // Each line is encoded to bytes with the platform default charset and then
                    // decoded again with charSetName.
                    lineBytes = line.getBytes();
                    lineStr = new String(lineBytes,charSetName );
                    lines.add(lineStr);
                    line = bufRead.readLine();
                }
                bufRead.close();
            } catch (Exception e) {
                if (bufRead != null) {
                    try {
                        bufRead.close();
                    } catch (Exception ignored) {
                    }
                }
                return null;
            }

            String[] strings = new String[lines.size()];
            lines.trimToSize();
            lines.toArray(strings);

            return strings;
        }
        return null;
    }

    // Routes the check callback by its key.
    private Object handle(int i, Object... xargs) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seedValue())) {

            case 1172: {
                CompoundButton button = (CompoundButton) xargs[0];
                boolean checked = (Boolean) xargs[1];
                // The row is found by the position stored when the listener was created. If the
                // adapter's items shift after that, the flag lands on whatever item now sits at
                // that index.
                adapter.items.get(position).selected = checked;
                ((Activity) adapter.context).invalidateOptionsMenu();
                return null;
            }

            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        handle(183848, buttonView, isChecked);
    }

    public Object dispatch(int i, Object... as) {
        return handle(i, as);
    }
}
