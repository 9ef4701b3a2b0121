/*
 * A Function that passes its stored list and the applied argument, cast to List, to
 * MedicineRepository.attachIntakeIds, then returns the stored list.
 */
package unnamed;

import java.util.List;

public final class AddAllFunction implements Function {
    private final List list;

    public AddAllFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        List list = this.list;
        MedicineRepository.attachIntakeIds(list, (List) obj);
        return list;
    }
}
