/*
 * Serializable, ordered list of page name strings that allows duplicates and exposes its backing
 * list directly.
 */
package com.vallezo.android.sdk.scribble.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageNameList implements Serializable{

    private static final long serialVersionUID = -705150527872278930L;
    private List<String> pageNames = new ArrayList<>();


    public void add(String s) {
        this.pageNames.add(s);
    }

    /**
     * Removes only the first entry equal to pageId; an absent id leaves the list unchanged.
     */
    public void remove(String pageId) {
        pageNames.remove(pageId);
    }

    public int size() {
        return pageNames.size();
    }


    public String get(int index) {
        return pageNames.get(index);
    }

    public void addAll(List<String> pages) {
        this.pageNames.addAll(pages);
    }

    public void clear(){
        pageNames.clear();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<String> getPageNameList() {
        return pageNames;
    }

    public void setPageNameList(List<String> pageNames) {
        this.pageNames = pageNames;
    }

    /**
     * Linear scan that calls equals on each stored item with name and stops at the first match.
     */
    public boolean contains(String name){
        for (String item : pageNames){
            if(item.equals(name))
                return true;
        }
        return false;
    }

}
