/*
 * openDocument first calls closeDocument, so a failed open leaves no pages, no size and no shapes.
 * It reads the whole file as ISO-8859-1 text and appends the inflated text of every stream. It
 * counts the /Type /Page matches, where the lookahead skips /Pages, and sizes the pages from the
 * first MediaBox: [0 0 612 792] gives 612 by 792. Each write method wraps its drawing in a
 * ShapeDrawer and hands it to keep, which refuses pages outside 0 to pageCount - 1, so shapes can
 * be written only after a successful open. renderPage clears its rect to white, scales page points
 * to the rect and replays that page's drawers in the order their ids were first kept.
 */
package com.vallezo.android.sdk.neopdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Stand-in for the native PDF engine, over one open document. It reads the file's page objects
 * (also inside Flate-compressed streams) to count the pages and takes the first MediaBox as the
 * size of every page. It draws no PDF content: a rendered page is white, with the shapes written
 * to it on top. Written shapes are kept in memory per page and id; nothing is saved to the file.
 */
public class NeoPdfNative {

    public static final int NO_ERROR = 0;
    private static final int ERROR_FILE = 1;
    private static final int ERROR_FORMAT = 2;

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*]");
    private static final Pattern STREAM = Pattern.compile("(?<!end)stream\\r?\\n");

    private interface ShapeDrawer {
        void draw(Canvas canvas);
    }

    private int pageCount;
    private float pageWidth;
    private float pageHeight;
    private final Map<Integer, Map<String, ShapeDrawer>> pageShapes = new HashMap<>();

    /**
     * The password is not used.
     */
    public int openDocument(String path, String password) {
        closeDocument();
        byte[] data;
        try {
            data = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return ERROR_FILE;
        }
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            return ERROR_FORMAT;
        }
        text = text + inflateStreams(data, text);
        int pages = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            pages++;
        }
        Matcher mediaBox = MEDIA_BOX.matcher(text);
        if (pages == 0 || !mediaBox.find()) {
            return ERROR_FORMAT;
        }
        pageCount = pages;
        pageWidth = Math.abs(Float.parseFloat(mediaBox.group(3)) - Float.parseFloat(mediaBox.group(1)));
        pageHeight = Math.abs(Float.parseFloat(mediaBox.group(4)) - Float.parseFloat(mediaBox.group(2)));
        return NO_ERROR;
    }

    public void closeDocument() {
        pageCount = 0;
        pageWidth = 0;
        pageHeight = 0;
        pageShapes.clear();
    }

    public int pageCount() {
        return pageCount;
    }

    /**
     * Width and height, in PDF points, into size[0] and size[1].
     */
    public void pageSize(int page, float[] size) {
        size[0] = pageWidth;
        size[1] = pageHeight;
    }

    /**
     * Fills the rect x, y, w, h of the bitmap with the page scaled to it. The rotation is not used.
     */
    public void renderPage(int page, int x, int y, int w, int h, int rotation, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(x, y, x + w, y + h);
        canvas.translate(x, y);
        canvas.drawColor(Color.WHITE);
        if (pageWidth > 0 && pageHeight > 0) {
            canvas.scale(w / pageWidth, h / pageHeight);
        }
        Map<String, ShapeDrawer> shapes = pageShapes.get(page);
        if (shapes != null) {
            for (ShapeDrawer shape : shapes.values()) {
                shape.draw(canvas);
            }
        }
    }

    public void removeShape(int page, String shapeId) {
        Map<String, ShapeDrawer> shapes = pageShapes.get(page);
        if (shapes != null) {
            shapes.remove(shapeId);
        }
    }

    public boolean writePolygon(int page, int flags, String layerId, String shapeId, float[] boundingRect, int color, float thickness,
                                int style, float[] matrix, String extraAttr, float[] points) {
        return keep(page, shapeId, canvas -> drawPath(canvas, points, true, color, thickness));
    }

    /**
     * The oval in rect, turned by matrix.
     */
    public boolean writeCircle(int page, int flags, String layerId, String shapeId, float[] rect, int color, float thickness,
                               int style, float[] matrix, String extraAttr) {
        return keep(page, shapeId, canvas -> {
            canvas.save();
            canvas.concat(toMatrix(matrix));
            canvas.drawOval(new RectF(rect[0], rect[1], rect[2], rect[3]), strokePaint(color, thickness));
            canvas.restore();
        });
    }

    public boolean writePolyLine(int page, int flags, String layerId, String shapeId, float[] boundingRect, int color, float thickness,
                                 float[] matrix, String extraAttr, float[] points) {
        return keep(page, shapeId, canvas -> drawPath(canvas, points, false, color, thickness));
    }

    public boolean writeBrushStroke(int page, int flags, String layerId, String shapeId, float[] boundingRect, int color, float thickness,
                                    float[] matrix, String extraAttr, float[] realPoints, float[] renderPoints) {
        return keep(page, shapeId, canvas -> drawPath(canvas, renderPoints, false, color, thickness));
    }

    public boolean writeNeoBrushStroke(int page, int flags, String layerId, String shapeId, float[] boundingRect, int color, float thickness,
                                       float[] matrix, String extraAttr, float[] realPoints, float[] renderPoints) {
        return keep(page, shapeId, canvas -> drawPath(canvas, renderPoints, false, color, thickness));
    }

    public boolean writeMarkerStroke(int page, int flags, String layerId, String shapeId, float[] boundingRect, int color, float thickness,
                                     float[] matrix, String extraAttr, float[] realPoints, float[] renderPoints) {
        return keep(page, shapeId, canvas -> drawPath(canvas, renderPoints, false, color, thickness));
    }

    /**
     * The textures are not used; the stroke is drawn through its render points.
     */
    public boolean writeCharcoalStroke(int page, int flags, String layerId, String shapeId, float[] boundingRect, int color, float thickness,
                                       float[] matrix, String extraAttr, float[] realPoints, float[] renderPoints, Bitmap[] textures) {
        return keep(page, shapeId, canvas -> drawPath(canvas, renderPoints, false, color, thickness));
    }

    /**
     * Erasers paint the page white along their points.
     */
    public boolean writeAreaEraser(int page, int flags, String layerId, String shapeId, float[] boundingRect, float thickness,
                                   float[] matrix, String extraAttr, float[] points) {
        return keep(page, shapeId, canvas -> drawPath(canvas, points, false, Color.WHITE, thickness));
    }

    public boolean writeOverlayEraser(int page, int flags, String layerId, String shapeId, float[] boundingRect, float thickness,
                                      float[] matrix, String extraAttr, float[] points) {
        return keep(page, shapeId, canvas -> drawPath(canvas, points, false, Color.WHITE, thickness));
    }

    /**
     * Each run's characters are drawn at their own left and baseline.
     */
    public boolean writeFreeText(int page, int flags, String layerId, String shapeId, float[] boundingRect, int color, float thickness,
                                 float[] matrix, String textStyle, String text, PdfTextRun[] runs) {
        return keep(page, shapeId, canvas -> {
            for (PdfTextRun run : runs) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(run.fontColor);
                paint.setTextSize(run.fontSize);
                paint.setFakeBoldText(run.isBold);
                paint.setTextSkewX(run.isItalic ? -0.25f : 0);
                paint.setUnderlineText(run.isUnderline);
                if (run.charList == null) {
                    continue;
                }
                for (PdfTextRun.RunChar runChar : run.charList) {
                    canvas.drawText(String.valueOf(runChar.ch), runChar.left, runChar.baseline, paint);
                }
            }
        });
    }

    /**
     * The bitmap fills rect, turned by matrix. There is nothing to write without a bitmap.
     */
    public boolean writeImage(int page, int flags, String layerId, String shapeId, String resourceId, float[] rect, Bitmap bitmap,
                              float[] matrix, String extraAttr) {
        if (bitmap == null) {
            return false;
        }
        return keep(page, shapeId, canvas -> {
            canvas.save();
            canvas.concat(toMatrix(matrix));
            canvas.drawBitmap(bitmap, null, new RectF(rect[0], rect[1], rect[2], rect[3]), null);
            canvas.restore();
        });
    }

    /**
     * A shape written again under the same id replaces the one kept before.
     */
    private boolean keep(int page, String shapeId, ShapeDrawer shape) {
        if (page < 0 || page >= pageCount) {
            return false;
        }
        Map<String, ShapeDrawer> shapes = pageShapes.get(page);
        if (shapes == null) {
            shapes = new LinkedHashMap<>();
            pageShapes.put(page, shapes);
        }
        shapes.put(shapeId, shape);
        return true;
    }

    /**
     * points are x, y pairs.
     */
    private static void drawPath(Canvas canvas, float[] points, boolean close, int color, float thickness) {
        if (points.length < 2) {
            return;
        }
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i + 1 < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        if (close) {
            path.close();
        }
        canvas.drawPath(path, strokePaint(color, thickness));
    }

    private static Paint strokePaint(int color, float thickness) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(thickness);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    private static Matrix toMatrix(float[] values) {
        Matrix matrix = new Matrix();
        if (values != null) {
            matrix.setValues(values);
        }
        return matrix;
    }

    /**
     * The text of every stream that inflates, so that objects kept in compressed object streams
     * are found too.
     */
    private static String inflateStreams(byte[] data, String text) {
        StringBuilder result = new StringBuilder();
        Matcher stream = STREAM.matcher(text);
        while (stream.find()) {
            int end = text.indexOf("endstream", stream.end());
            if (end < 0) {
                break;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(data, stream.end(), end - stream.end());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                while (!inflater.finished()) {
                    int count = inflater.inflate(buffer);
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    out.write(buffer, 0, count);
                }
                result.append(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
            } catch (DataFormatException e) {
                // not a Flate stream
            } finally {
                inflater.end();
            }
        }
        return result.toString();
    }
}
