package com.telnovan.huangmei.mvvm.search

import android.content.DialogInterface

import io.paperdb.Paper

/**
 * Clears the recent search keywords: DialogClickListener's tag 9, moved here.
 */
class ClearRecentListener(val activity: Any) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val vm = (activity as SearchActivity).viewModel
        val loading = vm.loading
        loading.set(true)
        val keywords = vm.recentKeywords
        // The list is emptied in memory and the loading flag is cleared. The empty list is
        // then written to Paper under "recent_keyword", so it stays empty after a restart.
        keywords.clear()
        loading.set(false)
        Paper.book().write("recent_keyword", keywords)
    }
}
