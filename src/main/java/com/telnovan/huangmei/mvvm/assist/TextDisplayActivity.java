/*
 * Displays the text passed in the intent extra "text_content" in a single label over transparent
 * system bars, and copies that text to the clipboard on request. Literal backslash-n sequences in
 * the extra become real line breaks before display.
 */
package com.telnovan.huangmei.mvvm.assist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AppUtils;
import unnamed.ToastUtils;

public final class TextDisplayActivity extends KBaseActivity {
   public TextView textLabel;

   /**
    * Takes a View so it can act as a click handler. The toast is shown before the copy runs. If
    * called before onCreate has bound the label, it throws instead.
    */
   public final void copyContent(View v) {
      ToastUtils.showToast(this.mContext, this.getString(R.string.copied_to_clipboard));
      TextView label = this.textLabel;
      if (label == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_lable");
         throw null;
      } else {
         AppUtils.copyToClipboard(this, label.getText().toString());
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.transparentNavigationbar();
      this.setContentView(R.layout.activity_text_display);
      View view = this.findViewById(R.id.tv_lable);
      this.textLabel = (TextView)view;
      this.getWindow().setStatusBarColor(ContextCompat.getColor(this.mContext, R.color.transparent));
      TextView label = this.textLabel;
      if (label != null) {
         Bundle extras = this.getIntent().getExtras();
         // With no extras, or no such key, String.valueOf(null) makes the label read "null".
         // Example: "a\\nb" is shown on two lines. The final false makes the match case-sensitive.
         label.setText((CharSequence)StringsKt.replace(String.valueOf(extras != null ? extras.get("text_content") : null), "\\n", "\n", false));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("tv_lable");
         throw null;
      }
   }
}
