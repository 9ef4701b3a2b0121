/*
 * Forwards each state change to the sync service's handler as message 1, carrying the new state as
 * a Boolean.
 */
package unnamed;

public final class StatusNotifier implements StateTracker.StateListener {
    public final SyncService service;

    public StatusNotifier(SyncService syncService) {
        service = syncService;
    }

    @Override
    public final void onStateChanged(boolean state) {
        SyncService.getHandler(service).sendMessage(SyncService.getHandler(service).obtainMessage(1, Boolean.valueOf(state)));
    }
}
