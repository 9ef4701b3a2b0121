/*
 * Holds an activity's result code and returned Intent as public mutable fields, readable directly
 * or through the getters.
 */
package unnamed;

import android.content.Intent;

public class ActivityResult {
    public int resultCode;
    public Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
