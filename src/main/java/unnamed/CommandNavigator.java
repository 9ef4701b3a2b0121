/*
 * Queues navigation requests and runs them on the main thread against the current NavigationState.
 * Each navigate, replace, back or event call wraps its request in a command and enqueues it.
 * executeQueue drains the queue only while a screen is attached through setState, and clearState
 * detaches it. Each state that is set also pushes its history onto the shared NavigationHistory.
 */
package unnamed;

import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

import me.aartikov.alligator.exceptions.NavigationException;

public class CommandNavigator implements NavigatorStateHolder, CommandDispatcher {

    public NavigationPresenter navigationPresenter;

    public NavigationHistory navigationHistory;

    public Queue<QueuedNavigationCommand> commandQueue = new LinkedList<>();

    public NavigationState currentScreen;

    public boolean isExecuting;

    public CommandNavigator(ScreenResolver screenResolver) {
        navigationPresenter = new NavigationPresenter(screenResolver);
        navigationHistory = new NavigationHistory(screenResolver);
    }

    /**
     * Returns the navigation presenter.
     */
    public NavigationPresenter getNavigationPresenter() {
        return navigationPresenter;
    }

    /**
     * Returns the navigation history.
     */
    public NavigationHistory getNavigationHistory() {
        return navigationHistory;
    }

    public void replaceWith(Screen screen) {
        replaceWith(screen, null);
    }

    public void replaceWith(Screen screen, ScreenPresenter presenterFrom) {
        enqueue(new ReplaceScreenCommand(screen, presenterFrom));
    }

    public void navigateTo(Screen screen) {
        navigateTo(screen, null);
    }

    public void navigateTo(Screen screen, ScreenPresenter presenterFrom) {
        enqueue(new ShowScreenCommand(screen, presenterFrom));
    }

    public void back() {
        back((ScreenPresenter) null);
    }

    public void back(ScreenPresenter presenterFrom) {
        // A back request is sent as a presenter event command whose event is null.
        enqueue(new PresenterEventCommand(null, presenterFrom));
    }

    @SuppressWarnings("UnusedDeclaration")
    public void fireEvent(PresenterEvent event) {
        fireEvent(event, null);
    }

    public void fireEvent(PresenterEvent event, ScreenPresenter presenterFrom) {
        enqueue(new PresenterEventCommand(event, presenterFrom));
    }

    /**
     * Adds a navigation command to the command queue and executes the queue.
     */
    public void enqueue(QueuedNavigationCommand command) {
        // A command does not always run during this call: it waits in the queue if no screen is
        // attached or a drain is already in progress.
        checkMainThread();

        commandQueue.add(command);
        executeQueue();
    }

    @Override
    public void setState(NavigationState state) {
        checkMainThread();
        // A state from a host other than the attached one is ignored, so an old host cannot
        // replace the active screen. When no screen is attached, any host is accepted.
        if (currentScreen != null && currentScreen.getHost() != state.getHost()) {
            return;
        }

        currentScreen = state;
        navigationHistory.push(currentScreen.getHistory());

        executeQueue();
    }

    @Override
    public void clearState(HostActivity host) {
        checkMainThread();
        if (currentScreen != null && currentScreen.getHost() != host) {
            return;
        }

        navigationHistory.clear();
        currentScreen = null;
    }

    public final void executeQueue() {
        // Prevents reentry when a running command calls enqueue or setState, which would otherwise
        // start a nested drain of the same queue.
        if (isExecuting) {
            return;
        }
        isExecuting = true;

        try {
            while (currentScreen != null && !commandQueue.isEmpty()) {
                boolean success = commandQueue.remove().execute(currentScreen);
                // A failed command detaches the screen, which ends the loop; the remaining
                // commands wait for the next setState.
                if (!success) {
                    currentScreen = null;
                }
            }
        } catch (NavigationException e) {
            // On a navigation error, all pending commands are dropped and the error goes to the
            // current screen's handler. Any other exception also empties the queue and is then
            // rethrown.
            commandQueue.clear();
            currentScreen.getErrorHandler().handle(e);
        } catch (Exception e) {
            commandQueue.clear();
            throw e;
        } finally {
            isExecuting = false;
        }
    }

    public final void checkMainThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new RuntimeException("Can only be called from the main thread.");
        }
    }
}
