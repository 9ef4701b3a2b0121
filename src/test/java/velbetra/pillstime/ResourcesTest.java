/*
 * Checks under Robolectric that a layout inflates with the app theme and holds its text view, and
 * that a resource id keeps a fixed value that LayoutIds also holds.
 */
package velbetra.pillstime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.LayoutIds;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void layoutInflatesUnderAppThemeAndIdsKeepTheirValues() {
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(themed).inflate(R.layout.view_text_item, null, false);
        assertNotNull((TextView) root.findViewById(R.id.text));
        // The literal pins the generated id, so any change in resource numbering fails here.
        assertEquals(0x7f0d0001, R.layout.abc_action_bar_up_container);
        assertEquals(LayoutIds.abc_action_bar_up_container, R.layout.abc_action_bar_up_container);
    }
}
