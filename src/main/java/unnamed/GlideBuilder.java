/*
 * Assembles a Glide instance from optional components. Any field still null when build() runs gets
 * a default, and build() writes that default back into the field. The executors, memory cache and
 * disk cache factory are wired into a LoadEngine. The engine then goes, with the bitmap pool and
 * decode format, to the Glide constructor. The fields are public, so callers set any overrides
 * before calling build().
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

import java.util.concurrent.ExecutorService;

public class GlideBuilder {
  public final Context appContext;
  public BitmapPool bitmapPool;
  public Navigator2 memoryCache;
  public ExecutorService sourceExecutor;
  public ExecutorService diskCacheExecutor;
  public DiskCache.Factory diskCacheFactory;
  public LoadEngine engine;
  public DecodeFormat decodeFormat;

  public GlideBuilder(Context context) {
    appContext = context.getApplicationContext();
  }

  public Glide build() {
    if (sourceExecutor == null) {
      // Sizes the source pool to the processor count, with a floor of one thread.
      int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
      sourceExecutor = new FifoPriorityThreadPoolExecutor(cores);
    }

    if (diskCacheExecutor == null) {
      // Disk cache work runs on a single thread.
      diskCacheExecutor = new FifoPriorityThreadPoolExecutor(1);
    }


    CacheSizeCalculator calculator = new CacheSizeCalculator(appContext);
    if (bitmapPool == null) {
      // API 11 and newer get a pool sized by the calculator, and older platforms get the fallback
      // pool.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        int size = calculator.getBitmapPoolSize();
        bitmapPool = new SizedBitmapPool(size);
      } else {
        bitmapPool = new FallbackBitmapPool();
      }
    }

    if (memoryCache == null) {
      memoryCache = new ResourceLruCache(calculator.getMemoryCacheSize());
    }

    if (diskCacheFactory == null) {
      diskCacheFactory = new InternalDiskCacheFactory(appContext);
    }

    // Comes after the memory cache and disk factory defaults, so the engine receives the filled-in
    // values rather than nulls.
    if (engine == null) {
      engine = new LoadEngine(memoryCache, diskCacheFactory, diskCacheExecutor, sourceExecutor);
    }

    if (decodeFormat == null) {
      decodeFormat = DecodeFormat.d;
    }

    return new Glide(engine, memoryCache, bitmapPool, appContext, decodeFormat);
  }


}
