/*
 * Its constructor creates a Handler on the main thread's Looper and keeps no reference to that
 * Handler or to any of its arguments.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;

public final class MainThreadHandlerHolder {
  public MainThreadHandlerHolder(Navigator2 navigator, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
    new Handler(Looper.getMainLooper());
  }
}
