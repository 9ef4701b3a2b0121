package unnamed;

import java.io.Serializable;

/**
 * The system screen where the app may be allowed to start on its own (the app's details).
 */
public class AutorunScreen implements Screen, Serializable {
}
