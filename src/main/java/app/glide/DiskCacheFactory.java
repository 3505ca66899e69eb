/*
 * Gives Glide a size-capped LRU disk cache in the directory passed to the constructor; Glide calls
 * build() to obtain it.
 */
package app.glide;

import java.io.File;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

/**
 * describe（获取 Glide 磁盘缓存）
 */
public final class DiskCacheFactory implements DiskCache.Factory {

    /**
     * 磁盘缓存目录
     */
    public final File cacheDirectory;

    public DiskCacheFactory(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    /**
     * The cap of 524288000 bytes is 500 × 1024 × 1024, i.e. 500 MiB.
     */
    @Override
    public DiskCache build() {
        // 内部缓存限制大小、缓存目录路径
        return DiskLruCacheWrapper.create(cacheDirectory, 524288000L);
    }
}
