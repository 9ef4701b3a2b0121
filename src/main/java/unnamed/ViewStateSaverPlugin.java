package unnamed;

/**
 * The default plugin of every activity and fragment, kept with its host. The framework already
 * saves and restores the views' own state, so it adds no callback.
 */
public class ViewStateSaverPlugin extends FragmentPlugin {

    public final PluginHost host;

    public ViewStateSaverPlugin(PluginHost host) {
        this.host = host;
    }
}
