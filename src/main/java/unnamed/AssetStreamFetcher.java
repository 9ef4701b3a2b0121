/*
 * Supplies Glide with a stream for a bundled asset: the inherited fetcher calls loadResource to
 * open the path through the AssetManager, and close shuts the stream it got back.
 */
package unnamed;

import com.bumptech.glide.load.data.AssetPathFetcher;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a local asset as an {@link InputStream}.
 */
public class AssetStreamFetcher extends AssetPathFetcher<InputStream> {

    public AssetStreamFetcher(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    public InputStream loadResource(AssetManager assetManager, String path) throws IOException {
        // AssetManager.open throws an IOException when no asset exists at the path.
        return assetManager.open(path);
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }
}
