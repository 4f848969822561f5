/*
 * Supplies the lifecycle, saved-state registry, view-model store and default creation extras for
 * the ActivityCallback held in fragment. The lifecycle registry and saved-state controller are
 * built lazily by ensureInitialized, and every getter calls it first. So the first getter call
 * creates both objects, attaches the saved-state registry and then runs onReady.
 * getDefaultViewModelCreationExtras gathers the application, both owners and any arguments into
 * one map for view-model creation.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Map;

public final class FragmentStateOwner implements ViewModelExtrasOwner, SavedStateOwner, ViewModelStoreOwner {
    public final ActivityCallback fragment;
    public LifecycleRegistry lifecycleRegistry = null;
    public SavedStateController savedStateController = null;
    public final TaskRunnable onReady;
    public final ViewModelStore viewModelStore;

    public FragmentStateOwner(ActivityCallback activityCallback, ViewModelStore viewModelStore, TaskRunnable taskRunnable) {
        this.fragment = activityCallback;
        this.viewModelStore = viewModelStore;
        this.onReady = taskRunnable;
    }

    /**
     * Needs ensureInitialized to have run first, because lifecycleRegistry is null until then.
     */
    public final void handleLifecycleEvent(LifecycleEvent lifecycleEvent) {
        this.lifecycleRegistry.handleLifecycleEvent(lifecycleEvent);
    }

    /**
     * Because of the null check on lifecycleRegistry, later calls do nothing, so onReady runs at
     * most once. performAttach runs after the controller exists and before onReady, so the
     * callback finds an attached registry.
     */
    public final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
            SavedStateRegistryImpl savedStateRegistryImpl = new SavedStateRegistryImpl(this, new AttachCallback(10, this));
            this.savedStateController = new SavedStateController(savedStateRegistryImpl);
            savedStateRegistryImpl.performAttach();
            this.onReady.run();
        }
    }

    @Override
    public final CreationExtras getDefaultViewModelCreationExtras() {
        ActivityCallback activityCallback = this.fragment;
        Context applicationContext = activityCallback.requireContext().getApplicationContext();
        Application application = null;
        // Unwrap context wrappers until the Application is found
        while (true) {
            if (!(applicationContext instanceof ContextWrapper)) {
                break;
            } else if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            } else {
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            }
        }
        MutableCreationExtras mutableCreationExtras = new MutableCreationExtras();
        Map map = mutableCreationExtras.map;
        if (application != null) {
            map.put(ExtrasKeys.APPLICATION_KEY, application);
        }
        // The saved-state owner entry is the fragment, while the view-model store owner entry is
        // this object.
        map.put(DpUtils.SAVED_STATE_REGISTRY_OWNER_KEY, activityCallback);
        map.put(DpUtils.VIEW_MODEL_STORE_OWNER_KEY, this);
        if (activityCallback.getArguments() != null) {
            map.put(DpUtils.DEFAULT_ARGS_KEY, activityCallback.getArguments());
        }
        return mutableCreationExtras;
    }

    @Override
    public final Lifecycle getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateController.savedStateRegistry;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }
}
