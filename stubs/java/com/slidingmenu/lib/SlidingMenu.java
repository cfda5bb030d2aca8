/*
 * Stand-in for com.slidingmenu.lib.SlidingMenu of the SlidingMenu library
 * (com.jeremyfeinstein.slidingmenu:library is not served by any registry). Compile-only: the
 * app holds vendored pieces of the library (SavedStateCreator, SlidingMenuPageChangeListener,
 * SlidingMenuPageListener) that nothing starts. The open/close listeners and the enabled flag
 * carry the names those pieces use.
 */
package com.slidingmenu.lib;

import android.os.Parcel;
import android.view.View;

public class SlidingMenu {

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }

    /** The open listener. */
    public OnOpenListener ࡠ;
    /** The close listener. */
    public OnCloseListener _ᫀ;
    /** Whether the menu's children take touches. */
    public boolean enabled = true;

    public static class SavedState extends View.BaseSavedState {

        private final int item;

        public SavedState(Parcel in, Object unused) {
            super(in);
            this.item = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(item);
        }
    }
}
