package unnamed;

/**
 * The medicine editor opened for one stored medicine (EditorIntentFactory builds its intent).
 */
public class EditorScreen implements Screen {

    public final long id;

    public EditorScreen(long id) {
        this.id = id;
    }
}
