package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Loads a ParcelFileDescriptor for a String model by delegating to the loader registered for Uri
 * models.
 */
public class UriFileDescriptorLoader extends StringLoader<ParcelFileDescriptor> implements IntegerModel<String> {

  /**
   * Factory for this loader.
   */
  public static class UriFileDescriptorLoaderFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
    @Override
    public ModelLoader2<String, ParcelFileDescriptor> build(Context context, ModelLoaderFactoryRegistry factories) {
      // The Uri loader is fetched from the registry each time build runs.
      return new UriFileDescriptorLoader(factories.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void release() { }
  }

  /**
   * Wraps a loader for {@link Uri} models.
   *
   * @param modelLoader loader from {@link Uri} to {@link ParcelFileDescriptor}
   */
  public UriFileDescriptorLoader(ModelLoader2<Uri, ParcelFileDescriptor> modelLoader) {
    super(modelLoader);
  }

}
