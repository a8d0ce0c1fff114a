/*
 * Represents one rewards transaction row holding date, description and points text. getView
 * inflates rewards_list_item once per recycled view and caches its three TextViews in a ViewHolder
 * tag. It then binds the texts and colors the points by sign.
 */
package com.altarix.android.ui.rewards.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.utils.adapter.ListItem;
import com.altarix.android.utils.adapter.TransactionAdapter;

import java.lang.ref.WeakReference;

public class RewardsListAdapter implements ListItem, TransactionAdapter.ListItemView {
    /**
     * Weak reference to the activity, used both for inflating and for reading colors. The activity
     * must still be reachable whenever getView runs.
     */
    protected WeakReference<BaseActivity> activityRef;
    private String date;
    private String points;
    private String description;
    private int viewType;

    public RewardsListAdapter(BaseActivity activity, String date, String description, String points, int viewType) {

        activityRef = new WeakReference<>(activity);
        this.date = date;
        this.description = description;
        this.points = points;
        this.viewType = viewType;

    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new view gets a holder stored as its tag. A recycled view reuses its tag, which works
        // only if every convertView passed here came from this same layout.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activityRef.get()).inflate(R.layout.rewards_list_item,
                    parent, false);
            holder.dateView = convertView.findViewById(R.id.txt_rewards_date);
            holder.descriptionView = convertView.findViewById(R.id.txt_rewards_description);
            holder.pointsView = convertView.findViewById(R.id.txt_rewards_points);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding runs on every call, new or recycled, so a reused view never keeps the previous
        // row's text. points must be non-null, because its contains check runs on each bind.
        holder.dateView.setText(date);
        holder.descriptionView.setText(description);
        // Gained points are shown in the success color, everything else in red
        holder.pointsView.setTextColor(points.contains("+") ? activityRef.get().getResources().getColor(R.color.success)
                : activityRef.get().getResources().getColor(R.color.red));
        // The color is reset on every bind before the text is set. A recycled view that showed
        // "+50" in the success color turns red when it is rebound to "-20".
        holder.pointsView.setText(points);

        return convertView;
    }

    /**
     * The view type comes from the caller. Rows are mixed with headers in one list, so the two
     * must not report the same type unless they share a layout.
     */
    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * Caches the three TextView lookups so findViewById runs only when a view is first inflated.
     */
    static class ViewHolder {
        TextView dateView;
        TextView descriptionView;
        TextView pointsView;
    }

}
