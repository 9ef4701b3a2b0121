package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

/**
 * A {@link ModelLoader} that translates integer resource ids into
 * {@code android.resource://} uris and hands them to a uri loader.
 *
 * @param <T> The type of data that will be loaded for the given resource id.
 */
public class BaseFileLoader<T> implements ModelLoader<Integer, T> {
  public final ModelLoader<Uri, T> uriLoader;
  public final Resources resources;

  public BaseFileLoader(Context context, ModelLoader<Uri, T> uriLoader) {
    this(context.getResources(), uriLoader);
  }

  public BaseFileLoader(Resources resources, ModelLoader<Uri, T> uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }

  @Override
  public DataFetcher<T> getResourceFetcher(Integer model, int width, int height) {
    Uri uri = null;
    try {
      uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(model)
          + '/' + resources.getResourceTypeName(model) + '/' + resources.getResourceEntryName(model));
    } catch (Resources.NotFoundException e) {
      if (Log.isLoggable("ResourceLoader", Log.WARN)) {
        String message = "Received invalid resource id: " + model;
        Log.w("ResourceLoader", message, e);
      }
    }
    // An id that could not be resolved yields null rather than a fetcher.
    return uri != null ? uriLoader.getResourceFetcher(uri, width, height) : null;
  }
}
