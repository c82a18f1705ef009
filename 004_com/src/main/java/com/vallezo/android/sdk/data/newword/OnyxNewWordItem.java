/*
 * Models one saved new-word record and converts it to and from rows of the NewWord table addressed
 * by CONTENT_URI. Columns.createColumnData turns an item's getters into ContentValues, while
 * Columns.readColumnData builds an item from the current Cursor row, resolving column indices once
 * into static fields that every later call shares. The rectangles are kept as one JSON string and
 * turned into RectF lists through JSONUtils on demand. The selected flag and screenRects live only
 * in memory and are never written to the table.
 */
package com.vallezo.android.sdk.data.newword;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.vallezo.android.sdk.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新词item数据类
 */
public class OnyxNewWordItem implements Serializable {
    /**
     * Fixed serialization version, so a change to it makes previously serialized items fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    public final static String DB_TABLE_NAME = "NewWord";

    //定义外部访问这个类的URI值
    public static final Uri CONTENT_URI =
            Uri.parse("content://com.vallezo.android.sdk.OnyxNewWordProvider/" + DB_TABLE_NAME);

    //定义存放数据表中的列名
    public final static class Columns implements BaseColumns {
        public static final String NEW_WORD = "new_word";
        public static final String EXPLANATION = "explanation";
        public static final String DICT_GUID = "dict_guid";
        public static final String DICT_PATH = "dict_path";
        /**
         * The stored column name is "save_data", so queries must use this constant rather than a
         * literal "save_date".
         */
        public static final String SAVE_DATE = "save_data";
        public static final String GROUP_NAME = "group_name";
        public static final String STRING_RESERVED = "string_reserved";
        public static final String INT_RESERVED = "int_reserved";
        public static final String BOOK_NAME = "bookName";
        public static final String HASH_TAG = "hashTag";
        public static final String POSITION = "position";
        public static final String PAGE_NAME = "pageName";
        public static final String RECTANGLES_JSON = "rectangles_json";
        /**
         * The two location columns are stored under the names "locationBegin" and "locationEnd",
         * not under the constant names.
         */
        public static final String START_POSITION = "locationBegin";
        public static final String END_POSITION = "locationEnd";

        /**
         * Once this is true, the indices found on the first cursor are reused for every later
         * cursor in the process, so each cursor passed in must have the same column order as the
         * first one.
         */
        private static boolean columnsResolved = false;
        private static int idIndex = -1;
        private static int newWordIndex = -1;
        private static int explanationIndex = -1;
        private static int dictGuidIndex = -1;
        private static int dictPathIndex = -1;
        private static int saveDateIndex = -1;
        private static int groupNameIndex = -1;
        /**
         * These indices start at 0 rather than -1, but readColumnData assigns all of them before
         * its first read.
         */
        private static int stringReservedIndex;
        private static int intReservedIndex;
        private static int bookNameIndex;
        private static int hashTagIndex;
        private static int positionIndex;
        private static int pageNameIndex;
        private static int rectanglesJsonIndex;
        private static int startPositionIndex;
        private static int endPositionIndex;

        /**
         * _ID is not put, so the id is left to the table on insert. The selected flag and
         * screenRects are also left out. Null string fields go in as null values.
         */
        public static ContentValues createColumnData(OnyxNewWordItem item) {
            ContentValues values = new ContentValues();
            values.put(NEW_WORD, item.getNewWord());
            values.put(EXPLANATION, item.getExplanation());
            values.put(DICT_GUID, item.getDictGuid());
            values.put(DICT_PATH, item.getDictPath());
            values.put(SAVE_DATE, item.getSaveDate());
            values.put(GROUP_NAME, item.getGroup());
            values.put(STRING_RESERVED, item.getStringReserved());
            values.put(INT_RESERVED, item.getIntReserved());
            values.put(BOOK_NAME, item.getBookName());
            values.put(HASH_TAG, item.getHashTag());
            values.put(POSITION, item.getPosition());
            values.put(PAGE_NAME, item.getPageName());
            values.put(RECTANGLES_JSON, item.getRectanglesJson());
            values.put(START_POSITION, item.getStartPosition());
            values.put(END_POSITION, item.getEndPosition());
            return values;

        }

        /**
         * Reads only the row the cursor is currently on, so the caller must move the cursor to a
         * row first. getColumnIndex returns -1 for a column the cursor lacks.
         */
        public static OnyxNewWordItem readColumnData(Cursor cursor) {
            // The indices are resolved only once, guarded by the static flag, so later rows and
            // later cursors skip the lookups.
            if (!columnsResolved) {
                idIndex = cursor.getColumnIndex(Columns._ID);
                newWordIndex = cursor.getColumnIndex(Columns.NEW_WORD);
                explanationIndex = cursor.getColumnIndex(Columns.EXPLANATION);
                dictGuidIndex = cursor.getColumnIndex(Columns.DICT_GUID);
                dictPathIndex = cursor.getColumnIndex(Columns.DICT_PATH);
                saveDateIndex = cursor.getColumnIndex(Columns.SAVE_DATE);
                groupNameIndex = cursor.getColumnIndex(Columns.GROUP_NAME);
                stringReservedIndex = cursor.getColumnIndex(Columns.STRING_RESERVED);
                intReservedIndex = cursor.getColumnIndex(Columns.INT_RESERVED);
                bookNameIndex = cursor.getColumnIndex(Columns.BOOK_NAME);
                hashTagIndex = cursor.getColumnIndex(Columns.HASH_TAG);
                positionIndex = cursor.getColumnIndex(Columns.POSITION);
                pageNameIndex = cursor.getColumnIndex(Columns.PAGE_NAME);
                rectanglesJsonIndex = cursor.getColumnIndex(Columns.RECTANGLES_JSON);
                startPositionIndex = cursor.getColumnIndex(Columns.START_POSITION);
                endPositionIndex = cursor.getColumnIndex(Columns.END_POSITION);
                columnsResolved = true;
            }
            // The id comes from _ID and replaces INVALID_ID, so an item read here is tied to its
            // table row.
            long id = cursor.getLong(idIndex);
            String newWord = cursor.getString(newWordIndex);
            String explanation = cursor.getString(explanationIndex);
            String dictGuid = cursor.getString(dictGuidIndex);
            String dictPath = cursor.getString(dictPathIndex);
            String saveDate = cursor.getString(saveDateIndex);
            String group = cursor.getString(groupNameIndex);
            String stringReserved = cursor.getString(stringReservedIndex);
            int intReserved = cursor.getInt(intReservedIndex);
            String bookName = cursor.getString(bookNameIndex);
            String hashTag = cursor.getString(hashTagIndex);
            String position = cursor.getString(positionIndex);
            String pageName = cursor.getString(pageNameIndex);
            String rectanglesJson = cursor.getString(rectanglesJsonIndex);
            String startPosition = cursor.getString(startPositionIndex);
            String endPosition = cursor.getString(endPositionIndex);
            // The item is built with the default constructor and then filled in by setters, so
            // selected stays false and screenRects stays null.
            OnyxNewWordItem item = new OnyxNewWordItem();
            item.setId(id);
            item.setNewWord(newWord);
            item.setExplanation(explanation);
            item.setDictGuid(dictGuid);
            item.setDictPath(dictPath);
            item.setSaveDate(saveDate);
            item.setGroup(group);
            item.setStringReserved(stringReserved);
            item.setIntReserved(intReserved);
            item.setBookName(bookName);
            item.setHashTag(hashTag);
            item.setPosition(position);
            item.setPageName(pageName);
            item.setRectanglesJson(rectanglesJson);
            item.setStartPosition(startPosition);
            item.setEndPosition(endPosition);
            return item;
        }
    }


    /**
     * Marks an item that has no table row yet; a new item keeps -1 until setId is called, for
     * example by readColumnData.
     */
    private final static int INVALID_ID = -1;
    public String newWord;
    public String explanation;
    public String dictGuid;
    public String dictPath;
    public String saveDate;
    public String group;
    public String stringReserved;
    /**
     * This is the only numeric stored field; every other stored field, including the positions, is
     * kept as a String.
     */
    public int intReserved;
    public String bookName;
    public String hashTag;
    public String position;
    public String pageName;
    public String rectanglesJson;
    public String startPosition;
    public String endPosition;
    /**
     * An in-memory selection flag flipped by toggleSelected. It is neither stored in the table nor
     * read back from it.
     */
    public boolean selected;
    private long id = INVALID_ID;
    /**
     * Transient, so Java serialization skips it and a deserialized item has null here. It is
     * separate from rectanglesJson and is not stored by createColumnData.
     */
    private transient List<RectF> screenRects;

    public List<RectF> getScreenRects() {
        return screenRects;
    }

    public void setScreenRects(List<RectF> rects) {
        this.screenRects = rects;
    }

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

    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNewWord() {
        return newWord;
    }

    public void setNewWord(String newWord) {
        this.newWord = newWord;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getDictGuid() {
        return dictGuid;
    }

    public void setDictGuid(String dictGuid) {
        this.dictGuid = dictGuid;
    }

    public String getDictPath() {
        return dictPath;
    }

    public void setDictPath(String dictPath) {
        this.dictPath = dictPath;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getRectanglesJson() {
        return rectanglesJson;
    }

    public void setRectanglesJson(String rectanglesJson) {
        this.rectanglesJson = rectanglesJson;
    }

    public String getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    public String getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(String endPosition) {
        this.endPosition = endPosition;
    }

    /**
     * The JSON is parsed again on each call, so editing the returned list does not change
     * rectanglesJson until setRectangles is called.
     */
    public List<RectF> getRectangles() {
        List<RectF> rects = new ArrayList<>();
        // TextUtils.isEmpty is true for both null and "", so either case returns the empty
        // ArrayList made above without calling JSONUtils.
        if (!TextUtils.isEmpty(rectanglesJson)) {
            rects = JSONUtils.toList(rectanglesJson,RectF.class);
        }
        return rects;
    }

    /**
     * Replaces rectanglesJson with the JSONUtils form of the list, which getRectangles parses
     * back. screenRects is not touched.
     */
    public void setRectangles(List<RectF> rects) {
        rectanglesJson = JSONUtils.toJson(rects);
    }

    public void toggleSelected() {
        selected = !selected;
    }
}
