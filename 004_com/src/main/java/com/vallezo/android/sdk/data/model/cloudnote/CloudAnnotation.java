/*
 * Describes an annotated item with a title, guid, notebook, book name, author, link and a list of
 * CloudAnnotationBean entries. The static clone builds an independent copy. Strings are shared,
 * since they are immutable. The notebook goes through CloudNoteBook.clone and the entry list
 * through CloudAnnotationFactory. Later edits to the copy's notebook or entries therefore leave
 * the source untouched.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

import com.vallezo.android.sdk.utils.CollectionUtils;

import java.util.List;

public class CloudAnnotation {
    public String title;
    public CloudNoteBook noteBook;
    public String guid;
    public List<CloudAnnotationBean> context;
    private String bookName;
    private String author;
    private String link;

    public static CloudAnnotation clone(CloudAnnotation cloudAnnotation) {
        CloudAnnotation bean = new CloudAnnotation();
        bean.setLink(cloudAnnotation.link);
        bean.setAuthor(cloudAnnotation.author);
        bean.setBookName(cloudAnnotation.bookName);
        bean.setGuid(cloudAnnotation.guid);
        bean.setTitle(cloudAnnotation.title);
        bean.setNoteBook(CloudNoteBook.clone(cloudAnnotation.noteBook));
        // The entry list is cloned only when CollectionUtils.isNonBlank accepts it; otherwise the
        // copy's context stays at its default null rather than pointing at the source list.
        if (CollectionUtils.isNonBlank(cloudAnnotation.context)) {
            bean.setContext(CloudAnnotationFactory.annotationBeanListClone(cloudAnnotation.context));
        }
        return bean;
    }

    /**
     * The title, notebook and guid setters return this for chaining, while the book name, author,
     * link and context setters return void.
     */
    public CloudAnnotation setTitle(String title) {
        this.title = title;
        return this;
    }

    public CloudAnnotation setNoteBook(CloudNoteBook noteBook) {
        this.noteBook = noteBook;
        return this;
    }

    public CloudAnnotation setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getGuid() {
        return guid;
    }

    public List<CloudAnnotationBean> getContext() {
        return context;
    }

    public void setContext(List<CloudAnnotationBean> context) {
        this.context = context;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public CloudNoteBook getNoteBook() {
        return noteBook;
    }
}
