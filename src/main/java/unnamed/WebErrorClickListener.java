package unnamed;

import android.view.View;

/**
 * Tapping the web page's error view hides it and loads the page again.
 */
public final class WebErrorClickListener implements View.OnClickListener {
    public final WebViewHolder holder;

    public WebErrorClickListener(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.errorView.setVisibility(View.GONE);
        holder.webView.reload();
    }
}
