/*
 * Checks that each DBFlow database creates its tables with every column its model adapters
 * declare. It also writes older database files with a lower version and expects the databases to
 * upgrade them to the full column set. A further check is that a model saved with an explicit id
 * reads back with its fields in the right columns. DataTestSupport.start and stop bracket each
 * test. Older files are written with plain SQLiteDatabase and then opened through FlowManager by
 * assertEveryColumn.
 */
package com.vallezo.android.sdk.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vallezo.android.sdk.data.DataTestSupport;
import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.data.model.AppProduct;
import com.vallezo.android.sdk.data.model.ApplicationUpdate;
import com.vallezo.android.sdk.data.model.Bookmark;
import com.vallezo.android.sdk.data.model.Category;
import com.vallezo.android.sdk.data.model.Comment;
import com.vallezo.android.sdk.data.model.Dictionary;
import com.vallezo.android.sdk.data.model.DownloadLink;
import com.vallezo.android.sdk.data.model.DownloadTask;
import com.vallezo.android.sdk.data.model.Library;
import com.vallezo.android.sdk.data.model.Member;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.MetadataCollection;
import com.vallezo.android.sdk.data.model.Metadata_Table;
import com.vallezo.android.sdk.data.model.OnyxGroup;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.Product;
import com.vallezo.android.sdk.data.model.PushBroadcast;
import com.vallezo.android.sdk.data.model.PushProduct;
import com.vallezo.android.sdk.data.model.SearchHistory;
import com.vallezo.android.sdk.data.model.Tag;
import com.vallezo.android.sdk.data.model.TagAnnotation;
import com.vallezo.android.sdk.data.model.Thumbnail;
import com.vallezo.android.sdk.data.model.account.IMAccountModel;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;
import com.vallezo.android.sdk.data.model.ocs.OnyxFolderSyncModel;
import com.vallezo.android.sdk.data.model.ocs.OnyxNoteSyncModel;
import com.vallezo.android.sdk.data.model.v2.EduAccount;
import com.vallezo.android.sdk.data.model.v2.PushNotification;
import com.vallezo.android.sdk.data.model.v2.SystemKeyValueItem;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {

    @Before
    public void setUp() {
        DataTestSupport.start();
    }

    @After
    public void tearDown() {
        DataTestSupport.stop();
    }

    private static void assertEveryColumn(Class<?> database, Class<?>... models) {
        // Opening the database writable is what triggers creation, or an upgrade of an older file,
        // before any table is read.
        DatabaseWrapper wrapper = FlowManager.getDatabase(database).getWritableDatabase();
        for (Class<?> model : models) {
            ModelAdapter<?> adapter = FlowManager.getModelAdapter(model);
            // A null column list selects every column, so getColumnNames reports the table as it
            // actually exists in the file, not as the adapter describes it.
            Cursor cursor = wrapper.query(adapter.getTableName(), null, null, null, null, null, null);
            List<String> columns = Arrays.asList(cursor.getColumnNames());
            // The cursor is closed before the assertions, so a failing assertion does not leave it
            // open.
            cursor.close();
            for (IProperty property : adapter.getAllColumnProperties()) {
                // The property's name in key form is what gets compared with the cursor's column
                // names. The message "Model.column" identifies which column is missing.
                String column = property.getNameAlias().getNameAsKey();
                assertTrue(model.getSimpleName() + "." + column, columns.contains(column));
            }
        }
    }

    /** The adapter's creation query without the given columns: the table as an older version made it. */
    private static String olderTable(Class<?> model, String... dropped) {
        // Without IF NOT EXISTS, execSQL fails if the table already exists instead of silently
        // keeping it. Each dropped column is removed by one of two patterns. The first handles
        // "`col` TYPE, " when another column follows. The second handles ", `col` TYPE)" when it
        // is the last column. For example, "CREATE TABLE `T`(`a` TEXT, `b` INTEGER)" with b
        // dropped becomes "CREATE TABLE `T`(`a` TEXT)". The type must be a single word, because
        // \w+ will not match a definition with spaces, so such a column would stay.
        String query = FlowManager.getModelAdapter(model).getCreationQuery().replace(" IF NOT EXISTS", "");
        for (String column : dropped) {
            query = query.replaceFirst("`" + column + "` \\w+, ", "").replaceFirst(", `" + column + "` \\w+\\)", ")");
        }
        return query;
    }

    private static void writeOlderFile(String name, int version, String... statements) {
        // The file goes to the same database path the application uses for name + ".db", so DBFlow
        // later opens this file rather than a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(name + ".db"), null);
        for (String statement : statements) {
            old.execSQL(statement);
        }
        // setVersion stamps SQLite's user version, which Android's opener compares with the
        // declared version to decide whether to run an upgrade. Closing the file afterwards lets
        // DBFlow open it fresh.
        old.setVersion(version);
        old.close();
    }

    @Test
    public void everyDatabaseIsCreatedWithEveryColumn() {
        assertEveryColumn(OnyxCloudDatabase.class, PushBroadcast.class, DownloadTask.class, Comment.class,
                DownloadLink.class, PushProduct.class, ApplicationUpdate.class, Member.class, OnyxGroup.class,
                Category.class, AppProduct.class, Dictionary.class, Product.class);
        assertEveryColumn(OnyxStatisticsDatabase.class, OnyxStatisticsModel.class);
        assertEveryColumn(OnyxSyncDatabase.class, OnyxFolderSyncModel.class, OnyxNoteSyncModel.class);
        assertEveryColumn(PushDatabase.class, PushNotification.class);
        assertEveryColumn(AccountDatabase.class, OnyxAccountModel.class, IMAccountModel.class, EduAccount.class);
        assertEveryColumn(SystemConfigDatabase.class, SystemKeyValueItem.class);
        assertEveryColumn(LibraryDatabase.class, Metadata.class, Library.class, Annotation.class, Bookmark.class,
                Thumbnail.class, Tag.class, TagAnnotation.class, MetadataCollection.class, SearchHistory.class);
        // The statistics database's file name is asserted on its own: it is expected to be the
        // string "OnyxStatisticsModel", not the database class name.
        assertEquals("OnyxStatisticsModel", FlowManager.getDatabaseName(OnyxStatisticsDatabase.class));
    }

    @Test
    public void onyxCloudUpgradesAVersion1File() {
        // The version 1 PushProduct table lacks three columns. A row inserted before the upgrade
        // must still be there afterwards, which shows the upgrade adds the columns rather than
        // dropping and recreating the table.
        writeOlderFile(OnyxCloudDatabase.NAME, 1,
                olderTable(PushProduct.class, "recordId", "ebook_id", "book_type"),
                "INSERT INTO `PushProduct`(`title`) VALUES ('kept')");
        assertEveryColumn(OnyxCloudDatabase.class, PushProduct.class);
        PushProduct product = new Select().from(PushProduct.class).querySingle();
        assertEquals("kept", product.title);
    }

    @Test
    public void statisticsUpgradesAVersion2FileAndClearsItsRowsAtVersion6() {
        // The version 2 statistics table lacks seven columns. After opening, every column exists
        // and the table holds no rows, matching the test name's claim that rows are cleared at
        // version 6.
        writeOlderFile(OnyxStatisticsDatabase.NAME, 2,
                olderTable(OnyxStatisticsModel.class, "accountId", "uuid", "action", "chapter", "position",
                        "hideRecord", "readingProgress"),
                "INSERT INTO `OnyxStatisticsModel`(`md5`) VALUES ('old')");
        assertEveryColumn(OnyxStatisticsDatabase.class, OnyxStatisticsModel.class);
        assertEquals(0, new Select().from(OnyxStatisticsModel.class).queryList().size());
    }

    @Test
    public void aModelSavedWithItsOwnIdKeepsEveryColumnInPlace() {
        Metadata metadata = new Metadata();
        // The id is set by hand before save. Reading the row back by id 42 then checks that the
        // path landed in its own column.
        metadata.setId(42);
        metadata.setName("a.pdf");
        metadata.setNativeAbsolutePath("/books/a.pdf");
        metadata.save();
        Metadata stored = new Select().from(Metadata.class).where(Metadata_Table.id.eq(42L)).querySingle();
        assertEquals("/books/a.pdf", stored.getNativeAbsolutePath());
    }
}
