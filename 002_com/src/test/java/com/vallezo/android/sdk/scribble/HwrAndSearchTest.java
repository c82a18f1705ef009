/*
 * Checks the handwriting-recognition store and the search over typed and handwritten text. The
 * words helper gives four shapes of document "doc", page "p1": three text words in groups g1 to g3
 * and one placement shape in g4. They are listed out of reading order. The first test saves them
 * through HWRDocumentHelper, reopens them with a second helper, lays them out into lines and
 * removes one. The second test saves a typed page and an ink page into a NoteDocument and searches
 * it together with the saved recognition data.
 */
package com.vallezo.android.sdk.scribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vallezo.android.sdk.scribble.data.Block;
import com.vallezo.android.sdk.scribble.data.NoteDocument;
import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.data.SearchResult;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.scribble.hwr.HWRDocumentHelper;
import com.vallezo.android.sdk.scribble.hwr.HWRLayoutConfig;
import com.vallezo.android.sdk.scribble.hwr.HWRPage;
import com.vallezo.android.sdk.scribble.hwr.HWRSearcher;
import com.vallezo.android.sdk.scribble.hwr.HWRType;
import com.vallezo.android.sdk.scribble.shape.BaseShape;
import com.vallezo.android.sdk.scribble.shape.EditTextShape;
import com.vallezo.android.sdk.scribble.shape.NormalPencilShape;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.BlockUtils;
import com.vallezo.android.sdk.scribble.utils.NoteDatabaseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HwrAndSearchTest {

    /**
     * The application context used for every save and load.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestShapes.start();
        StoreTestSupport.start();
    }

    @After
    public void tearDown() {
        StoreTestSupport.stop();
    }

    /**
     * A recognised word: a shape of the group whose text the recogniser gave.
     */
    private static Shape word(String group, String text, int hwrType, float left, float top) {
        NormalPencilShape shape = TestShapes.shape(new NormalPencilShape(), "p1", left, top, left + 30, top + 20);
        shape.setDocumentUniqueId("doc");
        shape.setGroupId(group);
        shape.setText(text);
        shape.setHwrType(hwrType);
        return shape;
    }

    /**
     * Positions: hello at (10,10), world at (45,12), again at (12,60), placement at (10,100). Each
     * shape is 30 by 20, so hello and world share a row and again sits below them.
     */
    private static List<Shape> words() {
        return Arrays.asList(word("g2", "world", HWRType.HWR_TYPE_TEXT, 45, 12),
                word("g1", "hello", HWRType.HWR_TYPE_TEXT, 10, 10),
                word("g3", "again", HWRType.HWR_TYPE_TEXT, 12, 60),
                word("g4", "", HWRType.HWR_TYPE_PLACEMENT, 10, 100));
    }

    /**
     * Returns the first shape whose text equals the argument, or null. A shape with null text
     * never matches, because the comparison calls equals on the argument.
     */
    private static Shape withText(List<Shape> shapes, String text) {
        for (Shape shape : shapes) {
            if (text.equals(shape.getText())) {
                return shape;
            }
        }
        return null;
    }

    @Test
    public void storesReloadsAndLaysOutRecognisedText() {
        HWRDocumentHelper helper = new HWRDocumentHelper();
        helper.open("doc");
        HWRPage page = helper.getHWRPage("p1");
        assertTrue(page.getShapeList().isEmpty());
        page.addShapeList(words());
        // The hello word and the placement shape both get the place id "place", which links them.
        page.setShapePlaceId(withText(page.getShapeList(), "hello").getShapeUniqueId(), "place");
        page.setShapePlaceId(page.getHWRPlacementShapes().get(0).getShapeUniqueId(), "place");
        helper.save(app);

        // A second helper sees only what save wrote, so these checks test storage rather than
        // objects held in memory.
        HWRDocumentHelper reopened = new HWRDocumentHelper();
        reopened.open("doc");
        HWRPage loaded = reopened.getHWRPage("p1");
        assertEquals(4, loaded.getShapeList().size());
        assertEquals(3, loaded.getHWRTextShapes().size());
        assertEquals("place", loaded.getHWRPlacementShapes().get(0).getPlaceId());
        // The test expects checkPlacementChange to report true for the reloaded page, and expects
        // the page text to be null.
        assertTrue(loaded.checkPlacementChange());
        assertNull(loaded.getHWRPageText());

        // hello and world land on one line and again on a second, giving 2 lines. The text puts a
        // space after each word, ordered by position rather than by list order.
        Block block = BlockUtils.alignPageShapes(loaded, loaded, new HWRLayoutConfig());
        assertEquals(2, block.getLines().size());
        assertEquals("hello world again ", block.generateText());

        Shape hello = withText(loaded.getShapeList(), "hello");
        assertEquals("place", hello.getPlaceId());
        // Removing hello is expected to clear the place id of the placement shape linked to it.
        loaded.removeHWRShape(hello);
        assertNull(loaded.getHWRPlacementShapes().get(0).getPlaceId());
        // Saves this page only. Reloading it through the document gives the 3 remaining shapes,
        // and the placement shape is still there.
        loaded.savePage(app);
        reopened.getDocument().loadPage(app, "p1");
        assertEquals(3, reopened.getHWRPage("p1").getShapeList().size());
        assertFalse(reopened.getHWRPage("p1").getHWRPlacementShapes().isEmpty());
    }

    @Test
    public void findsTypedAndHandwrittenText() {
        NoteDatabaseUtils.openDocumentDb("doc");
        NoteModel note = NoteModel.createNote("doc", "library", "Notes");
        NoteDocument document = new NoteDocument(note);
        // Page order sets the result indices: p1 is index 0 and p2 is index 1.
        document.getPageNameList().add("p1");
        document.getPageNameList().add("p2");

        NotePage inkPage = document.getNotePage(app, "p1");
        // The ink strokes keep no text of their own. Any handwritten match must come from the
        // recognition data saved below.
        for (Shape word : words()) {
            ((BaseShape) word).setText(null);
            inkPage.addShape(word);
        }
        EditTextShape typed = TestShapes.shape(new EditTextShape(), "p2", 0, 0, 100, 30);
        typed.setDocumentUniqueId("doc");
        typed.setTextStyle(new ShapeTextStyle());
        // Holds "Hello" after "Say " and "hello" at the very end, so two typed matches are
        // expected. The match keeps the case of the stored text.
        typed.setText("Say Hello twice: hello");
        NotePage typedPage = document.getNotePage(app, "p2");
        typedPage.addShape(typed);
        inkPage.savePage(app);
        typedPage.savePage(app);

        HWRDocumentHelper helper = new HWRDocumentHelper();
        helper.open("doc");
        helper.getHWRPage("p1").addShapeList(words());
        helper.save(app);

        HWRSearcher searcher = new HWRSearcher()
                .setSearchContent("hello")
                .setNoteDocument(new NoteDocument(note))
                .setHwrDocument(helper.getDocument())
                .setAppContent(app)
                .setLayoutConfig(new HWRLayoutConfig());
        searcher.execute();
        List<SearchResult> results = searcher.getSearchResults();
        // Two typed matches on page index 1 come first, then one handwritten match on page index
        // 0. The last typed match has an empty suffix because it ends the text.
        assertEquals(3, results.size());
        assertEquals("Hello", results.get(0).getSearch());
        assertEquals("Say ", results.get(0).getPrefix());
        assertEquals(1, results.get(0).getPageIndex());
        assertEquals(typed.getShapeUniqueId(), results.get(0).getHighlightTextShapeId());
        assertEquals("", results.get(1).getSuffix());

        SearchResult handwritten = results.get(2);
        assertEquals(0, handwritten.getPageIndex());
        assertEquals("hello", handwritten.getSearch());
        // The suffix comes from the laid-out text "hello world again ". The highlight names only
        // the group g1 that holds hello.
        assertEquals(" world", handwritten.getSuffix());
        assertEquals(Arrays.asList("g1"), handwritten.getHighlightGroupIds());

        HWRSearcher phrase = new HWRSearcher()
                .setSearchContent("hello world")
                .setNoteDocument(new NoteDocument(note))
                .setHwrDocument(helper.getDocument())
                .setAppContent(app)
                .setLayoutConfig(new HWRLayoutConfig());
        phrase.execute();
        // A phrase that spans the groups g1 and g2 is still found as one match.
        assertEquals("hello world", phrase.getSearchResults().get(0).getSearch());
    }
}
