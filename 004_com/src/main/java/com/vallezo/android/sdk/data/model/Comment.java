/*
 * A comment on a product, with its commentator's name, avatar, email and id, up and down vote
 * counts, and a rating.
 */
package com.vallezo.android.sdk.data.model;

public class Comment extends BaseData {

    public String productId;
    public String content;
    public String title;
    public String commentatorName;
    public String commentatorAvatarUrl;
    public String commentatorEmail;
    public String commentatorId;
    public int downCount;
    public int upCount;
    public int rating;
}
