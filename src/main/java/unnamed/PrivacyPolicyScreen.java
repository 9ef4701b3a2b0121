package unnamed;

import java.io.Serializable;

/**
 * The app's privacy policy page, opened in the browser.
 */
public class PrivacyPolicyScreen implements Screen, Serializable {
}
