/*
 * Runs one of many small, unrelated deferred jobs, chosen by an integer code fixed at
 * construction. Each job casts the stored target to the type it needs and acts on it, so one
 * Runnable class carries all of this work. The second constructor always selects code 26. The
 * auto-scroll job (3) posts itself again each frame until a stop check ends it. Job 17 reads and
 * resets static counters, and job 27 drains a static reference queue. Any code without a case,
 * such as 6 or 18, falls to the default job, which sets a DragHelper's drag state to 0.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.tencent.connect.common.AssistActivity;
import com.tencent.open.TDialog;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.WeakHashMap;

import okhttp3.Call;

public final class TaskRunner2 implements Runnable
{

    /**
     * Selects the job in run(); nothing checks it against the target's type, so a mismatch only
     * shows up as a ClassCastException when run() casts.
     */
    public final int task;
	public final Object target;
    
    /**
     * Job 27. It clears the target's c flag under this runner's own lock, not the target's. It
     * then drains pk1's shared reference queue, unregistering each collected WeakBindingListener
     * and skipping any other reference. Finally it acts on whether the target's view e is
     * attached.
     */
    private void refreshAttachment() {
        synchronized (this) {
            ((pk1)this.target).c = false;
        }
        while (true) {
            // poll() never blocks, so the loop ends as soon as the queue is empty rather than
            // waiting for more references.
            final Reference poll = pk1.m.poll();
            if (poll == null) {
                break;
            }
            if (!(poll instanceof WeakBindingListener)) {
                continue;
            }
            final WeakBindingListener listener = (WeakBindingListener)poll;
            listener.unregister();
        }
        if (((pk1)this.target).e.isAttachedToWindow()) {
            // When attached, h() is called if f is already set. Otherwise b() runs only when d()
            // returns true, with f held true for the length of that call.
            if (((pk1)this.target).f) {
                ((pk1)this.target).h();
            }
            else if (((pk1)this.target).d()) {
                ((pk1)this.target).f = true;
                ((pk1)this.target).b();
                ((pk1)this.target).f = false;
            }
        }
        else {
            // Retry once the root view is attached again.
            final View root = ((pk1)this.target).e;
            final RootReattachListener reattachListener = pk1.n;
            // Removing the shared listener before adding it keeps it from being registered twice
            // on the same view when this job runs again while still detached.
            root.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)reattachListener);
            ((pk1)this.target).e.addOnAttachStateChangeListener((View.OnAttachStateChangeListener)reattachListener);
        }
    }
    
    public TaskRunner2(int task, final Object target) {
        this.task = task;
        this.target = target;
    }
    
	/**
	 * Always selects job 26 with the tracker as target; the tag and value arguments are not stored
	 * anywhere.
	 */
	public TaskRunner2(final PartTracker tracker, final String tag, final double value) {
        this.task = 26;
        this.target = tracker;
    }
    
    @Override
    public final void run() {
        switch (this.task) {
            case 0: {
                // Priority 10 is Android's background level. It is set on the thread running this
                // job, so it stays in force for whatever that thread runs afterwards.
                android.os.Process.setThreadPriority(10);
                ((Runnable)this.target).run();
                return;
            }
            case 1: {
            	final ClipUploadTask uploadTask = ((ClipUploadTask)this.target);
                while (true) {
                    try {
                        // remove() waits with no timeout, so each enqueued TrackedReference is
                        // passed to clearReference as it arrives, and the loop can only end
                        // through interruption.
                        uploadTask.clearReference((TrackedReference)((ReferenceQueue)uploadTask.payload).remove());
                        continue;
                    }
                    catch (InterruptedException ex2) {
                        // The interrupt flag is restored and the task ends, leaving the thread
                        // free to stop.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 2: {
                // The log line comes first, so it appears even if finishing the activity throws.
                OpenSdkLogger.logInfo("openSDK_LOG.AssistActivity", "onActivityResult finish delay");
                ((AssistActivity) this.target).finish();
                return;
            }
            case 3: {
                // Job 3 is one frame of list auto-scroll, driven by a ramp scroller.
                final ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                final PopupListView targetView = autoScroller.targetView;
                final RampScroller scroller = autoScroller.scroller;
                if (autoScroller.animating) {
                    if (autoScroller.needsReset) {
                        // A reset restarts the ramp: startTime and deltaTime become the current
                        // animation time, and a stopTime of -1 means no stop is pending.
                        autoScroller.needsReset = false;
                        final RampScroller resetScroller = scroller;
                        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        resetScroller.startTime = currentAnimationTimeMillis;
                        scroller.stopTime = -1L;
                        scroller.deltaTime = currentAnimationTimeMillis;
                        scroller.stopValue = 0.5f;
                    }
                    // Once a stop has been requested, scrolling ends after the ramp-down duration
                    // past stopTime has elapsed.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) {
                    	autoScroller.animating = false;
                        return;
                    }
                    if (!autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    // A single synthetic cancel event (action 3) is sent so the view ends any
                    // touch gesture it was tracking before the list starts moving under it.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // A deltaTime of 0 means the start time was never recorded; the failure is
                    // reported and this frame is not reposted.
                    if (scroller.deltaTime == 0L) {
                        BindingErrors.fail("Cannot compute scroll delta before calling start()");
                        
                        return;
                    }
                    final long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    final float value = scroller.valueAt(currentAnimationTimeMillis2);
                    final long elapsed = currentAnimationTimeMillis2 - scroller.deltaTime;
                    scroller.deltaTime = currentAnimationTimeMillis2;
                    // The ramp value v is shaped as 4v(1 - v), which peaks at 1 when v is 0.5. For
                    // example, v = 0.25 gives 0.75, and with 16 ms elapsed and targetVelocity 2
                    // the list scrolls by (int)(16 × 0.75 × 2) = 24 pixels; the cast truncates
                    // toward zero.
                    final int delta = (int)(elapsed * (value * -4.0f * value + 4.0f * value) * scroller.targetVelocity);
                    autoScroller.listView.scrollListBy(delta);
                    final WeakHashMap tagMap = ViewTagStore.tags;
                    // Posting this same runner for the next frame keeps the loop going until one
                    // of the checks above clears animating.
                    targetView.postOnAnimation((Runnable)this);
                }
                return;
            }
            case 4: {
                final SettleTracker tracker = (SettleTracker) this.target;
                // While the drag helper is still settling, settleTo is called again with the same
                // target state. After settling ends, J receives the target state only when the
                // behavior's N equals 2.
                tracker.posted = false;
                final BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                final DragHelper dragHelper = behavior.O;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState);
                    return;
                }
                if (behavior.N == 2) {
                    behavior.J(tracker.targetState);
                    return;
                }
                break;
            }
            case 5: {
                final RefreshableAdapter adapter = (RefreshableAdapter) this.target;
                // Item 0 is refreshed only while a refresh is pending; otherwise the job does
                // nothing.
                if (adapter.refreshPending) {
                    adapter.notifyItemChanged(0);
                    return;
                }
                break;
            }
            case 7: {
                try {
                    // Only the two listed exception messages are swallowed. Any other message,
                    // including a null one (TextUtils.equals returns false for it), is rethrown.
                    SafeDialogFragment.access$001((SafeDialogFragment) this.target);
                }
                catch (IllegalStateException ex) {
                    if (!TextUtils.equals((CharSequence)ex.getMessage(), (CharSequence)"Can not perform this action after onSaveInstanceState")) {
                        throw ex;
                    }
                }
                catch (NullPointerException ex2) {
                    if (!TextUtils.equals((CharSequence)ex2.getMessage(), (CharSequence)"Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw ex2;
                    }
                }
                return;
            }
            case 8: {
                // Job 8 forwards upload progress, or cancels the upload when cancellation was
                // requested.
                final ProgressUpdate update = (ProgressUpdate)this.target;
                final ProgressSource source = update.source;
                final UiStateHolder stateHolder = source.stateHolder;
                final long current = update.current;
                final long total = source.total;
                final ClipUploadTask uploadTask = stateHolder.task;
                boolean cancel = false;
                if (uploadTask != null) {
                    final UploadContext uploadContext = (UploadContext)((ConstantHolder)uploadTask.holder).value;
                    final boolean cancelled = uploadContext.cancellation.cancelled;
                    final cj callbacks = uploadContext.callbacks;
                    // In either branch cancel ends up equal to the cancelled flag, because the
                    // else branch is reached only when that flag is false.
                    if (cancelled || callbacks == null || (SpanCheckLegacy)callbacks.f == null) {
                        cancel = cancelled;
                    }
                    else {
                        cancel = false;
                    }
                    if (cancel) {
                        // Cancellation is recorded on the task's own context. Its in-flight OkHttp
                        // call is cancelled under the retryer's lock unless already canceled, so a
                        // concurrent swap of the call cannot slip between the check and the
                        // cancel.
                        final UploadContext activeContext = (UploadContext)uploadTask.context;
                        activeContext.cancellation.cancelled = true;
                        final UploadRetryer retryer = activeContext.retryer;
                        if (retryer != null) {
                            synchronized (retryer) {
                                final Call call = retryer.call;
                                if (call != null && !call.isCanceled()) {
                                    retryer.call.cancel();
                                }
                            }
                        }
                    }
                    else {
                        // The listener is taken from the task's payload; with no task, or no
                        // listener, progress is dropped.
                        final ProgressListener listener = (ProgressListener)uploadTask.payload;
                        if (listener != null) {
                            listener.onProgress(current, total);
                        }
                    }
                }
                return;
            }
            case 9: {
                final DismissibleFragment fragment = (DismissibleFragment) this.target;
                // The stored dialog is passed to the fragment's dismiss listener.
                fragment.dismissListener.onDismiss(fragment.dialog);
                return;
            }
            case 10: {
                // The target string array goes to the shared FieldAssemble instance.
                FieldAssemble.instance.assemble((String[]) this.target);
                return;
            }
            case 11: {
                final DatagramSocket datagramSocket = (DatagramSocket) this.target;
                // disconnect and close are guarded separately, so close still runs when disconnect
                // throws; both failures are only printed.
                try {
                    datagramSocket.disconnect();
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
                try {
                    datagramSocket.close();
                }
                catch (Exception exception2)
                {
                    exception2.printStackTrace();
                }
                return;
            }
            case 12: {
                final SelfUpdatingDrawable drawable = (SelfUpdatingDrawable) this.target;
                // invalidateSelf after refresh makes the drawable redraw with the refreshed state.
                drawable.refresh(true);
                drawable.invalidateSelf();
                return;
            }
            case 13: {
                final PopupListView listView = (PopupListView) this.target;
                // Clearing hoverResolver before drawableStateChanged lets the recomputed drawable
                // state see no pending hover resolver.
                listView.hoverResolver = null;
                listView.drawableStateChanged();
                return;
            }
            case 14: {
                final ScrollBarFader fader = (ScrollBarFader) this.target;
                final ValueAnimator animator = fader.fadeAnimator;
                // State 1 cancels the running animation and state 2 reuses it, both continuing
                // below; any other state leaves the fader alone.
                switch (fader.animationState) {
                    case 1: {
                        animator.cancel();
                        break;
                    }
                    case 2: {
                        break;
                    }
                    default: {
                        return;
                    }
                }
                // State 3 is then set, and the animator runs from its current value down to 0 over
                // 500 ms; a value of 0.6 fades 0.6 to 0 in that time.
                fader.animationState = 3;
                animator.setFloatValues(new float[] { (float)animator.getAnimatedValue(), 0.0f });
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 15: {
                ((PendingAction)this.target).perform();
                return;
            }
            case 16: {
                ((UploadManager)this.target).refresh(true);
                return;
            }
            case 17: {
                // Reports the collected id counters once any of them is set, then resets them.
                if (PartCallback.oaidCallCount + PartCallback.oaidSuccessCount + PartCallback.oaidFailCount + (PartCallback.oaidNullCount + (PartCallback.vaidCallCount + PartCallback.vaidSuccessCount + PartCallback.vaidFailCount + PartCallback.vaidNullCount) + (PartCallback.aaidCallCount + PartCallback.aaidSuccessCount + PartCallback.aaidFailCount + PartCallback.aaidNullCount)) > 0) {
                    // Each group's four counts are formatted into one column. The single row is
                    // bulk-inserted through the content resolver, and a failed insert is only
                    // logged.
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("oaid", PartCallback.formatCounts((PartCallback)this.target, PartCallback.oaidCallCount, PartCallback.oaidSuccessCount, PartCallback.oaidFailCount, PartCallback.oaidNullCount));
                    contentValues.put("vaid", PartCallback.formatCounts((PartCallback)this.target, PartCallback.vaidCallCount, PartCallback.vaidSuccessCount, PartCallback.vaidFailCount, PartCallback.vaidNullCount));
                    contentValues.put("aaid", PartCallback.formatCounts((PartCallback)this.target, PartCallback.aaidCallCount, PartCallback.aaidSuccessCount, PartCallback.aaidFailCount, PartCallback.aaidNullCount));
                    final ContentValues[] array = { contentValues };
                    final ContextHelper helper = PartCallback.contextHelper;
                    helper.getClass();
                    final Uri parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (parse != null) {
                        try {
                            helper.context.getContentResolver().bulkInsert(parse, array);
                        }
                        catch (Exception ex3) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // All twelve counters are reset whether or not the insert succeeded, so a
                    // failed report is not retried with these counts.
                    PartCallback.aaidSuccessCount = 0;
                    PartCallback.aaidCallCount = 0;
                    PartCallback.vaidSuccessCount = 0;
                    PartCallback.vaidCallCount = 0;
                    PartCallback.oaidSuccessCount = 0;
                    PartCallback.oaidCallCount = 0;
                    PartCallback.aaidNullCount = 0;
                    PartCallback.aaidFailCount = 0;
                    PartCallback.vaidNullCount = 0;
                    PartCallback.vaidFailCount = 0;
                    PartCallback.oaidNullCount = 0;
                    PartCallback.oaidFailCount = 0;
                    return;
                }
                return;
            }
            case 19: {
                final b11 requestManager = ((b11)this.target);
                requestManager.c.g(requestManager);
                return;
            }
            case 20: {
                final SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete)this.target;
                // The keyboard is requested only if a show request is pending. The flag is cleared
                // afterwards, so a later run of this job does nothing.
                if (searchAutoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager)searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.mHasPendingShowSoftInputRequest = false;
                    return;
                }
                break;
            }
            case 21: {
                ((StaggeredGridLayoutManager)this.target).checkForGaps();
                return;
            }
            case 22: {
                // Each missing step (window, decor view, first child) ends the job quietly;
                // otherwise the decor's first child loses all padding.
                final Window window = ((TDialog)this.target).getWindow();
                if (window != null) {
                    final View decorView = window.getDecorView();
                    if (decorView != null) {
                        final View child = ((ViewGroup)decorView).getChildAt(0);
                        if (child != null) {
                            child.setPadding(0, 0, 0, 0);
                            return;
                        }
                    }
                }
                return;
            }
            case 23: {
                // Lays the adapter's tags out on a sphere.
                final TagCloudView cloudView = (TagCloudView)this.target;
                // For a 400 by 300 view, e is 200 and f is 150; with h at 0.9, g becomes min(180,
                // 135) = 135, which becomes the projector's radius.
                cloudView.e = (cloudView.getRight() - cloudView.getLeft()) / 2;
                cloudView.f = (cloudView.getBottom() - cloudView.getTop()) / 2;
                cloudView.g = Math.min(cloudView.e * cloudView.h, cloudView.f * cloudView.h);
                final SphereProjector projector = cloudView.b;
                projector.radius = (int)cloudView.g;
                projector.lightColor = cloudView.j;
                projector.darkColor = cloudView.i;
                // Earlier tags and child views are dropped first, so running this job again
                // rebuilds the cloud from p instead of adding duplicates.
                projector.tags.clear();
                cloudView.removeAllViews();
                // Each index below p.a() yields a CloudTag whose popularity comes from p.b(i) and
                // whose view comes from p.c.
                for (int i = 0; i < cloudView.p.a(); ++i) {
                    final int popularity = cloudView.p.b(i);
                    final View tagView = cloudView.p.c(cloudView.getContext(), i);
                    final CloudTag tag = new CloudTag();
                    tag.x = 0.0f;
                    tag.y = 0.0f;
                    tag.z = 0.0f;
                    tag.flatX = 0.0f;
                    tag.flatY = 0.0f;
                    tag.color = new float[] { 1.0f, 0.5f, 0.5f, 0.5f };
                    tag.scale = 1.0f;
                    tag.popularity = popularity;
                    tag.view = tagView;
                    final SphereProjector tagProjector = cloudView.b;
                    tagProjector.initTag(tag);
                    tagProjector.tags.size();
                    // The random position on the sphere (polar angle in [0, π), azimuth in [0,
                    // 2π)) is temporary: the spiral pass below overwrites x, y and z for every
                    // tag.
                    final double polar = Math.random() * 3.141592653589793;
                    final double azimuth = Math.random() * 6.283185307179586;
                    tag.x = (int)(tagProjector.radius * Math.cos(azimuth) * Math.sin(polar));
                    tag.y = (int)(tagProjector.radius * Math.sin(azimuth) * Math.sin(polar));
                    tag.z = (int)(tagProjector.radius * Math.cos(polar));
                    tagProjector.tags.add(tag);
                    tagProjector.updateAll();
                    // A click listener is added only when the tag view has none of its own and q
                    // is set.
                    if (!tagView.hasOnClickListeners() && cloudView.q != null) {
                        tagView.setOnClickListener(new js0(i, 1, cloudView));
                    }
                }
                final SphereProjector layoutProjector = cloudView.b;
                layoutProjector.getClass();
                final ArrayList tags = layoutProjector.tags;
                // Tags are spread evenly along a spiral. For n tags, tag j gets polar angle
                // acos(-1 + (2j - 1)/n) and azimuth √(nπ) times that angle. With n = 4, z comes
                // out at -0.75, -0.25, 0.25 and 0.75 of the radius.
                for (int size = tags.size(), j = 1; j < size + 1; ++j) {
                    final double acos = Math.acos(-1.0 + (j * 2.0 - 1.0) / size);
                    ((CloudTag) tags.get(j - 1)).x = (int)(layoutProjector.radius * Math.cos(Math.sqrt(size * 3.141592653589793) * acos) * Math.sin(acos));
                    ((CloudTag) tags.get(j - 1)).y = (int)(layoutProjector.radius * Math.sin(Math.sqrt(size * 3.141592653589793) * acos) * Math.sin(acos));
                    ((CloudTag) tags.get(j - 1)).z = (int)(layoutProjector.radius * Math.cos(acos));
                }
                layoutProjector.computeAngles(layoutProjector.inertiaX, layoutProjector.inertiaY);
                layoutProjector.updateAll();
                // Starting at 9999 and 0 lets the first tag set both bounds; with no tags they
                // stay at 9999 and 0.
                layoutProjector.minPopularity = 9999;
                layoutProjector.maxPopularity = 0;
                for (int index = 0; index < tags.size(); ++index) {
                    final int tagPopularity = ((CloudTag)tags.get(index)).popularity;
                    layoutProjector.maxPopularity = Math.max(layoutProjector.maxPopularity, tagPopularity);
                    layoutProjector.minPopularity = Math.min(layoutProjector.minPopularity, tagPopularity);
                }
                for (int index = 0; index < tags.size(); ++index) {
                    // Each tag is initialized a second time, now with the final popularity range
                    // in place.
                    layoutProjector.initTag((CloudTag) tags.get(index));
                }
                final SphereProjector inertiaProjector = cloudView.b;
                // The view's c and d become the projector's inertia before refresh, and d() is
                // called once the projector has been updated.
                inertiaProjector.inertiaX = cloudView.c;
                inertiaProjector.inertiaY = cloudView.d;
                inertiaProjector.refresh();
                cloudView.d();
                return;
            }
            case 24: {
                ((Toolbar)this.target).showOverflowMenu();
                return;
            }
            case 25: {
                final ToolbarMenuHost host = (ToolbarMenuHost) this.target;
                // Job 25 rebuilds the panel menu. Change dispatching is paused while the menu is
                // cleared, created and prepared, and the menu is left empty if either callback
                // returns false.
                final Window.Callback callback = host.windowCallback;
                final Menu menu = host.obtainMenu();
                CallbackToken token;
                if (menu instanceof CallbackToken) {
                    token = (CallbackToken) menu;
                }
                else {
                    token = null;
                }
                if (token != null) {
                    token.stopDispatchingChanges();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, (View)null, menu)) {
                        menu.clear();
                    }
                }
                finally {
                    // Dispatching resumes in finally, so it is restored even when a callback
                    // throws.
                    if (token != null) {
                        token.startDispatchingChanges();
                    }
                }
                return;
            }
            case 26: {
                ((PartCallback)((PartTracker)this.target).callback).getClass();
                return;
            }
            case 27: {
                // Job 27 runs refreshAttachment.
                this.refreshAttachment();
                return;
            }
            case 28: {
                ((StateController)this.target).setState(0);
                return;
            }
            default: {
                ((DragHelper)this.target).setDragState(0);
                return;
            }
        }
    }
}
