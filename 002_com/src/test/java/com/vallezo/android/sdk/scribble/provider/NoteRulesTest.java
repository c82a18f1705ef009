/*
 * Checks note-naming and soft-delete rules on each provider from StoreTestSupport.providers(). Ids
 * and top-level titles are prefixed with the provider's class name, so one provider's rows cannot
 * satisfy another provider's checks.
 */
package com.vallezo.android.sdk.scribble.provider;

import com.vallezo.android.sdk.scribble.StoreTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoteRulesTest {

    @Before
    public void setUp() {
        StoreTestSupport.start();
    }

    @After
    public void tearDown() {
        StoreTestSupport.stop();
    }

    @Test
    public void namesMustBeFreeAmongLiveNotesOfTheLevel() {
        for (NoteProviderBase provider : StoreTestSupport.providers()) {
            String p = provider.getClass().getSimpleName();
            provider.createLibrary(p + "lib", null, p + "Lib");
            provider.createNote(p + "a", p + "lib", "Plan");
            provider.createNote(p + "b", p + "lib", "Draft");

            // Plan counts as repeated in lib with type 1, but not with type 0 or with an empty
            // parent. The two-argument form finds Plan without naming the library.
            assertTrue(p, provider.checkNoteNameRepeat(p + "lib", "Plan", 1));
            assertFalse(p, provider.checkNoteNameRepeat(p + "lib", "Plan", 0));
            assertFalse(p, provider.checkNoteNameRepeat("", "Plan", 1));
            assertTrue(p, provider.checkNoteNameRepeat("Plan", 1));
            // Renaming b to Plan clashes with a; keeping a's own name does not.
            assertFalse(p, provider.checkNoteNameLegality(p + "b", "Plan", p + "lib", 1, true, true, true));
            assertTrue(p, provider.checkNoteNameLegality(p + "a", "Plan", p + "lib", 1, true, true, true));
            // With no id and no parent, Plan is legal when the fifth argument is true and not
            // legal when it is false.
            assertTrue(p, provider.checkNoteNameLegality(null, "Plan", null, 1, true, true, false));
            assertFalse(p, provider.checkNoteNameLegality(null, "Plan", null, 1, false, true, false));
        }
    }

    @Test
    public void softDeleteHidesKeepsAndClears() {
        for (NoteProviderBase provider : StoreTestSupport.providers()) {
            String p = provider.getClass().getSimpleName();
            provider.createNote(p + "a", null, p + "Plan");
            assertTrue(p, provider.hasNoteData());

            // removeNote returns the removed note and hides it. It no longer loads, exists or
            // blocks its name, but it stays in the deleted list and keeps a positive row id.
            assertEquals(p, p + "Plan", provider.removeNote(p + "a").getTitle());
            assertNull(p, provider.loadNote(p + "a"));
            assertFalse(p, provider.noteExist(p + "a"));
            assertFalse(p, provider.checkNoteNameRepeat(p + "Plan", 1));
            assertEquals(p, 1, provider.loadDeletedNoteList().size());
            long id = provider.getNoteModelId(p + "a");
            assertTrue(p, id > 0);

            // Creating the same unique id again revives the stored row instead of failing on it.
            provider.createNote(p + "a", null, p + "Plan");
            // The revived note keeps the same row id and leaves the deleted list.
            assertEquals(p, id, provider.loadNote(p + "a").getId());
            assertTrue(p, provider.loadDeletedNoteList().isEmpty());

            // Removing every note clears hasNoteData. clearDeletedNote then purges the
            // soft-deleted rows, so nothing is left for sync.
            provider.removeNoteList(provider.loadAllNoteList());
            assertFalse(p, provider.hasNoteData());
            provider.clearDeletedNote();
            assertTrue(p, provider.loadDeletedNoteList().isEmpty());
            assertTrue(p, provider.loadAllNoteListForSync().isEmpty());
        }
    }
}
