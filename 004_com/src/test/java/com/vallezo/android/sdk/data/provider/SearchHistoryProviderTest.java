/*
 * Checks SearchHistoryProvider: adding entries, listing the newest first for one idString, finding
 * an entry by idString and content, and deleting all entries of one idString. DataTestSupport
 * starts and stops the storage around the test.
 */
package com.vallezo.android.sdk.data.provider;

import com.vallezo.android.sdk.data.DataTestSupport;
import com.vallezo.android.sdk.data.model.SearchHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryProviderTest {

    @Before
    public void setUp() {
        DataTestSupport.start();
    }

    @After
    public void tearDown() {
        DataTestSupport.stop();
    }

    private static void add(String idString, String content) throws InterruptedException {
        SearchHistory history = new SearchHistory();
        history.setIdString(idString);
        history.setContent(content);
        SearchHistoryProvider.addSearchHistory(history);
        // The short pause keeps successive additions from landing at the same instant, so the
        // newest-first order checked below is deterministic.
        Thread.sleep(5);
    }

    @Test
    public void addsListsLatestFindsAndDeletes() throws Exception {
        add("book", "alpha");
        add("book", "beta");
        add("other", "gamma");
        add("book", "delta");

        // With a limit of 2, the "book" entries come back as delta then beta; alpha is the oldest
        // and is cut off. Gamma belongs to "other", so looking it up under "book" returns null.
        List<SearchHistory> latest = SearchHistoryProvider.getLatestSearchHistory("book", 2);
        assertEquals(2, latest.size());
        assertEquals("delta", latest.get(0).getContent());
        assertEquals("beta", latest.get(1).getContent());
        assertEquals("alpha", SearchHistoryProvider.getSearchHistory("book", "alpha").getContent());
        assertNull(SearchHistoryProvider.getSearchHistory("book", "gamma"));

        // Deletion is limited to one idString: every "book" entry goes, while the single "other"
        // entry remains.
        SearchHistoryProvider.deleteSearchHistory("book");
        assertTrue(SearchHistoryProvider.getLatestSearchHistory("book", 10).isEmpty());
        assertEquals(1, SearchHistoryProvider.getLatestSearchHistory("other", 10).size());
    }
}
