package com.telnovan.huangmei.framework

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.couplower.kun.R
import unnamed.PrivacyClickListener

/**
 * Asks for consent to the user agreement and privacy policy before the app sets itself up.
 */
class PrivacyDialogActivity : KBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = layoutInflater.inflate(R.layout.dialog_privacy, null)
        val dialog = AlertDialog.Builder(this).setView(content).setCancelable(false).create()
        content.findViewById<View>(R.id.btn_refuse).setOnClickListener(PrivacyClickListener(dialog, this))
        content.findViewById<View>(R.id.btn_agree).setOnClickListener(PrivacyClickListener(this, dialog))
        dialog.show()
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
