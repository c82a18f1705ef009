/*
 * Maps Product objects to and from the SQLite table `Product` through DBFlow's ModelAdapter.
 * Static Property objects name all 25 columns, and the adapter writes model fields into
 * ContentValues or prepared statements and reads them back from a cursor. Collection, map and date
 * fields pass through converter instances held on this adapter. The nested getter classes reach
 * those same instances through FlowManager, so this adapter must be registered before a typed
 * property converts a value. The SQL strings and the bind methods share one column order: the
 * plain insert leaves out id, the compiled insert puts id first, and the update keeps id in table
 * order and adds a trailing WHERE id.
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
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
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
 * The class is final and its overrides are final, so changes to column handling belong in this
 * class. Every bind method must stay in step with the SQL string it fills.
 */
public final class Product_Table extends ModelAdapter<Product> {
    /**
     * Each Property pairs the model class with an unquoted column name. Query builders use these
     * to build expressions, as getPrimaryConditionClause does with id.eq.
     */
    public static final Property<String> title = new Property(Product.class, "title");
    public static final Property<String> name = new Property(Product.class, "name");
    public static final Property<String> summary = new Property(Product.class, "summary");
    public static final Property<String> description = new Property(Product.class, "description");
    public static final Property<String> company = new Property(Product.class, "company");
    public static final Property<String> officialComment = new Property(Product.class, "officialComment");
    public static final Property<String> textContent = new Property(Product.class, "textContent");
    /**
     * rs and rating are bound with bindLong and bindDouble, which have no null path. These columns
     * therefore always receive a number from the binders here, 0 when the field was never set.
     */
    public static final Property<Integer> rs = new Property(Product.class, "rs");
    public static final Property<Float> rating = new Property(Product.class, "rating");
    public static final Property<String> ownerId = new Property(Product.class, "ownerId");
    public static final Property<String> distributeChannel = new Property(Product.class, "distributeChannel");
    /**
     * The first type argument is the stored SQL type (String) and the second is the model type.
     * The converter is not held here; the getter object fetches it from the registered adapter
     * when the property needs to convert a value.
     */
    public static final TypeConvertedProperty<String, Set<People>> publishers = new TypeConvertedProperty(Product.class, "publishers", true, new PublishersConverterGetter());
    public static final TypeConvertedProperty<String, Set<People>> authors = new TypeConvertedProperty(Product.class, "authors", true, new AuthorsConverterGetter());
    public static final TypeConvertedProperty<String, Set<String>> tags = new TypeConvertedProperty(Product.class, "tags", true, new TagsConverterGetter());
    public static final TypeConvertedProperty<String, List<Integer>> domains = new TypeConvertedProperty(Product.class, "domains", true, new DomainsConverterGetter());
    public static final TypeConvertedProperty<String, List<String>> category = new TypeConvertedProperty(Product.class, "category", true, new CategoryConverterGetter());
    public static final TypeConvertedProperty<String, Set<String>> formats = new TypeConvertedProperty(Product.class, "formats", true, new FormatsConverterGetter());
    /**
     * storage and covers have the same nested map type and both resolve to the one
     * typeConverterStorageConverter instance.
     */
    public static final TypeConvertedProperty<String, Map<String, Map<String, Link>>> storage = new TypeConvertedProperty(Product.class, "storage", true, new StorageConverterGetter());
    public static final TypeConvertedProperty<String, Map<String, Map<String, Link>>> covers = new TypeConvertedProperty(Product.class, "covers", true, new CoversConverterGetter());
    public static final Property<String> coverUrl = new Property(Product.class, "coverUrl");
    /**
     * id is the auto-incrementing primary key in getCreationQuery. It is the only column used by
     * the WHERE clauses, exists and getPrimaryConditionClause.
     */
    public static final Property<Long> id = new Property(Product.class, "id");
    public static final Property<String> guid = new Property(Product.class, "guid");
    public static final Property<String> idString = new Property(Product.class, "idString");
    /**
     * Dates are stored as Long values in INTEGER columns. They go through the Date converter taken
     * from the DatabaseHolder, not through a converter created by this class.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty(Product.class, "createdAt", true, new CreatedAtConverterGetter());
    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty(Product.class, "updatedAt", true, new UpdatedAtConverterGetter());
    /**
     * The order matches getCreationQuery, and each position equals the index that getProperty
     * assigns. For example, id is entry 20 and getProperty maps "`id`" to 20.
     * getAllColumnProperties hands out this same array, so writing into it affects every caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{title, name, summary, description, company, officialComment, textContent, rs, rating, ownerId, distributeChannel, publishers, authors, tags, domains, category, formats, storage, covers, coverUrl, id, guid, idString, createdAt, updatedAt};

    /**
     * Assigned once in the constructor from the holder's shared registry. Both date columns and
     * both date getter classes use it.
     */
    final DateConverter global_typeConverterDateConverter;
    /**
     * These converters are created per adapter instance. Each converter class serves every column
     * of its type, so SetPeopleConverter handles both publishers and authors, and
     * SetStringConverter handles both tags and formats.
     */
    final ListIntegerConverter typeConverterListIntegerConverter = new ListIntegerConverter();
    final ListStringConverter typeConverterListStringConverter = new ListStringConverter();
    final SetPeopleConverter typeConverterSetPeopleConverter = new SetPeopleConverter();
    final SetStringConverter typeConverterSetStringConverter = new SetStringConverter();
    final StorageConverter typeConverterStorageConverter = new StorageConverter();

    /**
     * The holder must already have a converter registered for Date before this runs.
     */
    public Product_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the converter registered for Date to be a DateConverter; any other
        // type throws ClassCastException while the adapter is being built.
        this.global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    public final Class<Product> getModelClass() {
        return Product.class;
    }

    public final String getTableName() {
        // The name comes back with backticks, ready to splice into SQL.
        // getAutoIncrementingColumnName returns its column unquoted.
        return "`Product`";
    }

    public final Product newInstance() {
        return new Product();
    }

    /**
     * Resolves a column name to its static Property. It accepts a name with or without backticks,
     * because the name is quoted before matching.
     */
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks only when they are missing. Both "rating" and "`rating`"
        // become "`rating`", which the first switch then matches to index 8.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        // 65535 is the largest char value and matches none of the cases 0 to 24. A name that finds
        // no match in the first switch therefore falls to the default branch and throws.
        char c = 65535;
        // The switch first narrows the candidates by hashCode, then the equals check confirms the
        // exact quoted name. Two different strings can share a hash, so the hash alone is not
        // enough to pick a column.
        switch (quotedName.hashCode()) {
            case -1572445848:
                if (quotedName.equals("`title`")) {
                    c = 0;
                    break;
                }
                break;
            case -1447856489:
                if (quotedName.equals("`guid`")) {
                    c = 21;
                    break;
                }
                break;
            case -1441983787:
                if (quotedName.equals("`name`")) {
                    c = 1;
                    break;
                }
                break;
            case -1436447993:
                if (quotedName.equals("`tags`")) {
                    c = 13;
                    break;
                }
                break;
            case -1247804852:
                if (quotedName.equals("`officialComment`")) {
                    c = 5;
                    break;
                }
                break;
            case -1242856220:
                if (quotedName.equals("`formats`")) {
                    c = 16;
                    break;
                }
                break;
            case -1107090199:
                if (quotedName.equals("`publishers`")) {
                    c = 11;
                    break;
                }
                break;
            case -1004131278:
                if (quotedName.equals("`updatedAt`")) {
                    c = 24;
                    break;
                }
                break;
            case -587505039:
                if (quotedName.equals("`domains`")) {
                    c = 14;
                    break;
                }
                break;
            case -283862664:
                if (quotedName.equals("`authors`")) {
                    c = 12;
                    break;
                }
                break;
            case -224349068:
                if (quotedName.equals("`idString`")) {
                    c = 22;
                    break;
                }
                break;
            case -119583038:
                if (quotedName.equals("`category`")) {
                    c = 15;
                    break;
                }
                break;
            case -82975458:
                if (quotedName.equals("`distributeChannel`")) {
                    c = 10;
                    break;
                }
                break;
            case -53810350:
                if (quotedName.equals("`ownerId`")) {
                    c = 9;
                    break;
                }
                break;
            case -23237564:
                if (quotedName.equals("`description`")) {
                    c = 3;
                    break;
                }
                break;
            case 109989:
                if (quotedName.equals("`storage`")) {
                    c = 17;
                    break;
                }
                break;
            case 2964037:
                if (quotedName.equals("`id`")) {
                    c = 20;
                    break;
                }
                break;
            case 2973151:
                if (quotedName.equals("`rs`")) {
                    c = 7;
                    break;
                }
                break;
            case 294349000:
                if (quotedName.equals("`coverUrl`")) {
                    c = 19;
                    break;
                }
                break;
            case 661013221:
                if (quotedName.equals("`createdAt`")) {
                    c = 23;
                    break;
                }
                break;
            case 764552164:
                if (quotedName.equals("`covers`")) {
                    c = 18;
                    break;
                }
                break;
            case 789665283:
                if (quotedName.equals("`rating`")) {
                    c = 8;
                    break;
                }
                break;
            case 825748954:
                if (quotedName.equals("`summary`")) {
                    c = 2;
                    break;
                }
                break;
            case 1062533044:
                if (quotedName.equals("`textContent`")) {
                    c = 6;
                    break;
                }
                break;
            case 1978266595:
                if (quotedName.equals("`company`")) {
                    c = 4;
                    break;
                }
                break;
        }
        // Turns the matched index into the property. For example, "`guid`" sets c to 21, and 21
        // returns guid, the entry at that position in ALL_COLUMN_PROPERTIES.
        switch (c) {
            case 0:
                return title;
            case 1:
                return name;
            case 2:
                return summary;
            case 3:
                return description;
            case 4:
                return company;
            case 5:
                return officialComment;
            case 6:
                return textContent;
            case 7:
                return rs;
            case 8:
                return rating;
            case 9:
                return ownerId;
            case 10:
                return distributeChannel;
            case 11:
                return publishers;
            case 12:
                return authors;
            case 13:
                return tags;
            case 14:
                return domains;
            case 15:
                return category;
            case 16:
                return formats;
            case 17:
                return storage;
            case 18:
                return covers;
            case 19:
                return coverUrl;
            case 20:
                return id;
            case 21:
                return guid;
            case 22:
                return idString;
            case 23:
                return createdAt;
            case 24:
                return updatedAt;
            // Any name that is not one of these 25 columns ends here, including a valid column of
            // some other table.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Writes back the key the database generated. Any Number type is narrowed with longValue, so
     * an Integer 7 becomes 7L on the model.
     */
    public final void updateAutoIncrement(Product model, Number id) {
        model.setId(id.longValue());
    }

    /**
     * The long from getId is boxed into a Long to satisfy the Number return type.
     */
    public final Number getAutoIncrementingId(Product model) {
        return model.getId();
    }

    /**
     * The column name is returned unquoted here, unlike the quoted keys used in ContentValues.
     */
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Pairs with the auto-increment column: after an insert, the generated key is stored on the
     * model through updateAutoIncrement.
     */
    public final ModelSaver<Product> createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }

    /**
     * Returns the shared static array itself rather than a copy.
     */
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills every column except id, so an insert through these values lets the database assign the
     * key. Keys are quoted to match the names in the SQL strings.
     */
    public final void bindToInsertValues(ContentValues values, Product model) {
        // The variable stays null unless a createdAt date exists, so a model with no date writes
        // SQL NULL to createdAt.
        Long refcreatedAt = null;
        values.put("`title`", model.title);
        values.put("`name`", model.name);
        values.put("`summary`", model.summary);
        values.put("`description`", model.description);
        values.put("`company`", model.company);
        values.put("`officialComment`", model.officialComment);
        values.put("`textContent`", model.textContent);
        // The primitive fields are boxed so they fit the ContentValues.put overloads. No null case
        // exists for them.
        values.put("`rs`", Integer.valueOf(model.rs));
        values.put("`rating`", Float.valueOf(model.rating));
        values.put("`ownerId`", model.ownerId);
        values.put("`distributeChannel`", model.distributeChannel);
        // A null collection is stored as SQL NULL without calling the converter, so the
        // converter's getDBValue only ever receives non-null input. Each converted column below
        // follows the same pattern.
        String publishersColumn = "`publishers`";
        if (model.publishers != null) {
            values.put(publishersColumn, this.typeConverterSetPeopleConverter.getDBValue(model.publishers));
        } else {
            values.putNull(publishersColumn);
        }
        String authorsColumn = "`authors`";
        if (model.authors != null) {
            values.put(authorsColumn, this.typeConverterSetPeopleConverter.getDBValue(model.authors));
        } else {
            values.putNull(authorsColumn);
        }
        String tagsColumn = "`tags`";
        if (model.tags != null) {
            values.put(tagsColumn, this.typeConverterSetStringConverter.getDBValue(model.tags));
        } else {
            values.putNull(tagsColumn);
        }
        String domainsColumn = "`domains`";
        if (model.domains != null) {
            values.put(domainsColumn, this.typeConverterListIntegerConverter.getDBValue(model.domains));
        } else {
            values.putNull(domainsColumn);
        }
        String categoryColumn = "`category`";
        if (model.category != null) {
            values.put(categoryColumn, this.typeConverterListStringConverter.getDBValue(model.category));
        } else {
            values.putNull(categoryColumn);
        }
        String formatsColumn = "`formats`";
        if (model.formats != null) {
            values.put(formatsColumn, this.typeConverterSetStringConverter.getDBValue(model.formats));
        } else {
            values.putNull(formatsColumn);
        }
        String storageColumn = "`storage`";
        if (model.storage != null) {
            values.put(storageColumn, this.typeConverterStorageConverter.getDBValue(model.storage));
        } else {
            values.putNull(storageColumn);
        }
        // covers uses the same StorageConverter as storage. Changing that converter changes how
        // both columns are stored.
        String coversColumn = "`covers`";
        if (model.covers != null) {
            values.put(coversColumn, this.typeConverterStorageConverter.getDBValue(model.covers));
        } else {
            values.putNull(coversColumn);
        }
        values.put("`coverUrl`", model.coverUrl);
        // guid and idString are read through getters, while the content fields above are read
        // directly from the model's fields.
        values.put("`guid`", model.getGuid());
        values.put("`idString`", model.getIdString());
        if (model.getCreatedAt() != null) {
            refcreatedAt = this.global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
        }
        values.put("`createdAt`", refcreatedAt);
        // Same null handling as createdAt, written inline: a null date puts a null Long.
        values.put("`updatedAt`", model.getUpdatedAt() != null ? this.global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    /**
     * Adds id first and then delegates to bindToInsertValues. ContentValues is keyed by column, so
     * this order does not matter; what matters is that the key is included, for cases where the
     * row's id is already known.
     */
    public final void bindToContentValues(ContentValues values, Product model) {
        values.put("`id`", Long.valueOf(model.getId()));
        bindToInsertValues(values, model);
    }

    /**
     * Positions are offset by start. A start of 0 fills placeholders 1 to 24, matching
     * getInsertStatementQuery. A start of 1 fills 2 to 25, after the id slot of
     * getCompiledStatementQuery. Reordering these lines without reordering the SQL would bind
     * values to the wrong columns.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, Product model, int start) {
        statement.bindStringOrNull(start + 1, model.title);
        statement.bindStringOrNull(start + 2, model.name);
        statement.bindStringOrNull(start + 3, model.summary);
        statement.bindStringOrNull(start + 4, model.description);
        statement.bindStringOrNull(start + 5, model.company);
        statement.bindStringOrNull(start + 6, model.officialComment);
        statement.bindStringOrNull(start + 7, model.textContent);
        // rs is widened to long and rating to double to suit SQLite's integer and real bindings.
        statement.bindLong(start + 8, (long) model.rs);
        statement.bindDouble(start + 9, (double) model.rating);
        statement.bindStringOrNull(start + 10, model.ownerId);
        statement.bindStringOrNull(start + 11, model.distributeChannel);
        // The converter runs only for a non-null set; otherwise null goes to bindStringOrNull,
        // which binds SQL NULL.
        statement.bindStringOrNull(start + 12, model.publishers != null ? this.typeConverterSetPeopleConverter.getDBValue(model.publishers) : null);
        statement.bindStringOrNull(start + 13, model.authors != null ? this.typeConverterSetPeopleConverter.getDBValue(model.authors) : null);
        statement.bindStringOrNull(start + 14, model.tags != null ? this.typeConverterSetStringConverter.getDBValue(model.tags) : null);
        statement.bindStringOrNull(start + 15, model.domains != null ? this.typeConverterListIntegerConverter.getDBValue(model.domains) : null);
        statement.bindStringOrNull(start + 16, model.category != null ? this.typeConverterListStringConverter.getDBValue(model.category) : null);
        statement.bindStringOrNull(start + 17, model.formats != null ? this.typeConverterSetStringConverter.getDBValue(model.formats) : null);
        statement.bindStringOrNull(start + 18, model.storage != null ? this.typeConverterStorageConverter.getDBValue(model.storage) : null);
        statement.bindStringOrNull(start + 19, model.covers != null ? this.typeConverterStorageConverter.getDBValue(model.covers) : null);
        statement.bindStringOrNull(start + 20, model.coverUrl);
        statement.bindStringOrNull(start + 21, model.getGuid());
        statement.bindStringOrNull(start + 22, model.getIdString());
        // Dates are bound as numbers through bindNumberOrNull, so a missing date becomes NULL
        // rather than 0.
        statement.bindNumberOrNull(start + 23, model.getCreatedAt() != null ? this.global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(start + 24, model.getUpdatedAt() != null ? this.global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    /**
     * Binds id at position 1, then shifts every other column by one with start 1. The result lines
     * up with the 25 placeholders of getCompiledStatementQuery.
     */
    public final void bindToStatement(DatabaseStatement statement, Product model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Positions 1 to 25 follow the SET list of getUpdateStatementQuery, where id sits at 21
     * between coverUrl and guid. Position 26 belongs to the WHERE clause.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, Product model) {
        statement.bindStringOrNull(1, model.title);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.summary);
        statement.bindStringOrNull(4, model.description);
        statement.bindStringOrNull(5, model.company);
        statement.bindStringOrNull(6, model.officialComment);
        statement.bindStringOrNull(7, model.textContent);
        statement.bindLong(8, (long) model.rs);
        statement.bindDouble(9, (double) model.rating);
        statement.bindStringOrNull(10, model.ownerId);
        statement.bindStringOrNull(11, model.distributeChannel);
        statement.bindStringOrNull(12, model.publishers != null ? this.typeConverterSetPeopleConverter.getDBValue(model.publishers) : null);
        statement.bindStringOrNull(13, model.authors != null ? this.typeConverterSetPeopleConverter.getDBValue(model.authors) : null);
        statement.bindStringOrNull(14, model.tags != null ? this.typeConverterSetStringConverter.getDBValue(model.tags) : null);
        statement.bindStringOrNull(15, model.domains != null ? this.typeConverterListIntegerConverter.getDBValue(model.domains) : null);
        statement.bindStringOrNull(16, model.category != null ? this.typeConverterListStringConverter.getDBValue(model.category) : null);
        statement.bindStringOrNull(17, model.formats != null ? this.typeConverterSetStringConverter.getDBValue(model.formats) : null);
        statement.bindStringOrNull(18, model.storage != null ? this.typeConverterStorageConverter.getDBValue(model.storage) : null);
        statement.bindStringOrNull(19, model.covers != null ? this.typeConverterStorageConverter.getDBValue(model.covers) : null);
        statement.bindStringOrNull(20, model.coverUrl);
        // Setting id to the model's own id leaves the key unchanged while keeping the SET list in
        // full table order.
        statement.bindLong(21, model.getId());
        statement.bindStringOrNull(22, model.getGuid());
        statement.bindStringOrNull(23, model.getIdString());
        statement.bindNumberOrNull(24, model.getCreatedAt() != null ? this.global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(25, model.getUpdatedAt() != null ? this.global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
        // The 26th placeholder is the WHERE id, which selects the row to update. Without it, the
        // statement would have an unbound parameter.
        statement.bindLong(26, model.getId());
    }

    /**
     * Only the key is needed, matching the single placeholder in getDeleteStatementQuery.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, Product model) {
        statement.bindLong(1, model.getId());
    }

    /**
     * 24 columns in the same order as bindToInsertStatement with a start of 0. The id is left out
     * so AUTOINCREMENT assigns it.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Product`(`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * 25 placeholders including id, which comes first.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Product`(`id`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        // Every column is rewritten on update, so a null field on the model overwrites stored data
        // with NULL.
        return "UPDATE `Product` SET `title`=?,`name`=?,`summary`=?,`description`=?,`company`=?,`officialComment`=?,`textContent`=?,`rs`=?,`rating`=?,`ownerId`=?,`distributeChannel`=?,`publishers`=?,`authors`=?,`tags`=?,`domains`=?,`category`=?,`formats`=?,`storage`=?,`covers`=?,`coverUrl`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Product` WHERE `id`=?";
    }

    public final String getCreationQuery() {
        // Collections and maps are stored as TEXT produced by their converters. Dates are stored
        // as INTEGER. IF NOT EXISTS leaves an existing table as it is, even if its columns differ
        // from this list.
        return "CREATE TABLE IF NOT EXISTS `Product`(`title` TEXT, `name` TEXT, `summary` TEXT, `description` TEXT, `company` TEXT, `officialComment` TEXT, `textContent` TEXT, `rs` INTEGER, `rating` REAL, `ownerId` TEXT, `distributeChannel` TEXT, `publishers` TEXT, `authors` TEXT, `tags` TEXT, `domains` TEXT, `category` TEXT, `formats` TEXT, `storage` TEXT, `covers` TEXT, `coverUrl` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    /**
     * Reads columns by name rather than by position, so a cursor whose query returned fewer
     * columns still loads. Plain columns that are absent or NULL take the cursor's default value.
     */
    public final void loadFromCursor(FlowCursor cursor, Product model) {
        model.title = cursor.getStringOrDefault("title");
        model.name = cursor.getStringOrDefault("name");
        model.summary = cursor.getStringOrDefault("summary");
        model.description = cursor.getStringOrDefault("description");
        model.company = cursor.getStringOrDefault("company");
        model.officialComment = cursor.getStringOrDefault("officialComment");
        model.textContent = cursor.getStringOrDefault("textContent");
        model.rs = cursor.getIntOrDefault("rs");
        model.rating = cursor.getFloatOrDefault("rating");
        model.ownerId = cursor.getStringOrDefault("ownerId");
        model.distributeChannel = cursor.getStringOrDefault("distributeChannel");
        // getColumnIndex returns -1 when the cursor lacks the column. An absent column and a NULL
        // value are handled the same way: the converter receives null, and the field takes
        // whatever getModelValue returns for null. Every converted column below repeats this
        // three-way branch.
        int index = cursor.getColumnIndex("publishers");
        if (index != -1) {
            if (cursor.isNull(index)) {
                model.publishers = (Set) this.typeConverterSetPeopleConverter.getModelValue(null);
            } else {
                model.publishers = (Set) this.typeConverterSetPeopleConverter.getModelValue(cursor.getString(index));
            }
        } else {
            model.publishers = (Set) this.typeConverterSetPeopleConverter.getModelValue(null);
        }
        index = cursor.getColumnIndex("authors");
        if (index != -1) {
            if (cursor.isNull(index)) {
                model.authors = (Set) this.typeConverterSetPeopleConverter.getModelValue(null);
            } else {
                model.authors = (Set) this.typeConverterSetPeopleConverter.getModelValue(cursor.getString(index));
            }
        } else {
            model.authors = (Set) this.typeConverterSetPeopleConverter.getModelValue(null);
        }
        index = cursor.getColumnIndex("tags");
        if (index != -1) {
            if (cursor.isNull(index)) {
                model.tags = (Set) this.typeConverterSetStringConverter.getModelValue(null);
            } else {
                model.tags = (Set) this.typeConverterSetStringConverter.getModelValue(cursor.getString(index));
            }
        } else {
            model.tags = (Set) this.typeConverterSetStringConverter.getModelValue(null);
        }
        index = cursor.getColumnIndex("domains");
        if (index != -1) {
            if (cursor.isNull(index)) {
                model.domains = (List) this.typeConverterListIntegerConverter.getModelValue(null);
            } else {
                model.domains = (List) this.typeConverterListIntegerConverter.getModelValue(cursor.getString(index));
            }
        } else {
            model.domains = (List) this.typeConverterListIntegerConverter.getModelValue(null);
        }
        index = cursor.getColumnIndex("category");
        if (index != -1) {
            if (cursor.isNull(index)) {
                model.category = (List) this.typeConverterListStringConverter.getModelValue(null);
            } else {
                model.category = (List) this.typeConverterListStringConverter.getModelValue(cursor.getString(index));
            }
        } else {
            model.category = (List) this.typeConverterListStringConverter.getModelValue(null);
        }
        index = cursor.getColumnIndex("formats");
        if (index != -1) {
            if (cursor.isNull(index)) {
                model.formats = (Set) this.typeConverterSetStringConverter.getModelValue(null);
            } else {
                model.formats = (Set) this.typeConverterSetStringConverter.getModelValue(cursor.getString(index));
            }
        } else {
            model.formats = (Set) this.typeConverterSetStringConverter.getModelValue(null);
        }
        // storage and covers both decode through the one StorageConverter instance, just as they
        // encode through it.
        index = cursor.getColumnIndex("storage");
        if (index != -1) {
            if (cursor.isNull(index)) {
                model.storage = (Map) this.typeConverterStorageConverter.getModelValue(null);
            } else {
                model.storage = (Map) this.typeConverterStorageConverter.getModelValue(cursor.getString(index));
            }
        } else {
            model.storage = (Map) this.typeConverterStorageConverter.getModelValue(null);
        }
        index = cursor.getColumnIndex("covers");
        if (index != -1) {
            if (cursor.isNull(index)) {
                model.covers = (Map) this.typeConverterStorageConverter.getModelValue(null);
            } else {
                model.covers = (Map) this.typeConverterStorageConverter.getModelValue(cursor.getString(index));
            }
        } else {
            model.covers = (Map) this.typeConverterStorageConverter.getModelValue(null);
        }
        model.coverUrl = cursor.getStringOrDefault("coverUrl");
        // id, guid and idString are set through setters, matching how the binders read them
        // through getters.
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
        // Stored dates are read as long and boxed before reaching the Date converter. A NULL value
        // or absent column passes null instead.
        index = cursor.getColumnIndex("createdAt");
        if (index != -1) {
            if (cursor.isNull(index)) {
                model.setCreatedAt((Date) this.global_typeConverterDateConverter.getModelValue(null));
            } else {
                model.setCreatedAt((Date) this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index))));
            }
        } else {
            model.setCreatedAt((Date) this.global_typeConverterDateConverter.getModelValue(null));
        }
        index = cursor.getColumnIndex("updatedAt");
        if (index != -1) {
            if (cursor.isNull(index)) {
                model.setUpdatedAt((Date) this.global_typeConverterDateConverter.getModelValue(null));
            } else {
                model.setUpdatedAt((Date) this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index))));
            }
        } else {
            model.setUpdatedAt((Date) this.global_typeConverterDateConverter.getModelValue(null));
        }
    }

    /**
     * The id check runs first and short-circuits. A new model with id 0 returns false without
     * touching the database. Otherwise the method runs a count query filtered by the primary-key
     * clause and reports whether any row came back.
     */
    public final boolean exists(Product model, DatabaseWrapper wrapper) {
        return model.getId() > 0 && SQLite.selectCountOf(new IProperty[0]).from(Product.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    /**
     * The clause holds a single condition, id equal to the model's id. It is the same key that the
     * update and delete statements bind.
     */
    public final OperatorGroup getPrimaryConditionClause(Product model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Each getter finds the adapter registered for modelClass, casts it to Product_Table and
     * returns one of its converter fields. The cast fails if modelClass is mapped to a different
     * adapter. This getter and PublishersConverterGetter return the same SetPeopleConverter.
     */
    static final class AuthorsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        AuthorsConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterSetPeopleConverter;
        }
    }

    /**
     * Returns the ListStringConverter used for category.
     */
    static final class CategoryConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        CategoryConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterListStringConverter;
        }
    }

    /**
     * Returns the StorageConverter, which covers shares with storage.
     */
    static final class CoversConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        CoversConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStorageConverter;
        }
    }

    /**
     * Returns the holder's Date converter rather than a converter created by this class.
     */
    static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        CreatedAtConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
    }

    /**
     * Returns the ListIntegerConverter, which only domains uses.
     */
    static final class DomainsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        DomainsConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterListIntegerConverter;
        }
    }

    /**
     * Returns the SetStringConverter, which formats shares with tags.
     */
    static final class FormatsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        FormatsConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterSetStringConverter;
        }
    }

    /**
     * Returns the same converter as AuthorsConverterGetter.
     */
    static final class PublishersConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        PublishersConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterSetPeopleConverter;
        }
    }

    /**
     * Returns the same instance as CoversConverterGetter.
     */
    static final class StorageConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        StorageConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStorageConverter;
        }
    }

    /**
     * Returns the same converter as FormatsConverterGetter.
     */
    static final class TagsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        TagsConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterSetStringConverter;
        }
    }

    /**
     * Returns the same Date converter as CreatedAtConverterGetter.
     */
    static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        UpdatedAtConverterGetter() {
        }

        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
    }
}
