/*
 * Dagger factory whose get returns RxJava's Android main-thread scheduler; create makes a new
 * factory on each call.
 */
package unnamed;

import dagger.internal.Factory;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Provides the main-thread scheduler.
 */
public final class UiSchedulerFactory implements Factory<Scheduler> {

    public static UiSchedulerFactory create() {
        return new UiSchedulerFactory();
    }

    @Override
    public Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
