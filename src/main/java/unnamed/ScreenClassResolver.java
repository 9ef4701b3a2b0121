/*
 * Lookup contract mapping ids, activities and fragments to Screen classes, Screen classes to
 * ScreenInfo, and an activity to its parent Screen class.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface ScreenClassResolver {
    Class<? extends Screen> getClassForId(int id);
    Class<? extends Screen> getClassForActivity(Activity activity);
    Class<? extends Screen> getClassForFragment(Fragment fragment);
    ScreenInfo getScreenForClass(Class<? extends Screen> screenClass);
    Class<? extends Screen> getParentClass(Activity activity);
}
