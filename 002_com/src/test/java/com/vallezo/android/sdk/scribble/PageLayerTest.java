/*
 * Checks layer editing in NotePageInfoUtils on a PageInfo, and the round trip to and from
 * PdfPageLayerInfo. The ids helper lists layer ids in index order, so each step can be checked as
 * an array.
 */
package com.vallezo.android.sdk.scribble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vallezo.android.sdk.neopdf.PdfPageLayerInfo;
import com.vallezo.android.sdk.scribble.data.bean.LayerInfo;
import com.vallezo.android.sdk.scribble.data.bean.PageInfo;
import com.vallezo.android.sdk.scribble.utils.NotePageInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageLayerTest {

    private static int[] ids(PageInfo pageInfo) {
        int[] ids = new int[pageInfo.getLayerCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = NotePageInfoUtils.getLayerIdByIndex(pageInfo, i);
        }
        return ids;
    }

    @Test
    public void editsLayersAndBridgesToPdf() {
        PageInfo pageInfo = new PageInfo();
        for (int i = 1; i <= 5; i++) {
            // Each insert uses the largest id plus one. The current layer follows the last insert,
            // as the assertion that it is 4 shows.
            NotePageInfoUtils.insertLayer(pageInfo, new LayerInfo().setId(NotePageInfoUtils.getMaxLayerId(pageInfo) + 1));
        }
        // The default layer 0 and four more: a page holds at most five.
        assertArrayEquals(new int[]{0, 1, 2, 3, 4}, ids(pageInfo));
        assertEquals(4, pageInfo.getCurrentLayerId());

        // Moves the entry at the first position to index 2: [0,1,2,3,4] becomes [1,2,0,3,4]. Layer
        // 1 is then first.
        NotePageInfoUtils.moveLayer(pageInfo, 0, 2);
        assertArrayEquals(new int[]{1, 2, 0, 3, 4}, ids(pageInfo));
        assertEquals(2, NotePageInfoUtils.getLayerIndexById(pageInfo, 0));
        assertTrue(NotePageInfoUtils.isFirstLayer(pageInfo, 1));

        NotePageInfoUtils.removeLayerById(pageInfo, 3);
        // Removing id 9, which is not on the page, is expected to change nothing.
        NotePageInfoUtils.removeLayerById(pageInfo, 9);
        assertArrayEquals(new int[]{1, 2, 0, 4}, ids(pageInfo));
        assertEquals(-1, NotePageInfoUtils.getLayerIndexById(pageInfo, 3));

        NotePageInfoUtils.setLayerVisible(pageInfo, 2, false);
        assertFalse(NotePageInfoUtils.isLayerVisibleById(pageInfo, 2));
        // For id 2 the name is "3".
        assertEquals("3", NotePageInfoUtils.getLayerName(2));

        // Converting to the PDF form and back keeps the id order and the hidden state of layer 2.
        PdfPageLayerInfo pdf = NotePageInfoUtils.createPdfPageLayerInfo(pageInfo);
        PageInfo back = NotePageInfoUtils.createPageInfo(pdf);
        assertArrayEquals(ids(pageInfo), ids(back));
        assertFalse(NotePageInfoUtils.isLayerVisibleById(back, 2));

        PdfPageLayerInfo right = new PdfPageLayerInfo();
        PdfPageLayerInfo.Layer layer = new PdfPageLayerInfo.Layer();
        layer.id = "7";
        layer.visible = true;
        right.layers = new PdfPageLayerInfo.Layer[]{layer};
        // The merge is expected to append the other page's layer after the four layers here,
        // giving 5. The string id "7" turns into the note layer id 7.
        PdfPageLayerInfo merged = NotePageInfoUtils.mergePdfPage(pdf, right);
        assertEquals(5, merged.layers.length);
        assertEquals(7, NotePageInfoUtils.toNoteLayerId(merged.layers[4].id));
    }
}
