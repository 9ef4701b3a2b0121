package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.net.URL;

/**
 * Translates {@link URL} models to data using a given loader for {@link GlideUrl}s.
 *
 * @param <T> The type of data that will be retrieved once the url has been obtained.
 */
public class UrlStreamLoader<T> implements ModelLoader<URL, T> {
    public final ModelLoader<GlideUrl, T> glideUrlLoader;

    public UrlStreamLoader(ModelLoader<GlideUrl, T> glideUrlLoader) {
        this.glideUrlLoader = glideUrlLoader;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(URL model, int width, int height) {
        // Wraps each URL in a new GlideUrl and passes the width and height unchanged to the
        // wrapped loader.
        return glideUrlLoader.getResourceFetcher(new GlideUrl(model), width, height);
    }

}
