/*
 * Public-field bean for a product record with people, tag, format and nested link maps;
 * getFirstDownloadLink picks a link out of storage.
 */
package com.vallezo.android.sdk.data.model;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class Product extends BaseData {

    public String title;
    public String name;
    public String summary;
    public String description;
    public String company;
    public String officialComment;
    public String textContent;
    public int rs;
    public float rating;
    public String ownerId;
    public String distributeChannel;
    public Set<People> publishers;
    public Set<People> authors;
    public Set<String> tags;
    public List<Integer> domains;
    public List<String> category;
    public Set<String> formats;
    public Map<String, Map<String, Link>> storage;
    public Map<String, Map<String, Link>> covers;
    public String coverUrl;

    /**
     * Walks the outer values of storage, then each inner map's values, skipping null maps and null
     * links, and returns the first link it finds. It returns null when storage is null or holds no
     * link. Which link comes first follows the maps' own iteration order. Example: {a: null, b:
     * {x: L}} returns L.
     */
    public Link getFirstDownloadLink() {
        if (storage == null) {
            return null;
        }
        for (Map<String, Link> links : storage.values()) {
            if (links == null) {
                continue;
            }
            for (Link link : links.values()) {
                if (link != null) {
                    return link;
                }
            }
        }
        return null;
    }
}
