package unnamed;

/**
 * Callback that receives one result of type R.
 */
public interface ResultCallback2<R extends ApiResult> {

    void onResult(R result2);

}
