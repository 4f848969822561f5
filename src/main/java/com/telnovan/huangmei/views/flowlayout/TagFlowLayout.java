package com.telnovan.huangmei.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;

import unnamed.FlowLayoutParams;
import unnamed.TagAdapter;
import unnamed.TagClickListener;
import unnamed.ViewPositionListener;

/**
 * Lays its tags out left to right, wrapping to a new line when one is full. A child's gravity
 * places it vertically within its line. Tapping a tag toggles it in selectedList, up to
 * maxSelectCount tags (0 or less: no limit), and then tells listener.
 */
public class TagFlowLayout extends ViewGroup implements OnDataChangedListener {

    public final HashSet selectedList = new HashSet();
    public int maxSelectCount = -1;
    public ViewPositionListener listener;
    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        selectedList.clear();
        changeAdapter();
    }

    public void setOnTagClickListener(ViewPositionListener listener) {
        this.listener = listener;
    }

    public void selectTag(TagView tagView) {
        tagView.setChecked(true);
    }

    @Override
    public void onChanged() {
        selectedList.clear();
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        List data = adapter.data;
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            TextView tag = adapter.getView(this, item);
            TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            FlowLayoutParams params = tagParams != null ? generateLayoutParams(tagParams) : generateDefaultLayoutParams();
            params.width = LayoutParams.WRAP_CONTENT;
            params.height = LayoutParams.WRAP_CONTENT;
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(tagView, params);
            if (adapter.checkedPositions.contains(i) || adapter.isSelected(i, item)) {
                selectTag(tagView);
                selectedList.add(i);
            }
            tagView.setOnClickListener(new TagClickListener(this, tagView, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxLineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int lineStart = 0;
        int top = getPaddingTop();
        while (lineStart < count) {
            int lineEnd = lineStart;
            int lineWidth = 0;
            int lineHeight = 0;
            while (lineEnd < count) {
                View child = getChildAt(lineEnd);
                if (child.getVisibility() != GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                        break;
                    }
                    lineWidth += childWidth;
                    lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }
                lineEnd++;
            }
            int left = getPaddingLeft();
            for (int i = lineStart; i < lineEnd; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
                int space = lineHeight - child.getMeasuredHeight() - lp.topMargin - lp.bottomMargin;
                int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                int offset = vertical == Gravity.BOTTOM ? space : vertical == Gravity.CENTER_VERTICAL ? space / 2 : 0;
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin + offset;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
            }
            top += lineHeight;
            lineStart = lineEnd;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlowLayoutParams;
    }

    @Override
    protected FlowLayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    protected FlowLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof FlowLayoutParams) {
            return new FlowLayoutParams((FlowLayoutParams) p);
        }
        FlowLayoutParams params = new FlowLayoutParams(p);
        if (p instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) p;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return params;
    }
}
