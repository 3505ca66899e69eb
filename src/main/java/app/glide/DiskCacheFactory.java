package app.glide;

import java.io.File;

/**
 * describe（获取 Glide 磁盘缓存）
 */
public final class DiskCacheFactory implements b.c.a.o.s.d0.a_2.a_3 {

    /**
     * 磁盘缓存目录
     */
    public final File cacheDirectory;

    public DiskCacheFactory(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    /**
     * The first argument is the cache directory and the second is the size limit. 524288000 equals
     * 500 × 1024 × 1024.
     */
    @Override
    public b.c.a.o.s.d0.a_2 a() {
        // 内部缓存限制大小、缓存目录路径
        return new b.c.a.o.s.d0.e_2(cacheDirectory, 524288000L);
    }
}
