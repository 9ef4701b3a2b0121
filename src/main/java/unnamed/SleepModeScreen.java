package unnamed;

import java.io.Serializable;

/**
 * The system screen of the app's battery optimisation, for sleep mode.
 */
public class SleepModeScreen implements Screen, Serializable {
}
