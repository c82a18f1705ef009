/*
 * Both tests run the same three scenarios against first the local and then the remote data
 * provider, so both must give the same results: metadata, then reader data, then libraries, tags
 * and collections. Each test first inserts, updates and finds book z, then clears the metadata, so
 * the scenarios start with no books. In keepsMetadata, saving a new model whose hash tag and path
 * match a stored row is expected to replace that row's title rather than add a row. The paging
 * check sorts a 300, b 100, c 500 and d 200 by size descending as c, a, d, b, so offset 1 with
 * limit 2 leaves a and d. The card query keeps rows whose storage id is null or sd and whose size
 * is above 250, which gives a and c. It projects only the path, so titles come back null, and
 * clearing by it leaves b and d.
 */
package com.vallezo.android.sdk.data.provider;

import android.content.Context;
import android.graphics.Bitmap;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.vallezo.android.sdk.data.LibrarySupport;
import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.QueryResult;
import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;
import com.vallezo.android.sdk.data.compatability.OnyxThumbnail;
import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.data.model.Annotation_Table;
import com.vallezo.android.sdk.data.model.Bookmark;
import com.vallezo.android.sdk.data.model.Library;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.MetadataCollection;
import com.vallezo.android.sdk.data.model.Metadata_Table;
import com.vallezo.android.sdk.data.model.Tag;
import com.vallezo.android.sdk.data.model.TagAnnotation;
import com.vallezo.android.sdk.data.model.TagAnnotation_Table;
import com.vallezo.android.sdk.data.model.Thumbnail;
import com.vallezo.android.sdk.data.model.statistics.BookMetadataBean;
import com.vallezo.android.sdk.data.utils.QueryBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibraryProvidersTest {
    private Context context;

    @Before
    public void setUp() {
        LibrarySupport.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        LibrarySupport.stop();
    }

    static Metadata metadata(String name, long size, String storageId) {
        Metadata metadata = new Metadata();
        metadata.setNativeAbsolutePath("/books/" + name + ".epub");
        metadata.setIdString("id-" + name);
        metadata.setHashTag("hash-" + name);
        metadata.setName(name);
        metadata.setTitle(name.toUpperCase());
        metadata.setSize(size);
        metadata.setStorageId(storageId);
        return metadata;
    }

    private static List<String> names(List<Metadata> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return Arrays.asList(names);
    }

    private void keepsMetadata(DataProviderBase provider) {
        Metadata a = metadata("a", 300, null);
        a.setCloudId("cloud-a");
        provider.saveMetadata(context, a);
        Metadata found = provider.findMetadataByPath(context, "/books/a.epub");
        assertTrue(found.hasValidId());
        assertEquals("A", provider.findMetadataByHashTag(context, "hash-a").getTitle());
        assertEquals(found.getId(), provider.findMetadataByIdString(context, "id-a").getId());
        assertFalse(provider.findMetadataByPath(context, "/books/none.epub").hasValidId());
        found.setTitle("Alpha");
        provider.saveMetadata(context, found);
        assertEquals("Alpha", provider.findMetadataByHashTag(context, null, "hash-a").getTitle());
        Metadata fresh = metadata("a", 300, null);
        fresh.setTitle("Fresh");
        provider.saveMetadata(context, fresh);
        assertEquals("Fresh", provider.findMetadataByHashTag(context, "hash-a").getTitle());

        provider.insertMetadata(context, metadata("b", 100, "sd"));
        provider.insertMetadata(context, new Metadata());
        assertTrue(provider.bulkInsertMetadata(Arrays.asList(metadata("c", 500, "sd"), metadata("d", 200, null))));

        QueryArgs bySize = QueryBuilder.allBooksQuery(SortBy.Size, SortOrder.Desc);
        bySize.offset = 1;
        bySize.limit = 2;
        QueryResult<Metadata> page = provider.findMetadataResultByQueryArgs(context, bySize);
        assertEquals(Arrays.asList("a", "d"), names(page.list));
        assertEquals(4, page.count);

        QueryArgs onCard = QueryBuilder.allBooksQuery(SortBy.Name, SortOrder.Asc)
                .appendProperty(Metadata_Table.nativeAbsolutePath)
                .andWith(QueryBuilder.getNullWithEqualCondition(Metadata_Table.storageId, "sd"));
        onCard.conditionGroup.and(Metadata_Table.size.greaterThan(250L));
        List<Metadata> paths = provider.findMetadataByQueryArgs(context, onCard);
        assertEquals(2, paths.size());
        assertEquals("/books/a.epub", paths.get(0).getNativeAbsolutePath());
        assertNull(paths.get(0).getTitle());
        assertEquals(2, provider.count(context, onCard));

        provider.updateMetadata(context, null, Metadata_Table.readingStatus.eq(2));
        assertEquals(2, provider.findMetadataByHashTag(context, "hash-b").getReadingStatus());
        provider.clearMetadata(onCard);
        assertEquals(Arrays.asList("b", "d"), names(provider.findMetadataByQueryArgs(context, QueryBuilder.allBooksQuery(SortBy.Name, SortOrder.Asc))));
        provider.removeMetadata(context, provider.findMetadataByHashTag(context, "hash-b"));
        assertEquals(1, provider.count(context, new QueryArgs()));
        provider.clearMetadata();
        assertEquals(0, provider.count(context, new QueryArgs()));
    }

    private void keepsReaderData(DataProviderBase provider) throws Exception {
        provider.insertMetadata(context, metadata("a", 300, null));
        for (int page = 1; page <= 2; page++) {
            Annotation annotation = new Annotation();
            annotation.setIdString("hash-a");
            annotation.pageNumber = page;
            annotation.note = "note " + page;
            provider.addAnnotation(annotation);
        }
        OrderBy byPage = OrderBy.fromProperty(Annotation_Table.pageNumber).descending();
        assertEquals(2, provider.loadAnnotations("reader", "hash-a", byPage).get(0).pageNumber);
        assertEquals(1, provider.loadAnnotations("reader", "hash-a", 1, byPage).size());
        assertEquals(1, provider.loadAnnotationsByNote("hash-a", "te 2", byPage).size());
        assertEquals(0, provider.loadAnnotationsByNote("hash-b", "te 2", byPage).size());
        assertEquals(2, provider.getAnnotationCount());
        assertEquals(2, provider.getBookAnnotationCount(byPage).get(0).getCount());

        Bookmark bookmark = new Bookmark();
        bookmark.setIdString("hash-a");
        bookmark.setPageNumber(3);
        provider.addBookmark(bookmark);
        bookmark.setTitle("chapter");
        provider.updateBookmark(bookmark);
        assertEquals("chapter", provider.loadBookmark("reader", "hash-a", 3).getTitle());
        provider.deleteBookmark(bookmark);
        assertTrue(provider.loadBookmarks("reader", "hash-a", byPage).isEmpty());

        File png = new File(context.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Thumbnail thumbnail = new Thumbnail();
        thumbnail.setIdString("hash-a");
        thumbnail.setOriginContentPath("/books/a.epub");
        thumbnail.setThumbnailKind(OnyxThumbnail.ThumbnailKind.Original);
        thumbnail.setImageDataPath(png.getAbsolutePath());
        assertTrue(provider.saveThumbnailEntry(context, thumbnail));
        assertNotNull(provider.getThumbnailBitmap(context, "/books/a.epub", OnyxThumbnail.ThumbnailKind.Original));
        assertEquals(1, provider.loadThumbnail(context, "hash-a").size());

        List<BookMetadataBean> beans = provider.getBookMetadataBeans(Arrays.asList("hash-a", "hash-x"));
        assertEquals(1, beans.size());
        assertEquals(2, beans.get(0).getAnnotationCount());
        assertEquals("a", beans.get(0).getName());

        assertTrue(provider.removeThumbnailBitmap(context, "hash-a", OnyxThumbnail.ThumbnailKind.Original));
        assertNull(provider.getThumbnailEntry(context, "hash-a", OnyxThumbnail.ThumbnailKind.Original));
    }

    private void keepsLibrariesTagsAndCollections(DataProviderBase provider) {
        Library root = new Library();
        root.setIdString("lib-1");
        root.setName("Root");
        provider.addLibrary(root);
        Library child = new Library();
        child.setIdString("lib-2");
        child.setParentUniqueId("lib-1");
        provider.addLibrary(child);
        assertEquals("Root", provider.loadLibrary("lib-1").getName());
        assertEquals(1, provider.libraryCount((String) null));
        QueryArgs children = new QueryArgs();
        children.libraryUniqueId = "lib-1";
        assertEquals("lib-2", provider.fetchAllLibrary("lib-1", children).list.get(0).getIdString());

        Metadata a = metadata("a", 1, null);
        provider.addMetadataCollection(context, MetadataCollection.create("id-a", "lib-1"));
        assertTrue(provider.moveMetadataCollection("lib-1", "lib-2", Collections.singletonList(a)));
        assertEquals("lib-2", provider.findMetadataCollection(context, "id-a").getLibraryUniqueId());
        assertTrue(provider.moveMetadataCollection("lib-2", null, Collections.singletonList(a)));
        assertNull(provider.findMetadataCollection(context, "id-a"));
        assertTrue(provider.moveMetadataCollection(null, "lib-1", Collections.singletonList(a)));
        assertEquals(1, provider.loadMetadataCollection(context, "lib-1").size());

        Tag tag = Tag.createTag().setName("favourite");
        provider.addTag(tag);
        Tag childTag = Tag.createChildTag(tag).setName("best");
        provider.addTag(childTag);
        assertTrue(provider.checkTagNameDuplicate("best"));
        TagAnnotation tagAnnotation = TagAnnotation.create(childTag).setNote("great").setPageNumber(4);
        tagAnnotation.setIdString("hash-a");
        provider.addTagAnnotation(tagAnnotation);
        assertEquals("great", provider.loadTagAnnotations("hash-a", 4,
                OrderBy.fromProperty(TagAnnotation_Table.pageNumber).ascending()).get(0).getNote());
        provider.updateTagStyle(tag, "red");
        assertEquals("red", provider.loadTags().get(1).getTagStyleName());
        provider.deleteTag(tag);
        assertTrue(provider.loadTags().isEmpty());
        assertTrue(provider.loadTagAnnotations(OperatorGroup.clause()).isEmpty());
    }

    @Test
    public void localProviderKeepsTheLibraryInTheDatabase() throws Exception {
        LocalDataProvider provider = (LocalDataProvider) DataProviderManager.getLocalDataProvider();
        provider.insertMetadata(context, metadata("z", 1, null));
        Metadata z = provider.findMetadataByPath(context, "/books/z.epub");
        z.setCloudId("cloud-z");
        provider.updateMetadata(context, z);
        assertEquals("hash-z", provider.findMetadataByCloudId("cloud-z").getHashTag());
        provider.clearMetadata();
        keepsMetadata(provider);
        keepsReaderData(provider);
        keepsLibrariesTagsAndCollections(provider);
    }

    @Test
    public void remoteProviderKeepsTheLibraryThroughTheContentProvider() throws Exception {
        RemoteDataProvider provider = (RemoteDataProvider) DataProviderManager.getRemoteDataProvider();
        provider.insertMetadata(context, metadata("z", 1, null));
        Metadata z = provider.findMetadataByPath(context, "/books/z.epub");
        z.setCloudId("cloud-z");
        provider.updateMetadata(context, z);
        assertEquals("hash-z", provider.findMetadataByCloudId("cloud-z").getHashTag());
        provider.clearMetadata();
        keepsMetadata(provider);
        keepsReaderData(provider);
        keepsLibrariesTagsAndCollections(provider);
    }
}
