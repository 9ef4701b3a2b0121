package unnamed;

import java.io.Serializable;

/**
 * The app's terms of use page, opened in the browser.
 */
public class TermsOfUseScreen implements Screen, Serializable {
}
