/*
 * Maps OnyxStatisticsModel objects to and from the SQLite table `OnyxStatisticsModel` for the
 * ORM's ModelAdapter base class. Writes go through two pairs of methods. bindToInsertValues and
 * bindToInsertStatement cover the 18 non-id columns, while bindToContentValues and bindToStatement
 * put the auto-increment id first and then delegate to them. Reads go through loadFromCursor,
 * which sets every field of the model by looking up columns by name. The column order in the two
 * INSERT strings must match the 1-based bind positions, and the date and author columns pass
 * through the converters held in the two fields.
 */
package com.vallezo.android.sdk.data.model;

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

public final class OnyxStatisticsModel_Adapter extends ModelAdapter<OnyxStatisticsModel> {
  /**
   * Date converter taken from the holder's registry in the constructor rather than created here;
   * it turns eventTime into a Long column value on write and back into a Date on read.
   */
  private final DateConverter global_typeConverterDateConverter;
  /**
   * The adapter's own converter for the author column: the model's author value is stored as one
   * TEXT string produced here and rebuilt through the same instance when loading.
   */
  private final ListStringConverter typeConverterListStringConverter = new ListStringConverter();

  public OnyxStatisticsModel_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
    // The cast expects the holder to return a DateConverter for Date; a registered converter of
    // any other type makes construction throw ClassCastException.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<OnyxStatisticsModel> getModelClass() {
    return OnyxStatisticsModel.class;
  }

  @Override
  public final String getTableName() {
    // The name carries backticks, the same quoting used for the table in the SQL strings below.
    return "`OnyxStatisticsModel`";
  }

  @Override
  public final void updateAutoIncrement(OnyxStatisticsModel model, Number id) {
    // Receives the new row key and narrows it with longValue, so model.id ends up holding the key
    // that AUTOINCREMENT assigned.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(OnyxStatisticsModel model) {
    // model.id is a primitive long, so this never returns null; exists treats 0 or less as a row
    // that is not stored.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return OnyxStatisticsModel_Table.getAllColumnProperties();
  }

  /**
   * Fills every non-id column and puts an explicit null where a value is null, so each key is
   * present in the ContentValues every time; id is left out so the database generates it.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, OnyxStatisticsModel model) {
    if (model.type != null) {
      values.put(OnyxStatisticsModel_Table.type.getCursorKey(), model.type);
    } else {
      values.putNull(OnyxStatisticsModel_Table.type.getCursorKey());
    }
    if (model.mac != null) {
      values.put(OnyxStatisticsModel_Table.mac.getCursorKey(), model.mac);
    } else {
      values.putNull(OnyxStatisticsModel_Table.mac.getCursorKey());
    }
    if (model.md5 != null) {
      values.put(OnyxStatisticsModel_Table.md5.getCursorKey(), model.md5);
    } else {
      values.putNull(OnyxStatisticsModel_Table.md5.getCursorKey());
    }
    if (model.md5short != null) {
      values.put(OnyxStatisticsModel_Table.md5short.getCursorKey(), model.md5short);
    } else {
      values.putNull(OnyxStatisticsModel_Table.md5short.getCursorKey());
    }
    // The converter runs only for a non-null Date; a null eventTime skips it and the column is
    // stored as SQL NULL.
    Long refeventTime = model.eventTime != null ? global_typeConverterDateConverter.getDBValue(model.eventTime) : null;
    if (refeventTime != null) {
      values.put(OnyxStatisticsModel_Table.eventTime.getCursorKey(), refeventTime);
    } else {
      values.putNull(OnyxStatisticsModel_Table.eventTime.getCursorKey());
    }
    if (model.sid != null) {
      values.put(OnyxStatisticsModel_Table.sid.getCursorKey(), model.sid);
    } else {
      values.putNull(OnyxStatisticsModel_Table.sid.getCursorKey());
    }
    if (model.status != null) {
      values.put(OnyxStatisticsModel_Table.status.getCursorKey(), model.status);
    } else {
      values.putNull(OnyxStatisticsModel_Table.status.getCursorKey());
    }
    if (model.getOrgText() != null) {
      values.put(OnyxStatisticsModel_Table.orgText.getCursorKey(), model.getOrgText());
    } else {
      values.putNull(OnyxStatisticsModel_Table.orgText.getCursorKey());
    }
    if (model.getNote() != null) {
      values.put(OnyxStatisticsModel_Table.note.getCursorKey(), model.getNote());
    } else {
      values.putNull(OnyxStatisticsModel_Table.note.getCursorKey());
    }
    if (model.getPath() != null) {
      values.put(OnyxStatisticsModel_Table.path.getCursorKey(), model.getPath());
    } else {
      values.putNull(OnyxStatisticsModel_Table.path.getCursorKey());
    }
    if (model.getTitle() != null) {
      values.put(OnyxStatisticsModel_Table.title.getCursorKey(), model.getTitle());
    } else {
      values.putNull(OnyxStatisticsModel_Table.title.getCursorKey());
    }
    if (model.getName() != null) {
      values.put(OnyxStatisticsModel_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(OnyxStatisticsModel_Table.name.getCursorKey());
    }
    // The author value is turned into a single string before storing; a null value stores NULL
    // without calling the converter.
    String refauthor = model.getAuthor() != null ? typeConverterListStringConverter.getDBValue(model.getAuthor()) : null;
    if (refauthor != null) {
      values.put(OnyxStatisticsModel_Table.author.getCursorKey(), refauthor);
    } else {
      values.putNull(OnyxStatisticsModel_Table.author.getCursorKey());
    }
    if (model.getLastPage() != null) {
      values.put(OnyxStatisticsModel_Table.lastPage.getCursorKey(), model.getLastPage());
    } else {
      values.putNull(OnyxStatisticsModel_Table.lastPage.getCursorKey());
    }
    if (model.getCurrPage() != null) {
      values.put(OnyxStatisticsModel_Table.currPage.getCursorKey(), model.getCurrPage());
    } else {
      values.putNull(OnyxStatisticsModel_Table.currPage.getCursorKey());
    }
    if (model.getDurationTime() != null) {
      values.put(OnyxStatisticsModel_Table.durationTime.getCursorKey(), model.getDurationTime());
    } else {
      values.putNull(OnyxStatisticsModel_Table.durationTime.getCursorKey());
    }
    if (model.getComment() != null) {
      values.put(OnyxStatisticsModel_Table.comment.getCursorKey(), model.getComment());
    } else {
      values.putNull(OnyxStatisticsModel_Table.comment.getCursorKey());
    }
    if (model.getScore() != null) {
      values.put(OnyxStatisticsModel_Table.score.getCursorKey(), model.getScore());
    } else {
      values.putNull(OnyxStatisticsModel_Table.score.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, OnyxStatisticsModel model) {
    // Adds id ahead of the other columns, so full-row writes carry all 19 columns while inserts
    // carry only 18.
    values.put(OnyxStatisticsModel_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Positions are 1-based and shifted by start. With start 0 they fill the 18 placeholders of
   * getInsertStatementQuery, so mac goes to 2. With start 1, from bindToStatement, mac goes to 3
   * because id holds 1. The Integer fields type, status, lastPage, currPage and score are widened
   * to long through bindLong.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OnyxStatisticsModel model,
      int start) {
    if (model.type != null) {
      statement.bindLong(1 + start, model.type);
    } else {
      statement.bindNull(1 + start);
    }
    if (model.mac != null) {
      statement.bindString(2 + start, model.mac);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.md5 != null) {
      statement.bindString(3 + start, model.md5);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.md5short != null) {
      statement.bindString(4 + start, model.md5short);
    } else {
      statement.bindNull(4 + start);
    }
    Long refeventTime = model.eventTime != null ? global_typeConverterDateConverter.getDBValue(model.eventTime) : null;
    if (refeventTime != null) {
      statement.bindLong(5 + start, refeventTime);
    } else {
      statement.bindNull(5 + start);
    }
    if (model.sid != null) {
      statement.bindString(6 + start, model.sid);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.status != null) {
      statement.bindLong(7 + start, model.status);
    } else {
      statement.bindNull(7 + start);
    }
    if (model.getOrgText() != null) {
      statement.bindString(8 + start, model.getOrgText());
    } else {
      statement.bindNull(8 + start);
    }
    if (model.getNote() != null) {
      statement.bindString(9 + start, model.getNote());
    } else {
      statement.bindNull(9 + start);
    }
    if (model.getPath() != null) {
      statement.bindString(10 + start, model.getPath());
    } else {
      statement.bindNull(10 + start);
    }
    if (model.getTitle() != null) {
      statement.bindString(11 + start, model.getTitle());
    } else {
      statement.bindNull(11 + start);
    }
    if (model.getName() != null) {
      statement.bindString(12 + start, model.getName());
    } else {
      statement.bindNull(12 + start);
    }
    String refauthor = model.getAuthor() != null ? typeConverterListStringConverter.getDBValue(model.getAuthor()) : null;
    if (refauthor != null) {
      statement.bindString(13 + start, refauthor);
    } else {
      statement.bindNull(13 + start);
    }
    if (model.getLastPage() != null) {
      statement.bindLong(14 + start, model.getLastPage());
    } else {
      statement.bindNull(14 + start);
    }
    if (model.getCurrPage() != null) {
      statement.bindLong(15 + start, model.getCurrPage());
    } else {
      statement.bindNull(15 + start);
    }
    if (model.getDurationTime() != null) {
      statement.bindLong(16 + start, model.getDurationTime());
    } else {
      statement.bindNull(16 + start);
    }
    if (model.getComment() != null) {
      statement.bindString(17 + start, model.getComment());
    } else {
      statement.bindNull(17 + start);
    }
    if (model.getScore() != null) {
      statement.bindLong(18 + start, model.getScore());
    } else {
      statement.bindNull(18 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, OnyxStatisticsModel model) {
    // id fills placeholder 1 of getCompiledStatementQuery, and the offset of 1 shifts every other
    // value one place right; a different offset would bind each value to the wrong column.
    statement.bindLong(1 , model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The column order here must match the positions in bindToInsertStatement; id is omitted so
    // the AUTOINCREMENT key is generated.
    return "INSERT INTO `OnyxStatisticsModel`(`type`,`mac`,`md5`,`md5short`,`eventTime`,`sid`,`status`,`orgText`,`note`,`path`,`title`,`name`,`author`,`lastPage`,`currPage`,`durationTime`,`comment`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The same column list with id first and 19 placeholders, matching the offset of 1 in
    // bindToStatement.
    return "INSERT INTO `OnyxStatisticsModel`(`id`,`type`,`mac`,`md5`,`md5short`,`eventTime`,`sid`,`status`,`orgText`,`note`,`path`,`title`,`name`,`author`,`lastPage`,`currPage`,`durationTime`,`comment`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS turns repeated creation into a no-op. eventTime is INTEGER because the date
    // converter yields a Long, and author is TEXT to hold the string from the list converter.
    return "CREATE TABLE IF NOT EXISTS `OnyxStatisticsModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`type` INTEGER,`mac` TEXT,`md5` TEXT,`md5short` TEXT,`eventTime` INTEGER,`sid` TEXT,`status` INTEGER,`orgText` TEXT,`note` TEXT,`path` TEXT,`title` TEXT,`name` TEXT,`author` TEXT,`lastPage` INTEGER,`currPage` INTEGER,`durationTime` INTEGER,`comment` TEXT,`score` INTEGER);";
  }

  /**
   * Each column is looked up by name, so a cursor holding only some columns still loads: a missing
   * column (index -1) and a NULL value are handled alike. Every field is overwritten, so a reused
   * model keeps nothing from an earlier row.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, OnyxStatisticsModel model) {
    int indexid = cursor.getColumnIndex("id");
    if(indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      // The primitive id can't be null, so a missing or NULL id becomes 0, which exists then
      // reports as not stored.
      model.id = 0;
    }
    int indextype = cursor.getColumnIndex("type");
    if(indextype != -1 && !cursor.isNull(indextype)) {
      model.type = cursor.getInt(indextype);
    } else {
      model.type = null;
    }
    int indexmac = cursor.getColumnIndex("mac");
    if(indexmac != -1 && !cursor.isNull(indexmac)) {
      model.mac = cursor.getString(indexmac);
    } else {
      model.mac = null;
    }
    int indexmd5 = cursor.getColumnIndex("md5");
    if(indexmd5 != -1 && !cursor.isNull(indexmd5)) {
      model.md5 = cursor.getString(indexmd5);
    } else {
      model.md5 = null;
    }
    int indexmd5short = cursor.getColumnIndex("md5short");
    if(indexmd5short != -1 && !cursor.isNull(indexmd5short)) {
      model.md5short = cursor.getString(indexmd5short);
    } else {
      model.md5short = null;
    }
    int indexeventTime = cursor.getColumnIndex("eventTime");
    if(indexeventTime != -1 && !cursor.isNull(indexeventTime)) {
      // The stored long goes back through the same date converter that produced it on write.
      model.eventTime = global_typeConverterDateConverter.getModelValue(cursor.getLong(indexeventTime));
    } else {
      model.eventTime = null;
    }
    int indexsid = cursor.getColumnIndex("sid");
    if(indexsid != -1 && !cursor.isNull(indexsid)) {
      model.sid = cursor.getString(indexsid);
    } else {
      model.sid = null;
    }
    int indexstatus = cursor.getColumnIndex("status");
    if(indexstatus != -1 && !cursor.isNull(indexstatus)) {
      model.status = cursor.getInt(indexstatus);
    } else {
      model.status = null;
    }
    int indexorgText = cursor.getColumnIndex("orgText");
    if(indexorgText != -1 && !cursor.isNull(indexorgText)) {
      model.setOrgText(cursor.getString(indexorgText));
    } else {
      model.setOrgText(null);
    }
    int indexnote = cursor.getColumnIndex("note");
    if(indexnote != -1 && !cursor.isNull(indexnote)) {
      model.setNote(cursor.getString(indexnote));
    } else {
      model.setNote(null);
    }
    int indexpath = cursor.getColumnIndex("path");
    if(indexpath != -1 && !cursor.isNull(indexpath)) {
      model.setPath(cursor.getString(indexpath));
    } else {
      model.setPath(null);
    }
    int indextitle = cursor.getColumnIndex("title");
    if(indextitle != -1 && !cursor.isNull(indextitle)) {
      model.setTitle(cursor.getString(indextitle));
    } else {
      model.setTitle(null);
    }
    int indexname = cursor.getColumnIndex("name");
    if(indexname != -1 && !cursor.isNull(indexname)) {
      model.setName(cursor.getString(indexname));
    } else {
      model.setName(null);
    }
    int indexauthor = cursor.getColumnIndex("author");
    if(indexauthor != -1 && !cursor.isNull(indexauthor)) {
      // The stored text is handed to the list converter to rebuild the author value set on the
      // model.
      model.setAuthor(typeConverterListStringConverter.getModelValue(cursor.getString(indexauthor)));
    } else {
      model.setAuthor(null);
    }
    int indexlastPage = cursor.getColumnIndex("lastPage");
    if(indexlastPage != -1 && !cursor.isNull(indexlastPage)) {
      model.setLastPage(cursor.getInt(indexlastPage));
    } else {
      model.setLastPage(null);
    }
    int indexcurrPage = cursor.getColumnIndex("currPage");
    if(indexcurrPage != -1 && !cursor.isNull(indexcurrPage)) {
      model.setCurrPage(cursor.getInt(indexcurrPage));
    } else {
      model.setCurrPage(null);
    }
    int indexdurationTime = cursor.getColumnIndex("durationTime");
    if(indexdurationTime != -1 && !cursor.isNull(indexdurationTime)) {
      // durationTime is read with getLong, matching the long bound on write, whereas lastPage,
      // currPage and score are read with getInt.
      model.setDurationTime(cursor.getLong(indexdurationTime));
    } else {
      model.setDurationTime(null);
    }
    int indexcomment = cursor.getColumnIndex("comment");
    if(indexcomment != -1 && !cursor.isNull(indexcomment)) {
      model.setComment(cursor.getString(indexcomment));
    } else {
      model.setComment(null);
    }
    int indexscore = cursor.getColumnIndex("score");
    if(indexscore != -1 && !cursor.isNull(indexscore)) {
      model.setScore(cursor.getInt(indexscore));
    } else {
      model.setScore(null);
    }
  }

  @Override
  public final boolean exists(OnyxStatisticsModel model, DatabaseWrapper wrapper) {
    // The && short-circuits, so an id of 0 or less returns false without querying. Otherwise it
    // counts rows matching the id clause: for id 5 it counts rows where id = 5 and returns true
    // when the count is at least 1.
    return model.id > 0 && new Select(Method.count()).from(OnyxStatisticsModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(OnyxStatisticsModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // id is the only primary key column, so this one equality picks out the row, as exists above
    // relies on.
    clause.and(OnyxStatisticsModel_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final OnyxStatisticsModel newInstance() {
    // Returns a blank model with the constructor's defaults; loadFromCursor sets every field, so
    // those defaults don't survive a load.
    return new OnyxStatisticsModel();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Lookup by column name is delegated to OnyxStatisticsModel_Table, the same class that
    // supplies the cursor keys and column properties used above.
    return OnyxStatisticsModel_Table.getProperty(columnName);
  }
}
