/*
 * Creates Typefaces through a loader chosen once by platform version and caches results in a
 * shared BoundedCache of capacity 16, keyed by resource package, id and style. Loading from a font
 * file or a font entry stores any non-null result under that key, which getCachedTypeface reads
 * back. Provider entries go through FontFetcher, family entries through the loader.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

@SuppressLint("NewApi")
public class TypefaceCompat {
    public static TypefaceLoader loader;
    public static final BoundedCache<String, Typeface> typefaceCache;

    static {
        TypefaceLoader impl;
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceLoaderApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new TypefaceLoaderApi28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new TypefaceLoaderApi26();
        } else if (Build.VERSION.SDK_INT >= 24 && TypefaceLoaderApi24.isUsable()) {
            impl = new TypefaceLoaderApi24();
        } else if (Build.VERSION.SDK_INT >= 21) {
            impl = new TypefaceLoaderApi21();
        } else {
            impl = new TypefaceLoader();
        }
        loader = impl;
        typefaceCache = new BoundedCache<>(16);
    }

    public static String createCacheKey(Resources resources, int id, int style) {
        // A resource id 7 in package app with style 1 gives the key app-7-1.
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    public static Typeface getCachedTypeface(Resources resources, int id, int style) {
        return typefaceCache.get(createCacheKey(resources, id, style));
    }

    public static Typeface findSystemTypeface(Context context, Typeface typeface, int style) {
        FontEntries.FamilyEntry family = loader.findFamily(typeface);
        if (family == null) {
            return null;
        }
        return loader.createFromFamily(context, family, context.getResources(), style);
    }

    public static Typeface fetchFontAndCache(Context context, FontEntries.Entry entry, Resources resources, int id, int style, FontResources.FontCallback callback, Handler handler, boolean useStrategy) {
        Typeface typeface;
        if (entry instanceof FontEntries.ProviderEntry) {
            FontEntries.ProviderEntry providerEntry = (FontEntries.ProviderEntry) entry;
            boolean blocking = false;
            // With useStrategy the fetch blocks only for fetch strategy 0; without it, the fetch
            // blocks only when there is no callback to report to.
            if (useStrategy) {
                if (providerEntry.getFetchStrategy() == 0) {
                    blocking = true;
                }
            } else if (callback == null) {
                blocking = true;
            }
            // The entry's timeout applies only with useStrategy; otherwise -1 is passed.
            typeface = FontFetcher.fetch(context, providerEntry.getRequest(), callback, handler, blocking, useStrategy ? providerEntry.getTimeout() : -1, style);
        } else {
            typeface = loader.createFromFamily(context, (FontEntries.FamilyEntry) entry, resources, style);
            // Family entries load synchronously, so the callback, if any, is told the outcome at
            // once with the given handler; failures report code -3.
            if (callback != null) {
                if (typeface != null) {
                    callback.notifySuccess(typeface, handler);
                } else {
                    callback.notifyFailure(-3, handler);
                }
            }
        }
        // Null results are never cached, so a failed load is tried again on the next call.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    public static Typeface loadFromFile(Context context, Resources resources, int id, String path, int style) {
        Typeface typeface = loader.createFromResource(context, resources, id, path, style);
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    public static Typeface buildTypeface(Context context, CancellationSignal cancellationSignal, FontFetcher.FontInfo[] fonts, int style) {
        return loader.createFromFonts(context, cancellationSignal, fonts, style);
    }

    public static Typeface createWeightedTypeface(Context context, Typeface typeface, int style) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // Below API 21 a matching family from the loader is tried first; when none matches,
        // Typeface.create is used.
        if (Build.VERSION.SDK_INT < 21) {
            Typeface systemTypeface = findSystemTypeface(context, typeface, style);
            if (systemTypeface != null) {
                return systemTypeface;
            }
        }
        return Typeface.create(typeface, style);
    }
}
