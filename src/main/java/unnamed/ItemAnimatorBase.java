/*
 * Base RecyclerView item animator that reduces the framework's before-and-after layout info to
 * four simpler abstract calls: animateMove, animateRemove, animateAdd and animateChange. Methods
 * b, c and a compare the a and b coordinates of the pre and post info to pick which call to make.
 * Subclasses run the animations and report progress through the dispatch methods. Those methods
 * call the empty on-hooks and, for finished events, then call a_4 with the holder.
 * supportsChangeAnimations defaults to true.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAnimatorBase extends RecyclerView.ItemAnimator {
    /**
     * When this is false, a_8 returns true for every holder, whatever holder.e() returns.
     */
    public boolean supportsChangeAnimations;

    public ItemAnimatorBase() {
        this.supportsChangeAnimations = true;
    }

    /**
     * Returns true when change animations are turned off or holder.e() is true, so holder.e()
     * matters only while the flag is on.
     */
    @Override
    public boolean a_8(RecyclerView.ViewHolder holder) {
        return !this.supportsChangeAnimations || holder.e();
    }

    /**
     * Compares the pre position with the post position, or with the view's current left and top
     * when postInfo is null. If g_2() is false and the position differs, the view is laid out at
     * the new spot with its size kept, and animateMove goes from old to new; every other case goes
     * to animateRemove. For example, pre (0,100) with a null postInfo and a view at left 0, top 40
     * gives a move from (0,100) to (0,40).
     */
    @Override
    public boolean b(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        final int oldLeft = preInfo.a;
        final int oldTop = preInfo.b;
        final View itemView = holder.itemView;
        int newLeft = ((postInfo == null) ? itemView.getLeft() : postInfo.a);
        int newTop = ((postInfo == null) ? itemView.getTop() : postInfo.b);
        if (!holder.g_2()) {
            if (oldLeft != newLeft || oldTop != newTop) {
                // The view is placed at its new bounds before animateMove is called, keeping its
                // current width and height.
                itemView.layout(newLeft, newTop, newLeft + itemView.getWidth(), newTop + itemView.getHeight());
                return this.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
            }
            return this.animateRemove(holder);
        }
        return this.animateRemove(holder);
    }

    /**
     * Both infos must be non-null. When a and b match, for example (10,20) before and after, the
     * move is finished at once and false is returned, so nothing is queued; otherwise animateMove
     * runs.
     */
    @Override
    public boolean c(final RecyclerView.ViewHolder holder, final RecyclerView.ItemAnimator.ItemHolderInfo preInfo, final RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        if (preInfo.a == postInfo.a && preInfo.b == postInfo.b) {
            this.dispatchMoveFinished(holder);
            return false;
        }
        return this.animateMove(holder, preInfo.a, preInfo.b, postInfo.a, postInfo.b);
    }

    public final void dispatchRemoveStarting(final RecyclerView.ViewHolder holder) {
        this.onRemoveStarting(holder);
    }

    public final void dispatchAddStarting(final RecyclerView.ViewHolder holder) {
        this.onAddStarting(holder);
    }

    /**
     * Finish dispatchers call the subclass hook first and then a_4 with the holder; start
     * dispatchers only call the hook.
     */
    public final void dispatchMoveFinished(final RecyclerView.ViewHolder holder) {
        this.onMoveFinished(holder);
        this.a_4(holder);
    }

    public final void dispatchMoveStarting(final RecyclerView.ViewHolder holder) {
        this.onMoveStarting(holder);
    }

    public final void dispatchChangeFinished(final RecyclerView.ViewHolder holder) {
        this.onChangeFinished(holder);
        this.a_4(holder);
    }

    public final void dispatchChangeStarting(final RecyclerView.ViewHolder holder) {
        this.onChangeStarting(holder);
    }

    /**
     * A null preInfo, or unchanged a and b, leads to animateAdd; otherwise the item moves from pre
     * to post. postInfo must be non-null whenever preInfo is present.
     */
    @Override
    public boolean a(final RecyclerView.ViewHolder holder, final RecyclerView.ItemAnimator.ItemHolderInfo preInfo, final RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        if (preInfo != null && (preInfo.a != postInfo.a || preInfo.b != postInfo.b)) {
            return this.animateMove(holder, preInfo.a, preInfo.b, postInfo.a, postInfo.b);
        }
        return this.animateAdd(holder);
    }

    /**
     * The start coordinates always come from preInfo. When newHolder.m() is true, the target
     * equals the start, so the change has no offset; otherwise the target is postInfo's a and b.
     */
    @Override
    public boolean animateChange(final RecyclerView.ViewHolder oldHolder, final RecyclerView.ViewHolder newHolder, final RecyclerView.ItemAnimator.ItemHolderInfo preInfo, final RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        final int fromX = preInfo.a;
        final int fromY = preInfo.b;
        int toX;
        int toY;
        if (newHolder.m()) {
            toX = preInfo.a;
            toY = preInfo.b;
        }
        else {
            toX = postInfo.a;
            toY = postInfo.b;
        }
        return this.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
    }

    public final void dispatchOldChangeFinished(final RecyclerView.ViewHolder holder, final boolean oldItem) {
        this.onOldChangeFinished(holder, oldItem);
    }

    public final void dispatchNewChangeFinished(final RecyclerView.ViewHolder holder, final boolean oldItem) {
        this.onNewChangeFinished(holder, oldItem);
        this.a_4(holder);
    }

    /**
     * The boolean these abstract methods return is passed straight back as the result of the
     * framework callbacks above.
     */
    public abstract boolean animateMove(final RecyclerView.ViewHolder holder, final int fromX, final int fromY, final int toX, final int toY);

    public abstract boolean animateChange(final RecyclerView.ViewHolder oldHolder, final RecyclerView.ViewHolder newHolder, final int fromX, final int fromY, final int toX, final int toY);

    public abstract boolean animateAdd(final RecyclerView.ViewHolder holder);

    /**
     * Empty hooks that subclasses override as needed; the dispatch methods call them before any
     * a_4 step.
     */
    public void onNewChangeFinished(final RecyclerView.ViewHolder holder, final boolean oldItem) {
    }

    public abstract boolean animateRemove(final RecyclerView.ViewHolder holder);

    public void onOldChangeFinished(final RecyclerView.ViewHolder holder, final boolean oldItem) {
    }

    public void onRemoveStarting(final RecyclerView.ViewHolder holder) {
    }

    public void onAddStarting(final RecyclerView.ViewHolder holder) {
    }

    public void onMoveFinished(final RecyclerView.ViewHolder holder) {
    }

    public void onMoveStarting(final RecyclerView.ViewHolder holder) {
    }

    public void onChangeFinished(final RecyclerView.ViewHolder holder) {
    }

    public void onChangeStarting(final RecyclerView.ViewHolder holder) {
    }
}
