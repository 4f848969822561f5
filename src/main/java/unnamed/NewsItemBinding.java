/*
 * Data-binding class for a news card that shows a title, an abstract, a date and an image.
 * setVariable stores a News under variable id 2 and sets dirty bit 1, and invalidateAll sets bit
 * 2. executeBindings takes and clears the flags under the lock, reads the news fields, and hides
 * the image when the URL is null or empty. It then writes all four views whenever bit 1 or bit 2
 * was set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.News;

public final class NewsItemBinding extends ViewDataBinding {

    public final ImageView image;

    public final TextView abstractText;

    public final TextView titleText;

    public final TextView dateText;
    public long dirtyFlags = -1L;
    public News news;

    public NewsItemBinding(View root) {
        super(null, root, 0);
        // Collects five views by binding index: 0 is the card, 1 the title, 2 the abstract, 3 the
        // date and 4 the image.
        Object[] bindings = mapBindings(null, root, 5, null, null);

        image = (ImageView) bindings[4];
        image.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        abstractText = (TextView) bindings[2];
        abstractText.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        dateText = (TextView) bindings[3];
        dateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The news reference is read outside the lock, so a setVariable call during binding is
        // picked up on the next pass it schedules.
        News news = this.news;
        String imageUrl = null;
        String title = null;
        String abstractX = null;
        String datetime = null;
        // 0 is View.VISIBLE and 8 is View.GONE; the value stays 0 when neither dirty bit is set.
        int visibility = 0;

        if ((dirtyFlags & 3L) != 0L) {

            if (news != null) {
                imageUrl = news.img_url;
                title = news.title;
                abstractX = news.abstractX;
                datetime = news.datetime;
            }

            // A null URL and an empty URL are treated alike: both give length 0, so the image is
            // hidden.
            int imageUrlLength = (imageUrl != null) ? imageUrl.length() : 0;
            boolean hasImage = imageUrlLength > 0;

            // The branch bits 8 or 4 go only into the local copy; the next check tests bits 1 and
            // 2 alone.
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags = dirtyFlags | (hasImage ? 8L : 4L);
            }

            visibility = (hasImage) ? 0 : 8;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Visibility is set before loading, so a row without a URL hides the image while
            // loadImage still receives the null or empty value.
            image.setVisibility(visibility);
            AppUtils.loadImage(image, imageUrl, false);
            TextViewBindingAdapter.setText(abstractText, abstractX);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(dateText, datetime);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.news = (News) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
