/*
 * Collects Disposables so they can be disposed together, with changes made under a lock on the
 * container. A volatile disposed flag is checked first and then checked again inside the
 * synchronized block. Once the flag is set, the list is detached and disposed, later add calls
 * dispose their argument at once, and delete returns false.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    public volatile boolean disposed;

    public List<Disposable> disposables;

    /**
     * Disposes the disposables in this container.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        // The list is detached under the lock but disposed outside it, so a child's dispose that
        // calls back into this container does not run while the lock is held.
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        // If the container is already disposed, the new item is disposed at once and false is
        // returned, so the item is not left live.
        Objects.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {

                    List<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }

                    set.add(disposable);

                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            // Only removes the item; unlike remove, it does not dispose it. add creates the list
            // lazily, so a null list means nothing was ever added.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    public void disposeAll(List<Disposable> list) {
        if (list == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable dispose : list) {
            try {
                dispose.dispose();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
