package com.cyterex.absa.homeowner;

import android.view.View;

/**
 * Opens a note's attachment full screen when its thumbnail is tapped; the note's handler does
 * the opening.
 */
public class DetailClickListener implements View.OnClickListener {

    public final ImageItem item;
    public final int position;

    public DetailClickListener(ImageItem owner, ImageItem item, int position) {
        this.item = item;
        this.position = position;
    }

    private Object handle(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180:
                // The handler's full-screen case takes the attachment, the comment, the position
                // and the date.
                item.handler.dispatch(49162, item.label, item.key, position, item.id);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        handle(48020, view);
    }

    public Object dispatch(int code, Object... args) {
        return handle(code, args);
    }
}
