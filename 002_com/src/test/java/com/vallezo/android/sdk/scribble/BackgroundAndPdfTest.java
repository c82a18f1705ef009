/*
 * Robolectric tests, drawn with native graphics so pixels can be read back. They check how
 * RenderContext draws and caches note backgrounds from a vector resource, an image file and PDF
 * pages. They also check how both PdfUtils classes count and render the pages of a small PDF
 * written during the test.
 */
package com.vallezo.android.sdk.scribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.SparseArray;

import com.vallezo.android.sdk.notedata.R;
import com.vallezo.android.sdk.scribble.data.BKGroundManager;
import com.vallezo.android.sdk.scribble.data.BkGroundRes;
import com.vallezo.android.sdk.scribble.data.NoteBackgroundType;
import com.vallezo.android.sdk.scribble.shape.RenderContext;
import com.vallezo.android.sdk.scribble.utils.PdfUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundAndPdfTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestShapes.start();
    }

    /**
     * Writes a minimal PDF: a catalog, one page tree giving the count and a 200 by 100 media box,
     * and page objects numbered from 3, so pages = 2 gives objects 3 and 4. ISO-8859-1 keeps one
     * byte per character.
     */
    static String pdfFile(int pages) throws IOException {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        pdf.append("2 0 obj << /Type /Pages /Count ").append(pages).append(" /MediaBox [0 0 200 100] >> endobj\n");
        for (int i = 0; i < pages; i++) {
            pdf.append(i + 3).append(" 0 obj << /Type /Page /Parent 2 0 R >> endobj\n");
        }
        pdf.append("%%EOF\n");
        File file = File.createTempFile("note", ".pdf");
        Files.write(file.toPath(), pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        return file.getPath();
    }

    private static BkGroundRes background(int type, String path, int index) {
        BkGroundRes res = BkGroundRes.create();
        res.setType(type);
        res.setValue(path);
        res.setResIndex(index);
        return res;
    }

    /**
     * Draws onto a 40 by 40 bitmap and returns its centre pixel, or transparent when
     * drawBackGround reports that nothing was drawn, so both cases compare the same way.
     */
    private int drawnColor(RenderContext context, BkGroundRes res) {
        context.setBackground(res);
        Bitmap screen = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        if (!context.drawBackGround(app, new Canvas(screen), new Rect(0, 0, 40, 40))) {
            return Color.TRANSPARENT;
        }
        return screen.getPixel(20, 20);
    }

    @Test
    public void drawsVectorImageAndPdfBackgroundsWithCaching() throws IOException {
        RenderContext context = RenderContext.create(new Rect(0, 0, 80, 80), 1.0f);
        SparseArray<String> resMap = new SparseArray<>();
        // Background index 1 maps to a drawable resource id stored as a string; index 2 has no
        // entry, so it draws nothing.
        resMap.put(1, String.valueOf(R.drawable.ic_audio_speech));
        BKGroundManager.initBackgroundResMap(resMap);
        BkGroundRes vector = background(1, null, 0);
        assertEquals(0xFF1E88E5, drawnColor(context, vector));
        // Asking twice for the same background returns the same instance, which shows the result
        // is cached.
        assertSame(context.getBackgroundBitmap(app, vector), context.getBackgroundBitmap(app, vector));
        assertEquals(Color.TRANSPARENT, drawnColor(context, background(2, null, 0)));

        File image = File.createTempFile("background", ".png");
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BkGroundRes imageRes = background(NoteBackgroundType.FILE, image.getPath(), 0);
        assertEquals(Color.RED, drawnColor(context, imageRes));
        Bitmap cached = context.getCurrentBackgroundBitmap(app);
        // The 8 by 8 image comes back at the 80-pixel width of the context's rect.
        assertEquals(80, cached.getWidth());
        assertSame(cached, context.getBackgroundBitmap(app, imageRes));
        // Recreating the bitmap for a 60 by 60 rect makes the current background follow the new
        // width.
        context.createBitmap(new Rect(0, 0, 60, 60));
        assertEquals(60, context.getCurrentBackgroundBitmap(app).getWidth());

        String pdf = pdfFile(2);
        // Page index 1 of a two-page PDF draws white; index 2 is past the end and draws nothing.
        assertEquals(Color.WHITE, drawnColor(context, background(NoteBackgroundType.FILE, pdf, 1)));
        assertEquals(2, context.getAllRenderBitmap(app).size());
        assertEquals(Color.TRANSPARENT, drawnColor(context, background(NoteBackgroundType.FILE, pdf, 2)));
        context.reset();
        assertNull(context.getBackground());
    }

    @Test
    public void pdfPageCountAndBitmap() throws IOException {
        String pdf = pdfFile(3);
        assertEquals(3, PdfUtils.pdfPageCount(pdf));
        // Index 2 is the last of three pages, so page indices start at zero; index 3 gives null,
        // and a missing file counts as zero pages.
        Bitmap page = PdfUtils.pdfPageBitmap(pdf, 2, 50, 25, Bitmap.Config.ARGB_8888);
        assertEquals(50, page.getWidth());
        assertEquals(Color.WHITE, page.getPixel(10, 10));
        assertNull(PdfUtils.pdfPageBitmap(pdf, 3, 50, 25, Bitmap.Config.ARGB_8888));
        assertEquals(0, PdfUtils.pdfPageCount(pdf + ".missing"));

        // The PdfUtils in the sdk.utils package must give the same results; pixel (49, 24) is the
        // bottom-right corner of the 50 by 25 page.
        assertEquals(3, com.vallezo.android.sdk.utils.PdfUtils.pdfPageCount(pdf));
        Bitmap platformPage = com.vallezo.android.sdk.utils.PdfUtils.pdfPageBitmap(pdf, 2, 50, 25, Bitmap.Config.ARGB_8888);
        assertEquals(Color.WHITE, platformPage.getPixel(49, 24));
        assertNull(com.vallezo.android.sdk.utils.PdfUtils.pdfPageBitmap(pdf, 3, 50, 25, Bitmap.Config.ARGB_8888));
    }
}
