package unnamed;

/**
 * A row read from a table keyed by an id column.
 */
public interface DoctorItem {
    default String getIdColumnName() {
        return "id";
    }
}
