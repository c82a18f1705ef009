/*
 * Holds one document's catalogue record on top of BaseData: file facts, bibliographic text,
 * reading state, and cloud and storage ids, each behind a plain getter and setter. The static
 * getBasicMetadataFromFile fills the file facts from a java.io.File. hashTag doubles as the
 * association id under which LocalDataProvider links thumbnails and annotations. hasValidPath is
 * the check LocalDataProvider runs before insertMetadata and updateMetadata store a record.
 */
package com.vallezo.android.sdk.data.model;

import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.io.File;
import java.util.Date;

public class Metadata extends BaseData {

    private String name;
    private String title;
    private String authors;
    private String publisher;
    private String language;
    private String ISBN;
    private String description;
    private String location;
    /**
     * An empty or null value makes hasValidPath false, which stops LocalDataProvider's
     * insertMetadata and updateMetadata; getBasicMetadataFromFile sets it to the file's absolute
     * path.
     */
    private String nativeAbsolutePath;
    /**
     * Byte length as File.length reports it when filled from a file, which is 0 for a file that
     * does not exist.
     */
    private long size;
    private String encoding;
    private Date lastAccess;
    /**
     * getBasicMetadataFromFile builds this from File.lastModified; a missing file gives 0, so the
     * date is the epoch.
     */
    private Date lastModified;
    private String progress;
    private int favorite;
    private int rating;
    private String tags;
    private String series;
    /**
     * LocalDataProvider.saveDocumentOptions stores the caller's JSON option text here.
     */
    private String extraAttributes;
    private String type;
    /**
     * Matched exactly by LocalDataProvider.findMetadataByCloudId.
     */
    private String cloudId;
    private String parentId;
    private int readingStatus;
    /**
     * LocalDataProvider finds records by this value and computes FileUtils.computeMD5 of the file
     * when a lookup is given none. Its getBookMetadataBeans joins this value to Thumbnail.idString
     * and Annotation.idString.
     */
    private String hashTag;
    private String storageId;
    private int fetchSource;
    private String coverUrl;
    private int ordinal;
    private String downloadInfo;
    /**
     * encryptionType, digest and drmType are read back together with name, location and hashTag by
     * LocalDataProvider.getBookMetadataBeans.
     */
    private int encryptionType;
    private String digest;
    private int drmType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNativeAbsolutePath() {
        return nativeAbsolutePath;
    }

    public void setNativeAbsolutePath(String nativeAbsolutePath) {
        this.nativeAbsolutePath = nativeAbsolutePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public Date getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(Date lastAccess) {
        this.lastAccess = lastAccess;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getExtraAttributes() {
        return extraAttributes;
    }

    public void setExtraAttributes(String extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getReadingStatus() {
        return readingStatus;
    }

    public void setReadingStatus(int readingStatus) {
        this.readingStatus = readingStatus;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public String getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(String downloadInfo) {
        this.downloadInfo = downloadInfo;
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

    public int getDrmType() {
        return drmType;
    }

    public void setDrmType(int drmType) {
        this.drmType = drmType;
    }

    /**
     * Fills only what a File can give: idString and nativeAbsolutePath both get the absolute path,
     * name gets the last path part, and type gets FileUtils.getFileExtension; hashTag and every
     * other field keep their values. Example: /sdcard/Books/a.pdf gives /sdcard/Books/a.pdf for
     * both idString and nativeAbsolutePath, and a.pdf for name.
     */
    public static void getBasicMetadataFromFile(Metadata metadata, File file) {
        metadata.setIdString(file.getAbsolutePath());
        metadata.setName(file.getName());
        metadata.setNativeAbsolutePath(file.getAbsolutePath());
        metadata.setSize(file.length());
        metadata.setLastModified(new Date(file.lastModified()));
        metadata.setType(FileUtils.getFileExtension(file));
    }

    /**
     * Returns hashTag unchanged, so the association id is empty whenever hashTag has not been set.
     */
    public String getAssociationId() {
        return hashTag;
    }

    /**
     * True for any non-empty path; it does not check that the file exists.
     */
    public boolean hasValidPath() {
        return !StringUtils.isNullOrEmpty(nativeAbsolutePath);
    }
}
