package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Slides a top view (toolbar, filter bar) out while the list scrolls up and back in when it scrolls
 * down or reaches the top.
 */
class ScrollHelper {
    private var hidden = false

    @JvmOverloads
    fun attach(topView: View, recyclerView: RecyclerView, duration: Long = 200L) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val atTop = !rv.canScrollVertically(-1)
                if (dy > 0 && !hidden && !atTop) {
                    hidden = true
                    topView.animate().translationY(-topView.height.toFloat()).setDuration(duration).start()
                } else if ((dy < 0 || atTop) && hidden) {
                    hidden = false
                    topView.animate().translationY(0f).setDuration(duration).start()
                }
            }
        })
    }
}
