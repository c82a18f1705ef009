/*
 * Draws an image resource, decoding its bitmap lazily, and hit-tests by mapping the touch point
 * back into the shape's untransformed space.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.vallezo.android.sdk.data.Size;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;
import com.vallezo.android.sdk.utils.BitmapUtils;

public class ImageShape extends BaseShape {

    @Override
    public int getType() {
        return 19;
    }

    @Override
    public void render(final RenderContext context) {
        // Rendering needs a resource that is an image and exists locally.
        if (getResource() == null || !getResource().isImageResource() || !getResource().isLocalExist()) {
            return;
        }
        // Decoding happens only when the cached bitmap is invalid, at the shape's normalized
        // origin size; if decoding also fails, nothing is drawn.
        if (!BitmapUtils.isValid(resourceBitmap)) {
            Size size = ShapeUtils.getNormalizeShapeOriginSize(this, context);
            resourceBitmap = BitmapUtils.decodeBitmap(getResource().localPath, size.width, size.height);
        }

        if (!BitmapUtils.isValid(resourceBitmap)) {
            return;
        }

        applyStrokeStyle(context);

        // The normalize matrix applies first, then the translation to the down point, then the
        // render matrix, since each post call appends the next transform.
        final Matrix matrix = new Matrix(context.getNormalizeMatrix());
        matrix.postTranslate(getDownPoint().x, getDownPoint().y);
        matrix.postConcat(getRenderMatrix(context));
        context.canvas.drawBitmap(resourceBitmap, matrix, context.paint);
    }

    @Override
    public boolean hitTest(float x, float y,float radius) {
        final Matrix invertMatrix = new Matrix();
        // Without a shape matrix the inverse stays identity, so the point is tested unchanged.
        if (getMatrix() != null) {
            getMatrix().invert(invertMatrix);
        }
        float[] resultPos = new float[]{x, y};
        invertMatrix.mapPoints(resultPos);

        RectF rect = getOriginRect();
        if (rect == null) {
            return false;
        }

        // The mapped point and radius are tested against the origin rect; a missing origin rect
        // never hits.
        return ShapeUtils.circleRectHitTest(rect, resultPos[0], resultPos[1], radius);
    }
}
