/*
 * Hides a visible view by sliding it down by its own height while fading it out over 200 ms. An
 * unmeasured view slides by 48 dp instead, which is 144 px at density 3. At the end the view
 * becomes GONE, and its translation and alpha are restored so showing it again only needs a
 * visibility change.
 */
package unnamed

import android.content.Context
import android.view.View

/**
 * Slides a tip banner out of sight: `TipHelper[context].hide(view)`.
 */
class TipHelper private constructor(private val context: Context) {

    fun hide(view: View?) {
        if (view == null || view.visibility != View.VISIBLE) return
        val distance = if (view.height > 0) view.height.toFloat() else 48 * context.resources.displayMetrics.density
        view.animate().translationY(distance).alpha(0f).setDuration(200L).withEndAction {
            view.visibility = View.GONE
            view.translationY = 0f
            view.alpha = 1f
        }.start()
    }

    companion object {
        @JvmStatic
        operator fun get(context: Context): TipHelper = TipHelper(context)
    }
}
