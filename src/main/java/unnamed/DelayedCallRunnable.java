/*
 * Runnable that, when run, calls DelayedCallHost.dispatch with its owner and the argument 0.
 */
package unnamed;

public final class DelayedCallRunnable implements Runnable {
  public final DelayedCallHost owner;

  public DelayedCallRunnable(DelayedCallHost owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    DelayedCallHost.dispatch(owner, 0);
  }
}
