/*
 * Maps PushProduct objects to and from rows of the SQLite table `PushProduct` through DBFlow's
 * ModelAdapter contract. On the write side, bindToInsertValues and bindToInsertStatement emit the
 * 24 non-id columns in one fixed order. Collection and date fields are first turned into Strings
 * or Longs by converter objects that the adapter keeps as fields. bindToContentValues and
 * bindToStatement put the id in front of the same values. On the read side, loadFromCursor finds
 * each column by name and resets a field to null or 0 when the column is absent or NULL. exists
 * and getPrimaryConditionClause identify a stored row by its id alone.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.ListIntegerConverter;
import com.vallezo.android.sdk.data.converter.ListStringConverter;
import com.vallezo.android.sdk.data.converter.SetPeopleConverter;
import com.vallezo.android.sdk.data.converter.SetStringConverter;
import com.vallezo.android.sdk.data.converter.StorageConverter;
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
 * The converters are built once per adapter and reused for every row. publishers and authors share
 * the SetPeopleConverter, tags and formats share the SetStringConverter, and storage and covers
 * share the StorageConverter, so changing one of these converters changes the stored text of both
 * fields.
 */
public final class PushProduct_Adapter extends ModelAdapter<PushProduct> {
    private final ListStringConverter listStringConverter = new ListStringConverter();

    private final ListIntegerConverter listIntegerConverter = new ListIntegerConverter();

    private final StorageConverter storageConverter = new StorageConverter();

    private final SetStringConverter setStringConverter = new SetStringConverter();

    private final SetPeopleConverter setPeopleConverter = new SetPeopleConverter();

    private final DateConverter dateConverter;

    public PushProduct_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The Date converter is taken from the holder's registry instead of being created here, so
        // date columns use whatever converter the holder maps to Date. The cast throws
        // ClassCastException when that converter is not a DateConverter.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<PushProduct> getModelClass() {
        return PushProduct.class;
    }

    @Override
    public final String getTableName() {
        return "`PushProduct`";
    }

    @Override
    public final void updateAutoIncrement(PushProduct model, Number id) {
        // Called with the key SQLite assigned after an insert. longValue() accepts any Number
        // subtype, so an Integer 7 is stored as 7L.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(PushProduct model) {
        // Returns the id so the base adapter can tell whether the row already has a key.
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Must name the INTEGER PRIMARY KEY AUTOINCREMENT column declared in getCreationQuery.
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Delegates to PushProduct_Table, so the property list follows that class and not the
        // query strings here.
        return PushProduct_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PushProduct model) {

        if (model.title != null) {
            values.put(PushProduct_Table.title.getCursorKey(), model.title);
        } else {
            values.putNull(PushProduct_Table.title.getCursorKey());
        }

        if (model.name != null) {
            values.put(PushProduct_Table.name.getCursorKey(), model.name);
        } else {
            values.putNull(PushProduct_Table.name.getCursorKey());
        }

        if (model.summary != null) {
            values.put(PushProduct_Table.summary.getCursorKey(), model.summary);
        } else {
            values.putNull(PushProduct_Table.summary.getCursorKey());
        }

        if (model.description != null) {
            values.put(PushProduct_Table.description.getCursorKey(), model.description);
        } else {
            values.putNull(PushProduct_Table.description.getCursorKey());
        }

        if (model.company != null) {
            values.put(PushProduct_Table.company.getCursorKey(), model.company);
        } else {
            values.putNull(PushProduct_Table.company.getCursorKey());
        }

        if (model.officialComment != null) {
            values.put(PushProduct_Table.officialComment.getCursorKey(), model.officialComment);
        } else {
            values.putNull(PushProduct_Table.officialComment.getCursorKey());
        }

        if (model.textContent != null) {
            values.put(PushProduct_Table.textContent.getCursorKey(), model.textContent);
        } else {
            values.putNull(PushProduct_Table.textContent.getCursorKey());
        }

        // rs and rating are put with no null check. loadFromCursor reads them back as numbers and
        // uses 0 for a missing or NULL column, so they never round-trip as null.
        values.put(PushProduct_Table.rs.getCursorKey(), model.rs);
        values.put(PushProduct_Table.rating.getCursorKey(), model.rating);
        if (model.ownerId != null) {
            values.put(PushProduct_Table.ownerId.getCursorKey(), model.ownerId);
        } else {
            values.putNull(PushProduct_Table.ownerId.getCursorKey());
        }

        if (model.distributeChannel != null) {
            values.put(PushProduct_Table.distributeChannel.getCursorKey(), model.distributeChannel);
        } else {
            values.putNull(PushProduct_Table.distributeChannel.getCursorKey());
        }

        // A collection field goes through its converter to a String. Either a null field or a null
        // converter result ends up as a NULL column, which is why the reference is checked again
        // after conversion.
        String refpublishers = null;
        if (model.publishers != null) {
            refpublishers =
                    setPeopleConverter.getDBValue(model.publishers);
        }
        if (refpublishers != null) {
            values.put(PushProduct_Table.publishers.getCursorKey(), refpublishers);
        } else {
            values.putNull(PushProduct_Table.publishers.getCursorKey());
        }

        // Uses the same SetPeopleConverter instance as publishers, so both columns share one text
        // format.
        String refauthors = null;
        if (model.authors != null) {
            refauthors =
                    setPeopleConverter.getDBValue(model.authors);
        }
        if (refauthors != null) {
            values.put(PushProduct_Table.authors.getCursorKey(), refauthors);
        } else {
            values.putNull(PushProduct_Table.authors.getCursorKey());
        }

        String reftags = null;
        if (model.tags != null) {
            reftags =
                    setStringConverter.getDBValue(model.tags);
        }
        if (reftags != null) {
            values.put(PushProduct_Table.tags.getCursorKey(), reftags);
        } else {
            values.putNull(PushProduct_Table.tags.getCursorKey());
        }

        // The list of integers is stored as text; getCreationQuery declares domains as TEXT, not
        // INTEGER.
        String refdomains = null;
        if (model.domains != null) {
            refdomains =
                    listIntegerConverter.getDBValue(model.domains);
        }
        if (refdomains != null) {
            values.put(PushProduct_Table.domains.getCursorKey(), refdomains);
        } else {
            values.putNull(PushProduct_Table.domains.getCursorKey());
        }

        String refcategory = null;
        if (model.category != null) {
            refcategory =
                    listStringConverter.getDBValue(model.category);
        }
        if (refcategory != null) {
            values.put(PushProduct_Table.category.getCursorKey(), refcategory);
        } else {
            values.putNull(PushProduct_Table.category.getCursorKey());
        }

        String refformats = null;
        if (model.formats != null) {
            refformats =
                    setStringConverter.getDBValue(model.formats);
        }
        if (refformats != null) {
            values.put(PushProduct_Table.formats.getCursorKey(), refformats);
        } else {
            values.putNull(PushProduct_Table.formats.getCursorKey());
        }

        String refstorage = null;
        if (model.storage != null) {
            refstorage =
                    storageConverter.getDBValue(model.storage);
        }
        if (refstorage != null) {
            values.put(PushProduct_Table.storage.getCursorKey(), refstorage);
        } else {
            values.putNull(PushProduct_Table.storage.getCursorKey());
        }

        // covers reuses storageConverter, so it has the same stored shape as storage.
        String refcovers = null;
        if (model.covers != null) {
            refcovers =
                    storageConverter.getDBValue(model.covers);
        }
        if (refcovers != null) {
            values.put(PushProduct_Table.covers.getCursorKey(), refcovers);
        } else {
            values.putNull(PushProduct_Table.covers.getCursorKey());
        }

        if (model.coverUrl != null) {
            values.put(PushProduct_Table.coverUrl.getCursorKey(), model.coverUrl);
        } else {
            values.putNull(PushProduct_Table.coverUrl.getCursorKey());
        }

        // guid and idString are read through getters, unlike the fields above, which are read
        // directly.
        if (model.getGuid() != null) {
            values.put(PushProduct_Table.guid.getCursorKey(), model.getGuid());
        } else {
            values.putNull(PushProduct_Table.guid.getCursorKey());
        }

        if (model.getIdString() != null) {
            values.put(PushProduct_Table.idString.getCursorKey(), model.getIdString());
        } else {
            values.putNull(PushProduct_Table.idString.getCursorKey());
        }

        // Dates become Long values through dateConverter and go into INTEGER columns.
        // loadFromCursor reverses this with getLong and getModelValue.
        Long refcreatedAt = null;
        if (model.getCreatedAt() != null) {
            refcreatedAt =
                    dateConverter.getDBValue(model.getCreatedAt());
        }
        if (refcreatedAt != null) {
            values.put(PushProduct_Table.createdAt.getCursorKey(), refcreatedAt);
        } else {
            values.putNull(PushProduct_Table.createdAt.getCursorKey());
        }

        Long refupdatedAt = null;
        if (model.getUpdatedAt() != null) {
            refupdatedAt =
                    dateConverter.getDBValue(model.getUpdatedAt());
        }
        if (refupdatedAt != null) {
            values.put(PushProduct_Table.updatedAt.getCursorKey(), refupdatedAt);
        } else {
            values.putNull(PushProduct_Table.updatedAt.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, PushProduct model) {
        values.put(PushProduct_Table.id.getCursorKey(), model.getId());

        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PushProduct model, int start) {

        if (model.title != null) {
            statement.bindString(1 + start, model.title);
        } else {
            statement.bindNull(1 + start);
        }

        if (model.name != null) {
            statement.bindString(2 + start, model.name);
        } else {
            statement.bindNull(2 + start);
        }

        if (model.summary != null) {
            statement.bindString(3 + start, model.summary);
        } else {
            statement.bindNull(3 + start);
        }

        if (model.description != null) {
            statement.bindString(4 + start, model.description);
        } else {
            statement.bindNull(4 + start);
        }

        if (model.company != null) {
            statement.bindString(5 + start, model.company);
        } else {
            statement.bindNull(5 + start);
        }

        if (model.officialComment != null) {
            statement.bindString(6 + start, model.officialComment);
        } else {
            statement.bindNull(6 + start);
        }

        if (model.textContent != null) {
            statement.bindString(7 + start, model.textContent);
        } else {
            statement.bindNull(7 + start);
        }

        // rs is bound as a long and rating as a double, matching the INTEGER and REAL column
        // types.
        statement.bindLong(8 + start, model.rs);
        statement.bindDouble(9 + start, model.rating);
        if (model.ownerId != null) {
            statement.bindString(10 + start, model.ownerId);
        } else {
            statement.bindNull(10 + start);
        }

        if (model.distributeChannel != null) {
            statement.bindString(11 + start, model.distributeChannel);
        } else {
            statement.bindNull(11 + start);
        }

        // Converted fields bind as strings; a null field or a null conversion binds NULL at the
        // same position.
        String refpublishers = null;
        if (model.publishers != null) {
            refpublishers =
                    setPeopleConverter.getDBValue(model.publishers);
        }
        if (refpublishers != null) {
            statement.bindString(12 + start, refpublishers);
        } else {
            statement.bindNull(12 + start);
        }

        String refauthors = null;
        if (model.authors != null) {
            refauthors =
                    setPeopleConverter.getDBValue(model.authors);
        }
        if (refauthors != null) {
            statement.bindString(13 + start, refauthors);
        } else {
            statement.bindNull(13 + start);
        }

        String reftags = null;
        if (model.tags != null) {
            reftags =
                    setStringConverter.getDBValue(model.tags);
        }
        if (reftags != null) {
            statement.bindString(14 + start, reftags);
        } else {
            statement.bindNull(14 + start);
        }

        String refdomains = null;
        if (model.domains != null) {
            refdomains =
                    listIntegerConverter.getDBValue(model.domains);
        }
        if (refdomains != null) {
            statement.bindString(15 + start, refdomains);
        } else {
            statement.bindNull(15 + start);
        }

        String refcategory = null;
        if (model.category != null) {
            refcategory =
                    listStringConverter.getDBValue(model.category);
        }
        if (refcategory != null) {
            statement.bindString(16 + start, refcategory);
        } else {
            statement.bindNull(16 + start);
        }

        String refformats = null;
        if (model.formats != null) {
            refformats =
                    setStringConverter.getDBValue(model.formats);
        }
        if (refformats != null) {
            statement.bindString(17 + start, refformats);
        } else {
            statement.bindNull(17 + start);
        }

        String refstorage = null;
        if (model.storage != null) {
            refstorage =
                    storageConverter.getDBValue(model.storage);
        }
        if (refstorage != null) {
            statement.bindString(18 + start, refstorage);
        } else {
            statement.bindNull(18 + start);
        }

        String refcovers = null;
        if (model.covers != null) {
            refcovers =
                    storageConverter.getDBValue(model.covers);
        }
        if (refcovers != null) {
            statement.bindString(19 + start, refcovers);
        } else {
            statement.bindNull(19 + start);
        }

        if (model.coverUrl != null) {
            statement.bindString(20 + start, model.coverUrl);
        } else {
            statement.bindNull(20 + start);
        }

        if (model.getGuid() != null) {
            statement.bindString(21 + start, model.getGuid());
        } else {
            statement.bindNull(21 + start);
        }

        if (model.getIdString() != null) {
            statement.bindString(22 + start, model.getIdString());
        } else {
            statement.bindNull(22 + start);
        }

        // Dates are bound as longs at positions 23 and 24 (plus start), the last two columns of
        // the insert lists.
        Long refcreatedAt = null;
        if (model.getCreatedAt() != null) {
            refcreatedAt =
                    dateConverter.getDBValue(model.getCreatedAt());
        }
        if (refcreatedAt != null) {
            statement.bindLong(23 + start, refcreatedAt);
        } else {
            statement.bindNull(23 + start);
        }

        Long refupdatedAt = null;
        if (model.getUpdatedAt() != null) {
            refupdatedAt =
                    dateConverter.getDBValue(model.getUpdatedAt());
        }
        if (refupdatedAt != null) {
            statement.bindLong(24 + start, refupdatedAt);
        } else {
            statement.bindNull(24 + start);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, PushProduct model) {
        statement.bindLong(1 , model.getId());


        bindToInsertStatement(statement, model, 1);

    }

    @Override
    public final String getInsertStatementQuery() {
        // Lists 24 columns and 24 placeholders and omits id, so SQLite assigns the key through
        // AUTOINCREMENT.
        return "INSERT INTO `PushProduct`(`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same statement with id as the first column, giving 25 placeholders that bindToStatement
        // fills with an explicit id.
        return "INSERT INTO `PushProduct`(`id`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The id column sits between coverUrl and guid here, not first as in the insert lists.
        // This causes no problem because the inserts name their columns and loadFromCursor looks
        // columns up by name. IF NOT EXISTS makes the statement a no-op for an existing table, so
        // a column added to this string does not reach a table that already exists.
        return "CREATE TABLE IF NOT EXISTS `PushProduct`(`title` TEXT,`name` TEXT,`summary` TEXT,`description` TEXT,`company` TEXT,`officialComment` TEXT,`textContent` TEXT,`rs` INTEGER,`rating` REAL,`ownerId` TEXT,`distributeChannel` TEXT,`publishers` TEXT,`authors` TEXT,`tags` TEXT,`domains` TEXT,`category` TEXT,`formats` TEXT,`storage` TEXT,`covers` TEXT,`coverUrl` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, PushProduct model) {
        int index_title = cursor.getColumnIndex("title");
        if (index_title != -1 && !cursor.isNull(index_title)) {
            model.title =
                    cursor.getString(index_title);
        } else {
            model.title = null;
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.name =
                    cursor.getString(index_name);
        } else {
            model.name = null;
        }

        int index_summary = cursor.getColumnIndex("summary");
        if (index_summary != -1 && !cursor.isNull(index_summary)) {
            model.summary =
                    cursor.getString(index_summary);
        } else {
            model.summary = null;
        }

        int index_description = cursor.getColumnIndex("description");
        if (index_description != -1 && !cursor.isNull(index_description)) {
            model.description =
                    cursor.getString(index_description);
        } else {
            model.description = null;
        }

        int index_company = cursor.getColumnIndex("company");
        if (index_company != -1 && !cursor.isNull(index_company)) {
            model.company =
                    cursor.getString(index_company);
        } else {
            model.company = null;
        }

        int index_officialComment = cursor.getColumnIndex("officialComment");
        if (index_officialComment != -1 && !cursor.isNull(index_officialComment)) {
            model.officialComment =
                    cursor.getString(index_officialComment);
        } else {
            model.officialComment = null;
        }

        int index_textContent = cursor.getColumnIndex("textContent");
        if (index_textContent != -1 && !cursor.isNull(index_textContent)) {
            model.textContent =
                    cursor.getString(index_textContent);
        } else {
            model.textContent = null;
        }

        int index_rs = cursor.getColumnIndex("rs");
        if (index_rs != -1 && !cursor.isNull(index_rs)) {
            // rs is read with getInt and rating with getFloat. Either one becomes 0 when its
            // column is absent or NULL.
            model.rs =
                    cursor.getInt(index_rs);
        } else {
            model.rs = 0;
        }

        int index_rating = cursor.getColumnIndex("rating");
        if (index_rating != -1 && !cursor.isNull(index_rating)) {
            model.rating =
                    cursor.getFloat(index_rating);
        } else {
            model.rating = 0;
        }

        int index_ownerId = cursor.getColumnIndex("ownerId");
        if (index_ownerId != -1 && !cursor.isNull(index_ownerId)) {
            model.ownerId =
                    cursor.getString(index_ownerId);
        } else {
            model.ownerId = null;
        }

        int index_distributeChannel = cursor.getColumnIndex("distributeChannel");
        if (index_distributeChannel != -1 && !cursor.isNull(index_distributeChannel)) {
            model.distributeChannel =
                    cursor.getString(index_distributeChannel);
        } else {
            model.distributeChannel = null;
        }

        int index_publishers = cursor.getColumnIndex("publishers");
        if (index_publishers != -1 && !cursor.isNull(index_publishers)) {
            // Converters are called only for non-null column text. A NULL column sets the
            // collection to null directly, never to an empty collection.
            model.publishers =
                    setPeopleConverter.getModelValue(cursor.getString(index_publishers));
        } else {
            model.publishers = null;
        }

        int index_authors = cursor.getColumnIndex("authors");
        if (index_authors != -1 && !cursor.isNull(index_authors)) {
            model.authors =
                    setPeopleConverter.getModelValue(cursor.getString(index_authors));
        } else {
            model.authors = null;
        }

        int index_tags = cursor.getColumnIndex("tags");
        if (index_tags != -1 && !cursor.isNull(index_tags)) {
            model.tags =
                    setStringConverter.getModelValue(cursor.getString(index_tags));
        } else {
            model.tags = null;
        }

        int index_domains = cursor.getColumnIndex("domains");
        if (index_domains != -1 && !cursor.isNull(index_domains)) {
            model.domains =
                    listIntegerConverter.getModelValue(cursor.getString(index_domains));
        } else {
            model.domains = null;
        }

        int index_category = cursor.getColumnIndex("category");
        if (index_category != -1 && !cursor.isNull(index_category)) {
            model.category =
                    listStringConverter.getModelValue(cursor.getString(index_category));
        } else {
            model.category = null;
        }
        int index_formats = cursor.getColumnIndex("formats");
        if (index_formats != -1 && !cursor.isNull(index_formats)) {
            model.formats =
                    setStringConverter.getModelValue(cursor.getString(index_formats));
        } else {
            model.formats = null;
        }

        int index_storage = cursor.getColumnIndex("storage");
        if (index_storage != -1 && !cursor.isNull(index_storage)) {
            model.storage =
                    storageConverter.getModelValue(cursor.getString(index_storage));
        } else {
            model.storage = null;
        }

        int index_covers = cursor.getColumnIndex("covers");
        if (index_covers != -1 && !cursor.isNull(index_covers)) {
            model.covers =
                    storageConverter.getModelValue(cursor.getString(index_covers));
        } else {
            model.covers = null;
        }


        int index_coverUrl = cursor.getColumnIndex("coverUrl");
        if (index_coverUrl != -1 && !cursor.isNull(index_coverUrl)) {
            model.coverUrl =
                    cursor.getString(index_coverUrl);
        } else {
            model.coverUrl = null;
        }

        // A missing or NULL id becomes 0, which exists treats as a row that is not stored.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(
                    cursor.getLong(index_id));
        } else {
            model.setId(0);
        }

        int index_guid = cursor.getColumnIndex("guid");
        if (index_guid != -1 && !cursor.isNull(index_guid)) {
            model.setGuid(
                    cursor.getString(index_guid));
        } else {
            model.setGuid(null);
        }

        int index_idString = cursor.getColumnIndex("idString");
        if (index_idString != -1 && !cursor.isNull(index_idString)) {
            model.setIdString(
                    cursor.getString(index_idString));
        } else {
            model.setIdString(null);
        }

        int index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            // The stored long is turned back into a Date by the same dateConverter that wrote it.
            model.setCreatedAt(
                    dateConverter.getModelValue(cursor.getLong(index_createdAt)));
        } else {
            model.setCreatedAt(null);
        }

        int index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.setUpdatedAt(
                    dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
        } else {
            model.setUpdatedAt(null);
        }
    }

    @Override
    public final boolean exists(PushProduct model, DatabaseWrapper wrapper) {
        return model.getId() > 0 &&
                new Select(Method.count()).from(PushProduct.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(PushProduct model) {
        // The condition uses only id because it is the table's sole primary key column. Update,
        // delete and exists all locate the row through this clause.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(PushProduct_Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final PushProduct newInstance() {
           // Returns an empty model that loadFromCursor then fills field by field.
           return new PushProduct();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        // Name lookup is left to PushProduct_Table, so unknown names behave however that class
        // handles them.
        return PushProduct_Table.getProperty(name);
    }
}
