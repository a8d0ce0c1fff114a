package com.altarix.android.utils.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame that shows one of four states. The layout gives each state its child through
 * android:tag ("loading", "empty", "error"); untagged children, or children tagged "content", are
 * the content. Only the children of the current state are visible. The EMPTY child hosts the retry
 * body and buttons that {@link RetryView} fills.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR
    }

    private ViewState viewState = ViewState.CONTENT;
    private final StateChildren children = new StateChildren(this);

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(@NonNull ViewState state) {
        viewState = state;
        children.show(state.name());
    }

    /** @return the child shown for the state, or null when the layout gives none */
    @Nullable
    public View getView(@NonNull ViewState state) {
        return children.find(state.name());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Also runs for the children inflated from XML: each takes the visibility of the current
        // state.
        children.onChildAdded(child);
        super.addView(child, index, params);
    }
}
