package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.android.AndroidInjection;

import velbetra.pillstime._logic.PillsTimeApp;

/**
 * A receiver that gets its injected fields, then the app database, then its own set-up, in that
 * order, on every broadcast.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        Database database = new Database(PillsTimeApp.getDbHelper().getWritableDatabase());
        onAttachDatabase(context, database);
        onInit(context);
    }

    public abstract void onAttachDatabase(Context context, Database database);

    public abstract void onInit(Context context);
}
