/*
 * A dictionary product with its md5 and its source and target languages.
 */
package com.vallezo.android.sdk.data.model;

public class Dictionary extends Product {

    public String md5;
    public String sourceLanguage;
    public String targetLanguage;
}
