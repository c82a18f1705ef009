/*
 * Runs one sequence against the local and the remote note sync providers through SyncProviderBase.
 * It saves and loads note sync models keyed by document and account, lists them all or only the
 * latest, and deletes them by document. It also saves, reloads and deletes the folder sync model,
 * which is keyed by account.
 */
package com.vallezo.android.sdk.data.provider.sync;

import com.vallezo.android.sdk.data.DataTestSupport;
import com.vallezo.android.sdk.data.model.ocs.OnyxFolderSyncModel;
import com.vallezo.android.sdk.data.model.ocs.OnyxNoteSyncModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoteSyncProvidersTest {

    @Before
    public void setUp() {
        DataTestSupport.start();
    }

    @After
    public void tearDown() {
        DataTestSupport.stop();
    }

    @Test
    public void localAndRemoteSaveLoadListAndDelete() throws Exception {
        for (SyncProviderBase provider : new SyncProviderBase[]{new LocalNoteSyncProvider(), new RemoteNoteSyncProvider()}) {
            // With nothing saved yet, loading the latest model returns a new model without a valid
            // id rather than null. That model is then filled in and saved.
            OnyxNoteSyncModel fresh = provider.loadLatestNoteSyncModel("doc", "acc");
            assertFalse(fresh.hasValidId());
            fresh.setSyncFileMd5("m1");
            provider.saveNoteSyncModel(fresh);
            // The pause keeps the two saves apart in time, so the one with "m2" is the latest.
            Thread.sleep(5);
            OnyxNoteSyncModel next = new OnyxNoteSyncModel().setDocumentId("doc").setAccountId("acc");
            next.setSyncFileMd5("m2");
            provider.saveNoteSyncModel(next);

            assertEquals("m2", provider.loadLatestNoteSyncModel("doc", "acc").getSyncFileMd5());
            assertEquals(2, provider.loadNoteSyncModelList("doc", "acc").size());
            // Asking for the latest 1 of the two saved models returns only the "m2" one.
            List<OnyxNoteSyncModel> latest = provider.loadLatestNoteSyncModelList("doc", "acc", 1);
            assertEquals(1, latest.size());
            assertEquals("m2", latest.get(0).getSyncFileMd5());

            OnyxFolderSyncModel folder = provider.loadFolderSyncModel("acc");
            provider.saveFolderSyncModel(folder);
            // Saving the loaded folder model and loading it again keeps its unique id. After
            // deleteFolderSyncModel, a new load returns a model with a different unique id.
            assertEquals(folder.getUniqueId(), provider.loadFolderSyncModel("acc").getUniqueId());

            // Deletion takes the document id only, and afterwards listing by document and account
            // comes back empty.
            provider.deleteNoteSyncModel("doc");
            assertTrue(provider.loadNoteSyncModelList("doc", "acc").isEmpty());
            provider.deleteFolderSyncModel();
            assertNotEquals(folder.getUniqueId(), provider.loadFolderSyncModel("acc").getUniqueId());
        }
    }
}
