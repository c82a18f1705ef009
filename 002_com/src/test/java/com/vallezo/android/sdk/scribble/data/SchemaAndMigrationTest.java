/*
 * Checks that each DBFlow model table in the shape, new-shape and config databases has every
 * column its adapter declares. This holds both for freshly made databases and for databases opened
 * from version-1 files that lack the later columns. The migration test starts the store to read
 * each adapter's creation query, stops it, writes older files from trimmed queries, and starts the
 * store again so the upgrade runs on open.
 */
package com.vallezo.android.sdk.scribble.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vallezo.android.sdk.scribble.StoreTestSupport;
import com.vallezo.android.sdk.scribble.data.db.NoteConfigDatabase;
import com.vallezo.android.sdk.scribble.data.model.ConfigKeyValueItem;
import com.vallezo.android.sdk.scribble.data.model.NoteAccessHistory;
import com.vallezo.android.sdk.scribble.data.model.ResourceModel;
import com.vallezo.android.sdk.scribble.hwr.HWRDataModel;
import com.vallezo.android.sdk.scribble.hwr.HWRShapeModel;
import com.vallezo.android.sdk.scribble.provider.RemoteNoteProvider;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SchemaAndMigrationTest {

    @After
    public void tearDown() {
        StoreTestSupport.stop();
    }

    /**
     * Reads each model table's real column names and fails on the first declared column that is
     * missing, naming the model and the column.
     */
    private static void assertEveryColumn(Class<?> database, Class<?>... models) {
        DatabaseWrapper wrapper = FlowManager.getDatabase(database).getWritableDatabase();
        for (Class<?> model : models) {
            ModelAdapter<?> adapter = FlowManager.getModelAdapter(model);
            // All-null arguments select every row and column. Only the cursor's column names are
            // used, so an empty table still works.
            Cursor cursor = wrapper.query(adapter.getTableName(), null, null, null, null, null, null);
            List<String> columns = Arrays.asList(cursor.getColumnNames());
            cursor.close();
            for (IProperty property : adapter.getAllColumnProperties()) {
                String column = property.getNameAlias().getNameAsKey();
                assertTrue(model.getSimpleName() + "." + column, columns.contains(column));
            }
        }
    }

    /**
     * The creation query of the model's table without the given columns, as an older version made
     * it.
     */
    private static String olderTable(String creationQuery, String... dropped) {
        // Each dropped column is removed as its first ", `name` TYPE" fragment. A column listed
        // first has no leading comma and would not match.
        String query = creationQuery.replace(" IF NOT EXISTS", "");
        for (String column : dropped) {
            query = query.replaceFirst(", `" + column + "` \\w+", "");
        }
        return query;
    }

    private static void writeVersion1File(String name, String... statements) {
        // Deleting first keeps tables or a version left from an earlier test out of this file.
        RuntimeEnvironment.getApplication().deleteDatabase(name + ".db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(name + ".db"), null);
        for (String statement : statements) {
            old.execSQL(statement);
        }
        // A stored version of 1 makes the next open upgrade the file from 1 to the current
        // version.
        old.setVersion(1);
        old.close();
    }

    @Test
    public void newDatabasesHaveEveryColumn() {
        StoreTestSupport.start();
        assertEveryColumn(ShapeDatabase.class, NoteModel.class, ShapeModel.class, NoteAccessHistory.class, ResourceModel.class);
        assertEveryColumn(NewShapeDatabase.class, NewShapeModel.class, HWRDataModel.class, HWRShapeModel.class);
        assertEveryColumn(NoteConfigDatabase.class, ConfigKeyValueItem.class);
    }

    @Test
    public void version1FilesAreUpgradedThroughEveryMigration() {
        StoreTestSupport.start();
        // Queries come from the current adapters, so the old tables match today's layout apart
        // from the dropped columns. The store is stopped before its files are replaced.
        String noteModel = FlowManager.getModelAdapter(NoteModel.class).getCreationQuery();
        String newShapeModel = FlowManager.getModelAdapter(NewShapeModel.class).getCreationQuery();
        String hwrData = FlowManager.getModelAdapter(HWRDataModel.class).getCreationQuery();
        String hwrShape = FlowManager.getModelAdapter(HWRShapeModel.class).getCreationQuery();
        StoreTestSupport.stop();

        // The old NoteModel row sets only uniqueId, title and type, and the old ShapeModel table
        // has nothing but its id.
        writeVersion1File(ShapeDatabase.NAME,
                olderTable(noteModel, "lineLayoutBackground", "position", "pageOriginWidth", "pageOriginHeight",
                        "eraserWidth", "noteBackground", "source", "asyncStatus", "encryptionType", "digest",
                        "associationId", "associationType", "status", "cloudNoteSize", "cloudUpdatedAt", "commitId",
                        "embeddedAt", "syncFrom", "notePenInfo", "notePageInfo"),
                "CREATE TABLE `ShapeModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT)",
                "INSERT INTO `NoteModel`(`uniqueId`, `title`, `type`) VALUES ('old', 'Old', 1)");
        // The old shape row has shapeType 23 and an empty points blob, and its table has no status
        // column yet.
        writeVersion1File(NewShapeDatabase.NAME,
                olderTable(newShapeModel, "matrixValues", "textStyle", "text", "resourceId", "status"),
                olderTable(hwrData, "lang", "placeId", "editText"),
                olderTable(hwrShape, "color"),
                "INSERT INTO `NewShapeModel`(`shapeUniqueId`, `documentUniqueId`, `shapeType`, `points`) VALUES ('rec', 'doc', 23, X'')");

        StoreTestSupport.start();
        // Migration 17 makes the old note live and migration 11 gives the old shape status 0.
        assertEquals("Old", new RemoteNoteProvider().loadNote("old").getTitle());
        // The migrated row is found as the audio shape of document doc.
        assertEquals("rec", NewShapeDataProvider.loadAudioShapeList("doc").get(0).getShapeUniqueId());
        // The upgraded tables must now hold every column, including the ones dropped from the
        // version-1 files.
        assertEveryColumn(ShapeDatabase.class, NoteModel.class, ShapeModel.class, NoteAccessHistory.class, ResourceModel.class);
        assertEveryColumn(NewShapeDatabase.class, NewShapeModel.class, HWRDataModel.class, HWRShapeModel.class);
    }
}
