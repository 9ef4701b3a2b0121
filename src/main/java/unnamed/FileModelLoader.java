package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * Adapts File models to a Uri loader through Uri.fromFile. Width and height pass through
 * unchanged.
 */
public class FileModelLoader<T> implements ModelLoader<File, T> {
    public final ModelLoader<Uri, T> uriLoader;

    public FileModelLoader(final ModelLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher<T> buildLoadData(final File file, final int width, final int height) {
        return this.uriLoader.buildLoadData(Uri.fromFile(file), width, height);
    }
}
