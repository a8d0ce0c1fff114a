/* Stand-in for the viewbadger library's BadgeView (not served by any registry here): a small TextView laid
 * over a target view, with only the members the app calls. */
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;

    private final View target;
    private int position = POSITION_TOP_RIGHT;
    private int horizontalMargin;
    private int verticalMargin;
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding(8, 0, 8, 0);
        background.setCornerRadius(24);
        background.setColor(Color.RED);
        setBackground(background);
        setVisibility(GONE);
        attach();
    }

    private void attach() {
        if (target == null || !(target.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) target.getParent();
        // When the target's parent is already a FrameLayout, the badge is added to that frame
        // beside the target. The viewbadger library instead always wraps the target in a new
        // FrameLayout.
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        // wrap the target in a frame so the badge can sit on top of it
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        parent.addView(frame, index, params);
        frame.addView(target);
        frame.addView(this);
    }

    public View getTarget() {
        return target;
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setBadgePosition(int position) {
        this.position = position;
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        horizontalMargin = horizontal;
        verticalMargin = vertical;
    }

    public void show() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        boolean left = position == POSITION_TOP_LEFT || position == POSITION_BOTTOM_LEFT;
        boolean top = position == POSITION_TOP_LEFT || position == POSITION_TOP_RIGHT;
        lp.gravity = (left ? Gravity.LEFT : Gravity.RIGHT) | (top ? Gravity.TOP : Gravity.BOTTOM);
        lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        setLayoutParams(lp);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
