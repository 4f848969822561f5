/*
 * Builds a dialog from the dialog_privacy layout that back presses and outside taps cannot
 * dismiss. It makes the two bracketed titles in its text tappable and gives the refuse and agree
 * buttons PrivacyClickListener instances built from the same dialog and activity.
 */
package com.telnovan.huangmei.framework

import android.app.AlertDialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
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
        val contentView = content.findViewById<TextView>(R.id.tv_privacy_content)
        val text = SpannableString(contentView.text)
        // Each pair joins a bracketed title to the function its span calls. indexOf finds only the
        // first occurrence, so only that copy of a title becomes tappable.
        for ((title, open) in listOf("《用户协议》" to ::openUserAgreement, "《隐私政策》" to ::openPrivacy)) {
            val start = text.indexOf(title)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    open()
                }
            }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The spans are set on a copy of the text, so it has to be written back for them to show.
        contentView.text = text
        // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick.
        contentView.movementMethod = LinkMovementMethod.getInstance()
        // The refuse and agree listeners differ only in the order of their two arguments, dialog
        // first for refuse and activity first for agree.
        content.findViewById<View>(R.id.btn_refuse).setOnClickListener(PrivacyClickListener(dialog, this))
        content.findViewById<View>(R.id.btn_agree).setOnClickListener(PrivacyClickListener(this, dialog))
        dialog.show()
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
