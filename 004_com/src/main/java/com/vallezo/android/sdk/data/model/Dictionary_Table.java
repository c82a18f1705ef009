/*
 * Maps the Dictionary model to a SQLite table of 28 columns and back through the DBFlow
 * ModelAdapter contract. Static Property objects name each column for query building, while the
 * instance converters turn set, list, map and Date fields into TEXT or INTEGER values on write and
 * back on read. Each binder fills placeholders in the same order as its matching query string, so
 * adding or moving a column means changing the query strings, the binders, the creation query,
 * loadFromCursor, getProperty and ALL_COLUMN_PROPERTIES together. The id column autoincrements:
 * the plain insert query leaves it out and updateAutoIncrement stores the assigned id on the
 * model.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.ListIntegerConverter;
import com.vallezo.android.sdk.data.converter.ListStringConverter;
import com.vallezo.android.sdk.data.converter.SetPeopleConverter;
import com.vallezo.android.sdk.data.converter.SetStringConverter;
import com.vallezo.android.sdk.data.converter.StorageConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The converter fields belong to each adapter instance, but the column properties are static, so
 * the converted properties cannot hold those fields directly. They resolve them through getter
 * classes that look the adapter up by model class.
 */
public final class Dictionary_Table extends ModelAdapter<Dictionary> {
    /**
     * Holds a reference to the database-wide Date converter
     */
    final DateConverter dateConverter;
    /**
     * Holds a reference to a converter
     */
    final ListStringConverter listStringConverter = new ListStringConverter();
    /**
     * Holds a reference to a converter
     */
    final ListIntegerConverter listIntegerConverter = new ListIntegerConverter();
    /**
     * Holds a reference to a converter
     */
    final StorageConverter storageConverter = new StorageConverter();
    /**
     * Holds a reference to a converter
     */
    final SetStringConverter setStringConverter = new SetStringConverter();
    /**
     * Holds a reference to a converter
     */
    final SetPeopleConverter setPeopleConverter = new SetPeopleConverter();

    /**
     * Plain properties name one column each for typed query conditions, with the Java type
     * matching what the binders store, such as String for TEXT columns.
     */
    public static final Property<String> title = new Property<>(Dictionary.class, "title");

    public static final Property<String> name = new Property<>(Dictionary.class, "name");

    public static final Property<String> summary = new Property<>(Dictionary.class, "summary");

    public static final Property<String> description = new Property<>(Dictionary.class, "description");

    public static final Property<String> company = new Property<>(Dictionary.class, "company");

    public static final Property<String> officialComment = new Property<>(Dictionary.class, "officialComment");

    public static final Property<String> textContent = new Property<>(Dictionary.class, "textContent");

    /**
     * rs is stored as INTEGER and rating as REAL, matching bindLong and bindDouble in the
     * statement binders.
     */
    public static final Property<Integer> rs = new Property<>(Dictionary.class, "rs");

    public static final Property<Float> rating = new Property<>(Dictionary.class, "rating");

    public static final Property<String> ownerId = new Property<>(Dictionary.class, "ownerId");

    public static final Property<String> distributeChannel = new Property<>(Dictionary.class, "distributeChannel");

    /**
     * Converted properties pair the stored type, a String here, with the model type. The getter
     * supplies the converter at query time, so comparisons against a Set of People go through the
     * same converter that writes the column.
     */
    public static final TypeConvertedProperty<String, Set<People>> publishers = new TypeConvertedProperty<>(Dictionary.class, "publishers", true,
    new PublishersConverterGetter());

    public static final TypeConvertedProperty<String, Set<People>> authors = new TypeConvertedProperty<>(Dictionary.class, "authors", true,
    new AuthorsConverterGetter());

    /**
     * tags and formats both resolve to the single setStringConverter instance, so a change to that
     * converter changes how both columns are written and read.
     */
    public static final TypeConvertedProperty<String, Set<String>> tags = new TypeConvertedProperty<>(Dictionary.class, "tags", true,
    new TagsConverterGetter());

    public static final TypeConvertedProperty<String, List<Integer>> domains = new TypeConvertedProperty<>(Dictionary.class, "domains", true,
    new DomainsConverterGetter());

    public static final TypeConvertedProperty<String, List<String>> category = new TypeConvertedProperty<>(Dictionary.class, "category", true,
    new CategoryConverterGetter());

    public static final TypeConvertedProperty<String, Set<String>> formats = new TypeConvertedProperty<>(Dictionary.class, "formats", true,
    new FormatsConverterGetter());

    /**
     * storage and covers have the same nested map type and share storageConverter. Rows written
     * under one encoding must still be readable if the converter changes.
     */
    public static final TypeConvertedProperty<String, Map<String, Map<String, Link>>> storage = new TypeConvertedProperty<>(Dictionary.class, "storage", true,
    new StorageConverterGetter());

    public static final TypeConvertedProperty<String, Map<String, Map<String, Link>>> covers = new TypeConvertedProperty<>(Dictionary.class, "covers", true,
    new CoversConverterGetter());

    public static final Property<String> coverUrl = new Property<>(Dictionary.class, "coverUrl");

    public static final Property<String> md5 = new Property<>(Dictionary.class, "md5");

    public static final Property<String> sourceLanguage = new Property<>(Dictionary.class, "sourceLanguage");

    public static final Property<String> targetLanguage = new Property<>(Dictionary.class, "targetLanguage");

    /**
     * id is the INTEGER PRIMARY KEY AUTOINCREMENT column and the only column used in WHERE clauses
     * for update, delete and exists.
     */
    public static final Property<Long> id = new Property<>(Dictionary.class, "id");

    public static final Property<String> guid = new Property<>(Dictionary.class, "guid");

    public static final Property<String> idString = new Property<>(Dictionary.class, "idString");

    /**
     * Dates are stored as Long through the database-wide DateConverter, which matches the INTEGER
     * type in the creation query.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(Dictionary.class, "createdAt", true,
    new CreatedAtConverterGetter());

    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(Dictionary.class, "updatedAt", true,
    new UpdatedAtConverterGetter());

    /**
     * Holds 28 entries in the same order as the creation query, with id placed after
     * targetLanguage rather than first.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = {title, name, summary, description, company, officialComment, textContent, rs, rating, ownerId, distributeChannel, publishers, authors, tags, domains, category, formats, storage, covers, coverUrl, md5, sourceLanguage, targetLanguage, id, guid, idString, createdAt, updatedAt};

    @Override
    public final Number getAutoIncrementingId(Dictionary model) {
        // Reads the current id so the saver can tell whether the model already has a row id; the
        // value comes straight from getId.
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Returned unquoted, unlike the backtick-quoted names used in the query strings and
        // ContentValues keys.
        return "id";
    }

    @Override
    public final Class<Dictionary> getModelClass() {
        return Dictionary.class;
    }

    @Override
    public final String getTableName() {
        // The backticks let the name be dropped directly into SQL text.
        return "`Dictionary`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String columnName) {
        // Every case label is backtick-quoted, so the name is quoted first; for example, both
        // "rating" and "`rating`" reach the rating property.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`title`":
                {
                    return title;
                }

            case "`name`":
                {
                    return name;
                }

            case "`summary`":
                {
                    return summary;
                }

            case "`description`":
                {
                    return description;
                }

            case "`company`":
                {
                    return company;
                }

            case "`officialComment`":
                {
                    return officialComment;
                }

            case "`textContent`":
                {
                    return textContent;
                }

            case "`rs`":
                {
                    return rs;
                }

            case "`rating`":
                {
                    return rating;
                }

            case "`ownerId`":
                {
                    return ownerId;
                }

            case "`distributeChannel`":
                {
                    return distributeChannel;
                }

            case "`publishers`":
                {
                    return publishers;
                }

            case "`authors`":
                {
                    return authors;
                }

            case "`tags`":
                {
                    return tags;
                }

            case "`domains`":
                {
                    return domains;
                }

            case "`category`":
                {
                    return category;
                }

            case "`formats`":
                {
                    return formats;
                }

            case "`storage`":
                {
                    return storage;
                }

            case "`covers`":
                {
                    return covers;
                }

            case "`coverUrl`":
                {
                    return coverUrl;
                }

            case "`md5`":
                {
                    return md5;
                }

            case "`sourceLanguage`":
                {
                    return sourceLanguage;
                }

            case "`targetLanguage`":
                {
                    return targetLanguage;
                }

            case "`id`":
                {
                    return id;
                }

            case "`guid`":
                {
                    return guid;
                }

            case "`idString`":
                {
                    return idString;
                }

            case "`createdAt`":
                {
                    return createdAt;
                }

            case "`updatedAt`":
                {
                    return updatedAt;
                }

            default:
                // An unquoted name that matches no column, or a name from another table, ends here
                // rather than returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public Dictionary_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        // The superclass needs the database definition before the converters can be used with it.
        super(databaseDefinition);
        // Takes the Date converter registered for the whole database, so createdAt and updatedAt
        // are encoded the same way as Date columns in other tables. The cast fails if that
        // registration is not a DateConverter.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final void updateAutoIncrement(Dictionary model, Number id) {
        // The new id may arrive as any Number subtype; longValue normalizes it for setId.
        model.setId(id.longValue());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Dictionary model) {
        // Keys are quoted column names. id is left out here so that an insert from these values
        // lets SQLite assign it.
        values.put("`title`", model.title != null ? model.title : null);
        values.put("`name`", model.name != null ? model.name : null);
        values.put("`summary`", model.summary != null ? model.summary : null);
        values.put("`description`", model.description != null ? model.description : null);
        values.put("`company`", model.company != null ? model.company : null);
        values.put("`officialComment`", model.officialComment != null ? model.officialComment : null);
        values.put("`textContent`", model.textContent != null ? model.textContent : null);
        values.put("`rs`", model.rs);
        values.put("`rating`", model.rating);
        values.put("`ownerId`", model.ownerId != null ? model.ownerId : null);
        values.put("`distributeChannel`", model.distributeChannel != null ? model.distributeChannel : null);
        // A converter runs only for a non-null field. A null set or list is stored as SQL NULL, so
        // the converter never receives null on write.
        values.put("`publishers`", model.publishers != null ? setPeopleConverter.getDBValue(model.publishers) : null);
        values.put("`authors`", model.authors != null ? setPeopleConverter.getDBValue(model.authors) : null);
        values.put("`tags`", model.tags != null ? setStringConverter.getDBValue(model.tags) : null);
        values.put("`domains`", model.domains != null ? listIntegerConverter.getDBValue(model.domains) : null);
        values.put("`category`", model.category != null ? listStringConverter.getDBValue(model.category) : null);
        values.put("`formats`", model.formats != null ? setStringConverter.getDBValue(model.formats) : null);
        values.put("`storage`", model.storage != null ? storageConverter.getDBValue(model.storage) : null);
        values.put("`covers`", model.covers != null ? storageConverter.getDBValue(model.covers) : null);
        values.put("`coverUrl`", model.coverUrl != null ? model.coverUrl : null);
        values.put("`md5`", model.md5 != null ? model.md5 : null);
        values.put("`sourceLanguage`", model.sourceLanguage != null ? model.sourceLanguage : null);
        values.put("`targetLanguage`", model.targetLanguage != null ? model.targetLanguage : null);
        // guid, idString and the dates are read through getters, unlike the fields above, which
        // are accessed directly.
        values.put("`guid`", model.getGuid() != null ? model.getGuid() : null);
        values.put("`idString`", model.getIdString() != null ? model.getIdString() : null);
        // createdAt becomes a number through dateConverter; a null Date is stored as NULL.
        values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Dictionary model) {
        // Adds id ahead of the other columns, so these values describe the full row, including its
        // key.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Dictionary model, int start) {
        // Positions 1 through 27 follow the column order of getInsertStatementQuery, shifted by
        // start. With start 0 title fills placeholder 1 and updatedAt fills 27, and with start 1
        // they fill 2 and 28.
        statement.bindStringOrNull(1 + start, model.title != null ? model.title : null);
        statement.bindStringOrNull(2 + start, model.name != null ? model.name : null);
        statement.bindStringOrNull(3 + start, model.summary != null ? model.summary : null);
        statement.bindStringOrNull(4 + start, model.description != null ? model.description : null);
        statement.bindStringOrNull(5 + start, model.company != null ? model.company : null);
        statement.bindStringOrNull(6 + start, model.officialComment != null ? model.officialComment : null);
        statement.bindStringOrNull(7 + start, model.textContent != null ? model.textContent : null);
        // rs and rating are bound with no null branch, unlike the object columns around them.
        statement.bindLong(8 + start, model.rs);
        statement.bindDouble(9 + start, model.rating);
        statement.bindStringOrNull(10 + start, model.ownerId != null ? model.ownerId : null);
        statement.bindStringOrNull(11 + start, model.distributeChannel != null ? model.distributeChannel : null);
        // Each converted column calls its converter only when the field is non-null and otherwise
        // binds NULL. The position must match the column list of the query.
        statement.bindStringOrNull(12 + start, model.publishers != null ? setPeopleConverter.getDBValue(model.publishers) : null);
        statement.bindStringOrNull(13 + start, model.authors != null ? setPeopleConverter.getDBValue(model.authors) : null);
        statement.bindStringOrNull(14 + start, model.tags != null ? setStringConverter.getDBValue(model.tags) : null);
        statement.bindStringOrNull(15 + start, model.domains != null ? listIntegerConverter.getDBValue(model.domains) : null);
        statement.bindStringOrNull(16 + start, model.category != null ? listStringConverter.getDBValue(model.category) : null);
        statement.bindStringOrNull(17 + start, model.formats != null ? setStringConverter.getDBValue(model.formats) : null);
        statement.bindStringOrNull(18 + start, model.storage != null ? storageConverter.getDBValue(model.storage) : null);
        statement.bindStringOrNull(19 + start, model.covers != null ? storageConverter.getDBValue(model.covers) : null);
        statement.bindStringOrNull(20 + start, model.coverUrl != null ? model.coverUrl : null);
        statement.bindStringOrNull(21 + start, model.md5 != null ? model.md5 : null);
        statement.bindStringOrNull(22 + start, model.sourceLanguage != null ? model.sourceLanguage : null);
        statement.bindStringOrNull(23 + start, model.targetLanguage != null ? model.targetLanguage : null);
        statement.bindStringOrNull(24 + start, model.getGuid() != null ? model.getGuid() : null);
        statement.bindStringOrNull(25 + start, model.getIdString() != null ? model.getIdString() : null);
        // bindNumberOrNull takes the Long from dateConverter or null, so an unset date stays NULL
        // instead of 0.
        statement.bindNumberOrNull(26 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(27 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Dictionary model) {
        // Fills placeholder 1 with id for the `id`-first column list of getCompiledStatementQuery,
        // then reuses the insert binder with start 1. For example, title lands at 2 and updatedAt
        // at 28, which covers all 28 placeholders.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Dictionary model) {
        // The update query puts id between targetLanguage and guid, so this binder cannot reuse
        // bindToInsertStatement. Its indices are written out to match the SET list.
        statement.bindStringOrNull(1, model.title != null ? model.title : null);
        statement.bindStringOrNull(2, model.name != null ? model.name : null);
        statement.bindStringOrNull(3, model.summary != null ? model.summary : null);
        statement.bindStringOrNull(4, model.description != null ? model.description : null);
        statement.bindStringOrNull(5, model.company != null ? model.company : null);
        statement.bindStringOrNull(6, model.officialComment != null ? model.officialComment : null);
        statement.bindStringOrNull(7, model.textContent != null ? model.textContent : null);
        statement.bindLong(8, model.rs);
        statement.bindDouble(9, model.rating);
        statement.bindStringOrNull(10, model.ownerId != null ? model.ownerId : null);
        statement.bindStringOrNull(11, model.distributeChannel != null ? model.distributeChannel : null);
        statement.bindStringOrNull(12, model.publishers != null ? setPeopleConverter.getDBValue(model.publishers) : null);
        statement.bindStringOrNull(13, model.authors != null ? setPeopleConverter.getDBValue(model.authors) : null);
        statement.bindStringOrNull(14, model.tags != null ? setStringConverter.getDBValue(model.tags) : null);
        statement.bindStringOrNull(15, model.domains != null ? listIntegerConverter.getDBValue(model.domains) : null);
        statement.bindStringOrNull(16, model.category != null ? listStringConverter.getDBValue(model.category) : null);
        statement.bindStringOrNull(17, model.formats != null ? setStringConverter.getDBValue(model.formats) : null);
        statement.bindStringOrNull(18, model.storage != null ? storageConverter.getDBValue(model.storage) : null);
        statement.bindStringOrNull(19, model.covers != null ? storageConverter.getDBValue(model.covers) : null);
        statement.bindStringOrNull(20, model.coverUrl != null ? model.coverUrl : null);
        statement.bindStringOrNull(21, model.md5 != null ? model.md5 : null);
        statement.bindStringOrNull(22, model.sourceLanguage != null ? model.sourceLanguage : null);
        statement.bindStringOrNull(23, model.targetLanguage != null ? model.targetLanguage : null);
        // Placeholder 24 rewrites id with its own value so the SET list can keep every column in
        // table order.
        statement.bindLong(24, model.getId());
        statement.bindStringOrNull(25, model.getGuid() != null ? model.getGuid() : null);
        statement.bindStringOrNull(26, model.getIdString() != null ? model.getIdString() : null);
        statement.bindNumberOrNull(27, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(28, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
        // Placeholder 29 fills the WHERE clause, so only the row with this model's id is updated.
        statement.bindLong(29, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Dictionary model) {
        // Fills the single WHERE placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Names 27 columns without id and has 27 placeholders, matching bindToInsertStatement with
        // start 0, so SQLite assigns the id.
        return "INSERT INTO `Dictionary`(`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`md5`,`sourceLanguage`,`targetLanguage`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Lists 28 columns with `id` first, so it needs an explicit id value.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // Bound through bindToStatement, which supplies id for the first of its 28 placeholders.
        return "INSERT INTO `Dictionary`(`id`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`md5`,`sourceLanguage`,`targetLanguage`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Holds 29 placeholders: 28 for the SET list, in the order bindToUpdateStatement uses, and
        // one for the id in the WHERE clause.
        return "UPDATE `Dictionary` SET `title`=?,`name`=?,`summary`=?,`description`=?,`company`=?,`officialComment`=?,`textContent`=?,`rs`=?,`rating`=?,`ownerId`=?,`distributeChannel`=?,`publishers`=?,`authors`=?,`tags`=?,`domains`=?,`category`=?,`formats`=?,`storage`=?,`covers`=?,`coverUrl`=?,`md5`=?,`sourceLanguage`=?,`targetLanguage`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final ModelSaver<Dictionary> createSingleModelSaver() {
        // Uses DBFlow's saver for autoincrement tables, which relies on getAutoIncrementingId and
        // updateAutoIncrement above to handle the id.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Deletes by primary key only, so a model with an unset id deletes no matching row.
        return "DELETE FROM `Dictionary` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Column types line up with the binders: converted collections and maps as TEXT, rs and
        // the two dates as INTEGER, rating as REAL. IF NOT EXISTS leaves an existing table
        // untouched, so this text does not change the columns of a table that already exists.
        return "CREATE TABLE IF NOT EXISTS `Dictionary`(`title` TEXT, `name` TEXT, `summary` TEXT, `description` TEXT, `company` TEXT, `officialComment` TEXT, `textContent` TEXT, `rs` INTEGER, `rating` REAL, `ownerId` TEXT, `distributeChannel` TEXT, `publishers` TEXT, `authors` TEXT, `tags` TEXT, `domains` TEXT, `category` TEXT, `formats` TEXT, `storage` TEXT, `covers` TEXT, `coverUrl` TEXT, `md5` TEXT, `sourceLanguage` TEXT, `targetLanguage` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    @Override
    public final Dictionary newInstance() {
        // Gives loadFromCursor an empty model to fill.
        return new Dictionary();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Dictionary model) {
        // Columns are looked up by unquoted name, so a cursor with only some columns still loads.
        // A missing or NULL string column leaves the field null.
        model.title = cursor.getStringOrDefault("title");
        model.name = cursor.getStringOrDefault("name");
        model.summary = cursor.getStringOrDefault("summary");
        model.description = cursor.getStringOrDefault("description");
        model.company = cursor.getStringOrDefault("company");
        model.officialComment = cursor.getStringOrDefault("officialComment");
        model.textContent = cursor.getStringOrDefault("textContent");
        // A missing or NULL numeric column falls back to the cursor's default value for that type
        // instead of failing.
        model.rs = cursor.getIntOrDefault("rs");
        model.rating = cursor.getFloatOrDefault("rating");
        model.ownerId = cursor.getStringOrDefault("ownerId");
        model.distributeChannel = cursor.getStringOrDefault("distributeChannel");
        // getColumnIndex returns -1 when the cursor lacks the column, and that case is treated the
        // same as SQL NULL.
        int index_publishers = cursor.getColumnIndex("publishers");
        if (index_publishers != -1 && !cursor.isNull(index_publishers)) {
            model.publishers = setPeopleConverter.getModelValue(cursor.getString(index_publishers));
        } else {
            // The converter receives null here, so the converter alone decides whether a missing
            // column becomes null or an empty collection.
            model.publishers = setPeopleConverter.getModelValue(null);
        }
        int index_authors = cursor.getColumnIndex("authors");
        if (index_authors != -1 && !cursor.isNull(index_authors)) {
            model.authors = setPeopleConverter.getModelValue(cursor.getString(index_authors));
        } else {
            model.authors = setPeopleConverter.getModelValue(null);
        }
        int index_tags = cursor.getColumnIndex("tags");
        if (index_tags != -1 && !cursor.isNull(index_tags)) {
            model.tags = setStringConverter.getModelValue(cursor.getString(index_tags));
        } else {
            model.tags = setStringConverter.getModelValue(null);
        }
        int index_domains = cursor.getColumnIndex("domains");
        if (index_domains != -1 && !cursor.isNull(index_domains)) {
            model.domains = listIntegerConverter.getModelValue(cursor.getString(index_domains));
        } else {
            model.domains = listIntegerConverter.getModelValue(null);
        }
        int index_category = cursor.getColumnIndex("category");
        if (index_category != -1 && !cursor.isNull(index_category)) {
            model.category = listStringConverter.getModelValue(cursor.getString(index_category));
        } else {
            model.category = listStringConverter.getModelValue(null);
        }
        int index_formats = cursor.getColumnIndex("formats");
        if (index_formats != -1 && !cursor.isNull(index_formats)) {
            model.formats = setStringConverter.getModelValue(cursor.getString(index_formats));
        } else {
            model.formats = setStringConverter.getModelValue(null);
        }
        int index_storage = cursor.getColumnIndex("storage");
        if (index_storage != -1 && !cursor.isNull(index_storage)) {
            model.storage = storageConverter.getModelValue(cursor.getString(index_storage));
        } else {
            model.storage = storageConverter.getModelValue(null);
        }
        int index_covers = cursor.getColumnIndex("covers");
        if (index_covers != -1 && !cursor.isNull(index_covers)) {
            model.covers = storageConverter.getModelValue(cursor.getString(index_covers));
        } else {
            model.covers = storageConverter.getModelValue(null);
        }
        model.coverUrl = cursor.getStringOrDefault("coverUrl");
        model.md5 = cursor.getStringOrDefault("md5");
        model.sourceLanguage = cursor.getStringOrDefault("sourceLanguage");
        model.targetLanguage = cursor.getStringOrDefault("targetLanguage");
        // id falls back to the cursor default when the column is absent, which exists() treats as
        // a model with no row.
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
        // Dates are read as long values and turned into Date objects by the shared dateConverter;
        // an absent or NULL column passes null to the converter.
        int index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
        } else {
            model.setCreatedAt(dateConverter.getModelValue(null));
        }
        int index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
        } else {
            model.setUpdatedAt(dateConverter.getModelValue(null));
        }
    }

    @Override
    public final boolean exists(Dictionary model, DatabaseWrapper wrapper) {
        // An id of zero or less returns false without a query. Otherwise a count query on the id
        // decides the result.
        return model.getId() > 0 && SQLite.selectCountOf().from(Dictionary.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Dictionary model) {
        // The clause holds one condition, id equal to the model's id, and it is shared by exists
        // and other primary-key lookups.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Resolves createdAt's converter through the registered adapter. The cast assumes modelClass
     * maps to a Dictionary_Table.
     */
    static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        CreatedAtConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            Dictionary_Table adapter = (Dictionary_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.dateConverter;
        }
    }

    /**
     * Returns the same dateConverter as the createdAt getter, so both date columns encode in the
     * same way.
     */
    static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        UpdatedAtConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            Dictionary_Table adapter = (Dictionary_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.dateConverter;
        }
    }
}
