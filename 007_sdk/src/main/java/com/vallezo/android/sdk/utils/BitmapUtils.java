/*
 * Bitmap helpers for checking, recycling, copying, decoding and scaling, rotating, colour
 * conversion and saving as PNG or BMP. The colour operations read all pixels into an int array
 * through getPixels and build a new ARGB_8888 bitmap, leaving the input unchanged. The BMP path
 * encodes the whole file in memory with encodeBmp and then writes it in one call.
 */
package com.vallezo.android.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BitmapUtils {

    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    public static void recycle(Bitmap bitmap) {
        if (isValid(bitmap)) {
            bitmap.recycle();
        }
    }

    /**
     * Replaces the pixels of dst with those of src, over the area both cover.
     */
    public static void copyBitmap(Bitmap src, Bitmap dst) {
        int width = Math.min(src.getWidth(), dst.getWidth());
        int height = Math.min(src.getHeight(), dst.getHeight());
        // Only the overlapping width x height area is copied, so sizes that differ do not overflow
        // either bitmap.
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        // Clearing first leaves any part of dst outside src transparent instead of keeping old
        // pixels.
        dst.eraseColor(Color.TRANSPARENT);
        dst.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public static Bitmap loadBitmapFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes the image at width x height; null when it cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // An unreadable file leaves outWidth and outHeight unset, and a target size of zero or
        // less gives null too.
        if (options.outWidth <= 0 || options.outHeight <= 0 || width <= 0 || height <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size while the next halving still covers the target. Example: a
        // 4000x3000 image with a 1000x700 target tries 2 (2000x1500 fits) and 4 (1000x750 fits),
        // then stops at 8 (500 is too narrow), so sampleSize is 4.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Returns the decode unchanged when it already has the exact size; otherwise it is
        // stretched to width x height, and the aspect ratio is not kept.
        if (bitmap == null || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // Guards against recycling the bitmap that is returned if the same object comes back.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Draws the drawable resource into a new width x height bitmap; null when that fails.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int resId, int width, int height) {
        try {
            // A null drawable or a size of zero or less throws inside the try, and the method then
            // returns null.
            Drawable drawable = context.getDrawable(resId);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            Debug.w(BitmapUtils.class, e);
            return null;
        }
    }

    public static Bitmap rotateBmp(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filtered result is sized to the rotated bounds, so 90 degrees swaps width and
        // height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap blended over an opaque background of the given color.
     */
    public static Bitmap fillColorAsBackground(Bitmap bitmap, int color) {
        int[] pixels = getPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            // Each pixel's own alpha sets how much of it shows over the color; Color.rgb makes
            // every result fully opaque.
            int alpha = Color.alpha(pixels[i]);
            pixels[i] = Color.rgb(blend(Color.red(pixels[i]), Color.red(color), alpha),
                    blend(Color.green(pixels[i]), Color.green(color), alpha),
                    blend(Color.blue(pixels[i]), Color.blue(color), alpha));
        }
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * A grayscale copy, by luminance; alpha is kept.
     */
    public static Bitmap convertToBlackWhite(Bitmap bitmap) {
        int[] pixels = getPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            // Weights in thousandths, 299/587/114. Example: pure red 255,0,0 gives 76245/1000 =
            // 76.
            int gray = (Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000;
            pixels[i] = Color.argb(Color.alpha(pixels[i]), gray, gray, gray);
        }
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    private static int[] getPixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static int blend(int value, int background, int alpha) {
        // Alpha 255 gives the pixel and 0 gives the background. Example: red 200 at alpha 128 over
        // red 0 gives 25600/255 = 100, truncated.
        return (value * alpha + background * (255 - alpha)) / 255;
    }

    /**
     * Writes dir/fileName.bmp as a 24-bit BMP. An existing file is replaced only with overwrite set.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String dir, String fileName, boolean overwrite) {
        // ".bmp" is always appended, so fileName should not carry its own extension.
        File file = new File(dir, fileName + ".bmp");
        if (file.exists() && !overwrite) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The whole image is encoded in memory before one write, so memory use is about 3
            // bytes per pixel plus the 54-byte header.
            out.write(encodeBmp(bitmap));
            return true;
        } catch (IOException e) {
            Debug.w(BitmapUtils.class, e);
            return false;
        } finally {
            // Runs on success and on failure, so the stream is closed on every path.
            FileUtils.closeQuietly(out);
        }
    }

    /**
     * Writes dir/fileName.png. An existing file is replaced only with overwrite set.
     */
    public static boolean savePngToFile(Bitmap bitmap, String dir, String fileName, boolean overwrite) {
        File file = new File(dir, fileName + ".png");
        if (file.exists() && !overwrite) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The result of compress becomes the method's result. A failure to open the file
            // arrives as a FileNotFoundException, which the IOException catch handles.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Debug.w(BitmapUtils.class, e);
            return false;
        } finally {
            FileUtils.closeQuietly(out);
        }
    }

    private static byte[] encodeBmp(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each BMP row is padded to a multiple of 4 bytes. Example: width 5 takes 15 bytes and
        // rounds to 16.
        int rowSize = (width * 3 + 3) & ~3;
        int imageSize = rowSize * height;
        // 54 bytes is the 14-byte file header plus the 40-byte info header, both little-endian as
        // the BMP format requires.
        ByteBuffer buffer = ByteBuffer.allocate(54 + imageSize).order(ByteOrder.LITTLE_ENDIAN);
        // File header: signature, total file size, two reserved zero fields, then the offset 54 at
        // which pixel data starts.
        buffer.put((byte) 'B').put((byte) 'M').putInt(54 + imageSize).putInt(0).putInt(54);
        // Info header: its size 40, width, a positive height (meaning rows are stored bottom-up),
        // 1 plane and 24 bits, no compression, image size, the horizontal and vertical
        // pixels-per-metre fields, and 0 for both palette counts.
        buffer.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(imageSize).putInt(2835).putInt(2835).putInt(0).putInt(0);
        int[] pixels = new int[width];
        // Rows go from the bottom up to match the positive height in the header; one row is read
        // at a time, so only a width-sized int array is needed.
        for (int y = height - 1; y >= 0; y--) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            for (int pixel : pixels) {
                // BMP stores blue, green and red in that order; alpha is dropped.
                buffer.put((byte) Color.blue(pixel)).put((byte) Color.green(pixel)).put((byte) Color.red(pixel));
            }
            // Zero bytes fill the row out to rowSize.
            for (int pad = width * 3; pad < rowSize; pad++) {
                buffer.put((byte) 0);
            }
        }
        return buffer.array();
    }
}
