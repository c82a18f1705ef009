/*
 * Maps Member objects to and from rows of the SQLite table `Member` for DBFlow. It declares one
 * property per column, the SQL text for create, insert, update and delete, and binders that copy
 * Member fields into statements or ContentValues. It also loads fields back from a cursor. Each
 * binder must fill placeholders in the same order as its matching query string. The account value
 * and both dates pass through type converters, becoming TEXT and INTEGER columns. The `id` column
 * autoincrements, so the plain insert path leaves it out and the compiled path binds it first.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.AccountConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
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

public final class Member_Table extends ModelAdapter<Member> {
  /**
   * Type converter for the {@link OnyxAccount}
   */
  final AccountConverter accountConverter = new AccountConverter();

  /**
   * Type converter for the {@link Date}
   */
  final DateConverter dateConverter;

  /**
   * Static property whose converter is fetched lazily through FlowManager, because the converters
   * are instance fields of the adapter. The cast holds only while the adapter registered for
   * Member is a Member_Table.
   */
  public static final TypeConvertedProperty<String, OnyxAccount> account = new TypeConvertedProperty<String, OnyxAccount>(Member.class, "account", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((Member_Table) FlowManager.getInstanceAdapter(modelClass)).accountConverter;
        }
      });

  public static final Property<String> groupNickname = new Property<String>(Member.class, "groupNickname");

  public static final Property<Integer> role = new Property<Integer>(Member.class, "role");

  public static final Property<Long> id = new Property<Long>(Member.class, "id");

  public static final Property<String> guid = new Property<String>(Member.class, "guid");

  public static final Property<String> idString = new Property<String>(Member.class, "idString");

  /**
   * The Long side is the stored INTEGER value and the Date side is the model value. Conversion
   * goes through the dateConverter taken from the DatabaseHolder.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(Member.class, "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((Member_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(Member.class, "updatedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((Member_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

  /**
   * Order matches the column order of getCreationQuery and the SET list of
   * getUpdateStatementQuery.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = {account,groupNickname,role,id,guid,idString,createdAt,updatedAt};

  @Override
  public final Class<Member> getModelClass() {
    return Member.class;
  }

  @Override
  public final String getTableName() {
    return "`Member`";
  }

  public Member_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The Date converter comes from the holder, while accountConverter is built directly. The cast
    // fails with ClassCastException if the holder's converter for Date is not a DateConverter.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Member newInstance() {
    return new Member();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both "role" and "`role`" resolve to the same property. Any name outside
    // the eight columns throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`account`":
        return account;
      case "`groupNickname`":
        return groupNickname;
      case "`role`":
        return role;
      case "`id`":
        return id;
      case "`guid`":
        return guid;
      case "`idString`":
        return idString;
      case "`createdAt`":
        return createdAt;
      case "`updatedAt`":
        return updatedAt;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Member model, Number id) {
    // Receives the new row id as a Number after an insert and narrows it with longValue.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Member model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Member> createSingleModelSaver() {
    // Pairs with the autoincrementing `id` named by getAutoIncrementingColumnName.
    return new AutoIncrementModelSaver<Member>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Member model) {
    // A null account is stored as SQL NULL and is never handed to the converter. The dates below
    // follow the same rule.
    values.put("`account`", model.account != null ? accountConverter.getDBValue(model.account) : null);
    values.put("`groupNickname`", model.groupNickname);
    values.put("`role`", model.role);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Member model) {
    // Puts `id` first and then adds the other seven columns. bindToInsertValues alone therefore
    // carries no id, which leaves SQLite to assign one.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Member model, int start) {
    // Slots are offset by start. With start 0 they fill 1..7, matching getInsertStatementQuery.
    // With start 1, as bindToStatement passes, they fill 2..8 after id in slot 1, matching
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.account != null ? accountConverter.getDBValue(model.account) : null);
    statement.bindStringOrNull(2 + start, model.groupNickname);
    statement.bindLong(3 + start, model.role);
    statement.bindStringOrNull(4 + start, model.getGuid());
    statement.bindStringOrNull(5 + start, model.getIdString());
    // For example, a Date at 1000 ms past the epoch is bound as 1000, and a null date is bound as
    // NULL.
    statement.bindNumberOrNull(6 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(7 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Member model) {
    // Slot 1 is `id`, the first column of the compiled INSERT.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Member model) {
    // Nine slots: 1 to 8 fill the SET list in ALL_COLUMN_PROPERTIES order, and 9 fills WHERE `id`.
    // The same id is bound in slot 4 and slot 9, so the row keeps its key.
    statement.bindStringOrNull(1, model.account != null ? accountConverter.getDBValue(model.account) : null);
    statement.bindStringOrNull(2, model.groupNickname);
    statement.bindLong(3, model.role);
    statement.bindLong(4, model.getId());
    statement.bindStringOrNull(5, model.getGuid());
    statement.bindStringOrNull(6, model.getIdString());
    statement.bindNumberOrNull(7, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(8, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Member model) {
    // The only placeholder in getDeleteStatementQuery is the id.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // The column list omits `id`, matching bindToInsertStatement with start 0.
    return "INSERT INTO `Member`(`account`,`groupNickname`,`role`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Member`(`id`,`account`,`groupNickname`,`role`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Column order here must stay in step with bindToUpdateStatement's slot numbers.
    return "UPDATE `Member` SET `account`=?,`groupNickname`=?,`role`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Member` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated execution harmless when the table already exists. `id` is the
    // only key column.
    return "CREATE TABLE IF NOT EXISTS `Member`(`account` TEXT, `groupNickname` TEXT, `role` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Member model) {
    // getColumnIndex returns -1 when the column is absent from the cursor. An absent column and a
    // SQL NULL both reach the converter as null, so the converter decides what a missing account
    // becomes.
    int index_account = cursor.getColumnIndex("account");
    if(index_account != -1 && !cursor.isNull(index_account)) {
      model.account = accountConverter.getModelValue(cursor.getString(index_account));
    } else {
      model.account = accountConverter.getModelValue(null);
    }
    // The OrDefault getters fall back to the cursor's default value when the column is missing or
    // NULL.
    model.groupNickname = cursor.getStringOrDefault("groupNickname");
    model.role = cursor.getIntOrDefault("role");
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // Same missing-or-NULL handling as account. A stored 1000 becomes
    // dateConverter.getModelValue(1000L), and a NULL becomes getModelValue(null).
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(dateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(Member model, DatabaseWrapper wrapper) {
    // An id of 0 or less short-circuits to false without a query, so a model that was never
    // inserted counts as absent. Otherwise it counts rows matching the id clause.
    return model.getId() > 0 && SQLite.selectCountOf().from(Member.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Member model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The condition uses `id` alone, the table's only primary key. It backs exists and any lookup
    // by model.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
