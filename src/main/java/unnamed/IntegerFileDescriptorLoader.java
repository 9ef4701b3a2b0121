package unnamed;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorModelLoader;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * A ModelLoader for integer resource ids that wraps a ModelLoader for converting Uris into
 * ParcelFileDescriptors and uses that ModelLoader to load ParcelFileDescriptors for the underlying
 * resource Uris.
 */
public class IntegerFileDescriptorLoader extends BaseFileLoader<ParcelFileDescriptor> implements
        FileDescriptorModelLoader<Integer> {
    public static class Factory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {

        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(Context context,
                GenericLoaderFactory multiFactory) {
            // Requires a Uri to ParcelFileDescriptor loader to be registered in multiFactory,
            // because this loader delegates to it.
            return new IntegerFileDescriptorLoader(context, multiFactory.buildModelLoader(Uri.class,
                    ParcelFileDescriptor.class));
        }

        /**
         * Nothing to release, because the factory holds no state.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public IntegerFileDescriptorLoader(Context context, ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
        super(context, uriLoader);
    }
}
