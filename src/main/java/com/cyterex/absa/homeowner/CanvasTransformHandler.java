/*
 * Contract for drawing a canvas by how far open, plus numbered dispatch.
 */
package com.cyterex.absa.homeowner;

import android.graphics.Canvas;

public interface CanvasTransformHandler {
    public void transformCanvas(Canvas canvas, float percentOpen);
    public Object dispatch(int i,Object... args);
}
