package com.altarix.android.ui.intro;

import android.os.Bundle;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.billing.PolicyFragment;
import com.altarix.android.utils.views.RetryView;

import javax.inject.Inject;

public class PolicyActivity extends BaseActivity {

    public static final String TAG = PolicyActivity.class.getSimpleName();

    @Inject
    EventSink busImplementation;

    @Inject
    AppStarter appStateController;

    @Inject
    AnalyticsTracker analyticsModule;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injected before super.onCreate so the fields are set before the base class's creation
        // runs.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        analyticsModule.trackScreen(getString(R.string.screen_policies));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Views are built on every start and cleared in onStop. Each start therefore inflates
        // again and puts a new policy fragment in place of the old one.
        initViews(this);

        inflateWithTitleRes(R.layout.activity_policies, R.string.label_policies);

        getShareView(this).setOnClickListener((view) -> busImplementation.post(new IntroBase()));

        try {
            // Allowing state loss lets the replace go through after state was saved. If the
            // transaction still throws IllegalStateException, the app is restarted instead.
            getFragmentManager().beginTransaction().replace(R.id.policy_container, PolicyFragment.newInstance(true), 
                    TAG).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            appStateController.restart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearContentView();
    }

    public void retryLoad(final RetryView retryView, final Runnable retry, final int messagedResId) {
        showRetry(retryView, retry, messagedResId);
    }
}
