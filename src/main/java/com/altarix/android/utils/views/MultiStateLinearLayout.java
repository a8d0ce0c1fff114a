/*
 * Gives a LinearLayout the same four display states as MultiStateView, handing the showing and
 * hiding of tagged children to a StateChildren helper that this layout owns.
 */
package com.altarix.android.utils.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The {@link MultiStateView} states on a LinearLayout: children tagged "loading", "empty" or
 * "error" are shown for those states, and all other children make up the content.
 */
public class MultiStateLinearLayout extends LinearLayout {

    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR
    }

    /**
     * Starts at CONTENT, so no child is hidden until setViewState switches away.
     */
    private ViewState viewState = ViewState.CONTENT;
    private final StateChildren children = new StateChildren(this);

    public MultiStateLinearLayout(Context context) {
        super(context);
    }

    public MultiStateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(@NonNull ViewState state) {
        viewState = state;
        // The enum name, such as LOADING, is the key that StateChildren compares against each
        // child's upper-cased tag.
        children.show(state.name());
    }

    @Nullable
    public View getView(@NonNull ViewState state) {
        return children.find(state.name());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Runs before super.addView, and also for children inflated from XML, so a child added
        // while LOADING shows is hidden before it is attached.
        children.onChildAdded(child);
        super.addView(child, index, params);
    }
}
