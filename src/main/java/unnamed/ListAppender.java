package unnamed;

import java.util.List;

public final class ListAppender implements Function {
    private final List list;

    public ListAppender(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        // Fills the extra ids (dates or week days) of the captured medicines and returns that list.
        return MedicineRepository.attachExtraIds(list, (List) obj);
    }
}
