/*
 * Extends Product with record and ebook ids, a book type, a Link that starts as an empty instance,
 * and a file-exists flag that is kept out of JSON and the database. It also holds a cloud update
 * date behind a getter and setter.
 */
package com.vallezo.android.sdk.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;

import java.util.Date;

public class PushProduct extends Product {
    public String recordId;
    public int ebook_id;

    public int book_type;

    public Link linkData = new Link();

    @JSONField(serialize = false, deserialize = false)
    @ColumnIgnore
    public boolean isFiLeExist = false;

    private Date cloudUpdateAt;

    public Date getCloudUpdateAt() {
        return this.cloudUpdateAt;
    }

    public void setCloudUpdateAt(Date cloudUpdateAt) {
        this.cloudUpdateAt = cloudUpdateAt;

    }
}
