/*
 * Lets a TextView's own text scroll inside a ListView row. On touch down it asks the list given
 * through setListView not to intercept the gesture when the text can scroll. It lifts that request
 * when the gesture ends.
 */
package com.altarix.android.utils.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A TextView whose own text scrolls inside a ListView row: while it is touched and its text can
 * scroll, the list is asked not to take the gesture.
 */
public class ScrollableTextView extends AppCompatTextView {

    @Nullable private ListView listView;

    public ScrollableTextView(Context context) {
        super(context);
    }

    public ScrollableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListView(@Nullable ListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listView != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // This is decided once per gesture: text that fits its view can scroll in
                    // neither direction, so the list keeps its normal scrolling.
                    listView.requestDisallowInterceptTouchEvent(
                            canScrollVertically(1) || canScrollVertically(-1));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Every gesture ends with up or cancel, so the list can intercept again before
                    // the next touch.
                    listView.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        // The TextView still handles every event, which is what scrolls the text.
        return super.onTouchEvent(event);
    }
}
