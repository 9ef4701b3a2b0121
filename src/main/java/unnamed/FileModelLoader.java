/*
 * Glide model loader that handles File models by turning each file into a file Uri and passing the
 * fetch to a wrapped Uri loader. File support therefore covers whatever that Uri loader can fetch,
 * at the same width and height.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import android.net.Uri;

import java.io.File;

public class FileModelLoader<T> implements ModelLoader<File, T> {
    public final ModelLoader<Uri, T> uriLoader;

    public FileModelLoader(final ModelLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(final File file, final int width, final int height) {
        return this.uriLoader.getResourceFetcher(Uri.fromFile(file), width, height);
    }
}
