/*
 * Exercises the file-system requests against Robolectric's external storage: paged and sorted
 * directory listing, pattern search, rename, MD5, copy, media-row deletion, screen-saver set and
 * reset, and resource verification. Each test writes its fixture files with the write helper,
 * submits a request through Requests with a fresh DataManager, and checks both the request's
 * result getters and the side effects Robolectric records, such as media-scanner paths,
 * content-resolver deletes and broadcasts.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.Requests;
import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;
import com.vallezo.android.sdk.data.model.FileModel;
import com.vallezo.android.sdk.data.request.SimpleFileCopyRequest;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.android.sdk.utils.ApplicationUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileRequestsTest {
    private Application app;
    private DataManager dataManager;
    private File storage;

    @Before
    public void setUp() {
        Requests.start();
        app = RuntimeEnvironment.getApplication();
        dataManager = new DataManager();
        // Fixtures live under the emulated external storage root, so the requests see them as
        // storage paths.
        storage = EnvironmentUtil.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        Requests.stop();
    }

    /**
     * Creates missing parent directories first, since Files.write fails when the parent is absent;
     * writes the text as UTF-8 and returns the same file so calls can be chained.
     */
    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Reduces models to their display names so ordering can be compared as plain string lists.
     */
    private static List<String> names(List<FileModel> models) {
        List<String> names = new ArrayList<>();
        for (FileModel model : models) {
            names.add(model.getName());
        }
        return names;
    }

    @Test
    public void listsAStorageDirectoryPagedAndSortedWithCountsAndCovers() throws Exception {
        File dir = new File(storage, "Books");
        new File(dir, "Sub").mkdirs();
        // Registers StatFs figures for both the storage root and the listed directory; the
        // capacity assertions below depend on them.
        ShadowStatFs.registerStats(storage, 1024, 768, 512);
        ShadowStatFs.registerStats(dir, 1024, 768, 512);
        // Names are written out of order and include numeric parts, so sorting has to reorder
        // them; the dot-prefixed file is dropped by setSkipHiddenFile.
        for (String name : new String[]{"b10.pdf", "b2.pdf", "b1.pdf", "song.mp3", ".hidden.pdf"}) {
            write(new File(dir, name), name);
        }
        Bitmap cover = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A bitmap cached under b1.pdf's absolute path is expected to be attached to that item as
        // its cover.
        dataManager.getCacheManager().getBitmapLruCache().put(new File(dir, "b1.pdf").getAbsolutePath(), cover);
        // Icon keys pick thumbnails: go-up item 1, directory 2, a file with a cached cover 3, and
        // the empty key's 9 for a file like song.mp3 that has no cover.
        Map<String, Integer> icons = new HashMap<>();
        icons.put("goup", 1);
        icons.put("directory_grid", 2);
        icons.put("filecover", 3);
        icons.put("", 9);

        // First page, offset 0 and limit 3: the synthetic go-up item counts as an entry, the
        // directory precedes files, and names compare numerically, so the page is Go up, Sub,
        // b1.pdf.
        StorageFileListLoadRequest first = Requests.submit(dataManager, new StorageFileListLoadRequest(dataManager, dir)
                .setShowGoUpItem(true).setSkipHiddenFile(true).setSort(SortBy.Name, SortOrder.Asc)
                .setThumbnailLocalResource(icons).setOffset(0).setLimit(3));
        List<FileModel> page = first.getResultDataItemList();
        assertEquals(Arrays.asList("Go up", "Sub", "b1.pdf"), names(page));
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(page.get(0).getThumbnailResId(),
                page.get(1).getThumbnailResId(), page.get(2).getThumbnailResId()));
        assertSame(cover, page.get(2).getRefCoverBitmap());
        // Totals describe the whole listing, not the page: 6 is go-up plus Sub plus four visible
        // files, while the directory and file counts of 1 and 4 leave out the go-up item and the
        // hidden file.
        assertEquals(6, first.getTotalCount());
        assertEquals(1, first.getDirectoryCount());
        assertEquals(4, first.getFileCount());
        // Both capacity values are derived from the StatFs figures registered above.
        assertEquals(1, first.getStorageTotalCapacity());
        assertEquals(2, first.getStorageAvailableCapacity());

        // Offset 3 with the same options continues the same ordering: b2.pdf before b10.pdf, then
        // song.mp3.
        StorageFileListLoadRequest second = Requests.submit(dataManager, new StorageFileListLoadRequest(dataManager, dir)
                .setShowGoUpItem(true).setSkipHiddenFile(true).setSort(SortBy.Name, SortOrder.Asc)
                .setThumbnailLocalResource(icons).setOffset(3).setLimit(3));
        List<FileModel> secondPage = second.getResultDataItemList();
        assertEquals(Arrays.asList("b2.pdf", "b10.pdf", "song.mp3"), names(secondPage));
        assertEquals(9, secondPage.get(2).getThumbnailResId());
        // Without setLimit, offset 3 is expected to return every remaining entry, here the same
        // three as the limited page.
        assertEquals(Arrays.asList("b2.pdf", "b10.pdf", "song.mp3"), names(Requests.submit(dataManager, new StorageFileListLoadRequest(dataManager, dir)
                .setShowGoUpItem(true).setSkipHiddenFile(true).setSort(SortBy.Name, SortOrder.Asc)
                .setThumbnailLocalResource(icons).setOffset(3)).getResultDataItemList()));

        // Descending with no go-up item and thumbnails off is expected to give Sub first, then
        // b10.pdf ahead of b2.pdf because the numeric comparison is reversed.
        StorageFileListLoadRequest descending = Requests.submit(dataManager, new StorageFileListLoadRequest(dataManager, dir)
                .setSkipHiddenFile(true).setSort(SortBy.Name, SortOrder.Desc).setThumbnailLocalResource(icons).setLoadThumbnail(false));
        assertEquals(Arrays.asList("Sub", "song.mp3", "b10.pdf", "b2.pdf", "b1.pdf"), names(descending.getResultDataItemList()));
    }

    @Test
    public void searchesByPatternPagedSkippingHiddenFiles() throws Exception {
        // Fixture: a matching file, a non-matching one, a matching directory holding a matching
        // file, and a hidden matching file.
        File dir = new File(storage, "search");
        write(new File(dir, "Report.pdf"), "r");
        write(new File(dir, "notes.txt"), "n");
        write(new File(dir, "reports/old-report.txt"), "o");
        write(new File(dir, "reports/.report-secret.pdf"), "s");

        // Matching ignores case: "REPORT" finds Report.pdf, the reports directory and
        // old-report.txt, three in all, with the directory listed first and the hidden file
        // skipped.
        StorageSearchFileRequest all = Requests.submit(dataManager, new StorageSearchFileRequest(dataManager, dir)
                .setSearchInCurrentDirectory(true).setSkipHiddenFile(true).setSearchPattern("REPORT"));
        assertEquals(3, all.getTotalCount());
        assertTrue(all.getResultFileList().get(0).isDirectory());
        assertFalse(all.getResultFileList().contains(new File(dir, "reports/.report-secret.pdf")));

        // The total stays 3 under paging; offset 2 with limit 5 leaves one result, and offset 5
        // lies past the end and gives an empty list rather than an error.
        StorageSearchFileRequest page = Requests.submit(dataManager, new StorageSearchFileRequest(dataManager, dir)
                .setSearchInCurrentDirectory(true).setSkipHiddenFile(true).setSearchPattern("report")
                .setOffset(2).setLimit(5));
        assertEquals(3, page.getTotalCount());
        assertEquals(1, page.getResultFileList().size());
        assertTrue(Requests.submit(dataManager, new StorageSearchFileRequest(dataManager, dir)
                .setSearchInCurrentDirectory(true).setSkipHiddenFile(true).setSearchPattern("report")
                .setOffset(5).setLimit(5)).getResultFileList().isEmpty());

        // An empty pattern matches nothing: zero total and an empty list.
        StorageSearchFileRequest empty = Requests.submit(dataManager, new StorageSearchFileRequest(dataManager, dir)
                .setSearchInCurrentDirectory(true).setSearchPattern(""));
        assertEquals(0, empty.getTotalCount());
        assertTrue(empty.getResultFileList().isEmpty());
    }

    @Test
    public void renamesHashesAndCopiesFiles() throws Exception {
        // taken.txt already exists in the same directory, so the first rename must fail and leave
        // hello.txt in place.
        File source = write(new File(storage, "docs/hello.txt"), "hello");
        write(new File(storage, "docs/taken.txt"), "x");

        // The new bare name goes to the constructor and the old absolute path to the setter; the
        // renamed file stays in the old file's directory.
        FileRenameRequest taken = Requests.submit(dataManager, new FileRenameRequest(dataManager, "taken.txt")
                .setOldFilePath(source.getAbsolutePath()));
        assertFalse(taken.isSuccess());
        FileRenameRequest rename = Requests.submit(dataManager, new FileRenameRequest(dataManager, "greeting.txt")
                .setOldFilePath(source.getAbsolutePath()));
        assertTrue(rename.isSuccess());
        File renamed = new File(storage, "docs/greeting.txt");
        assertTrue(renamed.exists());
        assertFalse(source.exists());
        // Both the new and the old path are handed to the media scanner, so the index learns of
        // the addition and the removal.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(
                Arrays.asList(renamed.getAbsolutePath(), source.getAbsolutePath())));

        // Expected MD5 hex digest of the renamed file's contents; hashing the old path, which no
        // longer exists, is expected to throw.
        assertEquals("5d41402abc4b2a76b9719d911017c592",
                Requests.submit(dataManager, new GetFileMd5Request(dataManager, renamed.getAbsolutePath())).getMd5());
        assertThrows(Exception.class, () -> Requests.submit(dataManager, new GetFileMd5Request(dataManager, source.getAbsolutePath())));

        // The copy is compared byte for byte with its source.
        File copy = new File(storage, "docs/copy.txt");
        assertTrue(Requests.submit(dataManager, new SimpleFileCopyRequest(dataManager, renamed, copy)).isSuccess());
        assertArrayEquals(Files.readAllBytes(renamed.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void removesMediaRowsOfDeletedFiles() throws Exception {
        // A mutable list is needed, since the request is expected to empty it.
        List<String> gone = new ArrayList<>(Arrays.asList("/sdcard/Music/a.mp3", "/sdcard/Pictures/b.png"));
        // Each path gives one delete: the .mp3 goes to the audio media table with the path as its
        // selection argument, the .png to the generic external files table.
        Requests.submit(dataManager, new MediaDeletedFileRemoveRequest(dataManager, gone));
        List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(app.getContentResolver()).getDeleteStatements();
        assertEquals(2, deletes.size());
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, deletes.get(0).getUri());
        assertArrayEquals(new String[]{"/sdcard/Music/a.mp3"}, deletes.get(0).getSelectionArgs());
        assertEquals(MediaStore.Files.getContentUri("external"), deletes.get(1).getUri());
        assertTrue(gone.isEmpty());
    }

    @Test
    public void setsAndResetsTheScreenSaver() throws Exception {
        // A real PNG is written so the request has a decodable image to rotate and save.
        File picture = new File(storage, "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File saverDir = new File(storage, "screensaver");
        saverDir.mkdirs();
        // The screen-saver path is a directory, and each name in the file list plus the ".png"
        // format gives one output file, so two files are expected after the 90-degree rotation.
        SetScreenSaverRequest set = new SetScreenSaverRequest(dataManager, picture.getAbsolutePath()).setScreenSaverPath(saverDir.getAbsolutePath());
        set.setScreenSaverFile(Arrays.asList("standby", "standby-1"));
        set.setScreenSaverFileFormat(".png");
        set.setScreenSaverRotateDegrees(90);
        Requests.submit(dataManager, set);
        assertTrue(new File(saverDir, "standby.png").length() > 0);
        assertTrue(new File(saverDir, "standby-1.png").length() > 0);
        // The first broadcast announces the new standby picture.
        assertEquals("update_standby_pic", shadowOf(app).getBroadcastIntents().get(0).getAction());

        ResetScreenSaverRequest reset = new ResetScreenSaverRequest(dataManager);
        // For reset the path is the single picture file; the request is expected to delete it and
        // send a second broadcast.
        reset.setScreenSaverPath(new File(saverDir, "standby.png").getAbsolutePath());
        Requests.submit(dataManager, reset);
        assertTrue(reset.isResetSuccessful());
        assertFalse(new File(saverDir, "standby.png").exists());
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void verifiesPreinstalledResourcesOnce() throws Exception {
        // fonts holds a file while dicts stays empty; the fonts entry is the bare name "fonts" and
        // the dicts entry an absolute path.
        write(new File(storage, "fonts/serif.ttf"), "font");
        new File(storage, "dicts").mkdirs();
        Map<String, List<String>> verify = new HashMap<>();
        verify.put("fonts", Collections.singletonList("fonts"));
        verify.put("dicts", Collections.singletonList(new File(storage, "dicts").getAbsolutePath()));

        // The empty directory leaves its tag unverified and reported by getUnVerifyTagSet, while
        // the verified tag is recorded through ApplicationUtil.
        ResourceVerifyRequest request = Requests.submit(dataManager, new ResourceVerifyRequest(dataManager, verify));
        assertEquals(Collections.singleton("dicts"), request.getUnVerifyTagSet());
        assertTrue(ApplicationUtil.isResourceVerified(app, "fonts"));
        assertFalse(ApplicationUtil.isResourceVerified(app, "dicts"));

        // Once dicts holds a file, a second pass leaves no unverified tags and records dicts as
        // verified too.
        write(new File(storage, "dicts/en.dict"), "d");
        assertFalse(Requests.submit(dataManager, new ResourceVerifyRequest(dataManager, verify)).hasUnverifiedTags());
        assertTrue(ApplicationUtil.isResourceVerified(app, "dicts"));
    }
}
