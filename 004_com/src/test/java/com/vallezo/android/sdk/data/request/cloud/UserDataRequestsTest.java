/*
 * Robolectric tests of per-user cloud data: backups, reader data and sharing, shared-file links, a
 * random meeting and OCR usage counts, all against the CloudServer from CloudTestSupport. setUp
 * logs in once per test and keeps the account, whose token is passed to each request through
 * setToken or a constructor. Results are checked both on the request and in the server's stored
 * state, such as its backups, share list and per-account reader data. Upload progress arrives
 * through ProgressCollector registered on the manager's event bus, and fixture files are written
 * into a TemporaryFolder.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.content.pm.PackageInfo;

import com.vallezo.android.sdk.common.request.BaseCallback;
import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.CloudTestSupport;
import com.vallezo.android.sdk.data.Constant;
import com.vallezo.android.sdk.data.ServerInfo;
import com.vallezo.android.sdk.data.common.ContentException;
import com.vallezo.android.sdk.data.model.OnyxAccount;
import com.vallezo.android.sdk.data.model.ShareUser;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;
import com.vallezo.android.sdk.data.model.permission.PermissionInfoBean;
import com.vallezo.android.sdk.data.provider.account.RemoteAccountProvider;
import com.vallezo.android.sdk.data.request.GetServerInfosRequest;
import com.vallezo.android.sdk.data.request.cloud.meeting.DeleteRandomMeetingRequest;
import com.vallezo.android.sdk.data.request.cloud.meeting.GetRandomMeetingRequest;
import com.vallezo.android.sdk.data.request.cloud.permission.LoadPermissionInfoHelper;
import com.vallezo.android.sdk.data.request.cloud.permission.ReportUsageCountHelper;
import com.vallezo.android.sdk.data.request.cloud.share.ShareToCloudRequest;
import com.vallezo.android.sdk.data.utils.ServerUtils;
import com.vallezo.stub.cloud.CloudServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.vallezo.android.sdk.data.CloudTestSupport.EMAIL;
import static com.vallezo.android.sdk.data.CloudTestSupport.FRIEND;
import static com.vallezo.android.sdk.data.CloudTestSupport.PASSWORD;
import static com.vallezo.android.sdk.data.CloudTestSupport.login;
import static com.vallezo.android.sdk.data.CloudTestSupport.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserDataRequestsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CloudManager manager;
    private CloudServer server;
    /**
     * Logged in before every test; its token and _id feed the requests below.
     */
    private OnyxAccount account;

    @Before
    public void setUp() throws Exception {
        manager = CloudTestSupport.start();
        server = CloudTestSupport.server();
        account = login(manager, EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        CloudTestSupport.stop();
    }

    /**
     * Public and static so EventBus can create and call it; it keeps progress values in the order
     * they arrive.
     */
    public static class ProgressCollector {
        final List<Integer> progress = new ArrayList<>();

        @Subscribe
        public void onProgress(BaseCallback.ProgressInfo info) {
            progress.add(info.progress);
        }
    }

    @Test
    public void backupIsUploadedWithProgressThenDeleted() throws Exception {
        // The note app is installed in the shadow package manager with version 3.4, and the upload
        // must send that as the backup's version field.
        PackageInfo noteApp = new PackageInfo();
        noteApp.packageName = Constant.NOTE_PACKAGE_NAME;
        noteApp.versionName = "3.4";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(noteApp);
        // 10,000 zero bytes; the server must receive exactly this length.
        File backup = write("notes.zip", new byte[10_000]);
        ProgressCollector collector = new ProgressCollector();
        manager.getEventBus().register(collector);

        run(manager, new UploadBackupFileRequest(manager, backup.getPath(), true).setToken(account.token));
        // After the upload the local backup file no longer exists.
        assertFalse(backup.exists());
        // Progress must start at 0 and be reported more than once during the upload.
        assertEquals(Integer.valueOf(0), collector.progress.get(0));
        assertTrue(collector.progress.size() > 1);
        // Only one backup exists at this point, so the first map value is the one just uploaded.
        CloudServer.Backup uploaded = server.getBackups().values().iterator().next();
        assertEquals("3.4", uploaded.fields.get("version"));
        assertEquals(10_000, uploaded.content.length);

        // The app-data and data-file ids come from the server's record of this upload.
        DeleteCloudBackupRequest delete = new DeleteCloudBackupRequest(manager).setToken(account.token)
                .setAppDataID(uploaded.appDataId).setDataFileID(uploaded.dataFileId);
        run(manager, delete);
        assertTrue(server.getBackups().isEmpty());
        // Repeating the same delete is rejected with a CloudException.
        assertThrows(ContentException.CloudException.class, () -> run(manager, delete));
    }

    @Test
    public void readerDataIsUploadedAndSharedWithAnotherUser() throws Exception {
        File db = write("reader.db", "annotations".getBytes(StandardCharsets.UTF_8));
        // Uploads the file as document doc-1 with the book's md5; a null error message means
        // success, and the server must hold the same bytes under doc-1.
        SaveDocumentDataToCloudRequest save = run(manager, new SaveDocumentDataToCloudRequest(manager, db.getPath(),
                RuntimeEnvironment.getApplication(), "md5-of-book", "doc-1", account.token));
        assertNull(save.getErrorMessage());
        assertArrayEquals("annotations".getBytes(StandardCharsets.UTF_8), server.getAccount(EMAIL).readerData.get("doc-1"));

        // The server knows one share user, named FRIEND.
        List<ShareUser> users = run(manager, new GetShareUsersRequest(manager, account.token)).getShareUsers();
        assertEquals(1, users.size());
        assertEquals(FRIEND, users.get(0).name);

        ShareDocumentRequest share = run(manager, new ShareDocumentRequest(manager, account.token, "doc-1", users.get(0)._id));
        assertNull(share.getErrorMessage());
        // Each share is a string array, newest last, with the document id at index 1 and the
        // target user's id at index 2.
        String[] shared = server.getShares().get(server.getShares().size() - 1);
        assertEquals("doc-1", shared[1]);
        assertEquals(users.get(0)._id, shared[2]);
        // Sharing an unknown document reports through getErrorMessage instead of throwing.
        assertNotNull(run(manager, new ShareDocumentRequest(manager, account.token, "missing-doc", users.get(0)._id)).getErrorMessage());
    }

    @Test
    public void fileIsSharedThroughAnOssLink() throws Exception {
        List<ServerInfo> servers = run(manager, new GetServerInfosRequest(manager, manager.getCloudConf())).getResult();
        // Server 1 of the fetched list is made current before the share request.
        ServerUtils.getInstance().updateCurrentServer(servers.get(1));
        File file = write("page.txt", "shared page".getBytes(StandardCharsets.UTF_8));

        String shareUrl = run(manager, new ShareToCloudRequest(manager, file.getPath())
                .setToken(account.token).setAccountUid(account._id)).getShareUrl();
        assertArrayEquals("shared page".getBytes(StandardCharsets.UTF_8), server.getSharedObject(shareUrl));
    }

    @Test
    public void randomMeetingIsKeptUntilDeleted() throws Exception {
        // Two gets return the same group id; after a delete, the next get returns a different one.
        String first = run(manager, new GetRandomMeetingRequest(manager).setToken(account.token)).getRandomMeet().groupId;
        assertEquals(first, run(manager, new GetRandomMeetingRequest(manager).setToken(account.token)).getRandomMeet().groupId);
        run(manager, new DeleteRandomMeetingRequest(manager).setToken(account.token));
        assertNotEquals(first, run(manager, new GetRandomMeetingRequest(manager).setToken(account.token)).getRandomMeet().groupId);
    }

    @Test
    public void ocrUsageIsReportedAndCounted() throws Exception {
        // Only the token is set on the model; both helpers below use it.
        OnyxAccountModel model = new OnyxAccountModel();
        model.setToken(account.token);
        RemoteAccountProvider accounts = new RemoteAccountProvider();
        LoadPermissionInfoHelper load = new LoadPermissionInfoHelper(accounts, manager);
        load.setOnyxAccountModel(model);
        // The response is read right after execute returns.
        load.execute();
        // Counts are compared with the starting value, because earlier use may have left a
        // non-zero total.
        int before = pageOcr(load.getResponse().data).usedAllTimes;

        ReportUsageCountHelper report = new ReportUsageCountHelper(accounts, manager).setPermission("pageOcr").setCount(2);
        report.setOnyxAccountModel(model);
        report.execute();
        // Reporting a count of 2 raises the total by 2, for example from 5 to 7, in the report's
        // own response.
        assertEquals(before + 2, report.getResponse().data.usedAllTimes);

        // The same load helper runs again and must see the raised total too.
        load.execute();
        assertEquals(before + 2, pageOcr(load.getResponse().data).usedAllTimes);
    }

    /**
     * Finds the pageOcr entry and fails the test when there is none.
     */
    private static PermissionInfoBean pageOcr(List<PermissionInfoBean> beans) {
        for (PermissionInfoBean bean : beans) {
            if (bean.target.equals("pageOcr")) {
                return bean;
            }
        }
        throw new AssertionError("no pageOcr");
    }

    /**
     * Creates the named file in the temporary folder and writes the given bytes into it.
     */
    private File write(String name, byte[] content) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content);
        return file;
    }
}
