/*
 * Packs many unrelated roles into one class: two untyped slots, primary and secondary, plus a type
 * tag, where the constructor used decides what the slots hold and therefore which methods may be
 * called. One group treats primary as an int tag array, with -1 meaning empty, and secondary as a
 * position-sorted marker list, keeping the markers in step as ranges are inserted, deleted or
 * trimmed. Another treats primary as a key map and secondary as the head of a circular list of
 * grouped values, which are reused and evicted by list order. The rest forward callbacks to the
 * slot objects, with dispatchResult and toString switching on type.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Choreographer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public final class TypedStateHolder implements ResultHandler,
        ActionModeCallback,
        TransformationSource,
        ResultListener,
        ResourceEncoder,
        TextFilter,
        Callback,
        OnProgressUpdate,
        ScrollListener {
    /**
     * What these slots hold depends on the constructor and type: a map, an int array, a callback,
     * a pool or a view; every method casts them to the types it expects.
     */
    public Object primary;
    public Object secondary;
    /**
     * Chooses the branch in dispatchResult and toString; none of the other methods read it.
     */
    public final int type;

    
    /**
     * Types 10, 15, 26 and 27 get slot contents suited to their role; any other type gets the
     * calling thread's Choreographer and Looper.
     */
    public TypedStateHolder(int type) {
        this.type = type  ;
        switch (type) {
            default:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                break;
            case 10:
                // Map plus pool for releaseLock, which hands freed entries back to the
                // OpenSdkLogger held in secondary.
                this.primary = new HashMap();
                this.secondary = new OpenSdkLogger(19);
                break;
            case 15:
                // Sentinel head of the circular list walked by putEntry, takeLast, evictOldest and
                // toString, while the map finds a group by key without walking.
                this.secondary = new LinkedEntry(null);
                this.primary = new HashMap();
                break;
            case 26:
                // The key list keeps first-request order for getOrAddKeyList, and
                // findImplementations follows that order.
                this.secondary = new ArrayList();
                this.primary = new HashMap();
                break;
            case 27:
                this.primary = new JsonDiskCache(1, ServerConfigRecord.class, "v1");
                this.secondary = new JsonDiskCache(1, ServerConfig.class, "v1");
        }
    }

    public TypedStateHolder(Object primary, int type, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Takes secondary before primary, the reverse of the three-argument constructor.
     */
    public TypedStateHolder(int type, Object secondary, Object primary, boolean flag) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Type 16 layout for createRequestManager, where primary maps each lifecycle to its request
     * manager.
     */
    public TypedStateHolder(SpanCheckLegacy spanCheck) {
        this.type = 16;
        this.primary = new HashMap();
        this.secondary = spanCheck;
    }

    public TypedStateHolder(ClipUploadTask task) {
        this.type = 17;
        ResultDispatcher result = new ResultDispatcher(task);
        this.secondary = new ImageOptions(1);
        this.primary =(ResultDispatcher) result;
    }

    public TypedStateHolder(Animation animation) {
        this.type = 13;
        this.primary = (Animation) animation;
        this.secondary = (Animator) null;
    }

    public TypedStateHolder(Animator animator) {
        this.type =13;
        this.primary =(Animation) null;
        this.secondary = (Animator) animator;
    }

    /**
     * Only secondary is set, because updateCardPadding reads the card from it; primary stays null.
     */
    public TypedStateHolder(CardView card) {
        this.type = 6;
        this.secondary = card;
    }


    /**
     * Walks the keys in first-registered order and keeps each binding whose baseType is baseType
     * or one of its supertypes and whose implType is assignable to interfaceType. An
     * implementation is added once, at its first match. Keys with no list are skipped.
     */
    public synchronized ArrayList findImplementations(Class baseType, Class interfaceType) {
        ArrayList result =new ArrayList();
        ArrayList keys = (ArrayList) this.secondary;
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            String key = (String) keys.get(i);
            List bindings = (List) ((HashMap) this.primary).get(key);
            if (bindings == null) {
                continue;
            }
            Iterator iterator = bindings.iterator();
            while (iterator.hasNext()) {
                TypeBinding binding = (TypeBinding) iterator.next();
                if (binding.baseType.isAssignableFrom(baseType)
                        && interfaceType.isAssignableFrom(binding.implType)) {
                    if (!result.contains(binding.implType)) {
                        result.add(binding.implType);
                    }
                }
            }
        }
        return result;
    }
    /**
     * Clears tags from position through the next marker at or after it, removes that marker, and
     * returns the exclusive end of the cleared range. Example: length 20, markers at 5 and 9,
     * position 5: the marker at 5 is dropped first, the one at 9 is taken, slots 5 to 9 become -1
     * and 10 is returned. With no such marker it clears to the end and returns the length; with no
     * array, or a position at or past the end, it returns -1.
     */
    public int trimFrom(int position) {
        int[] primaryArray = (int[]) this.primary;
        if (primaryArray == null || position >= primaryArray.length) {
            return -1;
        }
        int cut;
        if (((ArrayList) this.secondary) != null) {

            Marker marker = findMarkerAt(position);
            if (marker != null) {
                ((ArrayList) this.secondary).remove(marker);
            }
            int size = ((ArrayList) this.secondary).size();
            int index = -1;
            for (int i = 0; i < size; i++) {
                // The list is kept sorted by addSorted, so the first hit is the nearest marker.
                if (((Marker) ((ArrayList) this.secondary).get(i)).position >= position) {
                    index = i;

                    break;
                }
            }
            if(index != -1) {
                Marker found = (Marker) ((ArrayList) this.secondary).get(index);
                ((ArrayList) this.secondary).remove(index);
                cut = found.position;
            }
            else {
                cut=-1;
            }
        }
        else{
            cut=-1;
        }
        int[] arr = (int[]) this.primary;
        if (cut == -1) {
            Arrays.fill(arr, position, arr.length, -1);
            return ((int[]) this.primary).length;
        }
        // Adding one includes the marker's own slot in the cleared range, and min keeps the end
        // inside the array.
        cut = cut + 1;
        int min = Math.min(cut, arr.length);
        Arrays.fill((int[]) this.primary, position, min, -1);
        return min;
    }
    /**
     * Opens length empty slots at index. The array is first grown until index + length is a valid
     * index, then the tail shifts right within the array and loses whatever passes its end. The
     * gap is set to -1, and markers at or past index move up by length; for example, index 3 with
     * length 2 turns a marker at 4 into 6. Does nothing with no array or an index at or past the
     * end.
     */
    public void insertGap(int index, int length) {
        int[] tags = (int[])this.primary;
        if (tags != null && index < tags.length) {
            int end = index + length;
            this.ensureCapacity(end);
            tags = (int[])this.primary;
            System.arraycopy(tags, index, tags, end, tags.length - index - length);
            Arrays.fill((int[])this.primary, index, end, -1);
            List markers = (ArrayList) this.secondary;
            if (markers != null) {
                int i;
                for (i = markers.size() - 1; i >= 0; --i) {
                    Marker marker = (Marker) ((ArrayList) this.secondary).get(i);
                    int pos = marker.position;
                    if (pos >= index) {
                        marker.position = pos + length;
                    }
                }
            }
        }
    }

    /**
     * Closes length slots at index: later tags shift left, the freed last length slots become -1,
     * markers inside [index, index + length) are dropped and later ones move down. Example: index
     * 3 with length 2 drops markers at 3 and 4 and moves one at 7 to 5.
     */
    public void deleteRange(int index, int length) {
        int[] tags = (int[])this.primary;
        if (tags != null && index < tags.length) {
            int end = index + length;
            this.ensureCapacity(end);
            tags = (int[])this.primary;
            System.arraycopy(tags, end, tags, index, tags.length - index - length);
            tags = (int[])this.primary;
            Arrays.fill(tags, tags.length - length, tags.length, -1);
            List markers = (ArrayList) this.secondary;
            if (markers != null) {
                int i;
                // Runs backwards so that removing by index does not skip the next marker.
                for (i = markers.size() - 1; i >= 0; --i) {
                    Marker marker = (Marker) ((ArrayList) this.secondary).get(i);
                    int pos = marker.position;
                    if (pos >= index) {
                        if (pos < end) {
                            ((ArrayList) this.secondary).remove(i);
                        } else {
                            marker.position = pos - length;
                        }
                    }
                }
            }
        }
    }
    /**
     * Appends value to the group for key. A new group is linked right after the head sentinel and
     * put in the map; for a known key the passed key is recycled, because the map already holds an
     * equal one.
     */
    public void putEntry(Poolable key, Object value) {
        HashMap cache = (HashMap) this.primary;
        LinkedEntry removed = (LinkedEntry) cache.get(key);
        if (removed == null) {
            removed = new LinkedEntry(key);
            removed.next = removed;
            LinkedEntry linkedEntry = (LinkedEntry) this.secondary;
            removed.next = linkedEntry.next;
            removed.prev = linkedEntry;
            linkedEntry.next = removed;
            removed.next.prev = removed;
            cache.put(key, removed);
        } else {
            key.recycle();
        }
        if (removed.values == null) {
            removed.values = new ArrayList();
        }
        removed.values.add(value);
    }
    /**
     * Decrements the entry's interestedThreads under this object's monitor; at zero the entry
     * leaves the map and goes back to the pool. The lock itself is unlocked only after the monitor
     * is left, and a count already below 1 throws IllegalStateException.
     */
    public void releaseLock(String key) {
        LockEntry removed;
        synchronized(this) {
            removed = (LockEntry) ((HashMap) this.primary).get(key);
            DpUtils.checkNotNull(removed, "Argument must not be null");
            int n = removed.interestedThreads;
            if (n < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key + ", interestedThreads: " + removed.interestedThreads);
            }

            removed.interestedThreads = n - 1;
            if (removed.interestedThreads == 0) {
                LockEntry fetched = (LockEntry) ((HashMap) this.primary).remove(key);
                // Checks, by equals, that the map gave back the entry that was decremented before
                // pooling it.
                if (!fetched.equals(removed)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + removed + ", but actually removed: " + fetched + ", safeKey: " + key);
                }

                OpenSdkLogger logger = (OpenSdkLogger)this.secondary;
                logger.recycle(fetched);
            }
        }

        removed.lock.unlock();
    }
    /**
     * Walks from head.next, the end farthest from where takeLast places groups, and pops the last
     * value of the first group that has one. Empty groups met on the way are unlinked, dropped
     * from the map and have their keys recycled; getting back to the head returns null.
     */
    public Object evictOldest() {
        LinkedEntry head = (LinkedEntry) this.secondary;
        LinkedEntry entry = head.next;
        while (true) {
            if (entry.equals(head)) {
                return null;
            }
            Object key = entry.key;
            Object value = null;
            ArrayList values = entry.values;
            int size = (values != null ? values.size() : 0);
            if(size>0) {
                Object removedValue = entry.values.remove(size - 1);
                value=removedValue;
            }
            else
                value=null;
            if (value != null) {
                return value;
            }
            entry.next.prev = entry.prev;
            entry.prev.next = entry.next;
            HashMap cache =(HashMap) this.primary;
            cache.remove(key);
            ( (Poolable) key).recycle();
            // The unlinked entry still holds its next pointer, so the walk continues with the
            // following group.
            entry=entry.next;
        }
    }
    /**
     * Stores the four values in the card's d rectangle, then passes each value plus the matching
     * side of c to CardView.a; for example, left 4 with c.left 2 passes 6.
     */
    public void updateCardPadding(int left, int top, int right, int bottom) {
        CardView card = (CardView) this.secondary;
        card.d.set(left, top, right, bottom);
        Rect rect = card.c;
        CardView.a(card,
                left + rect.left,
                top + rect.top,
                right + rect.right,
                bottom + rect.bottom);
    }
    /**
     * Types 19 and 20 run the same steps: a failed result goes to ConfigHandler.handleError, a
     * pending call is stored or chained onto the existing one, and the result then goes to the
     * ActionHandler in primary whether it failed or not. Other types forward to the UploadSession
     * in secondary with primary cast to ClipUploadTask for 22 and 24, to ActionHandler for 23 and
     * to UploadCallback otherwise.
     */
    @Override
    public void dispatchResult(CallResult callResult, PendingCall pendingCallIgnore, JSONObject jsonObject) {
        switch (type) {

            case 19: {
                ConfigHandler configHandler =(ConfigHandler) secondary;
                if (!callResult.isSuccessful()) {
                    ConfigHandler.handleError(configHandler, callResult, jsonObject);
                }
                if (pendingCallIgnore != null) {
                    if (configHandler.pendingCall == null) {
                        configHandler.pendingCall = pendingCallIgnore;
                    } else {
                        configHandler.pendingCall.chain(pendingCallIgnore);
                    }
                }
                (( ActionHandler) this.primary).handleConfigResult(callResult, jsonObject);
                return;
            }
            case 20: {
                ConfigHandler configHandler =(ConfigHandler) secondary;
                if (!callResult.isSuccessful()) {
                    ConfigHandler.handleError(configHandler, callResult, jsonObject);
                }
                if (pendingCallIgnore != null) {
                    if (configHandler.pendingCall == null) {
                        configHandler.pendingCall = pendingCallIgnore;
                    } else {
                        configHandler.pendingCall.chain(pendingCallIgnore);
                    }
                }
                (( ActionHandler) this.primary).handleConfigResult(callResult, jsonObject);
                return;
            }
            case 22:
                 ( (UploadSession) this.secondary).dispatchResult(callResult, pendingCallIgnore, jsonObject,( ClipUploadTask) this.primary);
                 return;
            case 23:
                ( (UploadSession) this.secondary).dispatchResult(callResult, pendingCallIgnore, jsonObject,(  ActionHandler) this.primary);
                return;
            case 24:
                ( (UploadSession) this.secondary).dispatchResult(callResult, pendingCallIgnore, jsonObject,(   ClipUploadTask) this.primary);
                return;
            default:
            ( (UploadSession) this.secondary).dispatchResult(callResult, pendingCallIgnore, jsonObject,( UploadCallback) this.primary);
            return;
        }
    }

       @Override
    public boolean onCreateActionMode(CompatActionMode mode, Menu menu) {
        return ((ActionModeCallback) this.primary).onCreateActionMode(mode, menu);
    }
    @Override
    public boolean onActionItemClicked(CompatActionMode mode, MenuItem item) {
        return ((ActionModeCallback) this.primary).onActionItemClicked(mode, item);
    }
    @Override
    public void onResult(CallResult result, PendingCall pending, ResponseValue response) {
        ResponseValue[] holderArray = (ResponseValue[]) this.primary;
        // The response is written before the latch counts down, so a thread returning from await
        // on that latch finds it in slot 0.
        holderArray[0] = response;
        HelperAdapter adapter = (HelperAdapter) this.secondary;
        ((CountDownLatch) adapter.payload).countDown();
    }
    @Override
    public boolean encodeResource(Object data, File file, Options options) {
        Resource resource =( Resource) data;
        BitmapEncoder encoder =  (BitmapEncoder) this.secondary;
        Bitmap bitmap;
        // Expects the resource to hold a BitmapDrawable; its bitmap is wrapped with the pool from
        // primary before encoding.
        bitmap =((BitmapDrawable) resource.get()).getBitmap();
        BitmapPool pool = (BitmapPool) this.primary;
        ResourceWrapper wrapper =  new ResourceWrapper(pool, bitmap);
        return encoder.encode(wrapper, file, options);
    }
    @Override
    public boolean onPrepareActionMode(CompatActionMode mode, Menu menu) {
        DelegateImpl delegate = ( DelegateImpl) this.secondary;
        ViewGroup decorView = delegate.decorView;
        WeakHashMap viewMap = ViewTagStore.viewMap;
        // The decor view's layout is refreshed before the wrapped callback prepares the mode.
        ViewCompatUtil.refreshLayout(decorView);
        return ((ActionModeCallback) this.primary).onPrepareActionMode(mode, menu);
    }
    @Override
    public void onScrollChanged(NestedScrollView scrollView, int scrollY) {
        ScrollHelper.syncScroll(scrollView, (View)this.primary,(View) this.secondary);
    }
    @Override
    public Object getResult() {
        // Null until accept has added a span.
        return (SpannableWrapper)this.primary;
    }
    @Override
    public TransformationType getTransformationType(Options options) {
        return TransformationType.TRANSFORMED;
    }
    /**
     * The wrapped callback is told first. Then any pending update runnable is removed, an action
     * mode view fades to alpha 0 with a listener on the new animation, the app callback hears that
     * the mode finished, and actionMode is cleared before layout and window state are refreshed.
     */
    @Override
    public void onDestroyActionMode(CompatActionMode mode) {
        ((ActionModeCallback) this.primary).onDestroyActionMode(mode);
        DelegateImpl delegate = ( DelegateImpl) this.secondary;
        if (delegate.hasPendingUpdate != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.pendingUpdateRunnable);
        }
        if (delegate.actionModeView != null) {
            ViewAnimator animator = delegate.actionModeAnimator;
            if (animator != null) {
                animator.cancel();
            }
            animator = ViewTagStore.animate(delegate.actionModeView);
            animator.setAlpha(0.0f);
            delegate.actionModeAnimator = animator;
            animator.setListener(new ViewAnimListener(2, this));
        }
        delegate.appCallback.onSupportActionModeFinished(delegate.actionMode);
        delegate.actionMode = null;
        ViewGroup decorView = delegate.decorView;
        WeakHashMap viewMap = ViewTagStore.viewMap;
        ViewCompatUtil.refreshLayout(decorView);
        delegate.updateWindowState();
    }

    @Override
    public void onProgress(long bytesDone, long totalBytes) {
        ((UpdateState)this.primary).bytesDone = bytesDone;
        ((ChunkedUploader)this.secondary).recordResult(false);
    }

    @Override
    public Type getDataType() {
        return (Type)this.primary;
    }

    @Override
    public boolean accept(CharSequence s, int i, int i2, SpanSource spanSource) {
        // Sources with flag bit 4 set are accepted without adding a span.
        if ((spanSource.flags & 4) > 0) return true;
        // The wrapper is built on first need, reusing s when it is already Spannable and copying
        // it otherwise, so later spans land on the same text.
        if ((SpannableWrapper)this.primary == null) this.primary = new SpannableWrapper(s instanceof Spannable ? (Spannable) s : new SpannableString(s));
        SpanCheckLegacy spanCheckLegacy = (SpanCheckLegacy) this.secondary;
        spanCheckLegacy.getClass();
        ((SpannableWrapper)this.primary).setSpan(new SpanWrapper(spanSource), i, i2, 33);
        return true;
    }
    public boolean hasValue() {
        // True whenever secondary is non-null, whatever the Boolean's value.
        return ((Boolean) this.secondary) != null;
    }
    /**
     * Keeps markers sorted by position with at most one marker per position. An equal one is
     * replaced in place; otherwise the new marker goes before the first larger one, or at the end.
     * Example: [2, 5, 9] plus 5 gives [2, new 5, 9], and plus 7 gives [2, 5, 7, 9].
     */
    public void addSorted(Marker marker) {
        if (((ArrayList) this.secondary) == null) {
            this.secondary = new ArrayList();
        }
        int size = ((ArrayList) this.secondary).size();
        for (int i = 0; i < size; i++) {
            Marker marker2 = (Marker) ((ArrayList) this.secondary).get(i);
            if (marker2.position == marker.position) {
                ((ArrayList) this.secondary).remove(i);
            }
            if (marker2.position >= marker.position) {
                ((ArrayList) this.secondary).add(i, marker);
                return;
            }
        }
        ((ArrayList) this.secondary).add(marker);
    }
    @Override
    public Object adaptCall(ApiCall apiCall) {
        Executor executor = ( Executor) this.secondary;
        // Without an executor the call is returned as it is; otherwise it is wrapped in an
        // ExecutorCall.
        return executor == null ? apiCall : (Object) new ExecutorCall(executor, apiCall);
    }
    @Override
    public void onFailure(Call call, IOException iOException) {
        // Reports against the stored ApiCall, not OkHttp's Call; anything the callback throws is
        // logged and not passed back to OkHttp.
        try {
            ((Callback2) this.primary).onFailure((ApiCall)this.secondary, iOException);
        } catch (Throwable th) {
            ImageSizing.logThrowable(th);
            th.printStackTrace();
        }
    }
    @Override
    public void onResponse(Call call, Response response) {
         Callback2 callback =(Callback2) this.primary;
         ApiCall apiCall=(ApiCall) this.secondary;
        
            Response2  response2;
            // Parsing comes first; if it throws, the callback gets onFailure instead of
            // onResponse, and a throw from either callback is only logged.
            try {
                response2 = apiCall.parseResponse(response); 
            } catch (Throwable e) {
                ImageSizing.logThrowable(e);
               try {
                   callback.onFailure(apiCall, e); 
               }
               catch (Throwable t) {
                   ImageSizing.logThrowable(t);
                   t.printStackTrace(); 
               }
                return;
            }
        try {
            callback.onResponse(apiCall, response2);
        } catch (Throwable e) {
            ImageSizing.logThrowable(e);
            e.printStackTrace();
        }
    }

    public void clearAll() {
        int[] tags = (int[])this.primary;
        if (tags != null) {
            // Keeps the array length and resets every tag to -1, while the marker list is dropped
            // entirely.
            Arrays.fill(tags, -1);
        }
        this.secondary = null;
    }
    /**
     * A result code above 99 bypasses the count. Otherwise only the call that brings the counter
     * exactly to the threshold goes on; with threshold 3, only the third call does. The scheduled
     * flag then lets setListener run only while it was still false.
     */
    public void scheduleUpdate( UpdateRequest request ) {
        boolean skipDelay;
        if((request == null || request.result == null)
                ||
                request.result.code <= 99){
            skipDelay = false;
        }
        else {
            skipDelay = true;
        }
        int counter;
        ScheduleState state = (ScheduleState) this.primary;
        synchronized (state) {
            counter = ++state.counter;
        }
        if (!skipDelay && counter != state.threshold) {
            return;
        }
        synchronized (state) {
            if (state.scheduled) {
                return;
            }
            state.scheduled = true;
        }
        ((QqConnectClient)this.secondary).setListener(request);
    }
    /**
     * Makes capacity a valid index. A missing array starts with max(capacity, 10) + 1 slots, for
     * example 11 for capacity 4. A short array doubles until its length passes capacity, for
     * example 11 to 22 to 44 for capacity 30. New slots are filled with -1.
     */
    public void ensureCapacity(int capacity) {
        int[] array = (int[])this.primary;
        if (array == null) {
            this.primary = new int[Math.max(capacity, 10) + 1];
            Arrays.fill((int[])this.primary, -1);
            return;
        }
        if (capacity >= array.length) {
            int len;
            for (len = array.length; len <= capacity; len *= 2) {}
            this.primary = new int[len];
            System.arraycopy(array, 0, (int[])this.primary, 0, array.length);
            int[] grown = (int[])this.primary;
            Arrays.fill(grown, array.length, grown.length, -1);
        }
    }
    public void truncate(int position) {
        List markers = (ArrayList) this.secondary;
        if (markers != null) {
            for (int i = markers.size() - 1; i >= 0; --i) {
                Marker marker = (Marker) ((ArrayList) this.secondary).get(i);
                if (marker.position >= position) {
                    ((ArrayList) this.secondary).remove(i);
                }
            }
        }
        // With no marker left at or past position, trimFrom clears to the end of the array.
        this.trimFrom(position);
    }
    /**
     * Finds or creates the group for key, recycling the passed key when a group exists, and moves
     * the group just before the head sentinel so that evictOldest reaches it last. It then pops
     * the group's last value, or returns null when there is none.
     */
    public Object takeLast(Poolable key) {
        HashMap cache = (HashMap)this.primary;
        LinkedEntry queue = (LinkedEntry)cache.get(key);
        if (queue == null) {
            queue = new LinkedEntry(key);
            cache.put(key, queue);
        } else {
            key.recycle();
        }
        queue.next.prev = queue.prev;
        queue.prev.next = queue.next;
        LinkedEntry linkedEntry=queue;
        LinkedEntry head = (LinkedEntry)this.secondary;
        // Links the group between the old tail and the head.
        linkedEntry.next = head;
        linkedEntry.prev = head.prev;
        queue.prev.next = queue;
        queue.next.prev = queue;
        ArrayList values = queue.values;
        int size = values != null ? values.size() : 0;
        if(size>0) 
            return queue.values.remove(size - 1);
        else
        return null;
    }
    @Override
    public String toString() {
        switch (type) {

            // Lists groups from head.prev back toward head as {key:count} and trims the last ", ",
            // giving for example GroupedLinkedMap( {a:2}, {b:0} ); other types fall back to
            // Object.toString.
            case 15: StringBuilder sb = new StringBuilder();
                sb.append("GroupedLinkedMap( ");
                boolean hadAtLeastOneItem = false;
                LinkedEntry entry = (LinkedEntry) this.secondary;
                for (LinkedEntry last = entry.prev; !last.equals(entry); last = last.prev) {
                    hadAtLeastOneItem = true;
                    sb.append('{');
                    sb.append(last.key);
                    sb.append(':');
                    ArrayList values = last.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                }
                if (hadAtLeastOneItem) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
        }
        return super.toString();
    }
    public synchronized ArrayList findSubclasses(Class cls) {
        return ((ResultDispatcher)primary).collect(cls);
    }
    /**
     * Scans the sorted list from the start and stops at the first marker at or past endIndex.
     * Returns the first marker at or after startIndex whose kind matches, or any marker when kind
     * is 0 or the marker is paired.
     */
    public Marker findMarker(int startIndex, int endIndex, int kind) {
        List markers = (ArrayList) this.secondary;
        if(markers != null)
        {
            int size = markers.size();
            for(int i =0;i<size;i++) {
            Marker marker = (Marker) ((ArrayList) this.secondary).get(i);
            int pos = marker.position;
            if(pos>=endIndex) break;

            if(pos>=startIndex && (kind==0 || marker.kind==kind || marker.paired)){
                return marker;
            }
            }
        }
        return null;
    }
    public Marker findMarkerAt(int position) {
        List markers = (ArrayList) this.secondary;
        if(markers != null)
        { for(int i = markers.size()-1;i>=0;--i) {
            Marker marker = (Marker) ((ArrayList) this.secondary).get(i);
            if(marker.position==position) return marker;
        }
        }
        return null;
    }


    /**
     * Records key once, in first-request order, and creates an empty list on first access; the
     * returned list is the one stored in the map, so adding to it changes the registry.
     */
    public synchronized List getOrAddKeyList(String key) {
        if(!((ArrayList) this.secondary).contains(key)) {
            ((ArrayList) this.secondary).add(key);
        }
        List valueList = (List) ((HashMap) this.primary).get(key);
        if(valueList == null) {
            valueList = new ArrayList();
            ((HashMap) this.primary).put(key, valueList);
        }

        return valueList;
    }
    /**
     * Must run on the main thread. Returns one request manager per lifecycle, creating it on the
     * first request with a ScopeTracker, a tree node wrapping this holder, and a ScopeListener for
     * the lifecycle. A new manager is started at once when the parent is visible.
     */
    public GlideRequests createRequestManager(Context context,
                                                        com.bumptech.glide.Glide glide, RequestScope lifecycle, UploadManager treeNode,
                                                        boolean isParentVisible) {
        ThreadChecks.assertMainThread();
        ThreadChecks.assertMainThread();
        HashMap childRequestManagers = (HashMap) this.primary;
        GlideRequests requestManager = (GlideRequests) childRequestManagers.get(lifecycle);
        if (requestManager == null) {
            ScopeTracker temp = new ScopeTracker(lifecycle);
            SpanCheckLegacy temp2 = (SpanCheckLegacy) this.secondary;
            AppHelper requestManagerTreeNode = new AppHelper(this, treeNode);
            temp2.getClass();
            requestManager = new GlideRequests(glide, temp, requestManagerTreeNode, context);
            childRequestManagers.put(lifecycle, requestManager);
            temp.addListener(new ScopeListener(this, lifecycle));
            if (isParentVisible) {
                requestManager.onStart();
            }
        }
        return requestManager;
    }
}
