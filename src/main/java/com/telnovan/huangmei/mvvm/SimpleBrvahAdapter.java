/*
 * A RecyclerView adapter that inflates each row through data binding when the layout supports it,
 * keeps that binding in a tag on the row view, and later binds the row's item to it in convert.
 * getItemView runs when a row view is created and convert runs each time a row is bound, so
 * convert depends on the tag that getItemView set. The shown constructor fixes heightRatio at -1,
 * which leaves the height-scaling step switched off.
 */
package com.telnovan.huangmei.mvvm;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;

import java.util.ArrayList;

public class SimpleBrvahAdapter extends BaseQuickAdapter<Object, SimpleBrvahAdapter.SimpleViewHolder> {

	/**
	 * One value shared by every row, passed to binding variable 1 only when it is not null.
	 */
	public Object extraData;
	public final float heightRatio;

	public SimpleBrvahAdapter(int layoutResId,
							  ArrayList data) {
		super(layoutResId, data);
		heightRatio = -1.0F;
	}

	public static class SimpleViewHolder extends BaseViewHolder {
		public SimpleViewHolder(View view) {
			super(view);
		}
	}

	@Override
	public final View getItemView(int layoutResId, ViewGroup parent) {
		// DataBindingUtil.inflate returns null for a layout without data-binding markup; the base
		// adapter then inflates it plainly and no binding tag is stored.
		ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
		View itemView;
		if (binding == null) {
			itemView = super.getItemView(layoutResId, parent);
		} else {
			itemView = binding.getRoot();
			itemView.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
		}
		/**
		 * 设置高宽比。
		 */
		if (heightRatio != -1.0F) {
			// Example: a width of 300 with a ratio of 1.5 gives a height of 450.
			itemView.getLayoutParams().height = (int) (
					itemView.getLayoutParams().width * heightRatio);
		}
		return itemView;
	}

	@Override
	public final void convert(SimpleViewHolder helper, Object item) {
		// Reads back the binding that getItemView stored, then sets variable 2 to the row item.
		ViewDataBinding binding = (ViewDataBinding) helper.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
		binding.setVariable(2, item);
		if (extraData != null) binding.setVariable(1, extraData);
		// Run the pending bindings now, or ask for a rebind if a pass is already running
		binding.executePendingBindings();
	}
}
