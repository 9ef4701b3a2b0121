/*
 * Loads a ParcelFileDescriptor for a String model. The StringLoader superclass turns the string
 * into a Uri and passes it to the wrapped loader for Uri models. The nested factory asks the
 * GenericLoaderFactory for that Uri-to-ParcelFileDescriptor loader on each build call and wraps it
 * in a new instance.
 */
package unnamed;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorModelLoader;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class UriFileDescriptorLoader extends StringLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<String> {

  /**
   * Factory for this loader.
   */
  public static class UriFileDescriptorLoaderFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(Context context, GenericLoaderFactory factories) {
      return new UriFileDescriptorLoader(factories.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() { }
  }

  /**
   * Wraps a loader for {@link Uri} models.
   *
   * @param modelLoader loader from {@link Uri} to {@link ParcelFileDescriptor}
   */
  public UriFileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> modelLoader) {
    super(modelLoader);
  }

}
