/*
 * Static helpers that attach a lifecycle observer to an activity and give it one tagged report
 * fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleDispatcher {
    public static void registerObserver(Activity activity, ActivityLifecycleObserver observer) {
        observer.getClass();
        // Observers are added only when the activity exposes a MutableLifecycleSource. Any other
        // activity makes the call do nothing.
        if (activity instanceof LifecycleSourceOwner) {
            LifecycleSource lifecycle = ((LifecycleSourceOwner) activity).getLifecycle();
            if (lifecycle instanceof MutableLifecycleSource) {
                ((MutableLifecycleSource) lifecycle).addObserver(observer);
            }
        }
    }

    public static void installReportFragment(Activity activity) {
        // On API 29 and above, activity callbacks are registered in addition to adding the
        // fragment.
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.a.Companion.getClass();
            ActivityCallbacksRegistrar.register(activity);
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup stops repeated calls from adding a second fragment.
        // executePendingTransactions applies the add at once, so the next lookup finds it.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
