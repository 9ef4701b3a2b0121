package unnamed;

import java.util.List;

/**
 * The selection view while no activity shows it: does nothing.
 */
public class SelectionInteractorImpl implements SelectionView {

    @Override
    public void setTitle(int resId) {
    }

    @Override
    public void showItems(List<String> items) {
    }
}
