/*
 * Holds one photo entry of a list: its label, key, group id, position, bitmap and state flags,
 * with viewType fixed at 201. The first constructor decodes the given bytes into the bitmap. The
 * second runs dispatch with the photo name instead. The empty one sets only viewType. dispatch
 * case 1 renames the item: the handler gets the old label, the new text and the current bitmap and
 * returns the new bitmap, and then label and changed are updated. encode is a static loop that
 * drives HomeownerReport, Seal, StepCounter and BitStream.
 */
package com.cyterex.absa.homeowner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;

public class ImageItem extends CipherStreamOpener {
    public String label;
    public String key;
    /**
     * Boxed, so it can be null.
     */
    public Long id;
    public Bitmap bitmap;
    public boolean checked;
    public int count;
    public boolean pending;
    /**
     * Set when the attachment is replaced, so the note is written back on save.
     */
    public boolean changed;
    public TaskHandler handler;

    public ImageItem(String productName, Long photoGroupId, String photoName, int position, TaskHandler handler, byte[] imageBytes) {
        // Every constructor sets viewType to 201 first.
        viewType = 201;
        this.key = productName;
        this.id = photoGroupId;
        this.count = position;
        this.label = photoName;
        pending = false;
        this.handler = handler;
        // Null bytes leave bitmap null, and BitmapFactory.decodeStream also returns null for bytes
        // it cannot decode.
        if (imageBytes != null) {
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes));
        }
    }

    public ImageItem(String productName, Long photoGroupId, String photoName, int count, TaskHandler handler) {
        viewType = 201;
        key = productName;
        this.id = photoGroupId;
        this.count = count;
        label = photoName;
        pending = false;
        this.handler = handler;
        // Runs inside the constructor, so handler and label have to be assigned above it.
        dispatch(128811, photoName);
    }

    public ImageItem() {
        viewType = 201;
    }

    public Object dispatch(int opcode, Object ... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch(opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1:
                String editText = (String) args[0];
                // label is read before it is overwritten, so the handler sees both the old and the
                // new text; its result replaces the bitmap even when null.
                bitmap = (Bitmap) handler.dispatch(46773, label, editText, bitmap);
                label = editText;
                changed = true;
                return null;
        }
        return null;
    }

    public static void encode() {
        int i = 0;
        while (true) {
            HomeownerReport.beginCount();
            int limit = Seal.computeModulo(5);
            HomeownerReport.endCount();
            // Seal.computeModulo(5) is read again on each pass, so the loop bound can change
            // between iterations.
            if (i >= limit) {
                break;
            }
            HomeownerReport.beginSymbol();
            int op = Seal.computeModulo(4);
            HomeownerReport.endSymbol();
            // op values 0 and 1 pick the first two branches, and every other value goes to the
            // default branch.
            switch (op) {
                case 0:
                    HomeownerReport.appendLiteral();
                    StepCounter.advance();
                    
                    HomeownerReport.finishLiteral();
                    break;
                case 1:
                    HomeownerReport.beginMatch();

                    StepCounter.advance();
                    HomeownerReport.appendAndCheckLength();
                    break;
                default:
                    HomeownerReport.checkAndReportRemainder();
                    StepCounter.advance();
                    break;
            }
            i++;
            HomeownerReport.nextSymbol();
        }

        // Runs once after the loop ends: the report is flushed before the bit stream is finished.
        HomeownerReport.flush();
        BitStream.finish();
        
    }
}
