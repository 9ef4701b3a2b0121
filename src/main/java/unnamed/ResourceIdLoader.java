/*
 * Glide stream loader for Integer models, whose superclass BaseFileLoader receives the context and
 * a Uri-to-InputStream loader. The nested factory takes that loader from Glide's loader registry
 * each time it builds one.
 */
package unnamed;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class ResourceIdLoader extends BaseFileLoader<InputStream> implements StreamModelLoader<Integer> {
    public ResourceIdLoader(final Context context, final ModelLoader<Uri, InputStream> modelLoader) {
        super(context, modelLoader);
    }

    public static class ResourceIdLoaderFactory implements ModelLoaderFactory<Integer, InputStream> {
        /**
         * Each build call makes a new loader wired to the Uri stream loader that the registry
         * currently returns.
         */
        @Override
        public ModelLoader<Integer, InputStream> build(final Context context, final GenericLoaderFactory multiModelLoaderFactory) {
            return new ResourceIdLoader(context, multiModelLoaderFactory.buildModelLoader(Uri.class, InputStream.class));
        }

        /**
         * Nothing to release, since the factory holds no state.
         */
        @Override
        public void teardown() {
        }
    }
}
