package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * A ModelLoader for integer resource ids that wraps a ModelLoader for converting Uris into
 * ParcelFileDescriptors and uses that ModelLoader to load ParcelFileDescriptors for the underlying
 * resource Uris.
 */
public class IntegerFileDescriptorLoader extends ResourceIdLoader2<ParcelFileDescriptor> implements
        IntegerModel<Integer> {
    public static class Factory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {

        @Override
        public ModelLoader2<Integer, ParcelFileDescriptor> build(Context context,
                ModelLoaderFactoryRegistry multiFactory) {
            // Requires a Uri to ParcelFileDescriptor loader to be registered in multiFactory,
            // because this loader delegates to it.
            return new IntegerFileDescriptorLoader(context, multiFactory.build(Uri.class,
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

    public IntegerFileDescriptorLoader(Context context, ModelLoader2<Uri, ParcelFileDescriptor> uriLoader) {
        super(context, uriLoader);
    }
}
