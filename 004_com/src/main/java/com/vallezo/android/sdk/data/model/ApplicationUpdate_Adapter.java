/*
 * Maps ApplicationUpdate objects to and from rows of the `ApplicationUpdate` SQLite table for
 * DBFlow, covering fourteen data columns plus an auto-increment `id`. Writes go either into
 * ContentValues keyed by column name or into prepared-statement placeholders bound by position.
 * For positional binding, the bind order must match the column order in the INSERT strings
 * exactly. Reads look each column up by name in a Cursor and fall back to null or 0 when the
 * column is absent or SQL NULL. The changeLogs field is converted to and from a String by a
 * MapListStringConverter, and the createdAt and updatedAt dates are converted to and from a Long
 * by the holder's Date converter.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.MapListStringConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class ApplicationUpdate_Adapter extends ModelAdapter<ApplicationUpdate> {
    /**
     * Converts the changeLogs value to a String column on write and back on read; one instance
     * serves every bind and load call on this adapter.
     */
    private final MapListStringConverter mapListStringConverter = new MapListStringConverter();

    /**
     * Resolved once per adapter from the DatabaseHolder, so every date column in this table uses
     * the same converter as the rest of the database.
     */
    private final DateConverter dateConverter;

    public ApplicationUpdate_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
        super(databaseDefinition_);
        // The holder returns the converter registered for Date; the cast assumes it is a
        // DateConverter and would throw ClassCastException if another converter type were
        // registered.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<ApplicationUpdate> getModelClass() {
        return ApplicationUpdate.class;
    }

    @Override
    public final String getTableName() {
        return "`ApplicationUpdate`";
    }

    /**
     * Called with the key SQLite generated for a new row, so the in-memory model picks up its
     * `id`; any Number subtype is narrowed through longValue.
     */
    @Override
    public final void updateAutoIncrement(ApplicationUpdate model, Number id) {
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(ApplicationUpdate model) {
        return model.getId();
    }

    /**
     * Names the column that SQLite fills through `INTEGER PRIMARY KEY AUTOINCREMENT` in the
     * creation query, which is why the insert-only methods below leave it out.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ApplicationUpdate_Table.getAllColumnProperties();
    }

    /**
     * Fills every non-id column, so SQLite assigns the key on insert; a null object field becomes
     * an explicit SQL NULL rather than being left out of the map.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, ApplicationUpdate model) {
        if (model.channel != null) {
            values.put(ApplicationUpdate_Table.channel.getCursorKey(), model.channel);
        } else {
            values.putNull(ApplicationUpdate_Table.channel.getCursorKey());
        }
        if (model.packageName != null) {
            values.put(ApplicationUpdate_Table.packageName.getCursorKey(), model.packageName);
        } else {
            values.putNull(ApplicationUpdate_Table.packageName.getCursorKey());
        }
        if (model.model != null) {
            values.put(ApplicationUpdate_Table.model.getCursorKey(), model.model);
        } else {
            values.putNull(ApplicationUpdate_Table.model.getCursorKey());
        }
        // The converter runs only for a non-null changeLogs; if it returns null for a non-null
        // input, the column is still written as NULL.
        String result4 = model.changeLogs != null ? mapListStringConverter.getDBValue(model.changeLogs) : null;
        if (result4 != null) {
            values.put(ApplicationUpdate_Table.changeLogs.getCursorKey(), result4);
        } else {
            values.putNull(ApplicationUpdate_Table.changeLogs.getCursorKey());
        }
        if (model.type != null) {
            values.put(ApplicationUpdate_Table.type.getCursorKey(), model.type);
        } else {
            values.putNull(ApplicationUpdate_Table.type.getCursorKey());
        }
        if (model.versionName != null) {
            values.put(ApplicationUpdate_Table.versionName.getCursorKey(), model.versionName);
        } else {
            values.putNull(ApplicationUpdate_Table.versionName.getCursorKey());
        }
        // versionCode and size are primitives, so they are always written and have no NULL branch.
        values.put(ApplicationUpdate_Table.versionCode.getCursorKey(), model.versionCode);
        values.put(ApplicationUpdate_Table.size.getCursorKey(), model.size);
        if (model.macAddress != null) {
            values.put(ApplicationUpdate_Table.macAddress.getCursorKey(), model.macAddress);
        } else {
            values.putNull(ApplicationUpdate_Table.macAddress.getCursorKey());
        }
        if (model.platform != null) {
            values.put(ApplicationUpdate_Table.platform.getCursorKey(), model.platform);
        } else {
            values.putNull(ApplicationUpdate_Table.platform.getCursorKey());
        }
        if (model.getGuid() != null) {
            values.put(ApplicationUpdate_Table.guid.getCursorKey(), model.getGuid());
        } else {
            values.putNull(ApplicationUpdate_Table.guid.getCursorKey());
        }
        if (model.getIdString() != null) {
            values.put(ApplicationUpdate_Table.idString.getCursorKey(), model.getIdString());
        } else {
            values.putNull(ApplicationUpdate_Table.idString.getCursorKey());
        }
        // A null date skips the converter and writes NULL; otherwise the Date is stored as the
        // converter's Long value. The same local is reused for updatedAt.
        Long refValue = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refValue != null) {
            values.put(ApplicationUpdate_Table.createdAt.getCursorKey(), refValue);
        } else {
            values.putNull(ApplicationUpdate_Table.createdAt.getCursorKey());
        }
        refValue = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refValue != null) {
            values.put(ApplicationUpdate_Table.updatedAt.getCursorKey(), refValue);
        } else {
            values.putNull(ApplicationUpdate_Table.updatedAt.getCursorKey());
        }
    }

    /**
     * Same as bindToInsertValues plus the current `id`, for writes that must target an existing
     * key; a model that was never saved carries id 0 here.
     */
    @Override
    public final void bindToContentValues(ContentValues values, ApplicationUpdate model) {
        values.put(ApplicationUpdate_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Binds the fourteen non-id columns at positions start+1 through start+14, in the column order
     * of the INSERT strings. With start 0, channel lands on placeholder 1 and updatedAt on 14,
     * matching getInsertStatementQuery. Reordering any bind here without changing both query
     * strings shifts values into the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement stmt, ApplicationUpdate model, int start) {
                if (model.channel != null) {
            stmt.bindString(1 + start, model.channel);
        } else {
            stmt.bindNull(1 + start);
        }
        if (model.packageName != null) {
            stmt.bindString(2 + start, model.packageName);
        } else {
            stmt.bindNull(2 + start);
        }
        if (model.model != null) {
            stmt.bindString(3 + start, model.model);
        } else {
            stmt.bindNull(3 + start);
        }
        String result4 = model.changeLogs != null ? mapListStringConverter.getDBValue(model.changeLogs) : null;
        if (result4 != null) {
            stmt.bindString(4 + start, result4);
        } else {
            stmt.bindNull(4 + start);
        }
        if (model.type != null) {
            stmt.bindString(5 + start, model.type);
        } else {
            stmt.bindNull(5 + start);
        }
        if (model.versionName != null) {
            stmt.bindString(6 + start, model.versionName);
        } else {
            stmt.bindNull(6 + start);
        }
        // Bound as longs even though they are declared INTEGER columns; SQLite stores both the
        // same way.
        stmt.bindLong(7 + start, model.versionCode);
        stmt.bindLong(8 + start, model.size);
        if (model.macAddress != null) {
            stmt.bindString(9 + start, model.macAddress);
        } else {
            stmt.bindNull(9 + start);
        }
        if (model.platform != null) {
            stmt.bindString(10 + start, model.platform);
        } else {
            stmt.bindNull(10 + start);
        }
        if (model.getGuid() != null) {
            stmt.bindString(11 + start, model.getGuid());
        } else {
            stmt.bindNull(11 + start);
        }
        if (model.getIdString() != null) {
            stmt.bindString(12 + start, model.getIdString());
        } else {
            stmt.bindNull(12 + start);
        }
        Long refValue = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refValue != null) {
            stmt.bindLong(13 + start, refValue);
        } else {
            stmt.bindNull(13 + start);
        }
        refValue = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refValue != null) {
            stmt.bindLong(14 + start, refValue);
        } else {
            stmt.bindNull(14 + start);
        }
    }

    /**
     * Puts `id` at placeholder 1 and then shifts every other column by one, so channel goes to 2
     * and updatedAt to 15, matching the fifteen placeholders of getCompiledStatementQuery.
     */
    @Override
    public final void bindToStatement(DatabaseStatement stmt, ApplicationUpdate model) {
        stmt.bindLong(1 , model.getId());
        bindToInsertStatement(stmt, model, 1);
    }

    /**
     * Column order here defines positions 1–14 used by bindToInsertStatement with start 0; `id` is
     * left out so SQLite generates it.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ApplicationUpdate`(`channel`,`packageName`,`model`,`changeLogs`,`type`,`versionName`,`versionCode`,`size`,`macAddress`,`platform`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Same as the insert query with `id` prepended, giving the fifteen positions that
     * bindToStatement fills.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ApplicationUpdate`(`id`,`channel`,`packageName`,`model`,`changeLogs`,`type`,`versionName`,`versionCode`,`size`,`macAddress`,`platform`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * `id` sits in the middle of the table definition, but every INSERT names its columns
     * explicitly, so table column order does not affect binding.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ApplicationUpdate`(`channel` TEXT,`packageName` TEXT,`model` TEXT,`changeLogs` TEXT,`type` TEXT,`versionName` TEXT,`versionCode` INTEGER,`size` INTEGER,`macAddress` TEXT,`platform` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    @Override
    public final ApplicationUpdate newInstance() {
        return new ApplicationUpdate();
    }

    /**
     * Looks each column up by name, so the cursor may hold columns in any order or only some of
     * them. A missing column (index -1) or an SQL NULL resets the field to null, or to 0 for
     * numbers, overwriting whatever the model held before.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ApplicationUpdate model) {
        Integer index_channel = cursor.getColumnIndex("channel");
        if (index_channel != -1 && !cursor.isNull(index_channel)) {
            model.channel = cursor.getString(index_channel);
        } else {
            model.channel = null;
        }
        Integer index_packageName = cursor.getColumnIndex("packageName");
        if (index_packageName != -1 && !cursor.isNull(index_packageName)) {
            model.packageName = cursor.getString(index_packageName);
        } else {
            model.packageName = null;
        }
        Integer index_model = cursor.getColumnIndex("model");
        if (index_model != -1 && !cursor.isNull(index_model)) {
            model.model = cursor.getString(index_model);
        } else {
            model.model = null;
        }
        Integer index_changeLogs = cursor.getColumnIndex("changeLogs");
        if (index_changeLogs != -1 && !cursor.isNull(index_changeLogs)) {
            // The stored String is passed back through the same converter that produced it on
            // write.
            model.changeLogs = mapListStringConverter.getModelValue(cursor.getString(index_changeLogs));
        } else {
            model.changeLogs = null;
        }
        Integer index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            model.type = cursor.getString(index_type);
        } else {
            model.type = null;
        }
        Integer index_versionName = cursor.getColumnIndex("versionName");
        if (index_versionName != -1 && !cursor.isNull(index_versionName)) {
            model.versionName = cursor.getString(index_versionName);
        } else {
            model.versionName = null;
        }
        // Numeric columns read as int and default to 0 when missing or NULL, so a stored NULL and
        // a stored 0 cannot be told apart after loading.
        Integer index_versionCode = cursor.getColumnIndex("versionCode");
        if (index_versionCode != -1 && !cursor.isNull(index_versionCode)) {
            model.versionCode = cursor.getInt(index_versionCode);
        } else {
            model.versionCode = 0;
        }
        Integer index_size = cursor.getColumnIndex("size");
        if (index_size != -1 && !cursor.isNull(index_size)) {
            model.size = cursor.getInt(index_size);
        } else {
            model.size = 0;
        }
        Integer index_macAddress = cursor.getColumnIndex("macAddress");
        if (index_macAddress != -1 && !cursor.isNull(index_macAddress)) {
            model.macAddress = cursor.getString(index_macAddress);
        } else {
            model.macAddress = null;
        }
        Integer index_platform = cursor.getColumnIndex("platform");
        if (index_platform != -1 && !cursor.isNull(index_platform)) {
            model.platform = cursor.getString(index_platform);
        } else {
            model.platform = null;
        }
        // A row without an `id` leaves the model at 0, which exists() treats as not saved.
        Integer index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(cursor.getLong(index_id));
        } else {
            model.setId(0);
        }
        Integer index_guid = cursor.getColumnIndex("guid");
        if (index_guid != -1 && !cursor.isNull(index_guid)) {
            model.setGuid(cursor.getString(index_guid));
        } else {
            model.setGuid(null);
        }
        Integer index_idString = cursor.getColumnIndex("idString");
        if (index_idString != -1 && !cursor.isNull(index_idString)) {
            model.setIdString(cursor.getString(index_idString));
        } else {
            model.setIdString(null);
        }
        Integer index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            // The stored Long goes back through the converter used on write to rebuild the Date.
            model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
        } else {
            model.setCreatedAt(null);
        }
        Integer index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
        } else {
            model.setUpdatedAt(null);
        }
    }

    /**
     * Short-circuits for id 0 or below without touching the database; otherwise runs `SELECT
     * COUNT(*) ... WHERE id = ?` and reports whether any row matched.
     */
    @Override
    public final boolean exists(ApplicationUpdate model, DatabaseWrapper wrapper) {
        return model.getId() > 0 && new Select(Method.count()).from(ApplicationUpdate.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * Matches on `id` alone, so updates, deletes and existence checks all hinge on the model
     * carrying the right key.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ApplicationUpdate model) {
                ConditionGroup clause = ConditionGroup.clause();
        clause.and(ApplicationUpdate_Table.id.eq(model.getId()));
        return clause;
    }

    /**
     * Delegates name lookup to the generated table class, which owns the column properties.
     */
    @Override
    public final  BaseProperty getProperty(String name) {
        return ApplicationUpdate_Table.getProperty(name);
    }
}
