/*
 * Callback that receives a typed result once an operation succeeds.
 */
package unnamed;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
