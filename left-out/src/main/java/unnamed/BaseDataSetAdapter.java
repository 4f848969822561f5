package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Base adapter.
 */
public abstract class BaseDataSetAdapter {
	/**
	 * Register an observer that is called when changes happen to the data used
	 * by this adapter.
	 *
	 * @param observer
	 *            the object that gets notified when the data set changes.
	 */
	public void setOnDataSetChangeListener(OnDataSetChangeListener observer) {
		// Only one listener is held. A later call replaces the earlier one, and null clears it.
		this.listener = observer;
	}

	/**
	 * How many items are in the data set represented by this Adapter.
	 * 
	 * @return Count of items.
	 */
	abstract public int getCount();
	
	/**
	 * Returns the view type of the item at the given position.
	 */
	abstract public int getItemViewType(int position);

	/**
	 * Create a view
	 *
	 * @param position Position of the item whose data we want within the adapter's
	 * data set.
	 * 
	 * @return A new view.
	 */
	abstract public View createView(Context context, int position);

	/**
	 * Bind view to data set
	 * @param view The view to be bound
	 * @param position The position of dataset
	 */
	abstract public void bindView(View view, int position);

	/**
	 * Null until a listener is set, so anything notifying through it must check for null.
	 */
	public OnDataSetChangeListener listener;
}
