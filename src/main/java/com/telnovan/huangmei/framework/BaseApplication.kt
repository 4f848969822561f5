package com.telnovan.huangmei.framework

import android.app.Application
import android.content.Context
import cn.bmob.v3.Bmob
import io.paperdb.Paper
import unnamed.AppContextHolder
import unnamed.AppUtils2

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        AppContextHolder.init(this)
        Paper.init(this)
        AppUtils2.checkContentLanguage(this)
        // The cloud SDK starts only after the privacy policy has been accepted.
        if (!AppContextHolder.prefs.getBoolean("privacy", true)) {
            initialize()
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication

        @JvmStatic
        lateinit var context: Context

        /**
         * The set-up that waits for the user's consent to the privacy policy.
         */
        @JvmStatic
        fun initialize() {
            Bmob.initialize(context, "")
        }
    }
}
