/*
 * Sends app analytics through Google Tag Manager. init loads a container, and the track methods
 * push screen, error, event and transaction data into the shared data layer under keys taken from
 * string resources. The container holder arrives asynchronously through a callback that stores it
 * and then pushes the environment name; only the dev-build logging reads the stored holder. Every
 * push first checks that the tag manager and its data layer exist, and skips the push silently
 * otherwise.
 */
package com.altarix.android.network.analytics;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.analytics.errors.HttpError;
import com.altarix.android.utils.DisplayUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AnalyticsTracker {

    /**
     * Set by the load callback; it stays null until that runs, which logEnvironment checks.
     */
    private ContainerHolder container;
    private TagManager tagManager;
    private Context context;

    public AnalyticsTracker(Context context, TagManager tagManager) {
        this.context = context;
        this.tagManager = tagManager;
    }

    /**
     * Does nothing unless Google Play services are available on the device.
     */
    public void init() {
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            enableVerboseLogging(context);
            // The container id comes from resources, with the bundled raw container as the
            // fallback when no other version can be used. The callback is given up to 2000 ms.
            tagManager.loadContainerPreferNonDefault(context.getString(R.string.gtm_container_id), R.raw.gtm_default_container)
                    .setResultCallback(containerCallback(context), 2000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Pushes the environment name resource under the environment key; the load callback calls it
     * whether loading succeeded or not.
     */
    public void pushEnvironment() {
        if (tagManager != null) {
            DataLayer dataLayer = tagManager.getDataLayer();
            if (dataLayer == null) return;

            dataLayer.push(context.getString(R.string.gtm_macro_environment), context.getString(R.string.gtm_environment));
        }
    }

    public void trackScreen(String screen) {
        if (tagManager != null) {
            DataLayer dataLayer = tagManager.getDataLayer();
            if (dataLayer == null) return;

            // The screen name is wrapped in a one-entry map under the view key, and the dev-build
            // environment details are then logged.
            dataLayer.push(context.getString(R.string.gtm_view_key),
                    DataLayer.mapOf(context.getString(R.string.gtm_macro_screen), screen));

            logEnvironment(context);
        }
    }

    public void trackException(HttpError error) {
        if (tagManager != null) {
            DataLayer dataLayer = tagManager.getDataLayer();
            if (dataLayer == null) return;

            // The text is HttpError.toString, for example "status: 404_url:/designs" for a 404 on
            // the path /designs.
            dataLayer.push(context.getString(R.string.gtm_exception_key),
                    DataLayer.mapOf(context.getString(R.string.gtm_macro_exception_message), error.toString()));
        }
    }

    public void trackEvent(String category, String action, String label, long value) {
        if (tagManager != null) {
            DataLayer dataLayer = tagManager.getDataLayer();
            if (dataLayer == null) return;

            // All four fields go in one map under the event key, so tags see them together; value
            // is boxed as a Long.
            dataLayer.push(context.getString(R.string.gtm_event_key),
                    DataLayer.mapOf(context.getString(R.string.gtm_macro_category), category,
                            context.getString(R.string.gtm_macro_action), action,
                            context.getString(R.string.gtm_macro_label), label,
                            context.getString(R.string.gtm_macro_value), value));
        }
    }

    public void trackEventAndRefresh(String category, String action, String label, long value) {
        if (tagManager != null) {
            DataLayer dataLayer = tagManager.getDataLayer();
            if (dataLayer == null) return;

            dataLayer.push(context.getString(R.string.gtm_event_key),
                    DataLayer.mapOf(context.getString(R.string.gtm_macro_category), category,
                            context.getString(R.string.gtm_macro_action), action,
                            context.getString(R.string.gtm_macro_label), label,
                            context.getString(R.string.gtm_macro_value), value));
            // Unlike trackEvent, this asks the tag manager to send queued hits now rather than
            // waiting for its next dispatch.
            tagManager.dispatch();
        }
    }

    public void trackTransaction(String name, String price, String shipping, String category, String orderNumber) {
        if (tagManager != null) {
            DataLayer dataLayer = tagManager.getDataLayer();
            if (dataLayer == null) return;

            // The order is reported as a single product whose name doubles as its SKU, with
            // currency and quantity fixed by resources. The same price string is also the
            // transaction total.
            ArrayList<Object> products = new ArrayList<>();
            Map<String, Object> product = new HashMap<>();
            product.put(context.getString(R.string.gtm_macro_name), name);
            product.put(context.getString(R.string.gtm_macro_sku), name);
            product.put(context.getString(R.string.gtm_macro_transaction_category), category);
            product.put(context.getString(R.string.gtm_macro_price), price);
            product.put(context.getString(R.string.gtm_macro_currency), context.getString(R.string.gtm_value_currency));
            product.put(context.getString(R.string.gtm_macro_quantity), context.getString(R.string.gtm_value_quantity));
            products.add(product);

            // Id, total, currency, shipping and the product list travel in one map with the
            // transaction event, so the tags fire with all of those values present.
            dataLayer.push(DataLayer.mapOf(context.getString(R.string.gtm_action_event),
                    context.getString(R.string.gtm_transaction_key),
                    context.getString(R.string.gtm_macro_transactionId), orderNumber,
                    context.getString(R.string.gtm_macro_transactionTotal), price,
                    context.getString(R.string.gtm_macro_transactionCurrency), context.getString(R.string.gtm_value_currency),
                    context.getString(R.string.gtm_macro_transactionShipping), shipping,
                    context.getString(R.string.gtm_macro_transactionProducts), products));

            // clears the transaction values again
            dataLayer.push(DataLayer.mapOf(context.getString(R.string.gtm_macro_transactionId), null,
                    context.getString(R.string.gtm_macro_transactionTotal), null,
                    context.getString(R.string.gtm_macro_transactionCurrency), null,
                    context.getString(R.string.gtm_macro_transactionShipping), null,
                    context.getString(R.string.gtm_macro_transactionProducts), null));
        }
    }

    /**
     * Builds the one-shot result handler for the container load. It stores the holder before
     * checking its status, so logEnvironment can read a holder even after a failed load. On
     * success it also registers the refresh listener.
     */
    private ResultCallback<ContainerHolder> containerCallback(final Context context) {
        return new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(ContainerHolder holder) {
                setContainer(holder);
                holder.getContainer();
                if (holder.getStatus().isSuccess()) {
                    setContainer(holder);
                    holder.setContainerAvailableListener(new ContainerRefreshListener());
                } else {
                    String error = context.getString(R.string.gtm_loading_error);
                    Log.e(getClass().getName(), error);
                }

                pushEnvironment();
            }
        };
    }

    private void enableVerboseLogging(Context context) {
        // Verbose tag manager logging is turned on only for dev builds.
        if (DisplayUtils.isDevBuild(context)) {
            tagManager.setVerboseLoggingEnabled(true);
        }
    }

    //gets the container when a new version is available
    private static class ContainerRefreshListener implements ContainerHolder.ContainerAvailableListener {

        @Override
        public void onContainerAvailable(ContainerHolder container, String string) {
            // Reading the container from the holder switches it to the newly available version;
            // the returned object is not needed.
            container.getContainer();
        }

    }

    /**
     * Logs only in dev builds once a container is held. It logs the environment string, whether
     * the container is a non-default one rather than the bundled version, and its last refresh
     * time as day/month/year with a 12-hour clock.
     */
    private void logEnvironment(Context context) {
        if (DisplayUtils.isDevBuild(context)
                && container != null && container.getContainer() != null) {

            Log.d("Environment is: ", container.getContainer().getString("environment"));
            Log.d("container network: ", String.valueOf(!container.getContainer().isDefault()));
            Log.d("came in at: ", DateFormat.format("dd/MM/yyyy hh:mm:ss",
                    container.getContainer().getLastRefreshTime()).toString());
        }
    }

    private void setContainer(ContainerHolder container) {
        this.container = container;
    }
}
