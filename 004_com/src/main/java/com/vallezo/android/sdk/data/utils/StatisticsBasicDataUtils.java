/*
 * Copies query results from Android cursors into statistics beans. Basic data is read by row
 * position: the mCount column of successive rows fills read count, finish count, total read
 * seconds and day read seconds, in that order. Each book-metadata row becomes a new
 * BookMetadataBean appended to the caller's list. Neither method closes the cursor, and both start
 * from its current position.
 */
package com.vallezo.android.sdk.data.utils;

import android.database.Cursor;

import com.vallezo.android.sdk.data.model.statistics.BasicDataBean;
import com.vallezo.android.sdk.data.model.statistics.BookMetadataBean;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.List;

public class StatisticsBasicDataUtils {

    /**
     * Row order carries the meaning, because the query must yield these counts in the order shown.
     * Rows after the fourth are ignored, and fewer rows leave the later fields unset; for example,
     * three rows leave day read seconds untouched.
     */
    public static void mapBasicData(BasicDataBean basicDataBean, Cursor query) {
        int index = 0;
        while (query.moveToNext()) {
            int mCount = query.getInt(query.getColumnIndex("mCount"));
            switch (index) {
                case 0:
                    basicDataBean.setReadCount(mCount);
                    break;
                case 1:
                    basicDataBean.setFinishCount(mCount);
                    break;
                case 2:
                    basicDataBean.setTotalReadSeconds(mCount);
                    break;
                case 3:
                    basicDataBean.setDayReadSeconds(mCount);
                    break;
            }
            index++;
        }
    }

    /**
     * Appends to the given list, which must be non-null, and never clears it.
     */
    public static void mapBookMetadataBean(List<BookMetadataBean> bookMetadataBeans, Cursor query) {
        while (query.moveToNext()) {
            String name = query.getString(query.getColumnIndex("name"));
            String location = query.getString(query.getColumnIndex("location"));
            String hashTag = query.getString(query.getColumnIndex("hashTag"));
            // The originContentPath column is stored as the bean's image data path.
            String coverUri = query.getString(query.getColumnIndex("originContentPath"));
            int encryptionType = query.getInt(query.getColumnIndex("encryptionType"));
            String digest = query.getString(query.getColumnIndex("digest"));
            int drmType = query.getInt(query.getColumnIndex("drmType"));
            int annotationCount = query.getInt(query.getColumnIndex("annotationCount"));
            BookMetadataBean bookMetadata = new BookMetadataBean();
            bookMetadata.setName(name);
            bookMetadata.setLocation(location);
            bookMetadata.setHashTag(hashTag);
            bookMetadata.setImageDataPath(coverUri);
            bookMetadata.setEncryptionType(encryptionType);
            // An empty digest, or the text "null" in any letter case, is normalised to "", so
            // "NULL" becomes "".
            if (StringUtils.isNullOrEmpty(digest) || "NULL".toLowerCase().equals(digest.toLowerCase())) {
                digest = "";
            }
            bookMetadata.setDigest(digest);
            bookMetadata.setDrmType(drmType);
            bookMetadata.setAnnotationCount(annotationCount);
            bookMetadataBeans.add(bookMetadata);
        }
    }
}
