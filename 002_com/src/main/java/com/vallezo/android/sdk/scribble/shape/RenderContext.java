/*
 * Holds everything shapes share while rendering: the target bitmap and canvas, paint, view matrix,
 * clip rect, viewport and zoom geometry, color mode, page layers, background and a renderer bitmap
 * cache. The create(Rect) factories build a context with its own ARGB bitmap, a uniform scale
 * matrix and a canvas on that bitmap. Once updatePageInfo sees more than one layer, per-layer
 * bitmaps are kept beside the base bitmap. getLayerBitmap falls back to the base bitmap, and
 * drawContent composites the base bitmap first, then the layers in map order. The application
 * context and the normalized flag are static and shared by every instance.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.pen.PenUtils;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.BKGroundManager;
import com.vallezo.android.sdk.scribble.data.BkGroundRes;
import com.vallezo.android.sdk.scribble.data.LineLayoutArgs;
import com.vallezo.android.sdk.scribble.data.RenderColorConfig;
import com.vallezo.android.sdk.scribble.data.SelectionRect;
import com.vallezo.android.sdk.scribble.data.bean.EraseArgs;
import com.vallezo.android.sdk.scribble.data.bean.PageInfo;
import com.vallezo.android.sdk.scribble.data.bean.RendererPageInfo;
import com.vallezo.android.sdk.scribble.data.bean.SelectionArgs;
import com.vallezo.android.sdk.scribble.utils.NotePageInfoUtils;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;
import com.vallezo.android.sdk.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.map.ListOrderedMap;

/**
 * This class contains all shared resources in a rendering.
 */
public class RenderContext {

    /**
     * Set by init from the application context, so it is shared by every context.
     */
    public static Context appContext;
    public Bitmap bitmap;
    /**
     * Extra layer bitmaps keyed by layer id, kept in the insertion order drawContent draws them.
     * The layer at index 0 uses the base bitmap field and never gets an entry here.
     */
    private ListOrderedMap<Integer, Bitmap> layerBitmaps = new ListOrderedMap<>();
    public Canvas canvas;
    public Paint paint;
    public Matrix matrix;
    public Matrix scalingMatrix;
    public RectF clipRect;
    public float handlerSize = 5;
    /**
     * Horizontal scale of matrix, refreshed by cacheMatrixScale whenever the constructors,
     * update(Matrix), the five-argument update or setMatrix set the matrix. Assigning the public
     * matrix field directly leaves it unchanged.
     */
    private float matrixScale = 1.0f;
    /**
     * Multiplies stroke widths in getStrokeWidthDisplayScale and scales getViewPortMatrix; 1 means
     * no view scaling.
     */
    private volatile float viewPortScale = 1.0f;
    private volatile RectF viewPortRect = new RectF();
    private volatile RectF zoomRect = new RectF();
    private int renderColorConfig = RenderColorConfig.getDefaultColorConfig();
    private int specifiedRenderColor = Color.BLACK;
    private PageInfo pageInfo;

    /**
     * page background
     */
    private BKGroundManager backgroundManager = new BKGroundManager();
    private RendererCacheManager rendererCacheManager = new RendererCacheManager();

    /**
     * for line layout.
     */
    public LineLayoutArgs lineLayoutArgs;

    /**
     * for erase.
     */
    public EraseArgs eraseArgs;

    /**
     * for selection.
     */
    private SelectionArgs selectionArgs = new SelectionArgs();
    /**
     * When set, stroke scaling uses each shape's normalized scale, and getNormalizeScale and
     * getRenderScale stop returning 1.
     */
    private static boolean normalized;
    /**
     * Off by default; while off, every cache method returns null or false or does nothing.
     */
    private boolean enableBitmapCache;
    /**
     * True by default, which makes drawContent draw every layer without consulting page
     * visibility.
     */
    private boolean enableInvisibleLayer = true;


    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setNormalized(boolean enable) {
        normalized = enable;
    }

    public static boolean isNormalized() {
        return normalized;
    }


    public RenderContext() {
    }

    public RenderContext(Canvas canvas, Paint paint, Matrix matrix) {
        this.canvas = canvas;
        this.paint = paint;
        this.matrix = matrix;
        cacheMatrixScale(matrix);
    }

    public RenderContext(Paint paint, Matrix matrix) {
        this.paint = paint;
        this.matrix = matrix;
        cacheMatrixScale(matrix);
    }

    public RenderContext(Bitmap bitmap, Canvas canvas, Paint paint, Matrix matrix) {
        this.bitmap = bitmap;
        this.canvas = canvas;
        this.paint = paint;
        this.matrix = matrix;
        cacheMatrixScale(matrix);
    }

    public RenderContext(Bitmap bitmap, Canvas canvas, Paint paint, Matrix matrix, RectF clipRect) {
        this.bitmap = bitmap;
        this.canvas = canvas;
        this.paint = paint;
        this.matrix = matrix;
        this.clipRect = clipRect;
        cacheMatrixScale(matrix);
    }

    public static RenderContext create(Canvas canvas, Paint paint, Matrix matrix) {
        return new RenderContext(canvas, paint, matrix);
    }

    public static RenderContext create(Paint paint, Matrix matrix) {
        return new RenderContext(paint, matrix);
    }

    public static RenderContext create(Bitmap bitmap, Canvas canvas, Paint paint, Matrix matrix) {
        return new RenderContext(bitmap, canvas, paint, matrix);
    }

    public static RenderContext create(Bitmap bitmap, Canvas canvas, Paint paint, Matrix matrix, RectF clipRect) {
        return new RenderContext(bitmap, canvas, paint, matrix, clipRect);
    }

    /**
     * Only MSCALE_X is read, so setScale(2, 3) caches 2. A null matrix keeps the previous value.
     */
    private void cacheMatrixScale(final Matrix matrix) {
        if (matrix == null) {
            return;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        matrixScale = values[Matrix.MSCALE_X];
    }

    /**
     * CLEAR mode turns the pixels in rect fully transparent. Drawing a transparent color with the
     * default blending would leave them unchanged. A null rect is ignored.
     */
    private void clearBitmapRect(Bitmap bitmap, RectF rect) {
        if (rect == null) {
            return;
        }
        final Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(rect, paint);
    }

    private boolean isBitmapCacheEnabled() {
        return enableBitmapCache;
    }

    /**
     * With no page info, everything is treated as layer 0.
     */
    private int getCurrentLayerId() {
        if (pageInfo == null) {
            return 0;
        }
        return pageInfo.getCurrentLayerId();
    }

    private boolean isLayerVisibleByIndex(int index) {
        // With no page info, every layer counts as visible.
        if (pageInfo == null) {
            return true;
        }
        return NotePageInfoUtils.isLayerVisibleByIndex(pageInfo, index);
    }

    private boolean isLayerVisibleById(int layerId) {
        if (pageInfo == null) {
            return true;
        }
        return NotePageInfoUtils.isLayerVisibleById(pageInfo, layerId);
    }

    @NonNull
    public static RenderContext createExportRenderContext(Rect targetRect) {
        return create(targetRect).setRenderColorConfig(RenderColorConfig.RAW_RENDER_COLOR);
    }

    @NonNull
    public static RenderContext createExportRenderContext(Rect targetRect, float renderScale) {
        return create(targetRect, renderScale).setRenderColorConfig(RenderColorConfig.RAW_RENDER_COLOR);
    }

    public static RenderContext createBitmapRenderContext(Rect surfaceRect) {
        return RenderContext.create(surfaceRect)
                .setRenderColorConfig(RenderColorConfig.RAW_RENDER_COLOR);
    }

    public static RenderContext create(final Rect targetRect) {
        // The scale is the longer side, so for a 1200x1600 target a coordinate of 1 maps to 1600
        // pixels.
        return create(targetRect, Math.max(targetRect.width(), targetRect.height()));
    }

    public static RenderContext create(final Rect targetRect, float renderScale) {
        // The identity matrix passed here is replaced by the scale matrix through setMatrix, which
        // also caches matrixScale as renderScale. The canvas can only be made after createBitmap,
        // because it wraps the new bitmap.
        RenderContext renderContext = RenderContext.create(new Paint(), new Matrix());
        Matrix renderMatrix = new Matrix();
        renderMatrix.setScale(renderScale, renderScale);
        renderContext.setMatrix(renderMatrix);
        renderContext.createBitmap(targetRect);
        renderContext.updateCanvas();
        return renderContext;
    }

    public Context getAppContext() {
        return appContext;
    }

    public Bitmap getCurrentBackgroundBitmap(Context context) {
        return backgroundManager.getCurrentBackgroundBitmap(context);
    }

    public Bitmap getBackgroundBitmap(Context context, BkGroundRes bkGroundRes) {
        return backgroundManager.getBackgroundBitmap(context, bkGroundRes);
    }

    /**
     * When normalized, the shape's own scale times the viewport scale is used; otherwise the
     * cached matrix scale is used. For example, matrixScale 2 and viewport scale 1.5 give 3.
     */
    public float getStrokeWidthDisplayScale(Shape shape) {
        if (isNormalized()) {
            return (ShapeUtils.getNormalizedShapeScale(shape)) * getViewPortScale();
        }
        return matrixScale * getViewPortScale();
    }

    public BkGroundRes getBackground() {
        return backgroundManager.getBackground();
    }

    public void setBackground(BkGroundRes background) {
        backgroundManager.setBackground(background);
    }

    public RenderContext setEnableBitmapCache(boolean enableBitmapCache) {
        this.enableBitmapCache = enableBitmapCache;
        return this;
    }

    /**
     * The three-argument overload below leaves matrix and matrixScale untouched.
     */
    public void update(Bitmap bitmap, Canvas canvas, Paint paint, Matrix matrix, RectF clipRect) {
        this.bitmap = bitmap;
        this.canvas = canvas;
        this.paint = paint;
        this.matrix = matrix;
        this.clipRect = clipRect;
        cacheMatrixScale(matrix);
    }

    public void update(Matrix matrix) {
        this.matrix = matrix;
        cacheMatrixScale(matrix);
    }

    public void update(Bitmap bitmap, Canvas canvas, Paint paint) {
        this.bitmap = bitmap;
        this.canvas = canvas;
        this.paint = paint;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
        cacheMatrixScale(matrix);
    }

    public RenderContext setEnableInvisibleLayer(boolean enableInvisibleLayer) {
        this.enableInvisibleLayer = enableInvisibleLayer;
        return this;
    }

    /**
     * Must follow createBitmap or setBitmap; otherwise the canvas keeps drawing into the earlier
     * bitmap.
     */
    public void updateCanvas() {
        this.canvas = new Canvas(getBitmap());
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Resizes the background to the target and resets both viewport and zoom rects to the target
     * rect, origin included. The canvas is not updated here, so call updateCanvas next.
     */
    public void createBitmap(final Rect targetRect) {
        bitmap = Bitmap.createBitmap(targetRect.width(), targetRect.height(), Bitmap.Config.ARGB_8888);
        eraseBitmap();
        backgroundManager.setBkGroundSize(targetRect.width(), targetRect.height());
        setViewPortRect(new RectF(targetRect));
        setZoomRect(new RectF(targetRect));
    }

    public void recycleBitmap() {
        // Recycles the base bitmap and every layer bitmap and empties the map; afterwards
        // getLayerBitmap returns null.
        BitmapUtils.recycle(bitmap);
        bitmap = null;
        for (Map.Entry<Integer, Bitmap> entry : layerBitmaps.entrySet()) {
            BitmapUtils.recycle(entry.getValue());
        }
        layerBitmaps.clear();
    }

    // Gets page background and renderer bitmaps
    public List<Bitmap> getAllRenderBitmap(Context context) {
        // The background comes first, then the base bitmap. Missing ones are skipped, and layer
        // bitmaps are not included.
        List<Bitmap> allBitmaps = new ArrayList<>();
        Bitmap backgroundBitmap = getCurrentBackgroundBitmap(context);
        if (backgroundBitmap != null) {
            allBitmaps.add(backgroundBitmap);
        }
        if (getBitmap() != null) {
            allBitmaps.add(getBitmap());
        }
        return allBitmaps;
    }

    public void clearSelectionRect() {
        // Replaced with fresh args, so holders of the old SelectionArgs keep their own copy.
        selectionArgs = new SelectionArgs();
    }

    public void clearBgBitmapCache() {
        backgroundManager.clearBgBitmapCache();
    }

    /**
     * Matrix, clip rect, page info, viewport and zoom rects and the color settings survive a
     * reset.
     */
    public void reset() {
        lineLayoutArgs = null;
        viewPortScale = 1.0f;
        resetEraseArgs();
        recycleBitmap();
        clearSelectionRect();
        backgroundManager.clear();
        rendererCacheManager.clearBitmapCache();
    }

    public void eraseBitmap() {
        if (!BitmapUtils.isValid(bitmap)) {
            return;
        }
        bitmap.eraseColor(Color.TRANSPARENT);
    }

    public void clearContent() {
        // Uses the base bitmap's size for every layer, since layers are created as copies of it.
        // Nothing is cleared when there is no base bitmap.
        RectF rect = createRenderRect();
        if (rect == null) {
            return;
        }
        clearBitmapRect(bitmap, rect);
        for (Map.Entry<Integer, Bitmap> entry : layerBitmaps.entrySet()) {
            clearBitmapRect(entry.getValue(), rect);
        }
    }

    /**
     * Clears current layer
     */
    public void clearCurrentLayer(RectF rect) {
        // If the current layer id has no map entry, this clears the base bitmap instead.
        clearBitmapRect(getLayerBitmap(getCurrentLayerId()), rect);
    }

    public void setLineLayoutArgs(LineLayoutArgs lineLayoutArgs) {
        this.lineLayoutArgs = lineLayoutArgs;
    }

    public void setViewPortScale(float viewPortScale) {
        this.viewPortScale = viewPortScale;
    }

    public float getViewPortScale() {
        return viewPortScale;
    }

    public boolean isViewScaling() {
        // Exact comparison, so any scale other than exactly 1.0 counts as scaling.
        return Float.compare(viewPortScale, 1.0f) != 0;
    }

    public void setViewPortRect(RectF rectF) {
        this.viewPortRect = rectF;
    }

    public RectF getViewPortRect() {
        return viewPortRect;
    }

    public void setZoomRect(RectF rectF) {
        this.zoomRect = rectF;
    }

    public RectF getZoomRect() {
        return zoomRect;
    }

    public Matrix getScalingMatrix() {
        return scalingMatrix;
    }

    public int getRenderColorConfig() {
        return renderColorConfig;
    }

    public RenderContext setRenderColorConfig(int renderColorConfig) {
        this.renderColorConfig = renderColorConfig;
        return this;
    }

    public int getSpecifiedRenderColor() {
        return specifiedRenderColor;
    }

    public RenderContext setSpecifiedRenderColor(int specifiedRenderColor) {
        this.specifiedRenderColor = specifiedRenderColor;
        return this;
    }

    public void resetEraseArgs() {
        eraseArgs = null;
    }

    public void unionClipRect(final RectF clipRect) {
        // The first union copies the argument so the caller's rect is not changed later.
        // Afterwards the stored rect grows in place, which also changes a rect passed in through
        // setClipRect or a constructor.
        if (this.clipRect == null) {
            this.clipRect = new RectF(clipRect);
        } else {
            this.clipRect.union(clipRect);
        }
    }

    public void resetClipRect() {
        this.clipRect = null;
    }

    public void setClipRect(RectF clipRect) {
        this.clipRect = clipRect;
    }

    public RectF getClipRect() {
        return clipRect;
    }


    /**
     * Maps the single point (0, v) through the inverse matrix and returns y minus x. For a pure
     * scale of 2 and v=10 the point becomes (0, 5), giving 5. A null matrix returns v.
     */
    public float getMatrixInvertValue(float v) {
        if (matrix == null) {
            return v;
        }
        Matrix tempInverse = new Matrix();
        matrix.invert(tempInverse);
        final float[] tempPoints = new float[]{0.0f, v};
        tempInverse.mapPoints(tempPoints);
        return tempPoints[1] - tempPoints[0];
    }

    /**
     * Same as getMatrixInvertValue but through the matrix itself, so a scale of 2 turns 10 into
     * 20.
     */
    public float getMatrixNormalValue(float v) {
        if (matrix == null) {
            return v;
        }
        final float[] tempPoints = new float[]{0.0f, v};
        matrix.mapPoints(tempPoints);
        return tempPoints[1] - tempPoints[0];
    }

    public void setSelectionRect(SelectionRect rect) {
        selectionArgs.setSelectionRect(rect);
    }

    public void addSelectionTrackPoints(TouchPointList points) {
        selectionArgs.addSelectionPoints(points);
    }

    public void clearSelectionPath() {
        selectionArgs.clearSelectionPath();
    }


    /**
     * The reciprocal of the cached matrix scale; a scale of 1600 gives 0.000625.
     */
    public float getNormalizeScale() {
        if (!RenderContext.isNormalized()) {
            return 1.0f;
        }
        return 1.0f/matrixScale;
    }

    @Nullable
    public Bitmap getRenderCacheBitmap(final RendererPageInfo rendererPageInfo) {
        // Returns null when caching is off or no page info is given; otherwise the page's stale
        // cache entries are cleared before the lookup.
        if (!isBitmapCacheEnabled() || rendererPageInfo == null) {
            return null;
        }
        rendererCacheManager.ensureClearPageDiffCache(rendererPageInfo);
        return rendererCacheManager.getRendererBitmap(rendererPageInfo);
    }

    public boolean containsCacheBitmap(final RendererPageInfo rendererPageInfo) {
        if (!isBitmapCacheEnabled() || rendererPageInfo == null) {
            return false;
        }
        return rendererCacheManager.containsKey(rendererPageInfo);
    }

    public RendererCacheManager getCacheManager() {
        return rendererCacheManager;
    }

    /**
     * Snapshots the bitmap of the page's layer. An existing entry has the pixels copied into it;
     * otherwise a copy made by Bitmap.createBitmap is stored.
     */
    public void saveToCache(final RendererPageInfo rendererPageInfo) {
        if (!isBitmapCacheEnabled() || rendererPageInfo == null) {
            return;
        }
        Bitmap layerBitmap = getLayerBitmap(rendererPageInfo.getLayerId());
        if (containsCacheBitmap(rendererPageInfo)) {
            Bitmap rendererBitmap = rendererCacheManager.getRendererBitmap(rendererPageInfo);
            BitmapUtils.copyBitmap(layerBitmap, rendererBitmap);
        } else {
            rendererCacheManager.addRendererBitmap(rendererPageInfo, Bitmap.createBitmap(layerBitmap));
        }
    }

    public Bitmap getLayerBitmap(int layerId) {
        // Unknown ids, including the first layer and pages with a single layer, resolve to the
        // base bitmap.
        if (layerBitmaps.containsKey(layerId)) {
            return layerBitmaps.get(Integer.valueOf(layerId));
        }
        return bitmap;
    }

    /**
     * Needs an existing canvas; later drawing goes to that layer until setCanvasDefaultBitmap
     * points the canvas back.
     */
    public void changeCanvasByLayerId(int layerId) {
        canvas.setBitmap(getLayerBitmap(layerId));
    }

    /**
     * Points the canvas back to the default bitmap.
     */
    public void setCanvasDefaultBitmap() {
        canvas.setBitmap(bitmap);
    }

    /**
     * Draws all layer bitmaps.
     */
    public void drawContent(Canvas targetCanvas) {
        // Draws the whole base bitmap onto the same rect, so the base bitmap must not be null.
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawContent(targetCanvas, rect, rect);
    }

    /**
     * The base bitmap is checked as layer index 0 and the others by id, in map order. Only layer
     * bitmaps are checked for validity before drawing. A null src draws the whole bitmap.
     */
    public void drawContent(Canvas targetCanvas, @Nullable Rect src, @NonNull Rect dst) {
        if (enableInvisibleLayer || isLayerVisibleByIndex(0)) {
            targetCanvas.drawBitmap(bitmap, src, dst, null);
        }
        for (Map.Entry<Integer, Bitmap> entry : layerBitmaps.entrySet()) {
            if (enableInvisibleLayer || isLayerVisibleById(entry.getKey())) {
                Bitmap layerBitmap = layerBitmaps.get(entry.getKey());
                if (BitmapUtils.isValid(layerBitmap)) {
                    targetCanvas.drawBitmap(layerBitmap, src, dst, null);
                }
            }
        }
    }

    public ListOrderedMap<Integer, Bitmap> getLayerMap() {
        return layerBitmaps;
    }

    /**
     * Rebuilds the layer map for indices 1 to count-1 in page order. Bitmaps for ids still on the
     * page are reused, and new ids get transparent copies of the base bitmap, which must exist
     * then. Ids no longer on the page are dropped from the map. For three layers, entries exist
     * for the ids at index 1 and 2. One layer or null page info empties the map.
     */
    public void updatePageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        if (pageInfo != null && pageInfo.getLayerCount() > 1) {
            ListOrderedMap<Integer, Bitmap> newLayer = new ListOrderedMap<>();
            for (int index = 1; index < pageInfo.getLayerCount(); index++) {
                int layerId = NotePageInfoUtils.getLayerIdByIndex(pageInfo, index);
                Bitmap newBitmap;
                if (layerBitmaps.containsKey(layerId)) {
                    newBitmap = layerBitmaps.get(Integer.valueOf(layerId));
                } else {
                    newBitmap = Bitmap.createBitmap(bitmap);
                    newBitmap.eraseColor(Color.TRANSPARENT);
                }
                newLayer.put(layerId, newBitmap);
            }
            layerBitmaps = newLayer;
        } else {
            layerBitmaps.clear();
        }
    }

    /**
     * Tests against the bitmap bounds at the origin. RectF.intersects is strict, so a rect that
     * only touches an edge returns false, and a null bitmap also returns false.
     */
    public boolean inRenderRect(final RectF dirtyRect) {
        if (bitmap == null) {
            return false;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return RectF.intersects(rect, dirtyRect);
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public Matrix getNormalizeMatrix() {
        Matrix normalizeMatrix = new Matrix();
        normalizeMatrix.setScale(getNormalizeScale(), getNormalizeScale());
        return normalizeMatrix;
    }

    /**
     * The inverse of the normalize scale, so 1/1600 becomes 1600.
     */
    public Matrix getDenormalizeMatrix() {
        Matrix denormalizeMatrix = new Matrix();
        getNormalizeMatrix().invert(denormalizeMatrix);
        return denormalizeMatrix;
    }

    public SelectionArgs getSelectionArgs() {
        return selectionArgs;
    }

    public SelectionRect getSelectionRect() {
        return selectionArgs.getSelectionRect();
    }

    public void setScalingMatrix(Matrix matrix) {
        scalingMatrix = matrix;
    }

    /**
     * Scales about the origin, then shifts by the viewport's top-left, so the viewport rect is in
     * scaled coordinates. With scale 2 and left 100, x=60 becomes 120 and then 20.
     */
    public Matrix getViewPortMatrix() {
        Matrix viewPortMatrix = new Matrix();
        viewPortMatrix.postScale(getViewPortScale(), getViewPortScale(), 0, 0);
        viewPortMatrix.postTranslate(-getViewPortRect().left, -getViewPortRect().top);
        return viewPortMatrix;
    }

    @Nullable
    public RectF createRenderRect() {
        if (bitmap == null) {
            return null;
        }
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public boolean drawBackGround(Context context, Canvas targetCanvas, Rect dst) {
        // Passes no matrix to the background manager.
        return drawBackGround(context, targetCanvas, dst, null);
    }

    public boolean drawBackGround(Context context, Canvas canvas, Rect dst, @Nullable Matrix matrix) {
        return backgroundManager.drawBackGround(context, canvas, dst, matrix);
    }

    /**
     * @return the larger side of the bitmap when normalized, otherwise 1.
     */
    public float getRenderScale() {
        // Matches the default scale of create(Rect); a 1200x1600 bitmap gives 1600.
        if (!isNormalized() || bitmap == null) {
            return 1.0f;
        }
        return Math.max(bitmap.getWidth(), bitmap.getHeight());
    }

    public int getRenderColor(int color) {
        // EPD mode filters through PenUtils.getColorSafely. Specified mode ignores the input and
        // returns specifiedRenderColor, black by default. Any other config, raw included, returns
        // the color unchanged.
        switch (getRenderColorConfig()) {
            case RenderColorConfig.EPD_RENDER_COLOR:
                return PenUtils.getColorSafely(color);
            case RenderColorConfig.SPECIFIED_RENDER_COLOR:
                return getSpecifiedRenderColor();
            default:
                return color;
        }
    }
}
