/*
 * Holds one new-word group row and converts it to and from provider data. CONTENT_URI joins the
 * group center's provider authority with the NewWordGroup table name, and Columns maps each field
 * to its column name. createColumnData builds the values written by insert and update, while
 * readColumnData turns the current cursor row back into an item, reusing column indexes it caches
 * on first use.
 */
package com.vallezo.android.sdk.data.newword;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

public class OnyxNewWordGroupItem {
    public static final String DB_TABLE_NAME = "NewWordGroup";
    public static final Uri CONTENT_URI = Uri.parse("content://" + OnyxNewWordGroupCenter.PROVIDER_AUTHORITY + "/" +
            DB_TABLE_NAME);

    /**
     * The two values stored in the state column: checked for the selected group, unchecked for the
     * rest.
     */
    public static final int GROUP_STATE_CHECK = 1;
    public static final int GROUP_STATE_UNCHECK = -1;

    private static final int DEFAULT_ID = -1;
    /**
     * Stays at -1 until an id is set from a stored row, so update or delete before that address
     * the row id -1.
     */
    private long rowId = DEFAULT_ID;
    public String groupName;
    public String saveDate;
    /**
     * New groups start unchecked until updateGroupState or setState changes them.
     */
    public int state = GROUP_STATE_UNCHECK;
    public String stringReserved;
    public int intReserved;

    public String getStringReserved() {
        return stringReserved;
    }

    public void setStringReserved(String stringReserved) {
        this.stringReserved = stringReserved;
    }

    public int getIntReserved() {
        return intReserved;
    }

    public void setIntReserved(int intReserved) {
        this.intReserved = intReserved;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    public long getId() {
        return rowId;
    }

    public void setId(long rowId) {
        this.rowId = rowId;
    }

    public String getGroup() {
        return groupName;
    }

    public void setGroup(String groupName) {
        this.groupName = groupName;
    }


    public static final class Columns implements BaseColumns{
        public static final String GROUP_NAME = "group_name";
        public static final String SAVE_DATE = "save_date";
        public static final String STATE = "state";
        public static final String STRING_RESERVED = "string_reserved";
        public static final String INT_RESERVED = "int_reserved";

        /**
         * Static cache shared by every call: the indexes are looked up from the first cursor ever
         * read and reused for all later cursors, so every cursor passed in must have the same
         * column order.
         */
        private static boolean indexesResolved = false;
        private static int idIndex = -1;
        private static int groupNameIndex = -1;
        private static int saveDateIndex = -1;
        private static int stateIndex = -1;
        private static int stringReservedIndex =0;
        private static int intReservedIndex =0 ;

        /**
         * The _ID column is left out, so on insert the provider assigns the row id and on update
         * the id only comes from the URI or selection.
         */
        public static ContentValues createColumnData(final OnyxNewWordGroupItem groupItem) {
            ContentValues values = new ContentValues();
            values.put(GROUP_NAME, groupItem.getGroup());
            values.put(SAVE_DATE, groupItem.getSaveDate());
            values.put(STATE, groupItem.getState());
            values.put(STRING_RESERVED, groupItem.getStringReserved());
            values.put(INT_RESERVED, groupItem.getIntReserved());
            return values;
        }

        public static OnyxNewWordGroupItem readColumnData(final Cursor cursor) {
            // Index lookup runs once per process; after indexesResolved is set, later cursors skip
            // it entirely.
            if (!indexesResolved) {
                idIndex = cursor.getColumnIndex(_ID);
                groupNameIndex = cursor.getColumnIndex(GROUP_NAME);
                saveDateIndex = cursor.getColumnIndex(SAVE_DATE);
                stateIndex = cursor.getColumnIndex(STATE);
                stringReservedIndex = cursor.getColumnIndex(STRING_RESERVED);
                intReservedIndex = cursor.getColumnIndex(INT_RESERVED);
                indexesResolved = true;
            }

            // Reads the cursor's current row only, so the caller must position the cursor first,
            // as the center's loops do with moveToFirst and moveToNext.
            final long id = cursor.getLong(idIndex);
            final String group = cursor.getString(groupNameIndex);
            final String saveDate = cursor.getString(saveDateIndex);
            final int state = cursor.getInt(stateIndex);
            final String stringReserved = cursor.getString(stringReservedIndex);
            final int intReserved = cursor.getInt(intReservedIndex);
            OnyxNewWordGroupItem result = new OnyxNewWordGroupItem();
            result.setId(id);
            result.setGroup(group);
            result.setSaveDate(saveDate);
            result.setState(state);
            result.setStringReserved(stringReserved);
            result.setIntReserved(intReserved);
            return result;
        }
    }

}
