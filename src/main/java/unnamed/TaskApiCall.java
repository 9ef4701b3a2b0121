/*
 * Runs doExecute and reports its failures to the completion source: remote errors become an
 * ApiException built from a status, and runtime errors are passed on as they are. Only a
 * DeadObjectException propagates to the caller, after being reported.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * An API call that reports its failures to a completion source.
 */
public abstract class TaskApiCall<T> extends ApiFeatureChecker {
  public final CompletionSource<T> completer;

  public TaskApiCall(int apiVersion, CompletionSource<T> completer) {
    super(apiVersion);
    this.completer = completer;
  }

  public abstract void doExecute(zr.a<?> context) throws RemoteException;

  @Override
  public final void run(zr.a<?> context) throws DeadObjectException {
    try {
      doExecute(context);
    } catch (DeadObjectException e1) {
      onStatus(js.b(e1));
      throw e1;
    } catch (RemoteException e) {
      onStatus(js.b(e));
    } catch (RuntimeException e2) {
      onRuntimeException(e2);
    }
  }

  @Override
  public void onStatus(Status status) {
      completer.a_5(new ApiException(status));
  }

  @Override
  public void onRuntimeException(RuntimeException e){
      completer.a_5(e);
  }
}
