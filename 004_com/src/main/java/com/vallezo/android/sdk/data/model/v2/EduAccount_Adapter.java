/*
 * Maps `EduAccount` objects to and from the `EduAccount` SQLite table through DBFlow's
 * `ModelAdapter`. Writes take one of two paths. `bindToInsertValues` and `bindToContentValues`
 * fill `ContentValues`, while `bindToInsertStatement` and `bindToStatement` fill positional
 * placeholders in the two INSERT strings. Reads go through `loadFromCursor`, which finds each
 * column by name. Both paths share two converters: the `groups` list passes through
 * `ListStringConverter`, and the two timestamps pass through the holder's `Date` converter. The
 * autoincrement `id` column is left out of the plain insert, is written back through
 * `updateAutoIncrement`, and is the only column used to identify a row in `exists` and
 * `getPrimaryConditionClause`.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.ListStringConverter;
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

/**
 * Database will generate this class.
 */
public final class EduAccount_Adapter extends ModelAdapter<EduAccount> {
    
    /**
     * Turns `groups` into a single TEXT value on write (`getDBValue`) and back into the model's
     * list on read (`getModelValue`). This one instance serves every call on this adapter.
     */
    private final ListStringConverter typeConverterListStringConverter = new ListStringConverter();
    /**
     * Comes from the holder's converter registry rather than being created here. The cast in the
     * constructor throws `ClassCastException` if the converter registered for `Date` is not a
     * `DateConverter`.
     */
    private final DateConverter global_typeConverterDateConverter;

    public EduAccount_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The lookup runs once per adapter, so the bind and load methods reuse the result instead
        // of asking the holder each time.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    
    @Override
    public final Class<EduAccount> getModelClass() {
        return EduAccount.class;
    }

    @Override
    public final String getTableName() {
        // The name is backtick-quoted in the same way as in the SQL strings below.
        return "`EduAccount`";
    }

    
    @Override
    public final void updateAutoIncrement(EduAccount model, Number id) {
        // Receives the row id the database generated on insert, narrowed to `long`, so the model
        // can later be found by `getPrimaryConditionClause`.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(EduAccount model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // This must stay the same as the `id` column declared `PRIMARY KEY AUTOINCREMENT` in
        // `getCreationQuery`.
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return EduAccount_Table.getAllColumnProperties();
    }

    
    /**
     * Leaves `id` out so the database assigns it. Each nullable field is stored as an explicit
     * NULL rather than skipped, so writing these values over an existing row clears columns whose
     * fields are null.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, EduAccount model) {
        if (model._id != null) {
            values.put(EduAccount_Table._id.getCursorKey(), model._id);
        } else {
            values.putNull(EduAccount_Table._id.getCursorKey());
        }

        if (model.name != null) {
            values.put(EduAccount_Table.name.getCursorKey(), model.name);
        } else {
            values.putNull(EduAccount_Table.name.getCursorKey());
        }

        if (model.orgName != null) {
            values.put(EduAccount_Table.orgName.getCursorKey(), model.orgName);
        } else {
            values.putNull(EduAccount_Table.orgName.getCursorKey());
        }

        // A null list becomes SQL NULL without calling the converter. A null returned by the
        // converter also ends up as NULL.
        String refgroups = model.groups != null ? typeConverterListStringConverter.getDBValue(model.groups) : null;
        if (refgroups != null) {
            values.put(EduAccount_Table.groups.getCursorKey(), refgroups);
        } else {
            values.putNull(EduAccount_Table.groups.getCursorKey());
        }

        if (model.token != null) {
            values.put(EduAccount_Table.token.getCursorKey(), model.token);
        } else {
            values.putNull(EduAccount_Table.token.getCursorKey());
        }

        // This field is written with no null check. When the column is NULL, `loadFromCursor`
        // reads it back as 0, so a stored NULL does not survive a round trip.
        values.put(EduAccount_Table.tokenExpiresIn.getCursorKey(), model.tokenExpiresIn);

        if (model.phone != null) {
            values.put(EduAccount_Table.phone.getCursorKey(), model.phone);
        } else {
            values.putNull(EduAccount_Table.phone.getCursorKey());
        }

        if (model.info != null) {
            values.put(EduAccount_Table.info.getCursorKey(), model.info);
        } else {
            values.putNull(EduAccount_Table.info.getCursorKey());
        }

        if (model.library != null) {
            values.put(EduAccount_Table.library.getCursorKey(), model.library);
        } else {
            values.putNull(EduAccount_Table.library.getCursorKey());
        }

        if (model.getGuid() != null) {
            values.put(EduAccount_Table.guid.getCursorKey(), model.getGuid());
        } else {
            values.putNull(EduAccount_Table.guid.getCursorKey());
        }

        if (model.getIdString() != null) {
            values.put(EduAccount_Table.idString.getCursorKey(), model.getIdString());
        } else {
            values.putNull(EduAccount_Table.idString.getCursorKey());
        }

        // The `Date` is stored as the `Long` the converter returns. A null date skips the
        // converter and is stored as NULL.
        Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refcreatedAt != null) {
            values.put(EduAccount_Table.createdAt.getCursorKey(), refcreatedAt);
        } else {
            values.putNull(EduAccount_Table.createdAt.getCursorKey());
        }

        Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refupdatedAt != null) {
            values.put(EduAccount_Table.updatedAt.getCursorKey(), refupdatedAt);
        } else {
            values.putNull(EduAccount_Table.updatedAt.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, EduAccount model) {
        // Puts `id` first and then the same thirteen columns as the plain insert.
        values.put(EduAccount_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Binds placeholders 1 to 13, shifted by `start`, in the column order of
     * `getInsertStatementQuery`. With `start` 0 this fills the plain insert. With `start` 1 (from
     * `bindToStatement`) it fills positions 2 to 14 of the compiled query. For example, `token`
     * goes to 5 + 1 = 6, which is the sixth column in that statement.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, EduAccount model, int start) {
        if (model._id != null) {
            statement.bindString(1 + start, model._id);
        } else {
            statement.bindNull(1 + start);
        }

        if (model.name != null) {
            statement.bindString(2 + start, model.name);
        } else {
            statement.bindNull(2 + start);
        }

        if (model.orgName != null) {
            statement.bindString(3 + start, model.orgName);
        } else {
            statement.bindNull(3 + start);
        }

        String refgroups = model.groups != null ? typeConverterListStringConverter.getDBValue(model.groups) : null;
        if (refgroups != null) {
            statement.bindString(4 + start, refgroups);
        } else {
            statement.bindNull(4 + start);
        }

        if (model.token != null) {
            statement.bindString(5 + start, model.token);
        } else {
            statement.bindNull(5 + start);
        }

        // Bound as a long without a null check, matching `bindToInsertValues`.
        statement.bindLong(6 + start, model.tokenExpiresIn);

        if (model.phone != null) {
            statement.bindString(7 + start, model.phone);
        } else {
            statement.bindNull(7 + start);
        }

        if (model.info != null) {
            statement.bindString(8 + start, model.info);
        } else {
            statement.bindNull(8 + start);
        }

        if (model.library != null) {
            statement.bindString(9 + start, model.library);
        } else {
            statement.bindNull(9 + start);
        }

        if (model.getGuid() != null) {
            statement.bindString(10 + start,  model.getGuid());
        } else {
            statement.bindNull(10 + start);
        }

        if (model.getIdString() != null) {
            statement.bindString(11 + start, model.getIdString());
        } else {
            statement.bindNull(11 + start);
        }

        Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refcreatedAt != null) {
            statement.bindLong(12 + start, refcreatedAt);
        } else {
            statement.bindNull(12 + start);
        }

        Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refupdatedAt != null) {
            statement.bindLong(13 + start, refupdatedAt);
        } else {
            statement.bindNull(13 + start);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, EduAccount model) {
        // Position 1 is `id`. The offset of 1 then moves every other column one place to the
        // right, matching `getCompiledStatementQuery`.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Lists thirteen columns and thirteen placeholders, without `id`, in the exact order
        // `bindToInsertStatement` binds them.
        return "INSERT INTO `EduAccount`(`_id`,`name`,`orgName`,`groups`,`token`,`tokenExpiresIn`,`phone`,`info`,`library`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Paired with `bindToStatement`, which binds `id` at position 1 before the shifted columns.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // Adds `id` as the first column, which gives 14 placeholders.
        return "INSERT INTO `EduAccount`(`id`,`_id`,`name`,`orgName`,`groups`,`token`,`tokenExpiresIn`,`phone`,`info`,`library`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The table places `id` in the middle, but the binds follow the INSERT column lists rather
        // than table order. Because of `IF NOT EXISTS`, an existing table is left as it is even if
        // its columns differ.
        return "CREATE TABLE IF NOT EXISTS `EduAccount`(`_id` TEXT,`name` TEXT,`orgName` TEXT,`groups` TEXT,`token` TEXT,`tokenExpiresIn` INTEGER,`phone` TEXT,`info` TEXT,`library` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Finds every column by name, so column order in the cursor does not matter. A column that is
     * missing (index -1) or NULL resets the field to null or 0, so a reused model does not keep
     * old values.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, EduAccount model) {
        int index_id = cursor.getColumnIndex("_id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model._id = cursor.getString(index_id);
        } else {
            model._id = null;
        }

        int indexname = cursor.getColumnIndex("name");
        if (indexname != -1 && !cursor.isNull(indexname)) {
            model.name = cursor.getString(indexname);
        } else {
            model.name = null;
        }

        int indexorgName = cursor.getColumnIndex("orgName");
        if (indexorgName != -1 && !cursor.isNull(indexorgName)) {
            model.orgName = cursor.getString(indexorgName);
        } else {
            model.orgName = null;
        }

        int indexgroups = cursor.getColumnIndex("groups");
        if (indexgroups != -1 && !cursor.isNull(indexgroups)) {
            model.groups = typeConverterListStringConverter.getModelValue(cursor.getString(indexgroups));
        } else {
            model.groups = null;
        }

        int indextoken = cursor.getColumnIndex("token");
        if (indextoken != -1 && !cursor.isNull(indextoken)) {
            model.token = cursor.getString(indextoken);
        } else {
            model.token = null;
        }

        int indextokenExpiresIn = cursor.getColumnIndex("tokenExpiresIn");
        if (indextokenExpiresIn != -1 && !cursor.isNull(indextokenExpiresIn)) {
            model.tokenExpiresIn = cursor.getLong(indextokenExpiresIn);
        } else {
            // The field gets 0 as its default, because the bind methods write it as a number.
            model.tokenExpiresIn = 0;
        }

        int indexphone = cursor.getColumnIndex("phone");
        if (indexphone != -1 && !cursor.isNull(indexphone)) {
            model.phone = cursor.getString(indexphone);
        } else {
            model.phone = null;
        }

        int indexinfo = cursor.getColumnIndex("info");
        if (indexinfo != -1 && !cursor.isNull(indexinfo)) {
            model.info = cursor.getString(indexinfo);
        } else {
            model.info = null;
        }

        int indexlibrary = cursor.getColumnIndex("library");
        if (indexlibrary != -1 && !cursor.isNull(indexlibrary)) {
            model.library = cursor.getString(indexlibrary);
        } else {
            model.library = null;
        }

        int indexid = cursor.getColumnIndex("id");
        if (indexid != -1 && !cursor.isNull(indexid)) {
            model.setId(cursor.getLong(indexid));
        } else {
            // An id of 0 makes `exists` return false without running a query.
            model.setId(0);
        }

        int indexguid = cursor.getColumnIndex("guid");
        if (indexguid != -1 && !cursor.isNull(indexguid)) {
            model.setGuid(cursor.getString(indexguid));
        } else {
            model.setGuid(null);
        }

        int indexidString = cursor.getColumnIndex("idString");
        if (indexidString != -1 && !cursor.isNull(indexidString)) {
            model.setIdString(cursor.getString(indexidString));
        } else {
            model.setIdString(null);
        }

        int indexcreatedAt = cursor.getColumnIndex("createdAt");
        if (indexcreatedAt != -1 && !cursor.isNull(indexcreatedAt)) {
            model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(indexcreatedAt)));
        } else {
            model.setCreatedAt(null);
        }

        int indexupdatedAt = cursor.getColumnIndex("updatedAt");
        if (indexupdatedAt != -1 && !cursor.isNull(indexupdatedAt)) {
            model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(indexupdatedAt)));
        } else {
            model.setUpdatedAt(null);
        }
    }

    @Override
    public final boolean exists(EduAccount model, DatabaseWrapper wrapper) {
        // Any id of 0 or below counts as not stored, and the short-circuit skips the query.
        // Otherwise the code counts rows whose `id` matches and reports whether there is at least
        // one.
        return model.getId() > 0
        && new Select(Method.count(new IProperty[0])).from(EduAccount.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(EduAccount model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Only `id` identifies a row. Other columns such as `guid` or `_id` play no part in
        // `exists` or in lookups by key.
        clause.and(EduAccount_Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final EduAccount newInstance() {
        return new EduAccount();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        // Resolves a column name to its property through the generated table class.
        return EduAccount_Table.getProperty(name);
    }
}
