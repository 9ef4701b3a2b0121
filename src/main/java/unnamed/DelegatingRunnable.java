/*
 * Adapts a DeferredTask to Runnable. Running it passes the stored callback to the static
 * DeferredTask.execute.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {

  public final DeferredTask callback;

  public DelegatingRunnable(DeferredTask callback) {
    this.callback = callback;
  }

  public static Runnable of(DeferredTask callback) {
    return new DelegatingRunnable(callback);
  }

  @Override
  public void run() {
    DeferredTask.execute(callback);
  }

}
