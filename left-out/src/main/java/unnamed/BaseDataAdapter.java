/*
 * Base for list adapters: subclasses bind a view to each position, and getItemCount reports zero
 * while items is null.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataAdapter {

    public ArrayList items;

    public final int getItemCount() {
        List<?> data = items;
        return data == null ? 0 : data.size();
    }

    public abstract void bindView(View view, int position);

    public void setOnDataChangedListener(DataChangedListener callback) {

    }
}
