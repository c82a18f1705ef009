/*
 * Draws an audio icon sized to the rectangle spanned by the down and current points. Nothing is
 * drawn unless the resource exists locally and is audio. The rotate and scale hooks are empty, so
 * those gestures leave this shape unchanged. Hit testing maps the touch point back through the
 * inverse of the shape's matrix and checks a circle of the given radius against the origin
 * rectangle.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.vallezo.android.sdk.notedata.R;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;
import com.vallezo.android.sdk.utils.BitmapUtils;
import com.vallezo.android.sdk.utils.ResManager;

public class AudioShape extends BaseShape {

    @Override
    public int getType() {
        return 23;
    }

    @Override
    public void render(final RenderContext renderContext) {
        if (getResource() == null || !getResource().isAudioResource() || !getResource().isLocalExist()) {
            return;
        }
        RectF rectF = new RectF(getDownPoint().x, getDownPoint().y, getCurrentPoint().x, getCurrentPoint().y);
        applyStrokeStyle(renderContext);
        Matrix matrix = getRenderMatrix(renderContext);
        // mapRect replaces the rectangle with the bounds of its mapped corners, so a drag toward
        // the upper left still gives a positive width and height.
        matrix.mapRect(rectF);
        // The bitmap is rebuilt at the mapped size on every render.
        Bitmap bitmap = BitmapUtils.getBitmapFromVectorDrawable(ResManager.getAppContext(),
                R.drawable.ic_audio_speech,
                (int) rectF.width(),
                (int) rectF.height());
        if (bitmap != null) {
            renderContext.canvas.drawBitmap(bitmap, rectF.left, rectF.top, renderContext.paint);
        }
    }

    @Override
    public void onPreRotate(float degrees, final PointF centerPoint) {
    }

    @Override
    public void onRotate(float degrees, final PointF centerPoint) {
    }

    @Override
    public void onScale(float sx, float sy, RectF bound) {

    }

    @Override
    public boolean hitTest(float x, float y, float radius) {
        // With no shape matrix this stays the identity, so the point is used as given.
        Matrix invertMatrix = new Matrix();
        if (getMatrix() != null) {
            getMatrix().invert(invertMatrix);
        }
        float[] temp = {x, y};
        invertMatrix.mapPoints(temp);

        RectF originRect = getOriginRect();
        if (originRect == null) {
            return false;
        }
        return ShapeUtils.circleRectHitTest(originRect, temp[0], temp[1], radius);
    }
}
