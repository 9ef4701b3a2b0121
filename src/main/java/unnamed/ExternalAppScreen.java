package unnamed;

import java.io.Serializable;

/**
 * The store page of an app, by its package name.
 */
public class ExternalAppScreen implements Screen, Serializable {

    public final String packageName;

    public ExternalAppScreen(String packageName) {
        this.packageName = packageName;
    }
}
