package unnamed;

/**
 * The writes of one Database.write call, made through the given RecordUpdater.
 */
public interface RecordWriter {
    void write(RecordUpdater updater);
}
