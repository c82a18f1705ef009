/*
 * Runs access-history and config checks against every provider StoreTestSupport.providers()
 * returns. The provider's class name labels each assertion and also serves as the config key, so
 * each provider's config row is its own.
 */
package com.vallezo.android.sdk.scribble.provider;

import com.vallezo.android.sdk.scribble.StoreTestSupport;
import com.vallezo.android.sdk.scribble.data.model.ConfigKeyValueItem;
import com.vallezo.android.sdk.scribble.data.model.NoteAccessHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccessHistoryAndConfigTest {

    @Before
    public void setUp() {
        StoreTestSupport.start();
    }

    @After
    public void tearDown() {
        StoreTestSupport.stop();
    }

    /**
     * Maps history rows to document ids in list order, so ordering can be compared as a string.
     */
    private static List<String> documents(List<NoteAccessHistory> list) {
        List<String> ids = new ArrayList<>();
        for (NoteAccessHistory history : list) {
            ids.add(history.getDocumentId());
        }
        return ids;
    }

    @Test
    public void accessHistoryListsNewestFirstOneRowPerDocument() throws Exception {
        for (NoteProviderBase provider : StoreTestSupport.providers()) {
            String p = provider.getClass().getSimpleName();
            provider.addNoteAccessHistory("d1");
            // Short sleeps give each access a later time, which fixes the newest-first order. The
            // second d1 access must not add a second d1 row.
            Thread.sleep(5);
            provider.addNoteAccessHistory("d2");
            Thread.sleep(5);
            provider.addNoteAccessHistory("d1");

            // d1 was accessed last, so it leads the list, and a limit of 1 keeps only d1.
            assertEquals(p, "[d1, d2]", documents(provider.loadAccessHistoryList(10)).toString());
            assertEquals(p, "[d1]", documents(provider.loadAccessHistoryList(1)).toString());
            provider.removeNoteAccessHistory("d2");
            assertNull(p, provider.loadAccessHistory("d2"));
            assertEquals(p, "d1", provider.loadAccessHistory("d1").getDocumentId());
            provider.removeAllNoteAccessHistory();
            assertTrue(p, provider.loadAccessHistoryList(10).isEmpty());
        }
    }

    @Test
    public void configItemsUpsertByKey() {
        for (NoteProviderBase provider : StoreTestSupport.providers()) {
            String p = provider.getClass().getSimpleName();
            // The first add stores 1 under key p. Adding again with the same key updates that row,
            // so its id is kept and its value parses back as 2.
            provider.addConfigItem(ConfigKeyValueItem.create(p, 1));
            long id = provider.loadConfigItem(p).getId();
            provider.addConfigItem(ConfigKeyValueItem.create(p, 2L));

            ConfigKeyValueItem item = provider.loadConfigItem(p);
            assertEquals(p, id, item.getId());
            assertEquals(p, 2L, ConfigKeyValueItem.parseLong(item.value));
            // An unknown key loads as null.
            assertNull(p, provider.loadConfigItem(p + "missing"));
        }
    }
}
