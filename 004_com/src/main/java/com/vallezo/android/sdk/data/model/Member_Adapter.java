/*
 * Maps `Member` objects to and from rows of the SQLite table `Member` for the DBFlow ORM. Insert
 * binding covers seven columns, and the id-including variants bind `id` first and then delegate,
 * as in the write path above. `loadFromCursor` reads columns back by name. The `account` field is
 * stored as text through an `AccountConverter` owned by this adapter, dates go through the
 * holder's shared `DateConverter`, and `role` is a plain `int` column with no null case. `exists`
 * and `getPrimaryConditionClause` match a row by `id` alone.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.AccountConverter;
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

public final class Member_Adapter extends ModelAdapter<Member> {
    /**
     * Created per adapter, not fetched from the holder; it turns `account` into the `String`
     * stored in the `TEXT` column and parses it back on load.
     */
    private final AccountConverter accountConverter = new AccountConverter();
    private final DateConverter dateConverter;

    public Member_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Same lookup as for any `Date` column: the cast fails at construction if the registered
        // converter is not a `DateConverter`.
        dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    public final Class<Member> getModelClass() {
        return Member.class;
    }

    public final String getTableName() {
        return "`Member`";
    }

    /**
     * Writes the id that SQLite assigned on insert back into the member, so `exists` and updates
     * find the new row.
     */
    @Override
    public final void updateAutoIncrement(Member member, Number number) {
        member.setId(number.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(Member member) {
        return member.getId();
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final IProperty[] getAllColumnProperties() {
        return Member_Table.getAllColumnProperties();
    }

    /**
     * Fills every column except `id`. Null object fields become explicit NULLs, so an update
     * clears them rather than leaving old data. `account` is converted first, and a null account,
     * or a null result from the converter, is stored as NULL.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, Member member) {
        Long updatedAt = null;
        String dBValue = member.account != null ? this.accountConverter.getDBValue(member.account) : null;
        if (dBValue != null) {
            contentValues.put(Member_Table.account.getCursorKey(), dBValue);
        } else {
            contentValues.putNull(Member_Table.account.getCursorKey());
        }
        if (member.groupNickname != null) {
            contentValues.put(Member_Table.groupNickname.getCursorKey(), member.groupNickname);
        } else {
            contentValues.putNull(Member_Table.groupNickname.getCursorKey());
        }
        // `role` is a primitive, so it is always written as a number; an unset role therefore
        // appears as its default `0`, never as NULL.
        contentValues.put(Member_Table.role.getCursorKey(), Integer.valueOf(member.role));
        if (member.getGuid() != null) {
            contentValues.put(Member_Table.guid.getCursorKey(), member.getGuid());
        } else {
            contentValues.putNull(Member_Table.guid.getCursorKey());
        }
        if (member.getIdString() != null) {
            contentValues.put(Member_Table.idString.getCursorKey(), member.getIdString());
        } else {
            contentValues.putNull(Member_Table.idString.getCursorKey());
        }
        // A non-null date is stored as the converter's `Long`; a null date skips the converter and
        // becomes NULL.
        Long createdAt = member.getCreatedAt() != null ? this.dateConverter.getDBValue(member.getCreatedAt()) : null;
        if (createdAt != null) {
            contentValues.put(Member_Table.createdAt.getCursorKey(), createdAt);
        } else {
            contentValues.putNull(Member_Table.createdAt.getCursorKey());
        }
        if (member.getUpdatedAt() != null) {
            updatedAt = this.dateConverter.getDBValue(member.getUpdatedAt());
        }
        if (updatedAt != null) {
            contentValues.put(Member_Table.updatedAt.getCursorKey(), updatedAt);
        } else {
            contentValues.putNull(Member_Table.updatedAt.getCursorKey());
        }
    }

    /**
     * Puts `id` ahead of the other seven columns for writes that must keep the existing row id.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, Member member) {
        contentValues.put(Member_Table.id.getCursorKey(), Long.valueOf(member.getId()));
        bindToInsertValues(contentValues, member);
    }

    /**
     * Positions follow the column order of `getInsertStatementQuery`, offset by `start`: with
     * `start` 0, `account` binds to 1, `role` to 3 and `updatedAt` to 7. The numbering must change
     * together with the query's column list.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Member member, int start) {
        Long updatedAt = null;
        String dBValue = member.account != null ? this.accountConverter.getDBValue(member.account) : null;
        if (dBValue != null) {
            databaseStatement.bindString(start + 1, dBValue);
        } else {
            databaseStatement.bindNull(start + 1);
        }
        if (member.groupNickname != null) {
            databaseStatement.bindString(start + 2, member.groupNickname);
        } else {
            databaseStatement.bindNull(start + 2);
        }
        // Always bound as a long, for the same reason as in `bindToInsertValues`: a primitive
        // `int` cannot be null.
        databaseStatement.bindLong(start + 3, (long) member.role);
        if (member.getGuid() != null) {
            databaseStatement.bindString(start + 4, member.getGuid());
        } else {
            databaseStatement.bindNull(start + 4);
        }
        if (member.getIdString() != null) {
            databaseStatement.bindString(start + 5, member.getIdString());
        } else {
            databaseStatement.bindNull(start + 5);
        }
        Long createdAt = member.getCreatedAt() != null ? this.dateConverter.getDBValue(member.getCreatedAt()) : null;
        if (createdAt != null) {
            databaseStatement.bindLong(start + 6, createdAt.longValue());
        } else {
            databaseStatement.bindNull(start + 6);
        }
        if (member.getUpdatedAt() != null) {
            updatedAt = this.dateConverter.getDBValue(member.getUpdatedAt());
        }
        if (updatedAt != null) {
            databaseStatement.bindLong(start + 7, updatedAt.longValue());
        } else {
            databaseStatement.bindNull(start + 7);
        }
    }

    /**
     * Putting `id` at 1 and passing `start` 1 moves `account` to 2 and `updatedAt` to 8, filling
     * the eight placeholders of `getCompiledStatementQuery`.
     */
    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, Member member) {
        databaseStatement.bindLong(1, member.getId());
        bindToInsertStatement(databaseStatement, member, 1);
    }

    /**
     * Leaves out `id` so `AUTOINCREMENT` assigns it; the seven placeholders pair with
     * `bindToInsertStatement` at `start` 0.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Member`(`account`,`groupNickname`,`role`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Member`(`id`,`account`,`groupNickname`,`role`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Column types mirror the binders: converted `account` as `TEXT`, `role` and both dates as
     * `INTEGER`.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Member`(`account` TEXT,`groupNickname` TEXT,`role` INTEGER,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Finds each column by name and tolerates its absence. A missing column or an SQL NULL gives
     * null for object fields and `0` for `role` and `id`, so a reused member never keeps values
     * from a previous row.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, Member member) {
        int accountIndex = cursor.getColumnIndex("account");
        if (accountIndex != -1 && !cursor.isNull(accountIndex)) {
            // Rebuilds the account object from its stored text with the same converter used for
            // writing.
            member.account = this.accountConverter.getModelValue(cursor.getString(accountIndex));
        } else {
            member.account = null;
        }
        int groupNicknameIndex = cursor.getColumnIndex("groupNickname");
        if (groupNicknameIndex != -1 && !cursor.isNull(groupNicknameIndex)) {
            member.groupNickname = cursor.getString(groupNicknameIndex);
        } else {
            member.groupNickname = null;
        }
        int roleIndex = cursor.getColumnIndex("role");
        if (roleIndex != -1 && !cursor.isNull(roleIndex)) {
            member.role = cursor.getInt(roleIndex);
        } else {
            member.role = 0;
        }
        int idIndex = cursor.getColumnIndex("id");
        if (idIndex != -1 && !cursor.isNull(idIndex)) {
            member.setId(cursor.getLong(idIndex));
        } else {
            member.setId(0);
        }
        int guidIndex = cursor.getColumnIndex("guid");
        if (guidIndex != -1 && !cursor.isNull(guidIndex)) {
            member.setGuid(cursor.getString(guidIndex));
        } else {
            member.setGuid(null);
        }
        int idStringIndex = cursor.getColumnIndex("idString");
        if (idStringIndex != -1 && !cursor.isNull(idStringIndex)) {
            member.setIdString(cursor.getString(idStringIndex));
        } else {
            member.setIdString(null);
        }
        int createdAtIndex = cursor.getColumnIndex("createdAt");
        if (createdAtIndex != -1 && !cursor.isNull(createdAtIndex)) {
            member.setCreatedAt(this.dateConverter.getModelValue(cursor.getLong(createdAtIndex)));
        } else {
            member.setCreatedAt(null);
        }
        int updatedAtIndex = cursor.getColumnIndex("updatedAt");
        if (updatedAtIndex != -1 && !cursor.isNull(updatedAtIndex)) {
            member.setUpdatedAt(this.dateConverter.getModelValue(cursor.getLong(updatedAtIndex)));
        } else {
            member.setUpdatedAt(null);
        }
    }

    /**
     * Ids of 0 or below count as not saved with no query. Any other id triggers a count query on
     * the primary-key condition, and a count above 0 means the row exists.
     */
    @Override
    public final boolean exists(Member member, DatabaseWrapper databaseWrapper) {
        return member.getId() > 0 && new Select(new IProperty[]{Method.count(new IProperty[0])}).from(Member.class)
                .where(new SQLCondition[]{getPrimaryConditionClause(member)}).count(databaseWrapper) > 0;
    }

    /**
     * Matches on `id` only; the other columns play no part in identifying the row.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(Member member) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(Member_Table.id.eq(member.getId()));
        return clause;
    }

    @Override
    public final Member newInstance() {
        return new Member();
    }

    public final BaseProperty getProperty(String name) {
        return Member_Table.getProperty(name);
    }
}
