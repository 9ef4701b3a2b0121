package unnamed;

import java.io.Serializable;

/**
 * Feedback to the developers: an e-mail to the feedback address.
 */
public class FeedbackScreen implements Screen, Serializable {
}
