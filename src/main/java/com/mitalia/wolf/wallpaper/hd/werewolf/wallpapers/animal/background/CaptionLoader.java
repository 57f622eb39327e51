/*
 * Decodes gallery images from the app's assets into drawables and keeps them in one process-wide
 * LRU cache that is limited by memory, not by count. Callers pass loadDrawable a path and an
 * ImageLoadCallback. A cache hit comes back at once; a miss is queued on a single background
 * thread, decoded, cached and then delivered on the main thread through the callback. getInstance
 * ties the shared loader to the application context.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the gallery's photos from the assets and keeps them in a memory cache, shared by the
 * app's screens. A photo not yet cached is decoded off the main thread.
 */
public class CaptionLoader {
  private static CaptionLoader instance;

  private final Context context;
  private final LruCache<String, BitmapDrawable> cache;
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private CaptionLoader(Context context) {
    this.context = context;
    // An eighth of the heap, counted in kilobytes.
    this.cache = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
      @Override
      protected int sizeOf(String key, BitmapDrawable value) {
        // Entries are weighed in kilobytes to match the limit: a 1080 x 1920 ARGB_8888 bitmap is
        // 8294400 bytes, so 8100 KB; a bitmap under 1 KB weighs 0.
        return value.getBitmap().getByteCount() / 1024;
      }
    };
  }

  /**
   * The loader of this application.
   */
  public static synchronized CaptionLoader getInstance(Context context) {
    Context application = context.getApplicationContext();
    // A different application context, as a fresh test environment brings, gets a new loader and
    // an empty cache; the same context always returns the existing loader.
    if (instance == null || instance.context != application) {
      instance = new CaptionLoader(application);
    }
    return instance;
  }

  /**
   * Returns the cached drawable of the asset at once. Otherwise returns null, decodes the asset
   * off the main thread and hands the drawable to the callback on the main thread.
   */
  public BitmapDrawable loadDrawable(final String assetPath, final ImageLoadCallback callback) {
    BitmapDrawable cached = cache.get(assetPath);
    if (cached != null) {
      return cached;
    }
    // Nothing merges requests: two misses for the same path each queue a decode. The decodes run
    // one after the other on the single thread, the later result replaces the earlier in the
    // cache, and each callback gets its own drawable.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        final BitmapDrawable drawable = decode(assetPath);
        // A failed decode caches nothing and never calls the callback, so the view keeps whatever
        // it showed.
        if (drawable == null) {
          return;
        }
        cache.put(assetPath, drawable);
        // The callback touches views, so it is posted to the main looper rather than run on the
        // decode thread.
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            callback.onImageLoaded(drawable);
          }
        });
      }
    });
    return null;
  }

  private BitmapDrawable decode(String assetPath) {
    try {
      InputStream is = context.getAssets().open(assetPath);
      try {
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
      } finally {
        // Closing in finally releases the asset stream whether or not decoding succeeded.
        is.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }
}
