/*
 * Builds a small tree for each provider: library lib holds sub-library sub and notes Beta and
 * Alpha, sub holds Alphabet, and Top sits at the top level. It then checks listing order, recent
 * notes, title search, path building, moving, renaming, the cloud fields and hard deletion.
 * Prefixing with the provider's class name keeps each provider's tree apart.
 */
package com.vallezo.android.sdk.scribble.provider;

import com.vallezo.android.sdk.scribble.StoreTestSupport;
import com.vallezo.android.sdk.scribble.data.NoteModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoteTreeTest {

    @Before
    public void setUp() {
        StoreTestSupport.start();
    }

    @After
    public void tearDown() {
        StoreTestSupport.stop();
    }

    private static List<String> titles(List<NoteModel> notes) {
        List<String> titles = new ArrayList<>();
        for (NoteModel note : notes) {
            titles.add(note.getTitle());
        }
        return titles;
    }

    @Test
    public void buildListSearchMoveRenameAndSync() throws Exception {
        for (NoteProviderBase provider : StoreTestSupport.providers()) {
            String p = provider.getClass().getSimpleName();
            provider.createLibrary(p + "lib", null, p + "Lib");
            provider.createLibrary(p + "sub", p + "lib", "Sub");
            provider.createNote(p + "n1", p + "lib", "Beta");
            // Sleeps separate the creation times, so Beta is older than Alpha and Top is the
            // single most recent note.
            Thread.sleep(5);
            provider.createNote(p + "n2", p + "lib", "Alpha");
            provider.createNote(p + "n3", p + "sub", "Alphabet");
            Thread.sleep(5);
            provider.createNote(p + "n4", null, p + "Top");

            // The sub-library comes before the notes, then Alpha and Beta, and the paged and plain
            // forms return the same list.
            assertEquals(p, "[Sub, Alpha, Beta]", titles(provider.loadNoteList(p + "lib", 2, 0)).toString());
            assertEquals(p, "[Sub, Alpha, Beta]", titles(provider.loadNoteList(p + "lib")).toString());
            assertEquals(p, "[" + p + "Top]", titles(provider.loadRecentNotes(1)).toString());
            // Title search ignores case and reaches into sub-libraries, so Alphabet in sub matches
            // when searching lib.
            assertEquals(p, "[Alpha, Alphabet]", titles(provider.noteSearchByTitle("%alpha%", p + "lib")).toString());
            assertEquals(p, "[Sub]", titles(provider.noteSearchByTitle("%SUB%", p + "lib")).toString());
            assertEquals(p, 3, provider.noteSearchLibrary(p + "lib").size());
            assertTrue(p, provider.isChildLibrary(p + "n3", p + "lib"));
            // The path joins library titles from the top down with the separator and ends in the
            // note's title. An unknown id gives null.
            assertEquals(p, "/" + p + "Lib/Sub/Alphabet", provider.getNoteAbsolutePath(RuntimeEnvironment.getApplication(), p + "n3", "/"));
            assertNull(p, provider.getNoteAbsolutePath(RuntimeEnvironment.getApplication(), p + "missing", "/"));

            // After Top is moved into sub and renamed, sub lists Alphabet and Gamma.
            assertTrue(p, provider.moveNote(p + "n4", p + "sub"));
            provider.renameNote(p + "n4", "Gamma");
            assertEquals(p, "[Alphabet, Gamma]", titles(provider.loadNoteList(p + "sub", 2, 0)).toString());

            // Cloud size, commit id and embedded time are stored per note and read back unchanged.
            Date embeddedAt = new Date(123456789L);
            provider.updateCloudNoteSize(p + "n1", 42);
            provider.updateCommitId(p + "n1", "c1");
            provider.updateEmbeddedAt(p + "n1", embeddedAt);
            NoteModel n1 = provider.loadNote(p + "n1", p + "lib");
            assertEquals(p, 42, n1.getCloudNoteSize());
            assertEquals(p, "c1", n1.getCommitId());
            assertEquals(p, embeddedAt, provider.getEmbeddedAt(p + "n1"));

            // deleteNoteData removes the row itself, so the note no longer loads and its id lookup
            // returns -1.
            provider.deleteNoteData(p + "n1");
            assertNull(p, provider.loadNote(p + "n1"));
            assertEquals(p, -1, provider.getNoteModelId(p + "n1"));
        }
    }
}
