package unnamed;

import java.util.List;

/**
 * The medkit adapter under the names ListController uses for a rebuild.
 */
public class ItemAdapter extends MedkitAdapter {

    public ItemAdapter(HostActivity activity, HeaderBinder binder) {
        super(activity, binder);
    }

    /**
     * Puts the headers and tips back, every group collapsed and nothing selected.
     */
    public void resetSelection() {
        selectedId = -1L;
        initItem();
    }

    public void addOverdue(List<PillModels.PillModel> models) {
        replaceFirstGroup(models);
    }

    public void addDue(List<PillModels.PillModel> models) {
        replaceSecondGroup(models);
    }

    public void addFuture(List<PillModels.PillModel> models) {
        replaceThirdGroup(models);
    }

    /**
     * After the three groups: the first one opens.
     */
    public void applyChanges() {
        expandFirstGroup();
    }

    public void selectItem(long recordId) {
        setSelectedId(recordId);
    }
}
