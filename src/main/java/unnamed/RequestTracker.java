package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for tracking, canceling, and restarting in progress, completed, and failed requests.
 */
public class RequestTracker {
    // Tracked requests are held weakly; pending ones are held strongly until they run again.
    public final Set<Request> requests =
            Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    /**
     * Every entry here is also in requests, so resuming from requests reaches all of them.
     */
    public final List<Request> pendingRequests = new ArrayList<>();
    public boolean isPaused;

    /**
     * Stops tracking the given request.
     *
     * @param request The request to remove.
     */
    public void removeRequest(Request request) {
        // Removed from both collections so that a paused request is neither kept alive nor
        // restarted.
        requests.remove(request);
        pendingRequests.remove(request);
    }

    /**
     * Starts tracking the given request and begins it, or queues it while paused.
     */
    public void runRequest(Request request) {
        // Tracked even while paused, so clearing and resuming reach it.
        requests.add(request);
        if (!isPaused) {
            request.begin();
        } else {
            pendingRequests.add(request);
        }
    }

    /**
     * Pauses and restarts every request that is neither done nor cancelled,
     * or queues it while paused.
     */
    public void restartRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isCancelled()) {
                // Every live request is paused before it is begun again or queued.
                request.pause();
                if (!isPaused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    /**
     * Begins every tracked request that is not done, cancelled or running, which covers all
     * pending ones, so the pending list is simply emptied.
     */
    public void resumeRequests() {
        isPaused = false;
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete()
                    && !request.isCancelled()
                    && !request.isRunning()) request.begin();
        }
        pendingRequests.clear();
    }

    /**
     * Clears all requests.
     */
    public void clearRequests() {
        // Leaves isPaused unchanged.
        for (Request request : Util.getSnapshot(requests)) {
            request.clear();
        }
        pendingRequests.clear();
    }

    /**
     * Pauses all running requests and keeps them for a later resume.
     */
    public void pauseRequests() {
        // Requests that are not yet running are not listed; resumeRequests still begins them.
        isPaused = true;
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();

                pendingRequests.add(request);
            }
        }
    }
}
