/*
 * A serializable screen value that carries only an email address string.
 */
package velbetra.pillstime.presentation.settings.email;

import java.io.Serializable;

import unnamed.Screen;

public class EmailScreen implements Screen, Serializable {

    public final String email;

    public EmailScreen(String email) {
        this.email = email;
    }
}
