package com.altarix.android.utils.views;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Switches the children of a multi-state layout by their android:tag: "loading", "empty" and
 * "error" mark the views of those states, and every other child (tagged "content" or untagged)
 * belongs to the content state. Content children keep the visibility they had: it is stored when
 * another state hides them and given back when the content shows again.
 */
final class StateChildren {

    static final String CONTENT = "CONTENT";

    private final ViewGroup group;
    private final WeakHashMap<View, Integer> contentVisibility = new WeakHashMap<>();
    private String state = CONTENT;

    StateChildren(ViewGroup group) {
        this.group = group;
    }

    /** @return the state name a child belongs to: CONTENT, LOADING, EMPTY or ERROR */
    static String stateOf(View child) {
        Object tag = child.getTag();
        if (tag != null) {
            String name = tag.toString().toUpperCase(Locale.US);
            if (name.equals("LOADING") || name.equals("EMPTY") || name.equals("ERROR")) {
                return name;
            }
        }
        return CONTENT;
    }

    /** Shows the children of the given state and hides all others. */
    void show(String newState) {
        for (int i = 0; i < group.getChildCount(); i++) {
            apply(group.getChildAt(i), newState);
        }
        state = newState;
    }

    /** Gives a child that joins the layout the visibility of the current state. */
    void onChildAdded(View child) {
        String current = state;
        // Stored as if it had been shown before, so apply hides or keeps it.
        state = CONTENT;
        apply(child, current);
        state = current;
    }

    private void apply(View child, String newState) {
        String childState = stateOf(child);
        if (!childState.equals(CONTENT)) {
            child.setVisibility(childState.equals(newState) ? View.VISIBLE : View.GONE);
        } else if (newState.equals(CONTENT)) {
            if (!state.equals(CONTENT)) {
                Integer saved = contentVisibility.remove(child);
                child.setVisibility(saved != null ? saved : View.VISIBLE);
            }
        } else if (state.equals(CONTENT)) {
            contentVisibility.put(child, child.getVisibility());
            child.setVisibility(View.GONE);
        }
    }

    /** @return the first child of the given state, or null when the layout has none */
    @Nullable
    View find(String wanted) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (wanted.equals(stateOf(child))) {
                return child;
            }
        }
        return null;
    }
}
