/*
 * Loads one page of dramas for a DramasActivity and applies it to the activity's items, adapter
 * and currentPage. It fetches through the activity's repository, stops the refresh spinner and
 * sets the adapter's load-more state. The activity's loading flag is cleared in finally, whether
 * the fetch succeeds or throws.
 */
package unnamed

import com.telnovan.huangmei.framework.BaseApplication
import com.telnovan.huangmei.mvvm.drama.DramasActivity

class DramasPageLoader(
    private val activity: DramasActivity,
    private val requestedPage: Int
) {
    suspend fun load() {
        try {
            val dramas = activity.repository.fetchDramaList(requestedPage, activity.pageSize)
            // Once the activity is finishing or destroyed, nothing on it is touched, though
            // finally still resets loading.
            if (activity.isFinishing || activity.isDestroyed) return

            activity.refreshLayout().setRefreshing(false)
            // A short page, e.g. 7 items with pageSize 10, ends load-more; a full page keeps it
            // enabled.
            if (dramas.size < activity.pageSize) activity.adapter.loadMoreEnd() else activity.adapter.loadMoreComplete()
            if (dramas.isEmpty()) {
                // Page 0 replaces the list and later pages append to it. An empty later page
                // leaves items and currentPage unchanged.
                if (requestedPage == 0) {
                    activity.items.clear()
                    activity.adapter.notifyDataSetChanged()
                    activity.currentPage = 0
                }
            } else {
                if (requestedPage == 0) {
                    activity.items.clear()
                }
                activity.items.addAll(dramas)
                activity.adapter.notifyDataSetChanged()
                activity.currentPage = requestedPage
            }
        } catch (e: Throwable) {
            val errMsg = e.message.toString()
            // The error text is shown only when the DebugMode preference is on.
            if (AppContextHolder.prefs.getBoolean("DebugMode", false)) {
                ToastUtils.showToast(BaseApplication.instance, errMsg)
            }
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.refreshLayout().setRefreshing(false)
            }
        } finally {
            activity.loading = false
        }
    }
}
