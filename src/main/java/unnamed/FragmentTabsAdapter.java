package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A tab pager over the fragment manager of an EditorNavigator.
 */
public abstract class FragmentTabsAdapter extends FragmentPagerAdapter {

    public FragmentTabsAdapter(EditorNavigator navigator) {
        super(navigator.getFragmentManager());
    }
}
