/*
 * Runs one of several deferred tasks, chosen by the integer type given at construction, and casts
 * the stored payload to whatever class that branch expects. The branches restore saved view state,
 * recreate an activity with a path that depends on the API level, and step registered spring
 * animations once per frame, requesting the next frame from the choreographer. Others load an
 * emoji font and report to a callback, refresh video player progress and visibility, and forward
 * pause and stop lifecycle events. A type with no case, such as 1 or 4, returns without doing
 * anything.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;

import androidx.activity.ComponentDialog;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

/**
 * Immutable pairing of a branch selector and its argument, so one instance can be posted to a
 * handler or executor more than once.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run(); a value without a case makes run() a no-op.
     */
    public final int type;

    /**
     * Argument for the selected branch; its required class differs per type, for example an
     * Activity for type 2 and a FontLoader for type 11.
     */
    public final Object payload;

    /**
     * No validation happens here; a payload of the wrong class only fails later, with a
     * ClassCastException when run() casts it.
     */
    public TaskRunnable(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Restores the saved registry state into the view lifecycle owner's controller,
                // then drops the reference so that state is not held after it has been consumed.
                ActivityCallback activityCallback = (ActivityCallback) this.payload;
                activityCallback.mViewLifecycleOwner.savedStateController.performRestore(activityCallback.mSavedViewRegistryState);
                activityCallback.mSavedViewRegistryState = null;
                return;
            case 2:
                Activity activity = (Activity) this.payload;
                // A finishing activity is skipped entirely, so no recreation or reflection is
                // attempted on it.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreator.mainHandler;
                    Method method = ActivityRecreator.requestRelaunchMethod;
                    int i = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate() is used directly, with no reflection.
                    if (i >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26 and 27 the relaunch goes through the reflected method, so when
                        // that method was not found the code falls back to recreate().
                        if ((i == 26 || i == 27) && method == null) {
                            activity.recreate();
                            return;
                        }
                        // If neither reflected stop method was found, the reflective path is
                        // abandoned for a plain recreate().
                        if (ActivityRecreator.performStop3ParamsMethod == null && ActivityRecreator.performStop2ParamsMethod == null) {
                            activity.recreate();
                            return;
                        }
                        try {
                            // Reads the activity token by reflection; a null here, or a null
                            // activity thread below, means the private state is unavailable, so
                            // recreate() is used instead.
                            Object obj = ActivityRecreator.tokenField.get(activity);
                            if (obj == null) {
                                activity.recreate();
                                return;
                            }
                            Object obj2 = ActivityRecreator.activityThreadField.get(activity);
                            if (obj2 == null) {
                                activity.recreate();
                                return;
                            }
                            Application application = activity.getApplication();
                            // The listener is registered before the relaunch, and a task carrying
                            // it and the token is posted to the main handler, so that task runs
                            // only after this one returns.
                            ActivityLifecycleListener activityLifecycleListener = new ActivityLifecycleListener(activity);
                            application.registerActivityLifecycleCallbacks(activityLifecycleListener);
                            handler.post(new FlushTask(1, activityLifecycleListener, obj, false));
                            // API 26 and 27 relaunch the activity through the activity thread instead of recreate()
                            boolean z2 = i == 26 || i == 27;
                            try {
                                if (!z2) {
                                    activity.recreate();
                                } else {
                                    Integer num = 0;
                                    // Calls the reflected relaunch method on the activity thread
                                    // with the token, a zero, three false flags and nulls for the
                                    // remaining arguments.
                                    method.invoke(obj2, obj, null, null, num, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                }
                                return;
                            } finally {
                                // Posted in finally, so the task carrying the application and
                                // listener is queued whether the relaunch returns or throws.
                                handler.post(new FlushTask(2, application, activityLifecycleListener, false));
                            }
                        } catch (Throwable unused2) {
                            activity.recreate();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 3:
                // The payload's frame provider holds the AnimationHandler whose callback list this
                // pass steps.
                AnimationHandler animationHandler = (AnimationHandler) ((AnimationHandler) this.payload).frameProvider.handler;
                // This reading is the frame time given to every animation; the second reading
                // below is only compared against delayed start times.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = animationHandler.callbacks;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    AnimationFrame animationFrame = (AnimationFrame) arrayList.get(i2);
                    // Null slots are finished animations awaiting cleanup; keeping them as nulls
                    // leaves indices stable while this loop runs.
                    if (animationFrame == null) {
                        continue;
                    } else {
                        StartTimeMap startTimeMap = animationHandler.startTimes;
                        // An animation whose start time has not yet been reached is skipped this
                        // frame; once that time passes, its entry is removed so later frames no
                        // longer check it.
                        Long l = (Long) startTimeMap.get(animationFrame);
                        if (l != null) {
                            if (l.longValue() >= uptimeMillis2) {
                                continue;
                            }
                            startTimeMap.remove(animationFrame);
                        }
                        long j = animationFrame.lastUpdate;
                        // A lastUpdate of zero marks the first frame: it only records the time and
                        // passes the current value to update() without stepping the spring.
                        if (j == 0) {
                            animationFrame.lastUpdate = uptimeMillis;
                            animationFrame.update(animationFrame.value);
                        } else {
                            animationFrame.lastUpdate = uptimeMillis;
                            float f = AnimationFrame.getHandler().scaleFactor;
                            // Elapsed time is divided by the duration scale; for example, 32 ms
                            // since the last frame at a scale of 2.0 gives a 16 ms step. A scale
                            // of zero gives a step of Integer.MAX_VALUE.
                            long j2 = f == 0.0f ? Integer.MAX_VALUE : (long) ((uptimeMillis - j) / f);
                            SpringAnimation springAnimation = (SpringAnimation) animationFrame;
                            // pendingFinal holds a requested new final position; Float.MAX_VALUE
                            // means none is pending.
                            float f2 = springAnimation.pendingFinal;
                            boolean finished;
                            // On this path any pending final position is applied first, and the
                            // animation jumps to the final position with zero velocity, finishing
                            // in a single frame.
                            if (springAnimation.firstFrame) {
                                if (f2 != Float.MAX_VALUE) {
                                    SpringForce springForce = springAnimation.spring;
                                    springForce.finalPosition = f2;
                                    springAnimation.pendingFinal = Float.MAX_VALUE;
                                }
                                springAnimation.value = (float) springAnimation.spring.finalPosition;
                                springAnimation.velocity = 0.0f;
                                springAnimation.firstFrame = false;
                                finished = true;
                            } else {
                                SpringForce springForce2 = springAnimation.spring;
                                float f3 = springAnimation.value;
                                float f4 = springAnimation.velocity;
                                if (f2 != Float.MAX_VALUE) {
                                    // With a pending target the step is split in half: the first
                                    // half moves toward the old final position, then the target is
                                    // switched and the second half starts from the resulting
                                    // position and velocity. For example, a 16 ms step becomes two
                                    // 8 ms steps.
                                    long j3 = j2 / 2;
                                    MotionState computeState = springForce2.computeState(f3, f4, j3);
                                    SpringForce springForce3 = springAnimation.spring;
                                    springForce3.finalPosition = springAnimation.pendingFinal;
                                    springAnimation.pendingFinal = Float.MAX_VALUE;
                                    MotionState computeState2 = springForce3.computeState(computeState.position, computeState.velocity, j3);
                                    springAnimation.value = computeState2.position;
                                    springAnimation.velocity = computeState2.velocity;
                                } else {
                                    MotionState computeState3 = springForce2.computeState(f3, f4, j2);
                                    springAnimation.value = computeState3.position;
                                    springAnimation.velocity = computeState3.velocity;
                                }
                                // Keeps the value within minValue and Float.MAX_VALUE.
                                springAnimation.value = Math.max(springAnimation.value, springAnimation.minValue);
                                springAnimation.value = Math.min(springAnimation.value, Float.MAX_VALUE);
                                float f5 = springAnimation.velocity;
                                SpringForce springForce4 = springAnimation.spring;
                                springForce4.getClass();
                                // The spring counts as settled when both the speed and the
                                // distance to the final position are below the spring's
                                // thresholds; the value then snaps exactly to the final position.
                                if (Math.abs(f5) < springForce4.velocityThreshold && Math.abs(springAnimation.value - ((float) springForce4.finalPosition)) < springForce4.valueThreshold) {
                                    springAnimation.value = (float) springAnimation.spring.finalPosition;
                                    springAnimation.velocity = 0.0f;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            // Clamped again on the base frame fields before update() receives the
                            // value.
                            animationFrame.value = Math.min(animationFrame.value, Float.MAX_VALUE);
                            animationFrame.value = Math.max(animationFrame.value, animationFrame.minValue);
                            animationFrame.update(animationFrame.value);
                            // A finished animation stops running and loses its delayed-start
                            // entry. Its slot is set to null rather than removed because the outer
                            // loop is still walking this list; needsCleanup defers the compaction
                            // to after the loop.
                            if (finished) {
                                ArrayList arrayList2 = animationFrame.pendingCallbacks;
                                animationFrame.running = false;
                                AnimationHandler handler2 = AnimationFrame.getHandler();
                                handler2.startTimes.remove(animationFrame);
                                ArrayList arrayList3 = handler2.callbacks;
                                int indexOf = arrayList3.indexOf(animationFrame);
                                if (indexOf >= 0) {
                                    arrayList3.set(indexOf, null);
                                    handler2.needsCleanup = true;
                                }
                                // Resetting lastUpdate to zero makes the next start of this
                                // animation take the first-frame path above.
                                animationFrame.lastUpdate = 0L;
                                int i3 = 0;
                                while (i3 < arrayList2.size()) {
                                    if (arrayList2.get(i3) != null) {
                                        throw CallUtils.listItemError(i3, arrayList2);
                                    }
                                    i3++;
                                }
                                // Walking from the end lets remove(index) run without shifting
                                // indices that are still to be visited.
                                for (int size = arrayList2.size() - 1; size >= 0; size--) {
                                    if (arrayList2.get(size) == null) {
                                        arrayList2.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction runs once, after the whole pass; on API 33 and later an emptied list
                // also unregisters the commit listener.
                if (animationHandler.needsCleanup) {
                    for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                        if (arrayList.get(size2) == null) {
                            arrayList.remove(size2);
                        }
                    }
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        animationHandler.commitListener.unregister();
                    }
                    animationHandler.needsCleanup = false;
                }
                // While any animation remains, a new frame callback is posted so this step runs
                // again on the next frame; otherwise no further frame is requested.
                if (arrayList.size() > 0) {
                    TypedStateHolder choreographerHolder = animationHandler.choreographerHolder;
                    ((Choreographer) choreographerHolder.primary).postFrameCallback(new FrameCallback(animationHandler.task));
                    return;
                }
                return;
            case 5:
                ((CarouselLayoutManager) this.payload).s0();
                return;
            case 6:
                ((BaseActivity) this.payload).invalidateMenu();
                return;
            case 7:
                // Runs the stored action at most once, because the field is cleared after the
                // action returns. If the action throws, the field keeps its value.
                PendingAction pendingAction = (PendingAction) this.payload;
                Runnable runnable = pendingAction.action;
                if (runnable != null) {
                    runnable.run();
                    pendingAction.action = null;
                    return;
                }
                return;
            case 8:
                ComponentDialog.a((ComponentDialog) this.payload);
                return;
            case 9:
                Dispatcher.dispatch(4, (ArrayList) this.payload);
                return;
            case 10:
                ((Disposable) this.payload).dispose();
                return;
            case 11:
                FontLoader fontLoader = (FontLoader) this.payload;
                // If no callback is registered the load is skipped; the check uses the same lock
                // as the success and failure reports below.
                synchronized (fontLoader.lock) {
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fetch = fontLoader.fetch();
                    int i4 = fetch.statusCode;
                    if (i4 == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any non-zero status is turned into an exception, which the outer catch
                    // reports through onFailed.
                    if (i4 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i4 + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        Method method2 = TraceReflection.traceMethod;
                        // Each beginSection is matched by an endSection on both the success and
                        // the exception paths, so the outer section ends even when building the
                        // typeface or the metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        AppHelper appHelper = fontLoader.helper;
                        Context context = fontLoader.context;
                        appHelper.getClass();
                        Typeface createTypeface = TypefaceBuilder.instance.createTypeface(context, new FontResult[]{fetch}, 0);
                        MappedByteBuffer mapFile = MathUtils.mapFile(fontLoader.context, fetch.uri);
                        // Both the mapped font file and the typeface are required to build the
                        // metadata repository.
                        if (mapFile == null || createTypeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new MetadataRepo(createTypeface, DpUtils.readMetadata(mapFile));
                        } catch (Throwable th) {
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th2) {
                        Trace.endSection();
                        throw th2;
                    }
                    Trace.endSection();
                    // The callback is re-read and null-checked under the lock rather than reused
                    // from the earlier check, because loading ran without the lock held.
                    synchronized (fontLoader.lock) {
                        FontCallback fontCallback = fontLoader.callback;
                        if (fontCallback != null) {
                            fontCallback.onLoaded(metadataRepo);
                        }
                    }
                    // release() follows the success report here and the failure report in the
                    // catch below.
                    fontLoader.release();
                } catch (Throwable th3) {
                    synchronized (fontLoader.lock) {
                        FontCallback fontCallback2 = fontLoader.callback;
                        if (fontCallback2 != null) {
                            fontCallback2.onFailed(th3);
                        }
                    }
                    fontLoader.release();
                }
                return;
            case 13:
                VideoPlayerBase videoPlayerBase = (VideoPlayerBase) ((PlayerHolder) this.payload).player;
                long currentPositionWhenPlaying = videoPlayerBase.getCurrentPositionWhenPlaying();
                long duration = videoPlayerBase.getDuration();
                // Playback percentage, with a zero duration replaced by 1 to avoid division by
                // zero; for example, 45000 ms of 180000 ms gives 25.
                int i5 = (int) ((currentPositionWhenPlaying * 100) / (duration == 0 ? 1 : duration));
                VideoPlayerImpl videoPlayerImpl = (VideoPlayerImpl) videoPlayerBase;
                videoPlayerImpl.lastPlayPosition = currentPositionWhenPlaying;
                // While seeking, neither bar is touched, but the time texts and the seek bar below
                // are still refreshed.
                if (!videoPlayerImpl.seeking) {
                    // A pendingProgress of -1 means there is no pending target. While the target
                    // is still ahead of playback, for example 60 against 40, the seek bar shows 40
                    // and the time texts are left unchanged; once playback reaches it, the marker
                    // is cleared.
                    int i6 = videoPlayerImpl.pendingProgress;
                    if (i6 != -1) {
                        if (i6 > i5) {
                            videoPlayerImpl.seekBar.setProgress(i5);
                            return;
                        }
                        videoPlayerImpl.pendingProgress = -1;
                    } else {
                        videoPlayerImpl.progressBar.setProgress(i5);
                    }
                }
                // The current time text is only written once playback has moved past zero; the
                // duration text and seek bar are refreshed on every path that reaches here.
                if (currentPositionWhenPlaying != 0) {
                    videoPlayerImpl.currentTimeView.setText(Kotlin_Utils.formatTime(currentPositionWhenPlaying));
                }
                videoPlayerImpl.durationView.setText(Kotlin_Utils.formatTime(duration));
                videoPlayerImpl.seekBar.setProgress(i5);
                return;
            case 14:
                VideoPlayerImpl videoPlayerImpl2 = (VideoPlayerImpl) this.payload;
                // INVISIBLE (4) hides the buffering, pause and cover views while keeping their
                // layout space; the seek bar is made VISIBLE (0) unless playState is 2.
                videoPlayerImpl2.bufferingView.setVisibility(4);
                videoPlayerImpl2.pauseView.setVisibility(4);
                videoPlayerImpl2.coverView.setVisibility(4);
                if (videoPlayerImpl2.playState != 2) {
                    videoPlayerImpl2.seekBar.setVisibility(0);
                    return;
                }
                return;
            case 15:
                ((MainThreadDisposable) this.payload).onDispose();
                return;
            case 16:
                PopupHelper.dismiss((PopupHelper) this.payload);
                return;
            case 19:
                LifecycleCounter lifecycleCounter = (LifecycleCounter) this.payload;
                LifecycleRegistry lifecycleRegistry = lifecycleCounter.registry;
                // With no resume count left, ON_PAUSE is dispatched and recorded in pausedPending;
                // ON_STOP follows only when the start count is also zero and a pause has been
                // recorded.
                if (lifecycleCounter.resumeCount == 0) {
                    lifecycleCounter.pausedPending = true;
                    lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleCounter.startCount == 0 && lifecycleCounter.pausedPending) {
                    lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    lifecycleCounter.stoppedPending = true;
                    return;
                }
                return;
            case 20:
                SideSheetTask sideSheetTask = (SideSheetTask) this.payload;
                // pending is cleared before either branch runs, so the task counts as no longer
                // queued even when both branches do nothing.
                sideSheetTask.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetTask.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper is still dragging, settle is requested again with the same
                // state; otherwise x is applied only when h equals 2.
                if (dragHelper != null && dragHelper.isDragging()) {
                    sideSheetTask.settle(sideSheetTask.state);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(sideSheetTask.state);
                        return;
                    }
                    return;
                }
        }
    }
}
