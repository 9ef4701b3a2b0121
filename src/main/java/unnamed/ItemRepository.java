package unnamed;

/**
 * The medicine store under the name the notification step uses.
 */
public class ItemRepository extends MedicineRepository {

    public ItemRepository(Database database) {
        super(database);
    }
}
