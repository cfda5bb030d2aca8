/*
 * Lays a screen's whole window out at a fixed 480x800 size and gathers the text of each visible,
 * non-empty TextView in depth-first order. It prints that list to standard output under the
 * activity's simple name, saves a PNG drawing of the window and returns the list to the caller.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Prints the visible texts of a screen and writes a PNG of it under target/screens. */
final class ScreenPrinter {

    /**
     * Shared by every call in the JVM and never reset, so the PNG names keep print order across
     * tests: the first is 01-<name>.png, the next 02-<name>.png.
     */
    private static int count;

    private ScreenPrinter() {
    }

    static List<String> show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Measuring with EXACTLY specs and then laying out gives every view a real size before
        // drawing, even when the window was never attached to a display.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++count, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view ends the walk for its whole subtree, so texts inside a GONE or INVISIBLE
        // parent never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
