/*
 * Base for fragment screens: a subclass supplies a layout id and its view setup, and this class
 * injects dependencies on attach and forwards lifecycle, activity-result, permission and
 * registration callbacks to a list of plugins. onActivityCreated drives setup in a fixed order:
 * plugin pre-hooks, default plugins when none were added, plugin post-hooks, then initDbHelper,
 * initViews and onDataLoaded. The plugin list and dbHelper are shared state that callers may fill
 * beforehand through addPlugin and setDbHelper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime._logic.PillsTimeApp;

public abstract class BaseFragment extends Fragment implements ControllerRegistry, HasAndroidInjector, PluginHost {

    public DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Callbacks reach plugins in insertion order; an empty list at onActivityCreated is the signal
     * to add the default plugins.
     */
    public List<FragmentPlugin> plugins = new ArrayList<>();
    /**
     * Null until set by setDbHelper or created lazily; once set, the same wrapper is reused.
     */
    public Database dbHelper;

    /**
     * Returns the plugin passed in so a caller can add it and keep a reference in one expression;
     * duplicates are not checked, so a plugin added twice gets every callback twice.
     */
    public <T extends FragmentPlugin> T addPlugin(T plugin) {
        plugins.add(plugin);
        return plugin;
    }

    public void setDbHelper(Database dbHelper) {
        this.dbHelper = dbHelper;
    }


    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Fragments the app component has an injector for get their fields here; the others have none.
     */
    @Override
    public void onAttach(Context context) {
        ((InjectableApplication) context.getApplicationContext()).fragmentInjector.maybeInject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public int getLayoutId(){
        return provideLayoutResId();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onStart() {
        super.onStart();
        for (FragmentPlugin plugin : plugins) {
            plugin.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (FragmentPlugin plugin : plugins) {
            plugin.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (FragmentPlugin plugin : plugins) {
            plugin.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (FragmentPlugin plugin : plugins) {
            plugin.onStop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the view is not attached here and its XML layout_*
        // attributes are not resolved against container; the fragment framework attaches it.
        return inflater.inflate(getLayoutId(), null);
    }

    public abstract int provideLayoutResId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Pre-hooks reach only plugins added before this point; the default plugins added below
        // never get this call.
        for (FragmentPlugin plugin : plugins) {
            plugin.onPreActivityCreated(savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
        // Defaults are added only when nothing else was registered, so a subclass that adds its
        // own plugin earlier gets neither ViewStateSaverPlugin nor ArgsPlugin.
        if (plugins.isEmpty()) {
            addPlugin(new ViewStateSaverPlugin(this));
            addPlugin(new ArgsPlugin(getArguments()));
        }
        for (FragmentPlugin plugin : plugins) {
            plugin.onPostActivityCreated(savedInstanceState);
        }
        // A wrapper given through setDbHelper takes precedence; otherwise one is built on a
        // writable database from the app's helper.
        if (dbHelper == null) {
            dbHelper = new Database(PillsTimeApp.getDbHelper().getWritableDatabase());
        }
        // initDbHelper runs before initViews so views can rely on the database; onDataLoaded is
        // then handed getArguments(), which is null when no arguments were set.
        initDbHelper(dbHelper);
        initViews(savedInstanceState);
        onDataLoaded(getArguments());
    }

    public abstract void initViews(Bundle savedInstanceState);

    /**
     * Same lazy creation as in onActivityCreated, so callers before that point still get a
     * wrapper, and the fragment keeps it.
     */
    public Database getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new Database(PillsTimeApp.getDbHelper().getWritableDatabase());
        }
        return dbHelper;
    }

    public abstract void initDbHelper(Database dbHelper);

    public void onResultReceived(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The subclass hook sees the result before any plugin does.
        onResultReceived(requestCode, resultCode, data);
        for (FragmentPlugin plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDataLoaded(Bundle savedInstanceState) {

    }

    @Override
    public void register(Class<? extends Screen> presenterCls, PresenterEvent event) {
        for (FragmentPlugin plugin : plugins) {
            plugin.register(presenterCls, event);
        }
    }

    public boolean shouldHandleBack() {
        return true;
    }

    public void onAfterInit() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (FragmentPlugin plugin : plugins) {
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Runtime permissions are only requested from API 23 on
    @Override
    public void requestPermissionsCompat(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public int checkPermission(String permission) {
        // Needs an attached fragment, since getContext() returns null otherwise.
        return ContextCompat.checkSelfPermission(getContext(), permission);
    }

    public EditorNavigator getNavigator() {
        // Builds a new navigator on each call over the parent fragment manager, which throws if
        // the fragment is not attached.
        return new EditorNavigator(getParentFragmentManager());
    }

    public View getRootView() {
        return getView();
    }
}
