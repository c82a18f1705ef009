/*
 * Maps NoteModel objects to and from the SQLite table `NoteModel` for the DBFlow library. Static
 * Property fields name each column for building queries, the SQL strings define the table and its
 * insert, update and delete statements, and the bind methods fill those statements' placeholders
 * in the same column order. Four converters turn the pen info, page info, background and
 * page-name-list objects into TEXT, and one DateConverter, taken from the DatabaseHolder in the
 * constructor, turns the four Date fields into INTEGER. Reads run the other way through
 * loadFromCursor. The id column is auto-incremented, so inserts leave it out and
 * updateAutoIncrement writes the new key back into the model.
 */
package com.vallezo.android.sdk.scribble.data;

import android.content.ContentValues;

import com.vallezo.android.sdk.scribble.data.converter.ConverterBackground;
import com.vallezo.android.sdk.scribble.data.converter.ConverterNotePageInfo;
import com.vallezo.android.sdk.scribble.data.converter.ConverterNotePenInfo;
import com.vallezo.android.sdk.scribble.data.converter.ConverterPageNameList;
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

import java.util.Date;

public final class NoteModel_Table extends ModelAdapter<NoteModel> {
    /**
     * Primary key column; exists treats a value of 0 or less as a row that was never stored.
     */
    public static final Property<Long> id = new Property<>(NoteModel.class, "id");

    /**
     * Date columns are Long in SQL and Date in the model. The converter is resolved lazily through
     * CreatedAtConverterGetter, which reads this adapter's dateConverter, so Date arguments in
     * queries are converted the same way the bind methods convert them.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(NoteModel.class, "createdAt",
            true,
            new CreatedAtConverterGetter());

    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(NoteModel.class, "updatedAt",
            true,
            new UpdatedAtConverterGetter());

    public static final Property<String> uniqueId = new Property<>(NoteModel.class, "uniqueId");

    public static final Property<String> parentUniqueId = new Property<>(NoteModel.class, "parentUniqueId");

    public static final Property<String> subPageName = new Property<>(NoteModel.class, "subPageName");

    public static final Property<String> title = new Property<>(NoteModel.class, "title");

    public static final Property<String> extraAttributes = new Property<>(NoteModel.class, "extraAttributes");

    public static final Property<Integer> type = new Property<>(NoteModel.class, "type");

    public static final Property<Float> strokeWidth = new Property<>(NoteModel.class, "strokeWidth");

    public static final Property<Float> eraserWidth = new Property<>(NoteModel.class, "eraserWidth");

    /**
     * Object-valued columns stored as TEXT. Each getter class returns the matching converter
     * instance held by this adapter, so query conditions and row binding share one converter per
     * column.
     */
    public static final TypeConvertedProperty<String, NotePenInfo> notePenInfo = new TypeConvertedProperty<>(NoteModel.class, "notePenInfo",
            true,
            new NotePenInfoConverterGetter());

    public static final TypeConvertedProperty<String, NotePageInfo> notePageInfo = new TypeConvertedProperty<>(NoteModel.class, "notePageInfo",
            true,
            new NotePageInfoConverterGetter());

    public static final TypeConvertedProperty<String, NoteBackground> noteBackground = new TypeConvertedProperty<>(NoteModel.class, "noteBackground",
            true,
            new NoteBackgroundConverterGetter());

    public static final Property<Integer> strokeColor = new Property<>(NoteModel.class, "strokeColor");

    public static final Property<Integer> currentShapeType = new Property<>(NoteModel.class, "currentShapeType");

    public static final Property<Integer> background = new Property<>(NoteModel.class, "background");

    public static final Property<Integer> lineLayoutBackground = new Property<>(NoteModel.class, "lineLayoutBackground");

    public static final Property<Integer> position = new Property<>(NoteModel.class, "position");

    public static final TypeConvertedProperty<String, PageNameList> pageNameList = new TypeConvertedProperty<>(NoteModel.class, "pageNameList",
            true,
            new PageNameListConverterGetter());

    public static final Property<Float> pageOriginWidth = new Property<>(NoteModel.class, "pageOriginWidth");

    public static final Property<Float> pageOriginHeight = new Property<>(NoteModel.class, "pageOriginHeight");

    public static final Property<String> source = new Property<>(NoteModel.class, "source");

    public static final Property<Integer> asyncStatus = new Property<>(NoteModel.class, "asyncStatus");

    public static final Property<Integer> encryptionType = new Property<>(NoteModel.class, "encryptionType");

    public static final Property<String> digest = new Property<>(NoteModel.class, "digest");

    public static final Property<String> associationId = new Property<>(NoteModel.class, "associationId");

    public static final Property<Integer> associationType = new Property<>(NoteModel.class, "associationType");

    public static final Property<Integer> status = new Property<>(NoteModel.class, "status");

    public static final Property<Long> cloudNoteSize = new Property<>(NoteModel.class, "cloudNoteSize");

    public static final TypeConvertedProperty<Long, Date> cloudUpdatedAt = new TypeConvertedProperty<>(NoteModel.class, "cloudUpdatedAt",
            true,
            new CloudUpdatedAtConverterGetter());

    public static final Property<String> commitId = new Property<>(NoteModel.class, "commitId");

    /**
     * embeddedAt, like createdAt, updatedAt and cloudUpdatedAt, ends up at the same dateConverter
     * instance; only the getter class differs per column.
     */
    public static final TypeConvertedProperty<Long, Date> embeddedAt = new TypeConvertedProperty<>(NoteModel.class, "embeddedAt",
            true,
            new EmbeddedAtConverterGetter());

    public static final Property<Integer> syncFrom = new Property<>(NoteModel.class, "syncFrom");

    /**
     * Holds all 34 columns in the same order as getCompiledStatementQuery, id first.
     * getAllColumnProperties returns this exact array rather than a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, createdAt, updatedAt, uniqueId, parentUniqueId, subPageName, title, extraAttributes, type, strokeWidth, eraserWidth, notePenInfo, notePageInfo, noteBackground, strokeColor, currentShapeType, background, lineLayoutBackground, position, pageNameList, pageOriginWidth, pageOriginHeight, source, asyncStatus, encryptionType, digest, associationId, associationType, status, cloudNoteSize, cloudUpdatedAt, commitId, embeddedAt, syncFrom};

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one alone, so
        // both title and `title` reach the `title` case. The string switch is case-sensitive, so a
        // name such as Title, or any name outside the 34 columns, falls to the default and throws
        // IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`title`":
                return title;
            case "`type`":
                return type;
            case "`position`":
                return position;
            case "`digest`":
                return digest;
            case "`strokeColor`":
                return strokeColor;
            case "`cloudNoteSize`":
                return cloudNoteSize;
            case "`parentUniqueId`":
                return parentUniqueId;
            case "`extraAttributes`":
                return extraAttributes;
            case "`commitId`":
                return commitId;
            case "`pageOriginWidth`":
                return pageOriginWidth;
            case "`status`":
                return status;
            case "`associationType`":
                return associationType;
            case "`id`":
                return id;
            case "`encryptionType`":
                return encryptionType;
            case "`pageNameList`":
                return pageNameList;
            case "`currentShapeType`":
                return currentShapeType;
            case "`pageOriginHeight`":
                return pageOriginHeight;
            case "`strokeWidth`":
                return strokeWidth;
            case "`notePageInfo`":
                return notePageInfo;
            case "`embeddedAt`":
                return embeddedAt;
            case "`associationId`":
                return associationId;
            case "`noteBackground`":
                return noteBackground;
            case "`asyncStatus`":
                return asyncStatus;
            case "`createdAt`":
                return createdAt;
            case "`background`":
                return background;
            case "`subPageName`":
                return subPageName;
            case "`uniqueId`":
                return uniqueId;
            case "`syncFrom`":
                return syncFrom;
            case "`notePenInfo`":
                return notePenInfo;
            case "`updatedAt`":
                return updatedAt;
            case "`cloudUpdatedAt`":
                return cloudUpdatedAt;
            case "`eraserWidth`":
                return eraserWidth;
            case "`lineLayoutBackground`":
                return lineLayoutBackground;
            case "`source`":
                return source;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * An id of 0 or less makes the && short-circuit, so no COUNT query runs for a model that has
     * not been inserted. SQLite AUTOINCREMENT keys start at 1. Otherwise a SELECT COUNT filtered
     * by the id clause decides through hasData.
     */
    public final boolean exists(NoteModel noteModel, DatabaseWrapper databaseWrapper) {
        return noteModel.id > 0 &&
                SQLite.selectCountOf()
                        .from(NoteModel.class)
                        .where(getPrimaryConditionClause(noteModel))
                        .hasData(databaseWrapper);
    }

    public final Class<NoteModel> getModelClass() {
        return NoteModel.class;
    }

    /**
     * The backticks match the quoting of the table name in every SQL string of this class.
     */
    public final String getTableName() {
        return "`NoteModel`";
    }

    public final OperatorGroup getPrimaryConditionClause(NoteModel noteModel) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only id is compared, so two models sharing a uniqueId but holding different ids count as
        // different rows here.
        clause.and(id.eq(noteModel.id));
        return clause;
    }

    /**
     * Leaves out id so SQLite assigns it. The 33 placeholders are filled by bindToInsertStatement
     * with start 0, at positions 1 to 33 in this exact column order. Adding or reordering a column
     * therefore needs the same change in every bind method, in getCompiledStatementQuery, in
     * getUpdateStatementQuery and in getCreationQuery.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `NoteModel`(`createdAt`,`updatedAt`,`uniqueId`,`parentUniqueId`,`subPageName`,`title`,`extraAttributes`,`type`,`strokeWidth`,`eraserWidth`,`notePenInfo`,`notePageInfo`,`noteBackground`,`strokeColor`,`currentShapeType`,`background`,`lineLayoutBackground`,`position`,`pageNameList`,`pageOriginWidth`,`pageOriginHeight`,`source`,`asyncStatus`,`encryptionType`,`digest`,`associationId`,`associationType`,`status`,`cloudNoteSize`,`cloudUpdatedAt`,`commitId`,`embeddedAt`,`syncFrom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * These converter instances belong to this adapter. The ConverterGetter classes of this
     * package read these package-private fields through FlowManager, so query properties use the
     * same objects as the bind and load methods.
     */
    final ConverterPageNameList pageNameListConverter = new ConverterPageNameList();

    final ConverterBackground noteBackgroundConverter = new ConverterBackground();

    final ConverterNotePenInfo notePenInfoConverter = new ConverterNotePenInfo();

    final ConverterNotePageInfo notePageInfoConverter = new ConverterNotePageInfo();

    /**
     * Shared by createdAt, updatedAt, cloudUpdatedAt and embeddedAt. It is not constructed here
     * but taken from the DatabaseHolder's converter registry in the constructor.
     */
    final DateConverter dateConverter;

    public NoteModel_Table(final DatabaseHolder databaseHolder, final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the converter registered for Date is a DateConverter; any other
        // registered type would throw ClassCastException when the adapter is built.
        dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    public final String getCompiledStatementQuery() {
        // Covers a model that already carries an id. It lists id plus the other 33 columns, for 34
        // placeholders, and bindToStatement fills id at position 1 and shifts the rest by one.
        return "INSERT INTO `NoteModel`(`id`,`createdAt`,`updatedAt`,`uniqueId`,`parentUniqueId`,`subPageName`,`title`,`extraAttributes`,`type`,`strokeWidth`,`eraserWidth`,`notePenInfo`,`notePageInfo`,`noteBackground`,`strokeColor`,`currentShapeType`,`background`,`lineLayoutBackground`,`position`,`pageNameList`,`pageOriginWidth`,`pageOriginHeight`,`source`,`asyncStatus`,`encryptionType`,`digest`,`associationId`,`associationType`,`status`,`cloudNoteSize`,`cloudUpdatedAt`,`commitId`,`embeddedAt`,`syncFrom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final void updateAutoIncrement(NoteModel noteModel, Number number) {
        // Whatever Number subtype arrives, longValue turns it into the long key; an inserted row
        // id of 42 becomes noteModel.id = 42.
        noteModel.id = number.longValue();
    }

    /**
     * Boxes the long id. A value of 0 or less is what exists treats as not yet stored.
     */
    public final Number getAutoIncrementingId(NoteModel noteModel) {
        return noteModel.id;
    }

    /**
     * Bare column name without backticks, unlike the quoted names used in the SQL strings and
     * ContentValues keys.
     */
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<NoteModel> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Binds the 33 non-id columns to positions start+1 through start+33. start is 0 for
     * getInsertStatementQuery, and 1 when bindToStatement has already put id at position 1. Each
     * converted object is checked for null first, so a null Date or object binds SQL NULL without
     * reaching its converter. Primitive fields bind their value directly.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, NoteModel noteModel, int start) {
        // DateConverter stores milliseconds since the epoch. For example, a createdAt one second
        // after the epoch is bound as the number 1000.
        databaseStatement.bindNumberOrNull(start + 1, noteModel.createdAt != null ? dateConverter.getDBValue(noteModel.createdAt) : null);
        databaseStatement.bindNumberOrNull(start + 2, noteModel.updatedAt != null ? dateConverter.getDBValue(noteModel.updatedAt) : null);
        databaseStatement.bindStringOrNull(start + 3, noteModel.uniqueId);
        databaseStatement.bindStringOrNull(start + 4, noteModel.parentUniqueId);
        databaseStatement.bindStringOrNull(start + 5, noteModel.subPageName);
        databaseStatement.bindStringOrNull(start + 6, noteModel.title);
        databaseStatement.bindStringOrNull(start + 7, noteModel.extraAttributes);
        // int fields widen to long and float fields to double, matching the INTEGER and REAL
        // column types declared in getCreationQuery.
        databaseStatement.bindLong(start + 8, noteModel.type);
        databaseStatement.bindDouble(start + 9, noteModel.strokeWidth);
        databaseStatement.bindDouble(start + 10, noteModel.eraserWidth);
        databaseStatement.bindStringOrNull(start + 11, noteModel.notePenInfo != null ? notePenInfoConverter.getDBValue(noteModel.notePenInfo) : null);
        databaseStatement.bindStringOrNull(start + 12, noteModel.notePageInfo != null ? notePageInfoConverter.getDBValue(noteModel.notePageInfo) : null);
        databaseStatement.bindStringOrNull(start + 13, noteModel.noteBackground != null ? noteBackgroundConverter.getDBValue(noteModel.noteBackground) : null);
        databaseStatement.bindLong(start + 14, noteModel.strokeColor);
        databaseStatement.bindLong(start + 15, noteModel.currentShapeType);
        databaseStatement.bindLong(start + 16, noteModel.background);
        databaseStatement.bindLong(start + 17, noteModel.lineLayoutBackground);
        databaseStatement.bindLong(start + 18, noteModel.position);
        databaseStatement.bindStringOrNull(start + 19, noteModel.pageNameList != null ? pageNameListConverter.getDBValue(noteModel.pageNameList) : null);
        databaseStatement.bindDouble(start + 20, noteModel.pageOriginWidth);
        databaseStatement.bindDouble(start + 21, noteModel.pageOriginHeight);
        databaseStatement.bindStringOrNull(start + 22, noteModel.source);
        databaseStatement.bindLong(start + 23, noteModel.asyncStatus);
        databaseStatement.bindLong(start + 24, noteModel.encryptionType);
        databaseStatement.bindStringOrNull(start + 25, noteModel.digest);
        databaseStatement.bindStringOrNull(start + 26, noteModel.associationId);
        databaseStatement.bindLong(start + 27, noteModel.associationType);
        databaseStatement.bindLong(start + 28, noteModel.status);
        databaseStatement.bindLong(start + 29, noteModel.cloudNoteSize);
        databaseStatement.bindNumberOrNull(start + 30, noteModel.cloudUpdatedAt != null ? dateConverter.getDBValue(noteModel.cloudUpdatedAt) : null);
        databaseStatement.bindStringOrNull(start + 31, noteModel.commitId);
        // embeddedAt and syncFrom go through NoteModel's accessor methods instead of direct field
        // access, here and in the other bind and load methods. This line calls getEmbeddedAt
        // twice, once for the null check and once for the conversion.
        databaseStatement.bindNumberOrNull(start + 32, noteModel.getEmbeddedAt() != null ? dateConverter.getDBValue(noteModel.getEmbeddedAt()) : null);
        databaseStatement.bindLong(start + 33, noteModel.getSyncFrom());
    }

    /**
     * Fills the 34 placeholders of getCompiledStatementQuery: id first, then the shared 33-column
     * binding with start 1. A model with id 7 binds 7 at position 1 and createdAt at position 2.
     */
    public final void bindToStatement(DatabaseStatement databaseStatement, NoteModel noteModel) {
        databaseStatement.bindLong(1, noteModel.id);
        bindToInsertStatement(databaseStatement, noteModel, 1);
    }

    /**
     * Same shape as bindToStatement but for ContentValues: it puts id, then delegates the other 33
     * columns. The keys carry backticks to match the quoted column names.
     */
    public final void bindToContentValues(ContentValues contentValues, NoteModel noteModel) {
        contentValues.put("`id`", noteModel.id);
        bindToInsertValues(contentValues, noteModel);
    }

    /**
     * A null converted object is stored as a null value under its key rather than being left out,
     * so the column is written as NULL.
     */
    public final void bindToInsertValues(ContentValues contentValues, NoteModel noteModel) {
        contentValues.put("`createdAt`", noteModel.createdAt != null ? dateConverter.getDBValue(noteModel.createdAt) : null);
        contentValues.put("`updatedAt`", noteModel.updatedAt != null ? dateConverter.getDBValue(noteModel.updatedAt) : null);
        contentValues.put("`uniqueId`", noteModel.uniqueId);
        contentValues.put("`parentUniqueId`", noteModel.parentUniqueId);
        contentValues.put("`subPageName`", noteModel.subPageName);
        contentValues.put("`title`", noteModel.title);
        contentValues.put("`extraAttributes`", noteModel.extraAttributes);
        contentValues.put("`type`", noteModel.type);
        contentValues.put("`strokeWidth`", noteModel.strokeWidth);
        contentValues.put("`eraserWidth`", noteModel.eraserWidth);
        contentValues.put("`notePenInfo`", noteModel.notePenInfo != null ? notePenInfoConverter.getDBValue(noteModel.notePenInfo) : null);
        contentValues.put("`notePageInfo`", noteModel.notePageInfo != null ? notePageInfoConverter.getDBValue(noteModel.notePageInfo) : null);
        contentValues.put("`noteBackground`", noteModel.noteBackground != null ? noteBackgroundConverter.getDBValue(noteModel.noteBackground) : null);
        contentValues.put("`strokeColor`", noteModel.strokeColor);
        contentValues.put("`currentShapeType`", noteModel.currentShapeType);
        contentValues.put("`background`", noteModel.background);
        contentValues.put("`lineLayoutBackground`", noteModel.lineLayoutBackground);
        contentValues.put("`position`", noteModel.position);
        contentValues.put("`pageNameList`", noteModel.pageNameList != null ? pageNameListConverter.getDBValue(noteModel.pageNameList) : null);
        contentValues.put("`pageOriginWidth`", noteModel.pageOriginWidth);
        contentValues.put("`pageOriginHeight`", noteModel.pageOriginHeight);
        contentValues.put("`source`", noteModel.source);
        contentValues.put("`asyncStatus`", noteModel.asyncStatus);
        contentValues.put("`encryptionType`", noteModel.encryptionType);
        contentValues.put("`digest`", noteModel.digest);
        contentValues.put("`associationId`", noteModel.associationId);
        contentValues.put("`associationType`", noteModel.associationType);
        contentValues.put("`status`", noteModel.status);
        contentValues.put("`cloudNoteSize`", noteModel.cloudNoteSize);
        contentValues.put("`cloudUpdatedAt`", noteModel.cloudUpdatedAt != null ? dateConverter.getDBValue(noteModel.cloudUpdatedAt) : null);
        contentValues.put("`commitId`", noteModel.commitId);
        contentValues.put("`embeddedAt`", noteModel.getEmbeddedAt() != null ? dateConverter.getDBValue(noteModel.getEmbeddedAt()) : null);
        contentValues.put("`syncFrom`", noteModel.getSyncFrom());
    }

    /**
     * Binds 35 placeholders for getUpdateStatementQuery. Position 1 sets id, positions 2 to 34
     * hold the same values bindToInsertStatement writes with start 1, and 35 is the WHERE id. Both
     * id positions take the same value, so the row keeps its key: id 7 updates row 7 and writes 7
     * back. The positions are written out here rather than reusing bindToInsertStatement, so a
     * column change must be repeated in this method.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, NoteModel noteModel) {
        databaseStatement.bindLong(1, noteModel.id);
        databaseStatement.bindNumberOrNull(2, noteModel.createdAt != null ? dateConverter.getDBValue(noteModel.createdAt) : null);
        databaseStatement.bindNumberOrNull(3, noteModel.updatedAt != null ? dateConverter.getDBValue(noteModel.updatedAt) : null);
        databaseStatement.bindStringOrNull(4, noteModel.uniqueId);
        databaseStatement.bindStringOrNull(5, noteModel.parentUniqueId);
        databaseStatement.bindStringOrNull(6, noteModel.subPageName);
        databaseStatement.bindStringOrNull(7, noteModel.title);
        databaseStatement.bindStringOrNull(8, noteModel.extraAttributes);
        databaseStatement.bindLong(9, noteModel.type);
        databaseStatement.bindDouble(10, noteModel.strokeWidth);
        databaseStatement.bindDouble(11, noteModel.eraserWidth);
        databaseStatement.bindStringOrNull(12, noteModel.notePenInfo != null ? notePenInfoConverter.getDBValue(noteModel.notePenInfo) : null);
        databaseStatement.bindStringOrNull(13, noteModel.notePageInfo != null ? notePageInfoConverter.getDBValue(noteModel.notePageInfo) : null);
        databaseStatement.bindStringOrNull(14, noteModel.noteBackground != null ? noteBackgroundConverter.getDBValue(noteModel.noteBackground) : null);
        databaseStatement.bindLong(15, noteModel.strokeColor);
        databaseStatement.bindLong(16, noteModel.currentShapeType);
        databaseStatement.bindLong(17, noteModel.background);
        databaseStatement.bindLong(18, noteModel.lineLayoutBackground);
        databaseStatement.bindLong(19, noteModel.position);
        databaseStatement.bindStringOrNull(20, noteModel.pageNameList != null ? pageNameListConverter.getDBValue(noteModel.pageNameList) : null);
        databaseStatement.bindDouble(21, noteModel.pageOriginWidth);
        databaseStatement.bindDouble(22, noteModel.pageOriginHeight);
        databaseStatement.bindStringOrNull(23, noteModel.source);
        databaseStatement.bindLong(24, noteModel.asyncStatus);
        databaseStatement.bindLong(25, noteModel.encryptionType);
        databaseStatement.bindStringOrNull(26, noteModel.digest);
        databaseStatement.bindStringOrNull(27, noteModel.associationId);
        databaseStatement.bindLong(28, noteModel.associationType);
        databaseStatement.bindLong(29, noteModel.status);
        databaseStatement.bindLong(30, noteModel.cloudNoteSize);
        databaseStatement.bindNumberOrNull(31, noteModel.cloudUpdatedAt != null ? dateConverter.getDBValue(noteModel.cloudUpdatedAt) : null);
        databaseStatement.bindStringOrNull(32, noteModel.commitId);
        databaseStatement.bindNumberOrNull(33, noteModel.getEmbeddedAt() != null ? dateConverter.getDBValue(noteModel.getEmbeddedAt()) : null);
        databaseStatement.bindLong(34, noteModel.getSyncFrom());
        databaseStatement.bindLong(35, noteModel.id);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, NoteModel noteModel) {
        // The single placeholder matches the WHERE `id`=? of getDeleteStatementQuery.
        databaseStatement.bindLong(1, noteModel.id);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `NoteModel` SET `id`=?,`createdAt`=?,`updatedAt`=?,`uniqueId`=?,`parentUniqueId`=?,`subPageName`=?,`title`=?,`extraAttributes`=?,`type`=?,`strokeWidth`=?,`eraserWidth`=?,`notePenInfo`=?,`notePageInfo`=?,`noteBackground`=?,`strokeColor`=?,`currentShapeType`=?,`background`=?,`lineLayoutBackground`=?,`position`=?,`pageNameList`=?,`pageOriginWidth`=?,`pageOriginHeight`=?,`source`=?,`asyncStatus`=?,`encryptionType`=?,`digest`=?,`associationId`=?,`associationType`=?,`status`=?,`cloudNoteSize`=?,`cloudUpdatedAt`=?,`commitId`=?,`embeddedAt`=?,`syncFrom`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `NoteModel` WHERE `id`=?";
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS turns this into a no-op when the table already exists. uniqueId is UNIQUE
        // ON CONFLICT FAIL, so inserting or updating to a uniqueId another row already holds fails
        // that statement with a constraint error instead of replacing or ignoring. Null uniqueIds
        // never collide, because SQLite treats NULLs as distinct in UNIQUE columns.
        return "CREATE TABLE IF NOT EXISTS `NoteModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `createdAt` INTEGER, `updatedAt` INTEGER, `uniqueId` TEXT UNIQUE ON CONFLICT FAIL, `parentUniqueId` TEXT, `subPageName` TEXT, `title` TEXT, `extraAttributes` TEXT, `type` INTEGER, `strokeWidth` REAL, `eraserWidth` REAL, `notePenInfo` TEXT, `notePageInfo` TEXT, `noteBackground` TEXT, `strokeColor` INTEGER, `currentShapeType` INTEGER, `background` INTEGER, `lineLayoutBackground` INTEGER, `position` INTEGER, `pageNameList` TEXT, `pageOriginWidth` REAL, `pageOriginHeight` REAL, `source` TEXT, `asyncStatus` INTEGER, `encryptionType` INTEGER, `digest` TEXT, `associationId` TEXT, `associationType` INTEGER, `status` INTEGER, `cloudNoteSize` INTEGER, `cloudUpdatedAt` INTEGER, `commitId` TEXT, `embeddedAt` INTEGER, `syncFrom` INTEGER)";
    }

    /**
     * Reads by column name, so the cursor may hold any subset of columns in any order. Plain
     * columns use the OrDefault getters, which fall back to null for strings and 0 for numbers
     * when a column is missing or NULL. Converted columns check both cases explicitly and then
     * pass null to their converter, so the converter decides what an absent value becomes. For the
     * four date columns, DateConverter gives null.
     */
    public final void loadFromCursor(FlowCursor flowcursor, NoteModel noteModel) {
        noteModel.id = flowcursor.getLongOrDefault("id");
        int i = flowcursor.getColumnIndex("createdAt");
        // An index of -1 means the query did not select this column, for example a projection of
        // only id and title; isNull covers a stored NULL.
        if (i != -1 && !flowcursor.isNull(i)) {
            // A stored 1000 becomes a Date one second after the epoch, the reverse of the
            // conversion in the bind methods.
            noteModel.createdAt = dateConverter.getModelValue(flowcursor.getLong(i));
        } else {
            noteModel.createdAt = dateConverter.getModelValue(null);
        }
        i = flowcursor.getColumnIndex("updatedAt");
        if (i != -1 && !flowcursor.isNull(i)) {
            noteModel.updatedAt = dateConverter.getModelValue(flowcursor.getLong(i));
        } else {
            noteModel.updatedAt = dateConverter.getModelValue(null);
        }
        noteModel.uniqueId = flowcursor.getStringOrDefault("uniqueId");
        noteModel.parentUniqueId = flowcursor.getStringOrDefault("parentUniqueId");
        noteModel.subPageName = flowcursor.getStringOrDefault("subPageName");
        noteModel.title = flowcursor.getStringOrDefault("title");
        noteModel.extraAttributes = flowcursor.getStringOrDefault("extraAttributes");
        noteModel.type = flowcursor.getIntOrDefault("type");
        noteModel.strokeWidth = flowcursor.getFloatOrDefault("strokeWidth");
        noteModel.eraserWidth = flowcursor.getFloatOrDefault("eraserWidth");
        i = flowcursor.getColumnIndex("notePenInfo");
        if (i != -1 && !flowcursor.isNull(i)) {
            noteModel.notePenInfo = notePenInfoConverter.getModelValue(flowcursor.getString(i));
        } else {
            noteModel.notePenInfo = notePenInfoConverter.getModelValue(null);
        }
        i = flowcursor.getColumnIndex("notePageInfo");
        if (i != -1 && !flowcursor.isNull(i)) {
            noteModel.notePageInfo = notePageInfoConverter.getModelValue(flowcursor.getString(i));
        } else {
            noteModel.notePageInfo = notePageInfoConverter.getModelValue(null);
        }
        i = flowcursor.getColumnIndex("noteBackground");
        if (i != -1 && !flowcursor.isNull(i)) {
            noteModel.noteBackground = noteBackgroundConverter.getModelValue(flowcursor.getString(i));
        } else {
            noteModel.noteBackground = noteBackgroundConverter.getModelValue(null);
        }
        noteModel.strokeColor = flowcursor.getIntOrDefault("strokeColor");
        noteModel.currentShapeType = flowcursor.getIntOrDefault("currentShapeType");
        noteModel.background = flowcursor.getIntOrDefault("background");
        noteModel.lineLayoutBackground = flowcursor.getIntOrDefault("lineLayoutBackground");
        noteModel.position = flowcursor.getIntOrDefault("position");
        i = flowcursor.getColumnIndex("pageNameList");
        if (i != -1 && !flowcursor.isNull(i)) {
            noteModel.pageNameList = pageNameListConverter.getModelValue(flowcursor.getString(i));
        } else {
            noteModel.pageNameList = pageNameListConverter.getModelValue(null);
        }
        noteModel.pageOriginWidth = flowcursor.getFloatOrDefault("pageOriginWidth");
        noteModel.pageOriginHeight = flowcursor.getFloatOrDefault("pageOriginHeight");
        noteModel.source = flowcursor.getStringOrDefault("source");
        noteModel.asyncStatus = flowcursor.getIntOrDefault("asyncStatus");
        noteModel.encryptionType = flowcursor.getIntOrDefault("encryptionType");
        noteModel.digest = flowcursor.getStringOrDefault("digest");
        noteModel.associationId = flowcursor.getStringOrDefault("associationId");
        noteModel.associationType = flowcursor.getIntOrDefault("associationType");
        noteModel.status = flowcursor.getIntOrDefault("status");
        noteModel.cloudNoteSize = flowcursor.getLongOrDefault("cloudNoteSize");
        i = flowcursor.getColumnIndex("cloudUpdatedAt");
        if (i != -1 && !flowcursor.isNull(i)) {
            noteModel.cloudUpdatedAt = dateConverter.getModelValue(flowcursor.getLong(i));
        } else {
            noteModel.cloudUpdatedAt = dateConverter.getModelValue(null);
        }
        noteModel.commitId = flowcursor.getStringOrDefault("commitId");
        i = flowcursor.getColumnIndex("embeddedAt");
        if (i != -1 && !flowcursor.isNull(i)) {
            noteModel.setEmbeddedAt(dateConverter.getModelValue(flowcursor.getLong(i)));
        } else {
            noteModel.setEmbeddedAt(dateConverter.getModelValue(null));
        }
        noteModel.setSyncFrom(flowcursor.getIntOrDefault("syncFrom"));
    }

    public final NoteModel newInstance() {
        // Returns an empty model for loadFromCursor to fill, which requires NoteModel to keep a
        // no-argument constructor visible to this package.
        return new NoteModel();
    }
}
