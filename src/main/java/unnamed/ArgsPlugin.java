package unnamed;

import android.os.Bundle;

/**
 * The default plugin of every fragment, holding the arguments the fragment was created with.
 */
public class ArgsPlugin extends FragmentPlugin {

    public final Bundle args;

    public ArgsPlugin(Bundle args) {
        this.args = args;
    }
}
