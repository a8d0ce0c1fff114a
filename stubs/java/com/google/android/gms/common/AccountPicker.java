/* Stand-in for Google Play Services (not served by any registry here): only the members the app calls. */
package com.google.android.gms.common;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class AccountPicker {
    public static final String ACTION_CHOOSE_ACCOUNT = "com.google.android.gms.common.account.CHOOSE_ACCOUNT";

    /** The chosen account comes back as AccountManager.KEY_ACCOUNT_NAME in the result intent. */
    public static Intent newChooseAccountIntent(Account selectedAccount, ArrayList<Account> allowableAccounts,
            String[] allowableAccountTypes, boolean alwaysPromptForAccount, String descriptionOverrideText,
            String addAccountAuthTokenType, String[] addAccountRequiredFeatures, Bundle addAccountOptions) {
        Intent intent = new Intent(ACTION_CHOOSE_ACCOUNT);
        intent.putExtra("allowableAccountTypes", allowableAccountTypes);
        return intent;
    }
}
