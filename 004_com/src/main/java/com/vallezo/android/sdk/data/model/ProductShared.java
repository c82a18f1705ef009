/*
 * Plain data holder for one shared product, extending BaseData: product identity, titles, cover
 * URL, size, sharer and share date.
 */
package com.vallezo.android.sdk.data.model;

import java.util.Date;

/**
 * 指定product通过share分享数据
 */
public class ProductShared extends BaseData {
    public String productId;
    public String productTitle;
    public String productName;
    public String productCoverUrl;
    public long productSize;
    public String sharerId;
    public String sharerName;
    public Date shareDate;

}
