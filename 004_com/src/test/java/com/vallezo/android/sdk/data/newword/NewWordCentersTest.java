/*
 * Exercises the new-word and new-word-group centers against NewWordProvider. Robolectric registers
 * that provider under its authority before each test, so the centers' calls through the
 * application context reach it. Word items are built with word(), inserted, and then queried by
 * text, by group, by book hash tag and by page. They are then removed by date window, by item, and
 * all at once. Group items are inserted, marked as the checked group, updated and deleted.
 */
package com.vallezo.android.sdk.data.newword;

import android.content.Context;

import com.vallezo.android.sdk.data.PageInfo;
import com.vallezo.android.sdk.stubs.apps.NewWordProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewWordCentersTest {
    private Context context;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(NewWordProvider.class, NewWordProvider.AUTHORITY);
        context = RuntimeEnvironment.getApplication();
    }

    private static OnyxNewWordItem word(String text, String date, String group, String page) {
        // Every word shares the same hash tag, so a book query sees all of them. The explanation
        // is derived from the word, so each item differs in that field too.
        OnyxNewWordItem item = new OnyxNewWordItem();
        item.setNewWord(text);
        item.setExplanation("meaning of " + text);
        item.setSaveDate(date);
        item.setGroup(group);
        item.setHashTag("book-md5");
        item.setPageName(page);
        return item;
    }

    @Test
    public void wordsInsertUpdateQueryDeleteAndClear() {
        // A word with no save date is refused: insert returns false.
        assertFalse(OnyxNewWordCenter.insert(context, word("undated", null, null, "1")));
        OnyxNewWordItem apple = word("apple", "2024-01-02", "fruit", "1");
        assertTrue(OnyxNewWordCenter.insert(context, apple));
        assertTrue(OnyxNewWordCenter.insert(context, word("berry", "2024-02-03", null, "2")));
        assertTrue(OnyxNewWordCenter.insert(context, word("cherry", "2024-03-04", "fruit", "3")));

        // Inserting the same word a second time is expected to reuse the first item's id and
        // replace its save date rather than add another row.
        OnyxNewWordItem again = word("apple", "2024-01-05", "fruit", "1");
        assertTrue(OnyxNewWordCenter.insert(context, again));
        assertEquals(apple.getId(), again.getId());
        assertEquals("2024-01-05", OnyxNewWordCenter.query(context, "apple").getSaveDate());

        apple.setExplanation("a fruit");
        assertTrue(OnyxNewWordCenter.update(context, apple));
        assertEquals("a fruit", OnyxNewWordCenter.query(context, "apple").getExplanation());

        // The "fruit" group holds apple and cherry, giving 2. A null group with true counts only
        // berry, the one word saved without a group.
        assertEquals(2, OnyxNewWordCenter.queryGroupNewWord(context, "fruit", false));
        assertEquals(1, OnyxNewWordCenter.queryGroupNewWord(context, null, true));
        // The order argument "new_word" with true returns all three words, while null with false
        // returns one.
        assertEquals(3, OnyxNewWordCenter.getAllNewWord(context, null, true, "new_word").size());
        assertEquals(1, OnyxNewWordCenter.getAllNewWord(context, null, false, null).size());
        assertEquals(3, OnyxNewWordCenter.getBookNewWord(context, "book-md5", null).size());
        // Pages 1 and 3 match apple and cherry. Page 2 on its own returns berry.
        assertEquals(2, OnyxNewWordCenter.getPageNewWord(context, "book-md5",
                Arrays.asList(new PageInfo("1"), new PageInfo("3")), null).size());
        assertEquals("berry", OnyxNewWordCenter.getPageNewWord(context, "book-md5", new PageInfo("2"), null).get(0).getNewWord());

        // The date window covers only berry's save date, so only berry is removed.
        assertTrue(OnyxNewWordCenter.clearNewWord(context, "2024-02-01", "2024-02-28"));
        assertNull(OnyxNewWordCenter.query(context, "berry"));
        assertTrue(OnyxNewWordCenter.delete(context, apple));
        assertNull(OnyxNewWordCenter.query(context, "apple"));
        // Clearing with null bounds removes every word left and returns true. A second clear finds
        // nothing to remove and returns false.
        assertTrue(OnyxNewWordCenter.clearNewWord(context, null, null));
        assertFalse(OnyxNewWordCenter.clearNewWord(context, null, null));
    }

    @Test
    public void groupsInsertUpdateSelectAndDelete() {
        OnyxNewWordGroupItem fruit = new OnyxNewWordGroupItem();
        fruit.setGroup("fruit");
        fruit.setSaveDate("2024-01-01");
        OnyxNewWordGroupItem verbs = new OnyxNewWordGroupItem();
        verbs.setGroup("verbs");
        verbs.setSaveDate("2024-01-02");
        assertTrue(OnyxNewWordGroupCenter.insert(context, fruit));
        assertTrue(OnyxNewWordGroupCenter.insert(context, verbs));
        assertEquals(2, OnyxNewWordGroupCenter.getAllGroup(context).size());

        // updateGroupState makes the given group the checked one. Switching to fruit moves the
        // check away from verbs, so getCurrentGroup returns the most recently updated group.
        OnyxNewWordGroupCenter.updateGroupState(context, verbs);
        assertEquals("verbs", OnyxNewWordGroupCenter.getCurrentGroup(context, OnyxNewWordGroupItem.GROUP_STATE_CHECK).getGroup());
        OnyxNewWordGroupCenter.updateGroupState(context, fruit);
        assertEquals("fruit", OnyxNewWordGroupCenter.getCurrentGroup(context, OnyxNewWordGroupItem.GROUP_STATE_CHECK).getGroup());

        fruit.setSaveDate("2024-05-05");
        assertTrue(OnyxNewWordGroupCenter.update(context, fruit));
        assertEquals("2024-05-05", OnyxNewWordGroupCenter.query(context, "fruit").getSaveDate());
        assertTrue(OnyxNewWordGroupCenter.delete(context, fruit));
        assertNull(OnyxNewWordGroupCenter.query(context, "fruit"));
    }
}
