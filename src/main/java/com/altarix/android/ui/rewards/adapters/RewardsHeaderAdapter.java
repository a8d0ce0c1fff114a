/*
 * Acts as the header row of a rewards list. It inflates rewards_list_header with nothing bound to
 * it, and it reports the layout id it was given as its view type.
 */
package com.altarix.android.ui.rewards.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.utils.adapter.ListItem;
import com.altarix.android.utils.adapter.TransactionAdapter;

import java.lang.ref.WeakReference;

public class RewardsHeaderAdapter implements ListItem, TransactionAdapter.ListItemView {
    protected WeakReference<BaseActivity> activityRef;
    protected int layoutId;

    public RewardsHeaderAdapter(BaseActivity activity, int layoutId) {
        // The weak reference keeps this row from holding the activity alive. The activity must
        // still be reachable when getView inflates, because that is where get() is read.
        activityRef = new WeakReference<>(activity);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // A recycled header view is returned unchanged, since the header carries no per-row data.
        if (convertView == null) {
            convertView = LayoutInflater.from(activityRef.get()).inflate(R.layout.rewards_list_header, parent, false);
        }

        return convertView;
    }

    /**
     * The view type is the caller-supplied layout id, so headers built with different ids count as
     * different view types.
     */
    @Override
    public int getViewType() {
        return layoutId;
    }
}
