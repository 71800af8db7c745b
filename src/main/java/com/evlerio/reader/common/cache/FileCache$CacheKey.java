package com.evlerio.reader.common.cache;

import shared.framework.reader.data.cache.BaseCacheKey;

import java.io.Serializable;

public class FileCache$CacheKey extends BaseCacheKey implements Serializable {
    public static final long serialVersionUID = 1L;
    public final Object mFileTag;

    public FileCache$CacheKey(Object obj) {
        this.mFileTag = obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FileCache$CacheKey) {
            return this.mFileTag.equals(((FileCache$CacheKey) obj).mFileTag);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.mFileTag.hashCode();
    }
}
