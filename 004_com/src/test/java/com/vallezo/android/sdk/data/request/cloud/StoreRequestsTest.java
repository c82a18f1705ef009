/*
 * Robolectric tests of firmware, store and push requests against the CloudServer, together with
 * the local DBFlow tables for push records and notifications. Touch-panel firmware is queried,
 * downloaded and flashed, and a wrong md5 makes the upgrade fail. Local firmware zips are picked
 * by the device named in their metadata entry, and app and book lookups return links under the
 * server's files path. Push records must vanish both on the server and locally, while push
 * notifications are checked only in the local table. Zip and other fixtures go into a
 * TemporaryFolder that JUnit removes after each test.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.os.Build;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.CloudTestSupport;
import com.vallezo.android.sdk.data.model.DownloadLink;
import com.vallezo.android.sdk.data.model.Link;
import com.vallezo.android.sdk.data.model.OnyxAccount;
import com.vallezo.android.sdk.data.model.PushProduct;
import com.vallezo.android.sdk.data.model.TPFirmware;
import com.vallezo.android.sdk.data.model.v2.PushNotification;
import com.vallezo.android.sdk.data.request.cloud.v2.PushNotificationDeleteRequest;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.stub.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.vallezo.android.sdk.data.CloudTestSupport.EMAIL;
import static com.vallezo.android.sdk.data.CloudTestSupport.PASSWORD;
import static com.vallezo.android.sdk.data.CloudTestSupport.login;
import static com.vallezo.android.sdk.data.CloudTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoreRequestsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CloudManager manager;
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        manager = CloudTestSupport.start();
        server = CloudTestSupport.server();
    }

    @After
    public void tearDown() {
        CloudTestSupport.stop();
    }

    @Test
    public void touchPanelFirmwareIsFoundDownloadedAndFlashed() throws Exception {
        // Seeds touch-stylus firmware version 2 with the file name and bytes given here.
        server.tpFirmware("touch-stylus", "2", "stylus-2.bin", "stylus firmware 2".getBytes(StandardCharsets.UTF_8));
        TPFirmwareQueryRequest query = run(manager, new TPFirmwareQueryRequest(manager));
        // The query must find valid firmware, and the map must hold exactly one entry, keyed by
        // TP_STYLUS.
        assertTrue(query.hasValidFirmware());
        TPFirmware firmware = query.getResultMap().get(TPFirmware.TP_STYLUS);
        assertEquals("2", firmware.firmwareVer);
        assertEquals(1, query.getResultMap().size());

        // The external storage root is the directory the upgrade downloads into.
        String rootDir = EnvironmentUtil.getExternalStorageDirectory().getAbsolutePath();
        TPFirmwareUpgradeRequest upgrade = run(manager, new TPFirmwareUpgradeRequest(manager, firmware, rootDir)
                .setTpType(TPFirmware.TP_STYLUS));
        assertTrue(upgrade.isSuccessful());
        // After a successful upgrade the downloaded stylus-2.bin no longer exists in rootDir.
        assertFalse(new File(rootDir, "stylus-2.bin").exists());

        // This md5 differs from that of the served bytes, so the upgrade must report failure; this
        // call also leaves out setTpType.
        firmware.md5 = "0123456789abcdef0123456789abcdef";
        assertFalse(run(manager, new TPFirmwareUpgradeRequest(manager, firmware, rootDir)).isSuccessful());
    }

    @Test
    public void localFirmwareZipForThisDeviceIsFound() throws Exception {
        File other = zip("other.zip", "pre-device=another-device");
        File mine = zip("mine.zip", "pre-device=" + Build.DEVICE);
        // Paths are listed as a missing file, a zip for another device, then one whose pre-device
        // matches Build.DEVICE; only the last qualifies, and its path is the one reported.
        CheckLocalFirmwareRequest check = run(manager, new CheckLocalFirmwareRequest(manager,
                Arrays.asList(new File(folder.getRoot(), "missing.zip").getPath(), other.getPath(), mine.getPath())));
        assertTrue(check.isFirmwareExist());
        assertEquals(mine.getPath(), check.getFirmwarePath());
    }

    @Test
    public void marketAppAndItsDownloadLink() throws Exception {
        // Seeds an app with a three-byte package file.
        server.app("com.example.reader", "Reader", new byte[]{1, 2, 3});
        MarketAppFetchRequest fetch = run(manager, new MarketAppFetchRequest(manager, "com.example.reader"));
        assertEquals("Reader", fetch.getAppProduct().title);
        // The download link is built from the server URL, files/ and the package name with .apk.
        assertEquals(server.url() + "files/com.example.reader.apk", fetch.getDownloadLink().url);
    }

    @Test
    public void bookLinksAndPushedProducts() throws Exception {
        // Seeds book-1 as an epub, which the server serves at files/book-1.epub.
        server.book("book-1", "A Tale", "epub", "chapter one".getBytes(StandardCharsets.UTF_8));
        List<DownloadLink> links = run(manager, new DownloadLinkQueryRequest(manager, "book-1")).getDownloadLinkList();
        assertEquals(server.url() + "files/book-1.epub", links.get(0).url);

        PushProduct pushed = new PushProduct();
        pushed.setGuid("book-1");
        Link link = new Link();
        link.url = links.get(0).url;
        // storage maps a format to a provider name to a Link, here epub to cloud to the book's
        // link.
        Map<String, Link> providers = new HashMap<>();
        providers.put("cloud", link);
        pushed.storage = new HashMap<>();
        pushed.storage.put("epub", providers);
        ProductLinkListGetRequest productLinks = run(manager,
                new ProductLinkListGetRequest(manager, Arrays.asList(new PushProduct(), pushed)));
        assertEquals("A Tale", productLinks.getProduct().get(0).title);
        assertEquals(link.url, productLinks.getDownloadLink().get(0).url);
    }

    @Test
    public void pushRecordIsDeletedOnTheServerThenLocally() throws Exception {
        OnyxAccount account = login(manager, EMAIL, PASSWORD);
        server.pushRecord(EMAIL, "record-1");
        PushProduct pushed = new PushProduct();
        pushed.setGuid("book-2");
        pushed.recordId = "record-1";
        // Saved locally with the same record id, so the delete has a local row to remove.
        pushed.save();

        // The token from login is set on the request itself.
        PushRecordDeleteRequest delete = run(manager, new PushRecordDeleteRequest(manager, "record-1").setToken(account.token));
        assertTrue(delete.getDeleteResult());
        assertFalse(server.hasPushRecord("record-1"));
        // The local table must be empty as well, not just the record gone from the server.
        assertEquals(0, SQLite.selectCountOf().from(PushProduct.class).count());
    }

    @Test
    public void pushNotificationsAreDeletedLocally() throws Exception {
        for (String productId : new String[]{"p1", "p2", "p3"}) {
            PushNotification notification = new PushNotification();
            notification._id = "n-" + productId;
            notification.productId = productId;
            notification.save();
        }
        // Deletes by product id: p1 and p3 go, and only p2 must remain.
        run(manager, new PushNotificationDeleteRequest(manager, Arrays.asList("p1", "p3")));
        List<PushNotification> left = new Select().from(PushNotification.class).where().queryList();
        assertEquals(1, left.size());
        assertEquals("p2", left.get(0).productId);
    }

    /**
     * Writes a zip holding one META-INF/com/android/metadata entry with the given text; its
     * pre-device line decides whether the local firmware check accepts the file.
     */
    private File zip(String name, String metadata) throws Exception {
        File file = folder.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("META-INF/com/android/metadata"));
            out.write(metadata.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return file;
    }
}
