/*
 * A dagger Factory whose get returns Schedulers.io(), RxJava's shared scheduler for blocking work;
 * every call yields that same instance.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Provides the scheduler for disk and network work.
 */
public final class IoSchedulerFactory implements Factory<Scheduler> {

    public final Provider<Scheduler> uiSchedulerProvider;

    public IoSchedulerFactory(Provider<Scheduler> uiSchedulerProvider) {
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    public static IoSchedulerFactory create(Provider<Scheduler> uiSchedulerProvider) {
        return new IoSchedulerFactory(uiSchedulerProvider);
    }

    @Override
    public Scheduler get() {
        return Schedulers.io();
    }
}
