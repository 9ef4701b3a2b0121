/*
 * Glide fetcher that opens a content Uri as an InputStream through the ContentResolver and closes
 * that stream when Glide releases it.
 */
package unnamed;

import com.bumptech.glide.load.data.LocalUriFetcher;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UriStreamFetcher extends LocalUriFetcher<InputStream> {
    public UriStreamFetcher(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public InputStream loadResource(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        // A Uri that cannot be opened raises FileNotFoundException, which passes to the caller.
        return contentResolver.openInputStream(uri);
    }
}
