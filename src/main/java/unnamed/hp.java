package unnamed;

import java.io.File;

/**
 * Holds a model loader and a transcoder, and delegates the remaining accessors to the data load
 * provider.
 */
public class hp<A, T, Z, R> implements ip<A, T, Z, R> {
    public final wl<A, T> a;
    public final ko<Z, R> a_4;
    public final ep<T, Z> a_5;

    /**
     * Each part is checked for null on construction, so a missing one fails here with a message
     * naming it rather than later on use.
     */
    public hp(wl<A, T> modelLoader, ko<Z, R> transcoder, ep<T, Z> dataLoadProvider) {
        if (modelLoader == null) {
            throw new NullPointerException("ModelLoader must not be null");
        }
        this.a = modelLoader;
        if (transcoder == null) {
            throw new NullPointerException("Transcoder must not be null");
        }
        this.a_4 = transcoder;
        if (dataLoadProvider == null) {
            throw new NullPointerException("DataLoadProvider must not be null");
        }
        this.a_5 = dataLoadProvider;
    }

    @Override
    public wl<A, T> a_6() {
        return a;
    }

    @Override
    public uj<File, Z> b() {
        return a_5.b();
    }

    @Override
    public ko<Z, R> a() {
        return a_4;
    }

    @Override
    public uj<T, Z> a_4() {
        return a_5.a_4();
    }

    @Override
    public rj<T> a_5() {
        return a_5.a_5();
    }

    @Override
    public vj<Z> a_7() {
        return a_5.a_7();
    }
}
