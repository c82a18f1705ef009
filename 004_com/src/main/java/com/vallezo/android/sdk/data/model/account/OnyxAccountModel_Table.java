/*
 * Maps OnyxAccountModel objects to and from the SQLite table `OnyxAccountModel` for DBFlow. Static
 * Property objects name the 19 columns for building queries. The adapter methods turn a model into
 * ContentValues or bound statement arguments, and read cursor rows back into a model. Date columns
 * pass through a DateConverter taken from the database holder, and the wechat column passes
 * through a WechatModelConverter; both belong to the adapter instance, and the type-converted
 * properties reach them by looking that instance up through FlowManager. The auto-increment `id`
 * column is the key for update, delete and exists, and each bind method must follow the column
 * order of its SQL string.
 */
package com.vallezo.android.sdk.data.model.account;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.WechatModelConverter;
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

/**
 * Column positions in every bind method mirror the column lists in the SQL strings further down,
 * so adding, removing or reordering a column means changing the Property, the bind methods, the
 * queries and loadFromCursor together.
 */
public final class OnyxAccountModel_Table extends ModelAdapter<OnyxAccountModel> {
  /**
   * 用户id
   */
  public static final Property<Integer> accountId = new Property<Integer>(OnyxAccountModel.class, "accountId");

  /**
   * 用户名
   */
  public static final Property<String> name = new Property<String>(OnyxAccountModel.class, "name");

  /**
   * 昵称
   */
  public static final Property<String> nickname = new Property<String>(OnyxAccountModel.class, "nickname");

  /**
   * 手机号
   */
  public static final Property<String> phone = new Property<String>(OnyxAccountModel.class, "phone");

  /**
   * 邮箱
   */
  public static final Property<String> email = new Property<String>(OnyxAccountModel.class, "email");

  /**
   * 凭证
   */
  public static final Property<String> token = new Property<String>(OnyxAccountModel.class, "token");

  /**
   * 是否是登录状态
   */
  public static final Property<Boolean> loggedIn = new Property<Boolean>(OnyxAccountModel.class, "loggedIn");

  /**
   * 头像地址
   */
  public static final Property<String> avatarUrl = new Property<String>(OnyxAccountModel.class, "avatarUrl");

  /**
   * 登录时间
   */
  public static final TypeConvertedProperty<Long, Date> loginAt = new TypeConvertedProperty<Long, Date>(OnyxAccountModel.class, "loginAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      // Fetches the converter from the registered adapter instance when it is needed. The property
      // can stay static while the DateConverter lives on an adapter built later from the database
      // holder.
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        // The cast succeeds only if FlowManager returns this adapter type for the table class
        // passed in.
        return ((OnyxAccountModel_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
      }
     });

  /**
   * 登出时间
   */
  public static final TypeConvertedProperty<Long, Date> logOutAt = new TypeConvertedProperty<Long, Date>(OnyxAccountModel.class, "logOutAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      // Same lookup as for loginAt: the converter comes from the live adapter instance, not from a
      // static field.
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        return ((OnyxAccountModel_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
      }
     });

  /**
   * 注册时间
   */
  public static final TypeConvertedProperty<Long, Date> accountCreateAt = new TypeConvertedProperty<Long, Date>(OnyxAccountModel.class, "accountCreateAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      // Same lookup as for loginAt, sharing one DateConverter for all date columns.
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        return ((OnyxAccountModel_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
      }
     });

  /**
   * 登录类型
   */
  public static final Property<Integer> loginType = new Property<Integer>(OnyxAccountModel.class, "loginType");

  /**
   * 微信信息
   */
  public static final TypeConvertedProperty<String, WechatModel> wechat = new TypeConvertedProperty<String, WechatModel>(OnyxAccountModel.class, "wechat", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      // Resolves the instance's WechatModelConverter, which turns the wechat value into the TEXT
      // stored in the column and back.
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        // The cast needs FlowManager to have this adapter registered for OnyxAccountModel.
        return ((OnyxAccountModel_Table) FlowManager.getInstanceAdapter(table)).wechatModelConverter;
      }
     });

  /**
   * uid
   */
  public static final Property<String> uid = new Property<String>(OnyxAccountModel.class, "uid");

  @Override
  public final Class<OnyxAccountModel> getModelClass() {
    return OnyxAccountModel.class;
  }

  @Override
  public final String getTableName() {
    return "`OnyxAccountModel`";
  }

  /**
   * 日期转换器
   */
  final DateConverter dateConverter;

  /**
   * 微信信息转换器
   */
  final WechatModelConverter wechatModelConverter = new WechatModelConverter();

  /**
   * Built with the database holder so the Date converter registered there is used for every date
   * column of this table.
   */
  public OnyxAccountModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter for Date is cast to DateConverter; a different converter type
    // registered for Date would make this constructor throw ClassCastException.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final OnyxAccountModel newInstance() {
    return new OnyxAccountModel();
  }

  /**
   * Maps a column name to its static Property, so callers can build conditions from a plain
   * string.
   */
  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added when missing. For example, both "loginAt" and "`loginAt`" become
    // "`loginAt`", which then matches that case and returns the loginAt property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`accountId`": {
        return accountId;
      }
      case "`name`": {
        return name;
      }
      case "`nickname`": {
        return nickname;
      }
      case "`phone`": {
        return phone;
      }
      case "`email`": {
        return email;
      }
      case "`token`": {
        return token;
      }
      case "`loggedIn`": {
        return loggedIn;
      }
      case "`avatarUrl`": {
        return avatarUrl;
      }
      case "`loginAt`": {
        return loginAt;
      }
      case "`logOutAt`": {
        return logOutAt;
      }
      case "`accountCreateAt`": {
        return accountCreateAt;
      }
      case "`loginType`": {
        return loginType;
      }
      case "`wechat`": {
        return wechat;
      }
      case "`uid`": {
        return uid;
      }
      case "`id`": {
        return id;
      }
      case "`guid`": {
        return guid;
      }
      case "`idString`": {
        return idString;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      // Any name not among the 19 columns, including one spelled with different case, ends here
      // and throws.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Writes the row id generated by the database back into the model after an insert; the Number is
   * narrowed with longValue.
   */
  @Override
  public final void updateAutoIncrement(OnyxAccountModel model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(OnyxAccountModel model) {
    // The id read here is what the saver and exists use to tell whether the model already has a
    // row.
    return model.getId();
  }

  /**
   * Returned without backticks, unlike the keys used in ContentValues and getProperty.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * The auto-increment saver pairs with the `id` column and with updateAutoIncrement above for
   * single-model saves.
   */
  @Override
  public final ModelSaver<OnyxAccountModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<OnyxAccountModel>();
  }

  /**
   * 创建时间
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(OnyxAccountModel.class, "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        return ((OnyxAccountModel_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
      }
     });

  /**
   * 更新时间
   */
  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(OnyxAccountModel.class, "updatedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        return ((OnyxAccountModel_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
      }
     });

  /**
   * id
   */
  public static final Property<Long> id = new Property<Long>(OnyxAccountModel.class, "id");

  /**
   * 全球唯一ID
   */
  public static final Property<String> guid = new Property<String>(OnyxAccountModel.class, "guid");

  /**
   * id字符串
   */
  public static final Property<String> idString = new Property<String>(OnyxAccountModel.class, "idString");

  /**
   * Static fields initialise in source order. This array comes after the declarations of id, guid,
   * idString, createdAt and updatedAt; moving it above them would fill those slots with null.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{accountId,name,nickname,phone,email,token,loggedIn,avatarUrl,loginAt,logOutAt,accountCreateAt,loginType,wechat,uid,id,guid,idString,createdAt,updatedAt};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves out `id` so the database assigns it on insert. Keys carry backticks to match the quoted
   * column names.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, OnyxAccountModel model) {
    values.put("`accountId`", model.getAccountId());
    values.put("`name`", model.getName());
    values.put("`nickname`", model.getNickname());
    values.put("`phone`", model.getPhone());
    values.put("`email`", model.getEmail());
    values.put("`token`", model.getToken());
    // The boolean is stored as 1 or 0 because the column is INTEGER.
    values.put("`loggedIn`", model.isLoggedIn() ? 1 : 0);
    values.put("`avatarUrl`", model.getAvatarUrl());
    // A null date is stored as NULL rather than being passed to the converter; the same guard
    // applies to every converted column below.
    values.put("`loginAt`", model.getLoginAt() != null ? dateConverter.getDBValue(model.getLoginAt()) : null);
    values.put("`logOutAt`", model.getLogOutAt() != null ? dateConverter.getDBValue(model.getLogOutAt()) : null);
    values.put("`accountCreateAt`", model.getAccountCreateAt() != null ? dateConverter.getDBValue(model.getAccountCreateAt()) : null);
    values.put("`loginType`", model.getLoginType());
    // The wechat value is converted to a String for the TEXT column, or stored as NULL when
    // absent.
    values.put("`wechat`", model.getWechat() != null ? wechatModelConverter.getDBValue(model.getWechat()) : null);
    values.put("`uid`", model.getUid());
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  /**
   * Puts `id` first and then adds every other column, so the values can address an existing row.
   */
  @Override
  public final void bindToContentValues(ContentValues values, OnyxAccountModel model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 18 non-id columns at positions start+1 to start+18, in the order of
   * getInsertStatementQuery. With start 0, accountId goes to 1 and updatedAt to 18.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OnyxAccountModel model, int start) {
    statement.bindLong(1 + start, model.getAccountId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getNickname());
    statement.bindStringOrNull(4 + start, model.getPhone());
    statement.bindStringOrNull(5 + start, model.getEmail());
    statement.bindStringOrNull(6 + start, model.getToken());
    statement.bindLong(7 + start, model.isLoggedIn() ? 1 : 0);
    statement.bindStringOrNull(8 + start, model.getAvatarUrl());
    statement.bindNumberOrNull(9 + start, model.getLoginAt() != null ? dateConverter.getDBValue(model.getLoginAt()) : null);
    statement.bindNumberOrNull(10 + start, model.getLogOutAt() != null ? dateConverter.getDBValue(model.getLogOutAt()) : null);
    statement.bindNumberOrNull(11 + start, model.getAccountCreateAt() != null ? dateConverter.getDBValue(model.getAccountCreateAt()) : null);
    // loginType is bound as a long into the INTEGER column.
    statement.bindLong(12 + start, model.getLoginType());
    statement.bindStringOrNull(13 + start, model.getWechat() != null ? wechatModelConverter.getDBValue(model.getWechat()) : null);
    statement.bindStringOrNull(14 + start, model.getUid());
    statement.bindStringOrNull(15 + start, model.getGuid());
    statement.bindStringOrNull(16 + start, model.getIdString());
    statement.bindNumberOrNull(17 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(18 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  /**
   * Serves getCompiledStatementQuery, where `id` sits at position 15. The insert binding first
   * fills 1 to 18, with guid, idString, createdAt and updatedAt at 15 to 18. The following lines
   * then overwrite 15 to 18 and add 19: for example, guid first lands at 15, is replaced there by
   * id, and is bound again at 16. The calls must stay in this order, or id would be overwritten.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, OnyxAccountModel model) {
    bindToInsertStatement(statement, model, 0);
    statement.bindLong(15, model.getId());
    statement.bindStringOrNull(16, model.getGuid());
    statement.bindStringOrNull(17, model.getIdString());
    statement.bindNumberOrNull(18, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(19, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  /**
   * Binds the 19 SET values in the order of getUpdateStatementQuery, then the WHERE key at 20.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OnyxAccountModel model) {
    statement.bindLong(1, model.getAccountId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getNickname());
    statement.bindStringOrNull(4, model.getPhone());
    statement.bindStringOrNull(5, model.getEmail());
    statement.bindStringOrNull(6, model.getToken());
    statement.bindLong(7, model.isLoggedIn() ? 1 : 0);
    statement.bindStringOrNull(8, model.getAvatarUrl());
    statement.bindNumberOrNull(9, model.getLoginAt() != null ? dateConverter.getDBValue(model.getLoginAt()) : null);
    statement.bindNumberOrNull(10, model.getLogOutAt() != null ? dateConverter.getDBValue(model.getLogOutAt()) : null);
    statement.bindNumberOrNull(11, model.getAccountCreateAt() != null ? dateConverter.getDBValue(model.getAccountCreateAt()) : null);
    statement.bindLong(12, model.getLoginType());
    statement.bindStringOrNull(13, model.getWechat() != null ? wechatModelConverter.getDBValue(model.getWechat()) : null);
    statement.bindStringOrNull(14, model.getUid());
    statement.bindLong(15 , model.getId());
    statement.bindStringOrNull(16 , model.getGuid());
    statement.bindStringOrNull(17 , model.getIdString());
    statement.bindNumberOrNull(18 , model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(19 , model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    // The id is bound twice, once for SET and once for WHERE; because both hold the same value,
    // the matched row keeps its key.
    statement.bindLong(20 , model.getId());
  }

  /**
   * The single placeholder is the `id` in the WHERE clause of getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OnyxAccountModel model) {
    statement.bindLong(1 , model.getId());
  }

  /**
   * 18 columns and 18 placeholders without `id`, matching bindToInsertStatement with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `OnyxAccountModel`(`accountId`,`name`,`nickname`,`phone`,`email`,`token`,`loggedIn`,`avatarUrl`,`loginAt`,`logOutAt`,`accountCreateAt`,`loginType`,`wechat`,`uid`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * 19 columns including `id` at position 15, matching bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OnyxAccountModel`(`accountId`,`name`,`nickname`,`phone`,`email`,`token`,`loggedIn`,`avatarUrl`,`loginAt`,`logOutAt`,`accountCreateAt`,`loginType`,`wechat`,`uid`,`id`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty placeholders: nineteen SET values followed by the WHERE id.
    return "UPDATE `OnyxAccountModel` SET `accountId`=?,`name`=?,`nickname`=?,`phone`=?,`email`=?,`token`=?,`loggedIn`=?,`avatarUrl`=?,`loginAt`=?,`logOutAt`=?,`accountCreateAt`=?,`loginType`=?,`wechat`=?,`uid`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OnyxAccountModel` WHERE `id`=?";
  }

  /**
   * `id` is declared INTEGER PRIMARY KEY AUTOINCREMENT. Because of IF NOT EXISTS, an already
   * existing table keeps its old schema; a new column therefore needs a migration as well as a
   * change here.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `OnyxAccountModel`(`accountId` INTEGER, `name` TEXT, `nickname` TEXT, `phone` TEXT, `email` TEXT, `token` TEXT, `loggedIn` INTEGER, `avatarUrl` TEXT, `loginAt` INTEGER, `logOutAt` INTEGER, `accountCreateAt` INTEGER, `loginType` INTEGER, `wechat` TEXT, `uid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  /**
   * Reads columns by name, so a cursor whose projection lacks a column leaves the library default
   * for it instead of failing. Every column is copied into the model, id included.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, OnyxAccountModel model) {
    model.setAccountId(cursor.getIntOrDefault("accountId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setNickname(cursor.getStringOrDefault("nickname"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setEmail(cursor.getStringOrDefault("email"));
    model.setToken(cursor.getStringOrDefault("token"));
    // getColumnIndex returns -1 for a missing column. A missing or NULL loggedIn reads as false.
    int index_loggedIn= cursor.getColumnIndex("loggedIn");
    if(index_loggedIn != -1 && !cursor.isNull(index_loggedIn)) {
      model.setLoggedIn(cursor.getBoolean(index_loggedIn));
    } else {
      model.setLoggedIn(false);
    }
    model.setAvatarUrl(cursor.getStringOrDefault("avatarUrl"));
    // A missing or NULL date passes null to the converter, so the converter decides the model
    // value instead of this adapter; the same holds for every date column below.
    int index_loginAt= cursor.getColumnIndex("loginAt");
    if(index_loginAt != -1 && !cursor.isNull(index_loginAt)) {
      model.setLoginAt(this.dateConverter.getModelValue(cursor.getLong(index_loginAt)));
    } else {
      model.setLoginAt(this.dateConverter.getModelValue(null));
    }
    int index_logOutAt= cursor.getColumnIndex("logOutAt");
    if(index_logOutAt != -1 && !cursor.isNull(index_logOutAt)) {
      model.setLogOutAt(this.dateConverter.getModelValue(cursor.getLong(index_logOutAt)));
    } else {
      model.setLogOutAt(this.dateConverter.getModelValue(null));
    }
    int index_accountCreateAt= cursor.getColumnIndex("accountCreateAt");
    if(index_accountCreateAt != -1 && !cursor.isNull(index_accountCreateAt)) {
      model.setAccountCreateAt(this.dateConverter.getModelValue(cursor.getLong(index_accountCreateAt)));
    } else {
      model.setAccountCreateAt(this.dateConverter.getModelValue(null));
    }
    model.setLoginType(cursor.getIntOrDefault("loginType"));
    // A present, non-NULL string is handed to WechatModelConverter. A missing or NULL one is also
    // handed to it, as null.
    int index_wechat= cursor.getColumnIndex("wechat");
    if(index_wechat != -1 && !cursor.isNull(index_wechat)) {
      model.setWechat(this.wechatModelConverter.getModelValue(cursor.getString(index_wechat)));
    } else {
      model.setWechat(this.wechatModelConverter.getModelValue(null));
    }
    model.setUid(cursor.getStringOrDefault("uid"));
    // The id is read back as a long, the same type used by updateAutoIncrement and the statements.
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    int index_createdAt= cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(this.dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(this.dateConverter.getModelValue(null));
    }
    int index_updatedAt= cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(this.dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(this.dateConverter.getModelValue(null));
    }
  }

  /**
   * An id of zero or below returns false without querying. Otherwise a count query filtered by the
   * primary key clause checks whether the row is present.
   */
  @Override
  public final boolean exists(OnyxAccountModel model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(OnyxAccountModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OnyxAccountModel model) {
    // The clause holds only the `id` equality, so every lookup by key depends on id alone.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
