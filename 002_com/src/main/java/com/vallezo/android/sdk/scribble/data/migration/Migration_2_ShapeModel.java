/*
 * Schema step for the ShapeModel table, run through DBFlow's AlterTableMigration. onPreMigrate
 * only queues column definitions, and the base class then runs one SQLite ALTER TABLE ... ADD
 * COLUMN per queued column, in the order they were queued. The table itself comes from the class
 * handed to the constructor.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.ShapeModel;
import com.vallezo.android.sdk.scribble.data.ShapeModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 * Adds the ShapeModel columns that no later migration adds, to a version 1 table that holds only
 * id.
 */
public class Migration_2_ShapeModel extends AlterTableMigration<ShapeModel> {

    public Migration_2_ShapeModel(Class<ShapeModel> table) {
        super(table);
    }

    /**
     * SQLite rejects ADD COLUMN for a column that already exists, so a column present in the
     * version 1 table or added by another migration must not also be listed here.
     */
    @Override
    public void onPreMigrate() {
        // Column names come from the generated ShapeModel_Table properties, so they follow the
        // model's fields. The SQLite types have to fit how each field is stored: dates and ints as
        // INTEGER, thickness as REAL, the point data as BLOB, and strings and the bounding rect as
        // TEXT.
        addColumn(SQLiteType.TEXT, ShapeModel_Table.shapeUniqueId.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, ShapeModel_Table.createdAt.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, ShapeModel_Table.updatedAt.getNameAlias().name());
        addColumn(SQLiteType.TEXT, ShapeModel_Table.documentUniqueId.getNameAlias().name());
        addColumn(SQLiteType.TEXT, ShapeModel_Table.pageUniqueId.getNameAlias().name());
        addColumn(SQLiteType.TEXT, ShapeModel_Table.subPageName.getNameAlias().name());
        addColumn(SQLiteType.TEXT, ShapeModel_Table.appId.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, ShapeModel_Table.pageOriginWidth.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, ShapeModel_Table.pageOriginHeight.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, ShapeModel_Table.color.getNameAlias().name());
        addColumn(SQLiteType.REAL, ShapeModel_Table.thickness.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, ShapeModel_Table.zorder.getNameAlias().name());
        addColumn(SQLiteType.BLOB, ShapeModel_Table.points.getNameAlias().name());
        addColumn(SQLiteType.TEXT, ShapeModel_Table.boundingRect.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, ShapeModel_Table.shapeType.getNameAlias().name());
        addColumn(SQLiteType.TEXT, ShapeModel_Table.extraAttributes.getNameAlias().name());
        addColumn(SQLiteType.TEXT, ShapeModel_Table.groupId.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, ShapeModel_Table.layoutType.getNameAlias().name());
    }

}
