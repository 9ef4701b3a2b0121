package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/**
 * A loader for {@link File} models that delegates to a {@link ModelLoader2}
 * loading {@link InputStream}s from {@link Uri}s.
 */
public class FileStreamLoader extends FileLoader<InputStream> implements StreamModelLoader<File> {

    /**
     * The default factory for {@link FileStreamLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<File, InputStream> {
        @Override
        public ModelLoader2<File, InputStream> build(Context context, ModelLoaderFactoryRegistry factories) {
            // Each call takes a fresh Uri-to-InputStream loader from the registry it is given.
            return new FileStreamLoader(factories.buildModelLoader(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * @param uriLoader A {@link ModelLoader2} for translating {@link Uri}s to {@link InputStream}s.
     */
    public FileStreamLoader(ModelLoader2<Uri, InputStream> uriLoader) {
        super(uriLoader);
    }
}
