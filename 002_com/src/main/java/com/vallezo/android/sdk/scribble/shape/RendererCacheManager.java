/*
 * Caches rendered page bitmaps under a string key made by serializing a RendererPageInfo to JSON,
 * so two infos share an entry exactly when they serialize to the same text. Callers add, fetch and
 * test entries by info; page-wide operations go the other way, parsing each key in a snapshot of
 * the cache back into an info to match it by page id and layer. Each targeted removal recycles the
 * removed bitmap.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.scribble.data.bean.RendererPageInfo;
import com.vallezo.android.sdk.scribble.utils.BitmapLruCache;
import com.vallezo.android.sdk.utils.BitmapUtils;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RendererCacheManager {

    /**
     * The constructor gets 41,943,040 (40 × 1024 × 1024) as its maximum size.
     */
    private BitmapLruCache bitmapCache = new BitmapLruCache(40 * 1024 * 1024);

    private String buildCacheKey(RendererPageInfo rendererPageInfo) {
        return JSONUtils.toJson(rendererPageInfo);
    }

    /**
     * The key is rebuilt from the info, so an info parsed back from a key reaches its entry only
     * when serializing it again gives the stored string.
     */
    private void removeRendererBitmap(final RendererPageInfo rendererPageInfo) {
        String key = buildCacheKey(rendererPageInfo);
        Bitmap old = bitmapCache.remove(key);
        BitmapUtils.recycle(old);
    }

    /**
     * Returns the first info, in snapshot iteration order, for this page and layer; keys that fail
     * to parse are skipped, and null means no match.
     */
    @Nullable
    private RendererPageInfo findPageInfo(final String pageUniqueId, int layerId) {
        Set<Map.Entry<String, Bitmap>> entrySet = bitmapCache.snapshot().entrySet();
        for(Map.Entry<String, Bitmap> entry : entrySet) {
            RendererPageInfo pageInfo = JSONUtils.parseObject(entry.getKey(), RendererPageInfo.class);
            if (pageInfo == null) {
                continue;
            }
            if (!StringUtils.safelyEquals(pageInfo.getPageUniqueId(), pageUniqueId)) {
                continue;
            }
            if (pageInfo.getLayerId() == layerId) {
                return pageInfo;
            }
        }
        return null;
    }

    /**
     * Returns every matching info in a new list, which is empty when nothing matches.
     */
    @Nullable
    private List<RendererPageInfo> findPageInfos(final String pageUniqueId) {
        List<RendererPageInfo> pageInfoList = new ArrayList<>();
        Set<Map.Entry<String, Bitmap>> entrySet = bitmapCache.snapshot().entrySet();
        for(Map.Entry<String, Bitmap> entry : entrySet) {
            RendererPageInfo pageInfo = JSONUtils.parseObject(entry.getKey(), RendererPageInfo.class);
            if (pageInfo == null) {
                continue;
            }
            if (!StringUtils.safelyEquals(pageInfo.getPageUniqueId(), pageUniqueId)) {
                continue;
            }
            pageInfoList.add(pageInfo);
        }
        return pageInfoList;
    }

    /**
     * A null info or an invalid bitmap is ignored, so the cache never holds an entry for either.
     */
    public void addRendererBitmap(final RendererPageInfo rendererPageInfo, final Bitmap bitmap) {
        if (rendererPageInfo == null || !BitmapUtils.isValid(bitmap)) {
            return;
        }
        bitmapCache.put(buildCacheKey(rendererPageInfo), bitmap);
    }

    @Nullable
    public Bitmap getRendererBitmap(final RendererPageInfo rendererPageInfo) {
        final String key = buildCacheKey(rendererPageInfo);
        return bitmapCache.get(key);
    }

    /**
     * True only when a valid bitmap is stored under this info's key, not merely when the key is
     * present.
     */
    public boolean containsKey(final RendererPageInfo rendererPageInfo) {
        return BitmapUtils.isValid(getRendererBitmap(rendererPageInfo));
    }

    /**
     * Matches are all collected first, so the removals happen after the snapshot has been
     * iterated.
     */
    public void clearPageCacheByUniqueId(final String pageUniqueId) {
        final List<RendererPageInfo> pageInfoList = findPageInfos(pageUniqueId);
        if (CollectionUtils.isNullOrEmpty(pageInfoList)) {
            return;
        }
        for (RendererPageInfo pageInfo : pageInfoList) {
            removeRendererBitmap(pageInfo);
        }
    }

    /**
     * Evicts a stale render of the same page and layer: if the cached info for that pair is not
     * equal to the given one, its bitmap is removed and recycled, while an equal entry is kept.
     * Only the first match found is checked.
     */
    public void ensureClearPageDiffCache(final RendererPageInfo rendererPageInfo) {
        RendererPageInfo foundPageInfo = findPageInfo(rendererPageInfo.getPageUniqueId(), rendererPageInfo.getLayerId());
        if (foundPageInfo != null && !rendererPageInfo.equals(foundPageInfo)) {
            removeRendererBitmap(foundPageInfo);
        }
    }

    public void clearBitmapCache() {
        bitmapCache.evictAll();
    }

}
