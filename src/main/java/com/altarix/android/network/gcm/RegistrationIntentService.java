package com.altarix.android.network.gcm;

import android.app.IntentService;
import android.content.Intent;

import app.App;

import com.altarix.android.memory.PreferenceStore;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Registers the app for push messages and keeps the token in preferences. Started at launch when
 * Play Services are available.
 */
public class RegistrationIntentService extends IntentService {
    public static final String KEY_TOKEN = "gcm_token";
    static final String SENDER_ID = "giftcards";

    @Inject PreferenceStore memoryOperator;

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((App) getApplication()).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            final String token = InstanceID.getInstance(this)
                    .getToken(SENDER_ID, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            memoryOperator.putString(KEY_TOKEN, token);
        } catch (IOException e) {
            // No token this time; the next launch tries again.
            memoryOperator.remove(KEY_TOKEN);
        }
    }
}
