package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity every screen of the app is hosted in.
 */
public abstract class HostActivity extends AppCompatActivity {
}
