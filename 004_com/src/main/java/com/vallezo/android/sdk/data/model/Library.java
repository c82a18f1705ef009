/*
 * Carries one library row's fields in private members, each read and written through a plain
 * getter and setter. Identity and persistence come from BaseData. LocalDataProvider stores these
 * rows with save and update, and it lists and counts them by parentUniqueId through
 * QueryBuilder.getNullOrEqualCondition.
 */
package com.vallezo.android.sdk.data.model;

public class Library extends BaseData {

    private String name;
    private String description;
    private String queryString;
    private String extraAttributes;
    /**
     * The only Library field that LocalDataProvider filters on, in loadAllLibrary and both
     * libraryCount forms; it stays null until set.
     */
    private String parentUniqueId;
    private String storageId;
    /**
     * fetchSource and encryptionType are ints that are 0 until set; the code here gives no meaning
     * to their values.
     */
    private int fetchSource;
    private int encryptionType;
    private String digest;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getExtraAttributes() {
        return extraAttributes;
    }

    public void setExtraAttributes(String extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public String getParentUniqueId() {
        return parentUniqueId;
    }

    public void setParentUniqueId(String parentUniqueId) {
        this.parentUniqueId = parentUniqueId;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public int getFetchSource() {
        return fetchSource;
    }

    public void setFetchSource(int fetchSource) {
        this.fetchSource = fetchSource;
    }

    public int getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }
}
