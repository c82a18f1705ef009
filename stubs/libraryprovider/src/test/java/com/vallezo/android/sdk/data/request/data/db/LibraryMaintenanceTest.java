/*
 * Robolectric tests that start LibrarySupport before each test and stop it after. The book helper
 * puts a file in a Books folder under external storage and seeds the remote provider with it; it
 * writes the file only when onDisk is set and returns the row as stored. One test renames a book.
 * It checks that the metadata, the collection link and the thumbnail follow the new path, and that
 * a missing source or a taken target name throws. The other test clears three seeded books down to
 * kept.pdf and drops the orphan collection. It then runs a two-request chain, pumping the main
 * looper until both callbacks have recorded.
 */
package com.vallezo.android.sdk.data.request.data.db;

import android.content.Context;
import android.os.Looper;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.LibrarySupport;
import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.common.ContentException;
import com.vallezo.android.sdk.data.compatability.OnyxThumbnail;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.MetadataCollection;
import com.vallezo.android.sdk.data.model.Thumbnail;
import com.vallezo.android.sdk.data.provider.DataProviderBase;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.android.sdk.rx.RxCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryMaintenanceTest {
    private Context context;
    private DataManager dataManager;
    private DataProviderBase library;
    private File books;

    @Before
    public void setUp() {
        LibrarySupport.start();
        context = RuntimeEnvironment.getApplication();
        dataManager = new DataManager();
        library = dataManager.getRemoteContentProvider();
        books = new File(EnvironmentUtil.getExternalStorageDirectory(), "Books");
        books.mkdirs();
    }

    @After
    public void tearDown() {
        LibrarySupport.stop();
    }

    private Metadata book(String name, boolean onDisk) throws Exception {
        File file = new File(books, name);
        if (onDisk) {
            Files.write(file.toPath(), name.getBytes());
        }
        Metadata metadata = new Metadata();
        metadata.setNativeAbsolutePath(file.getAbsolutePath());
        metadata.setIdString(file.getAbsolutePath());
        metadata.setHashTag("hash-" + name);
        metadata.setName(name);
        library.insertMetadata(context, metadata);
        return library.findMetadataByPath(context, file.getAbsolutePath());
    }

    @Test
    public void renamesABookAndEverythingThatPointsAtIt() throws Exception {
        Metadata old = book("old.epub", true);
        String oldPath = old.getNativeAbsolutePath();
        library.addMetadataCollection(context, MetadataCollection.create(old.getIdString(), "lib-1"));
        Thumbnail thumbnail = new Thumbnail();
        thumbnail.setIdString("hash-old.epub");
        thumbnail.setOriginContentPath(oldPath);
        thumbnail.setThumbnailKind(OnyxThumbnail.ThumbnailKind.Original);
        library.saveThumbnailEntry(context, thumbnail);

        MetadataRenameRequest rename = LibrarySupport.submit(dataManager, new MetadataRenameRequest(dataManager, old, "new.epub"));
        assertTrue(rename.isSuccessful());
        String renamed = new File(books, "new.epub").getAbsolutePath();
        assertTrue(new File(renamed).exists());
        assertEquals("hash-old.epub", library.findMetadataByPath(context, renamed).getHashTag());
        assertFalse(library.findMetadataByPath(context, oldPath).hasValidId());
        assertEquals("lib-1", library.findMetadataCollection(context, renamed).getLibraryUniqueId());
        assertEquals(renamed, library.getThumbnailEntry(context, "hash-old.epub", OnyxThumbnail.ThumbnailKind.Original).getOriginContentPath());

        Metadata gone = book("gone.epub", false);
        assertThrows(ContentException.FileNotExistException.class,
                () -> LibrarySupport.submit(dataManager, new MetadataRenameRequest(dataManager, gone, "x.epub")));
        Metadata other = book("other.epub", true);
        assertThrows(ContentException.FileCreateException.class,
                () -> LibrarySupport.submit(dataManager, new MetadataRenameRequest(dataManager, other, "new.epub")));
    }

    @Test
    public void clearsInvalidBooksAndRunsChainedRequestsInOrder() throws Exception {
        book("kept.pdf", true);
        book("missing.pdf", false);
        book("song.mp3", true);
        library.addMetadataCollection(context, MetadataCollection.create("orphan", null));
        library.addMetadataCollection(context, MetadataCollection.create("doc", "lib-1"));

        MetadataClearByQueryArgsRequest clear = MetadataClearByQueryArgsRequest.clearLocalMetadataRequest(dataManager, "card-1");
        clear.setScanPathList(Collections.singletonList("Books"));
        LibrarySupport.submit(dataManager, clear);
        assertEquals(Collections.singletonList(new File(books, "kept.pdf").getAbsolutePath()), clear.getMetadataPath());
        assertEquals(1, library.count(context, new QueryArgs()));
        assertNull(library.findMetadataCollection(context, "orphan"));
        assertEquals(1, library.loadMetadataCollection(context, "lib-1").size());

        List<String> order = new ArrayList<>();
        new DataRequestChain()
                .addRequest(new MetadataClearRequest(dataManager), recorder(order, "clear"))
                .addRequest(new MetadataClearByQueryArgsRequest(dataManager, new QueryArgs(), false), recorder(order, "check"))
                .execute(dataManager);
        long deadline = System.currentTimeMillis() + 10000;
        while (order.size() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        assertEquals(Arrays.asList("clear", "check"), order);
        assertEquals(0, library.count(context, new QueryArgs()));
    }

    private static RxCallback<BaseDataRequest> recorder(List<String> order, String name) {
        return new RxCallback<BaseDataRequest>() {
            @Override
            public void onNext(BaseDataRequest request) {
                order.add(name);
            }
        };
    }
}
