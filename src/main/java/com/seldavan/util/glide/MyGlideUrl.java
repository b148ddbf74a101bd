package com.seldavan.util.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.seldavan.util.common.StringUtil;

/**
 * Uses the url without its query string as the cache key.
 */

public class MyGlideUrl extends GlideUrl {
    private final String url;

    public MyGlideUrl(String url) {
        super(url);
        this.url = url;
    }
    @Override
    public String getCacheKey() {
        // Blank urls and urls without a query fall back to the normal cache key.
        if (StringUtil.isBlank(url) || !url.contains("?")) {
            return super.getCacheKey();
        } else {
            // Keeps everything before the first '?', e.g. "a/b.png?t=1" becomes "a/b.png".
            return url.substring(0, url.indexOf('?'));
        }
    }
}
