/*
 * A Runnable that has the manager's storage clear the token with the stored id, then sets the
 * manager's cached token to null.
 */
package unnamed;

public final class ClearTokenTask implements Runnable {
    public final long tokenId;
    public final TokenManager manager;

    public ClearTokenTask(TokenManager manager, long tokenId) {
        this.manager = manager;
        this.tokenId = tokenId;
    }


    @Override
    public final void run() {
        this.manager.getStorage().clearToken(this.tokenId);
        this.manager.token = null;
    }
}
