/*
 * Ties a RequestManager to the lifecycle of an Activity's framework fragment. onStart, onStop and
 * onDestroy are forwarded to the FragmentLifecycle as start, stop and clear. Memory callbacks go
 * to the RequestManager once one has been set. The fragments also form a parent-child set: on
 * attach, each registers with the RequestManagerFragment obtained from RequestManagerRetriever for
 * the activity's fragment manager, and it unregisters on detach.
 */
package unnamed;

import com.bumptech.glide.manager.RequestManagerRetriever;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;

import java.util.HashSet;

@TargetApi(11)
public class RequestManagerFragment extends Fragment {


    public final FragmentLifecycle lifecycle;
    public final TreeNode treeNode = new FragmentTreeNode();
    /**
     * A HashSet, so registering the same child twice keeps a single entry.
     */
    public final HashSet<RequestManagerFragment> childFragments = new HashSet<RequestManagerFragment>();
    public RequestManagerFragment parentFragment;
    public RequestManager requestManager;

    public RequestManagerFragment() {
        this(new FragmentLifecycle());
    }

    @SuppressLint({"ValidFragment"})
    public RequestManagerFragment(FragmentLifecycle fragmentLifecycle) {
        this.lifecycle = fragmentLifecycle;
    }

    public FragmentLifecycle getLifecycle() {
        return this.lifecycle;
    }

    public RequestManager getRequestManager() {
        return this.requestManager;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public TreeNode getTreeNode() {
        return this.treeNode;
    }

    public final void addChildFragment(RequestManagerFragment requestManagerFragment) {
        this.childFragments.add(requestManagerFragment);
    }

    public final void removeChildFragment(RequestManagerFragment requestManagerFragment) {
        this.childFragments.remove(requestManagerFragment);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.parentFragment = RequestManagerRetriever.a().a(getActivity().getFragmentManager());
        // The retrieved fragment can be this instance itself, and a fragment is never recorded as
        // its own child.
        if (this.parentFragment != this) {
            this.parentFragment.addChildFragment(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycle.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a detach with no recorded parent. Clearing the field lets a later
        // attach register again.
        if (this.parentFragment != null) {
            this.parentFragment.removeChildFragment(this);
            this.parentFragment = null;
        }
    }

    @Override
    public void onLowMemory() {
        // The field is read once into a local. Before setRequestManager is called it is null, and
        // the callback does nothing.
        RequestManager requestManager = this.requestManager;
        if (requestManager != null) {
            requestManager.a();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycle.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.lifecycle.stop();
    }

    @Override
    public void onTrimMemory(int level) {
        RequestManager requestManager = this.requestManager;
        if (requestManager != null) {
            requestManager.a(level);
        }
    }

    public class FragmentTreeNode implements TreeNode {
        public FragmentTreeNode() {
        }

    }
}
