/*
 * Maps OnyxGroup objects to and from rows of the OnyxGroup SQLite table for the DBFlow
 * ModelAdapter base class. The fields name, description, parentGuid, creatorId, status, children
 * and members are read and written directly, while id, guid, idString and the two dates go through
 * getters and setters. The children and members lists are stored as TEXT through
 * ListGroupConverter and ListMemberConverter, and the dates as INTEGER through the Date converter
 * taken from the DatabaseHolder. Insert paths leave out the autoincrement id so SQLite assigns it,
 * the compiled path binds it first, and exists() and the primary clause match on it.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.ListGroupConverter;
import com.vallezo.android.sdk.data.converter.ListMemberConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class OnyxGroup_Adapter extends ModelAdapter<OnyxGroup> {
  /**
   * Built here, unlike the Date converter, which comes from the holder. It turns the children list
   * into the String stored in the children TEXT column and rebuilds the list from that String on
   * read.
   */
  private final ListGroupConverter listGroupConverter = new ListGroupConverter();

  /**
   * Plays the same role as the list group converter, but for the members column.
   */
  private final ListMemberConverter listMemberConverter = new ListMemberConverter();

  /**
   * Set in the constructor from the holder's converter for Date. The cast assumes that
   * registration is a DateConverter and throws ClassCastException if it is not.
   */
  private final DateConverter dateConverter;

  public OnyxGroup_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<OnyxGroup> getModelClass() {
    return OnyxGroup.class;
  }

  @Override
  public final String getTableName() {
    return "`OnyxGroup`";
  }

  /**
   * Stores the key SQLite assigned back into the model as a long, so exists() and the primary
   * clause can find the new row.
   */
  @Override
  public final void updateAutoIncrement(OnyxGroup model, Number id) {
    model.setId(id.longValue());
  }

  /**
   * Returns the model's current key. A value of 0, which loadFromCursor sets when id is absent,
   * makes exists() answer false without a query.
   */
  @Override
  public final Number getAutoIncrementingId(OnyxGroup model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return OnyxGroup_Table.getAllColumnProperties();
  }

  /**
   * Fills the eleven non-key columns so that an insert lets SQLite assign id. Every null reference
   * becomes an explicit SQL NULL through putNull instead of being left out of the map.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, OnyxGroup model) {
    if (model.name != null) {
      values.put(OnyxGroup_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(OnyxGroup_Table.name.getCursorKey());
    }

    if (model.description != null) {
      values.put(OnyxGroup_Table.description.getCursorKey(), model.description);
    } else {
      values.putNull(OnyxGroup_Table.description.getCursorKey());
    }

    if (model.parentGuid != null) {
      values.put(OnyxGroup_Table.parentGuid.getCursorKey(), model.parentGuid);
    } else {
      values.putNull(OnyxGroup_Table.parentGuid.getCursorKey());
    }

    if (model.creatorId != null) {
      values.put(OnyxGroup_Table.creatorId.getCursorKey(), model.creatorId);
    } else {
      values.putNull(OnyxGroup_Table.creatorId.getCursorKey());
    }

    // status is a primitive int, so it is written on every call and has no NULL branch.
    values.put(OnyxGroup_Table.status.getCursorKey(), model.status);

    // The list is converted first, and the converter result decides the branch: a null list or a
    // null converter result both store NULL.
    String refChildren = null;
    if (model.children != null) {
      refChildren = listGroupConverter.getDBValue(model.children);
    }
    if (refChildren != null) {
      values.put(OnyxGroup_Table.children.getCursorKey(), refChildren);
    } else {
      values.putNull(OnyxGroup_Table.children.getCursorKey());
    }

    String refMembers = null;
    if (model.members != null) {
      refMembers = listMemberConverter.getDBValue(model.members);
    }
    if (refMembers != null) {
      values.put(OnyxGroup_Table.members.getCursorKey(), refMembers);
    } else {
      values.putNull(OnyxGroup_Table.members.getCursorKey());
    }

    if (model.getGuid() != null) {
      values.put(OnyxGroup_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(OnyxGroup_Table.guid.getCursorKey());
    }

    if (model.getIdString() != null) {
      values.put(OnyxGroup_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(OnyxGroup_Table.idString.getCursorKey());
    }

    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refCreatedAt != null) {
      values.put(OnyxGroup_Table.createdAt.getCursorKey(), refCreatedAt);
    } else {
      values.putNull(OnyxGroup_Table.createdAt.getCursorKey());
    }

    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refUpdatedAt != null) {
      values.put(OnyxGroup_Table.updatedAt.getCursorKey(), refUpdatedAt);
    } else {
      values.putNull(OnyxGroup_Table.updatedAt.getCursorKey());
    }
  }

  /**
   * Puts the key first, then the same eleven columns as bindToInsertValues, covering all twelve
   * table columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, OnyxGroup model) {
    values.put(OnyxGroup_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds positions start+1 through start+11 in the column order of getInsertStatementQuery.
   * Example: status lands at 5 with start 0, and at 6 with start 1, where bindToStatement has
   * already put id at 1.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OnyxGroup model, int start) {
    if (model.name != null) {
      statement.bindString(1 + start, model.name);
    } else {
      statement.bindNull(1 + start);
    }

    if (model.description != null) {
      statement.bindString(2 + start, model.description);
    } else {
      statement.bindNull(2 + start);
    }

    if (model.parentGuid != null) {
      statement.bindString(3 + start, model.parentGuid);
    } else {
      statement.bindNull(3 + start);
    }

    if (model.creatorId != null) {
      statement.bindString(4 + start, model.creatorId);
    } else {
      statement.bindNull(4 + start);
    }

    // status is bound as a long with no null check, the same as in the ContentValues path.
    statement.bindLong(5 + start, model.status);

    String refChildren = null;
    if (model.children != null) {
      refChildren = listGroupConverter.getDBValue(model.children);
    }
    if (refChildren != null) {
      statement.bindString(6 + start, refChildren);
    } else {
      statement.bindNull(6 + start);
    }

    String refMembers = null;
    if (model.members != null) {
      refMembers = listMemberConverter.getDBValue(model.members);
    }
    if (refMembers != null) {
      statement.bindString(7 + start, refMembers);
    } else {
      statement.bindNull(7 + start);
    }

    if (model.getGuid() != null) {
      statement.bindString(8 + start, model.getGuid());
    } else {
      statement.bindNull(8 + start);
    }

    if (model.getIdString() != null) {
      statement.bindString(9 + start, model.getIdString());
    } else {
      statement.bindNull(9 + start);
    }

    // A null date or a null converter result binds NULL, so the positions after it stay aligned.
    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refCreatedAt != null) {
      statement.bindLong(10 + start, refCreatedAt);
    } else {
      statement.bindNull(10 + start);
    }

    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refUpdatedAt != null) {
      statement.bindLong(11 + start, refUpdatedAt);
    } else {
      statement.bindNull(11 + start);
    }
  }

  /**
   * id takes placeholder 1 and start 1 moves name to 2 and updatedAt to 12, matching the twelve
   * placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, OnyxGroup model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * The column list and its order must match the positions in bindToInsertStatement, so adding a
   * column means changing both.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `OnyxGroup`(`name`,`description`,`parentGuid`,`creatorId`,`status`,`children`,`members`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OnyxGroup`(`id`,`name`,`description`,`parentGuid`,`creatorId`,`status`,`children`,`members`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS makes repeated creation a no-op. The table's column order differs from the
   * insert queries, which is harmless because those queries name each column.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `OnyxGroup`(`name` TEXT,`description` TEXT,`parentGuid` TEXT,`creatorId` TEXT,`status` INTEGER,`children` TEXT,`members` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  /**
   * Each column is found by name, so the cursor's column order does not matter. A column that is
   * missing (index -1) or NULL resets the field to null, or to 0 for the numeric fields.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, OnyxGroup model) {
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }

    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.description = cursor.getString(index_description);
    } else {
      model.description = null;
    }

    int index_parentGuid = cursor.getColumnIndex("parentGuid");
    if (index_parentGuid != -1 && !cursor.isNull(index_parentGuid)) {
      model.parentGuid = cursor.getString(index_parentGuid);
    } else {
      model.parentGuid = null;
    }

    int index_creatorId = cursor.getColumnIndex("creatorId");
    if (index_creatorId != -1 && !cursor.isNull(index_creatorId)) {
      model.creatorId = cursor.getString(index_creatorId);
    } else {
      model.creatorId = null;
    }

    // status has no null state in the model, so a missing or NULL column falls back to 0.
    int index_status = cursor.getColumnIndex("status");
    if (index_status != -1 && !cursor.isNull(index_status)) {
      model.status = cursor.getInt(index_status);
    } else {
      model.status = 0;
    }

    // The stored TEXT is handed to the converter to rebuild the list. A missing or NULL column
    // leaves children null rather than an empty list.
    int index_children = cursor.getColumnIndex("children");
    if (index_children != -1 && !cursor.isNull(index_children)) {
      // get entity from converter value
      model.children = listGroupConverter.getModelValue(cursor.getString(index_children));
    } else {
      model.children = null;
    }

    int index_members = cursor.getColumnIndex("members");
    if (index_members != -1 && !cursor.isNull(index_members)) {
      // get entity from converter value
      model.members = listMemberConverter.getModelValue(cursor.getString(index_members));
    } else {
      model.members = null;
    }

    // A missing or NULL id becomes 0, which exists() treats as a row that is not stored.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }

    int index_guid = cursor.getColumnIndex("guid");
    if (index_guid != -1 && !cursor.isNull(index_guid)) {
      model.setGuid(cursor.getString(index_guid));
    } else {
      model.setGuid(null);
    }

    int index_idString = cursor.getColumnIndex("idString");
    if (index_idString != -1 && !cursor.isNull(index_idString)) {
      model.setIdString(cursor.getString(index_idString));
    } else {
      model.setIdString(null);
    }

    // The stored INTEGER is turned back into a Date through the same converter used on write.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(null);
    }

    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  /**
   * Returns false for an id of 0 or less without querying. Otherwise it counts the rows matching
   * the primary clause and reports whether there is at least one.
   */
  @Override
  public final boolean exists(OnyxGroup model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && new Select(new IProperty[]{Method.count(new IProperty[0])})
    .from(OnyxGroup.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(OnyxGroup model) {
    // Matches on id alone, so two models sharing an id address the same row regardless of their
    // other fields.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(OnyxGroup_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final OnyxGroup newInstance() {
    return new OnyxGroup();
  }

  /**
   * Delegates the lookup of a column property by name to the table's property set.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return OnyxGroup_Table.getProperty(name);
  }
}
