package com.altarix.android.ui.login;

import android.content.Context;
import android.content.Intent;

import com.altarix.android.ui.cardmanager.ActivateBalanceCheckActivity;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.order_history.OrderHistoryActivity;
import com.altarix.android.ui.profile.ProfileActivity;
import com.altarix.android.ui.rewards.RewardsActivity;
import com.altarix.android.ui.wallet.activities.WalletActivity;

/**
 * Builds and reads LoginActivity's intents. The "lak" extra names the screen that asked for the
 * login; LoginActivity.handleLaunchExtras routes back to it after the login.
 */
public final class LoginIntents {

    private LoginIntents() {
    }

    /**
     * The "lak" value is chosen by the calling screen. Any other caller gets none and lands on home
     * after the login.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        String key = null;
        if (context instanceof WalletActivity) {
            key = "walletlogin";
        } else if (context instanceof RewardsActivity) {
            key = "rewardsLogin";
        } else if (context instanceof ProfileActivity) {
            key = "profilelogin";
        } else if (context instanceof OrderHistoryActivity) {
            key = "historylogin";
        } else if (context instanceof ActivateBalanceCheckActivity) {
            key = "abcLogin";
        } else if (context instanceof ShoppingCartActivity) {
            key = "cart_login";
        }
        if (key != null) {
            intent.putExtra("lak", key);
        }
        return intent;
    }

    /**
     * Marks the intent with the given extra key, e.g. "se" for a login after the session expired.
     */
    public static Intent newIntent(Context context, String key) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(key, true);
        return intent;
    }

    public static boolean isSeLogin(Intent intent) {
        return intent.hasExtra("se");
    }

    public static boolean isCartLogin(Intent intent) {
        return "cart_login".equals(intent.getStringExtra("lak"));
    }

    public static boolean isPinResetLogin(Intent intent) {
        return "pinResetlogin".equals(intent.getStringExtra("lak"));
    }
}
