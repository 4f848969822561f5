/*
 * Implements several unrelated callbacks in one class: kind picks the branch, and payload carries
 * the state that branch casts it to. That state is a Toolbar or PanelDelegate for menu-mode
 * changes, an UploadPart for shouldFetch, a CountDownLatch for await, or a one-element array used
 * as an output slot by accept. Each branch casts payload without checking, so kind and payload
 * must be paired correctly. Only kind 8 builds its own payload: a latch with count one, so await
 * blocks until that latch is counted down.
 */
package unnamed;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

// Shared callback and visitor implementation; kind selects the behaviour, payload holds its state.
public final class HelperAdapter implements MenuBuilder.Callback, EventListener2 {
    public final int kind;
    public Object payload;

    public HelperAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                payload = new CountDownLatch(1);
                return;
            default:
                return;
        }
    }

    public HelperAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * Returns false straight away when force is off and the host is a valid IP address. Otherwise
     * it consults Base64Decoder.shouldRefresh, but only when neither the part's store nor the
     * global store holds a live entry for the key built from prefix and host.
     */
    public boolean shouldFetch(String prefix, ScaleCompressTask task, ScaleCompressTask server) {
        final UploadPart part = (UploadPart) payload;
        final String host = (String) server.value;
        if (part.force || !MiscUtilsKt.isValidIpAddress(host)) {
            String key = StoreUtils.buildKey(prefix, host);
            ExpiringStore[] stores = new ExpiringStore[] {part.store, StoreUtils.globalStore};
            // An empty key counts as frozen; otherwise frozen while any store holds an unexpired entry.
            boolean frozen = true;
            if (key.length() != 0) {
                frozen = false;
                // Checks the part's own store first. The value of frozen is recomputed for each
                // store, and the loop stops at the first store whose entry has not yet expired.
                for (ExpiringStore store : stores) {
                    ExpiringEntry entry = (ExpiringEntry) store.entries.get(key);
                    if (entry != null) {
                        Date now = new Date();
                        synchronized (entry) {
                            Date expiresAt = entry.expiresAt;
                            // An entry whose expiry equals the current time still counts as live;
                            // a null expiry does not.
                            frozen = expiresAt != null && expiresAt.getTime() >= now.getTime();
                        }
                    } else {
                        frozen = false;
                    }
                    if (frozen) {
                        break;
                    }
                }
            }
            if (!frozen) {
                return Base64Decoder.shouldRefresh(server, task);
            }
        }
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (kind) {
            case 0: {
                Toolbar toolbar = (Toolbar) payload;
                ActionMenuPresenter presenter = toolbar.mMenuView.mPresenter;
                // Menu providers hear about the change only while the overflow menu is not
                // showing; the toolbar's own callback is told in either case.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    for (MenuProvider provider : (CopyOnWriteArrayList<MenuProvider>) toolbar.mMenuHostHelper.mMenuProviders) {
                        ((MenuPresenterWrapper) provider).delegate.onMenuModeChange(menu);
                    }
                }
                HelperAdapter callback = toolbar.mMenuBuilderCallback;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;
            }
            default: {
                PanelDelegate panelDelegate = (PanelDelegate) payload;
                boolean open = panelDelegate.host.menuHost.isOpen();
                Window.Callback callback = panelDelegate.callback;
                // An open menu host closes panel 108; otherwise the menu is opened only if
                // onPreparePanel for panel 0 returns true.
                if (open) {
                    callback.onPanelClosed(108, menu);
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu);
                }
                return;
            }
        }
    }

    public void await() {
        CountDownLatch latch = (CountDownLatch) payload;
        // An interrupt while waiting is absorbed and the wait resumes, so this returns only once
        // the count reaches zero.
        while (latch.getCount() > 0L) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                continue;
            }
            break;
        }
    }

    @Override
    public boolean accept(final Object o) {
        boolean b = true;
        switch (kind) {
            case 4: {
                // Adds the group's transferred bytes to the running total.
                final UploadGroup group = (UploadGroup) o;
                final long[] totals = (long[]) payload;
                final long previous = totals[0];
                ArrayList states = group.states;
                long sum = 0L;
                if (states != null) {
                    int size = states.size();
                    int index = 0;
                    while (index < size) {
                        Object item = states.get(index);
                        index++;
                        UploadState state = (UploadState) item;
                        // Finished states count their full size and others only the bytes done, so
                        // a complete 100-byte state plus one with 40 bytes done adds 140 to
                        // totals[0].
                        sum += state.status == UploadStatus.Complete ? state.totalBytes : state.doneBytes;
                    }
                }
                totals[0] = previous + sum;
                return false;
            }
            case 5: {
                final UploadGroup group = (UploadGroup) o;
                // Groups with file info are written to slot 0 and accepted; a later match
                // overwrites an earlier one.
                if (group.getFileInfo() != null) {
                    ((UploadGroup[]) payload)[0] = group;
                } else {
                    b = false;
                }
                return b;
            }
            case 6: {
                final UploadState state = (UploadState) o;
                // Only states that still need checking or are waiting to upload are stored and
                // accepted.
                switch (state.status) {
                    case NeedToCheck:
                    case WaitToUpload:
                        ((UploadState[]) payload)[0] = state;
                        break;
                    default:
                        b = false;
                        break;
                }
                return b;
            }
            default:
                // Any state that is not complete clears the flag in slot 0 and is accepted;
                // complete states leave the flag as it was.
                if (((UploadState) o).status == UploadStatus.Complete) {
                    b = false;
                } else {
                    ((boolean[]) payload)[0] = false;
                }
                return b;
        }
    }
}
