/*
 * Hosts sign-in, sign-up, password reset and social sign-up as four frames in one screen, then
 * sends the user on after login. showFrame makes exactly one frame visible for a known tag, and
 * every show method also sets the title and tracks the screen. Network results arrive on the bus
 * only between onStart and onStop. busEvent dispatches them by type: errors become dialogs, login
 * successes store the member, and card responses save keys and then either fetch the account or
 * route onward. Google sign-in goes from the contacts permission request, through a child activity
 * that returns a token and an email, to a Google login call. The loginPending flag marks that the
 * next card response should finish the flow through handleLaunchExtras.
 */
package com.altarix.android.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberListener;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.network.bus.request.IntStringRequest;
import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.network.bus.request.TokenResponse;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.network.gcm.ContestEntryHelper;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.billing.BillingActivity;
import com.altarix.android.ui.cardmanager.ActivateBalanceCheckActivity;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.CartItemUtils;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.linking.EGiftRedemptionManager;
import com.altarix.android.ui.login.social.GoogleSignInActivity;
import com.altarix.android.ui.login.social.SocialSignInEvent;
import com.altarix.android.ui.order_history.OrderHistoryActivity;
import com.altarix.android.ui.profile.ProfileActivity;
import com.altarix.android.ui.rewards.RewardsActivity;
import com.altarix.android.ui.shipping.ShippingActivity;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.ui.wallet.activities.WalletActivity;
import com.altarix.android.utils.permissions.PermissionUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {

  public static final String TAG = LoginActivity.class.getSimpleName();


  @BindView(R.id.txt_contest_entry) TextView txtContestEntry;
  @BindView(R.id.login_content_frame) FrameLayout frameLogin;
  @BindView(R.id.signup_content_frame) FrameLayout frameSignup;
  @BindView(R.id.forgot_pw_content_frame) FrameLayout frameForgotPw;
  @BindView(R.id.social_login_content_frame) FrameLayout frameSocialSignUp;

  /**
   * Passed to the follow-up login that onLoginSuccess sends when pendingPassword is set.
   */
  public boolean rememberMe = false;
  /**
   * When set, a session arriving in onLoginSuccess triggers one follow-up login with this password,
   * and the password is then cleared.
   */
  public String pendingPassword;

  @Inject Gson gson;
  @Inject EventSink bus;
  @Inject WalletPinState walletSessionManager;
  @Inject SessionState consumerInfoController;
  @Inject CardWalletApi cardManagerService;
  @Inject ShoppingCart shoppingCart;
  @Inject CardInfoController cardInfoController;
  @Inject AccountApi userAccountService;
  @Inject AppStarter appStateController;
  @Inject ContestEntryHelper pushNotificationContest;
  @Inject KeySetStore cookieJar;
  @Inject MemberStore memberSessionManager;
  @Inject AnalyticsTracker analyticsModule;
  @Inject EGiftRedemptionManager eGiftRedemptionManager;
  /**
   * Set by onLoginSuccess for a pending-password login and by linkGoogleAccount. When set,
   * onSessionResult clears it and routes onward instead of fetching the account again.
   */
  private boolean loginPending = false;
  /**
   * Token and email come from the Google sign-in result in onActivityResult. linkGoogleAccount
   * uses the token, and handleSocialSignIn needs the email to complete a social sign-up.
   */
  private String googleToken;
  private String googleEmail;
  /**
   * Set from a SocialSignInEvent that carries a token. While it is non-empty, onLoginSuccess links
   * the Google account instead of routing.
   */
  private String socialToken;


  public static void start(Context context) {
    Intent intent = LoginIntents.newIntent(context);
    context.startActivity(intent);

    // overridePendingTransition exists only on Activity, so other contexts launch without the
    // slide animation.
    if (context instanceof Activity) {
      ((Activity) context).overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
    }
  }

  public static void startFromMenu(Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    // handleLaunchExtras reads this extra after login, and this value sends the user to the home
    // screen.
    intent.putExtra("lak", "menuLogin");
    context.startActivity(intent);

    if (context instanceof Activity) {
      ((Activity) context).overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
    }
  }

  public static void startCleared(Context context) {
    Intent intent = LoginIntents.newIntent(context, "se");
    // NEW_TASK allows launching from a context that is not an activity. CLEAR_TOP reuses an
    // existing login instance and drops the activities above it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);

    if (context instanceof Activity) {
      ((Activity) context).overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
    }
  }

  public static void startForPinReset(WalletActivity activity) {
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra("lak", "pinResetlogin");
    // The wallet receives the result under request code 456. After login, the "pinResetlogin"
    // value routes back to WalletActivity.
    activity.startActivityForResult(intent, 456);
    activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
  }


  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes before everything else because handleIntent uses injected collaborators such
    // as consumerInfoController and pushNotificationContest.
    getInjectionComponent().inject(this);
    initViews(this);

    inflateWithTitle(R.layout.activity_login, getString(R.string.label_signin));
    ButterKnife.bind(this);
    // handleIntent runs after binding because it changes bound views such as txtContestEntry and
    // the four frames.
    handleIntent(getIntent());
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Bus events posted while the activity is stopped are not delivered to it.
    bus.register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    bus.unregister(this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions, @NonNull int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Code 8 matches requestContactsPermission. An empty permissions array, which is what an
    // interrupted request returns, is ignored.
    if (requestCode == 8 && permissions.length > 0) {
      if (PermissionUtils.hasPermissions(this, permissions)) {
        startGoogleSignIn();
      } else {
        LoadingFragment.dismiss(getFragmentManager());
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Code 93 matches startGoogleSignIn. Both token and email must be present and non-empty. The
    // email is kept for completing a social sign-up later.
    if (requestCode == 93) {
      // On cancel or failure, the loading overlay shown by startGoogleSignIn is dismissed.
      if (resultCode == Activity.RESULT_OK) {
        if (data.hasExtra("atk") && data.hasExtra("email")) {
          googleToken = data.getStringExtra("atk");
          googleEmail = data.getStringExtra("email");

          if (!TextUtils.isEmpty(googleToken) && !TextUtils.isEmpty(googleEmail)) {
            userAccountService.loginWithGoogle(googleToken);
          } else {
            SimpleDialog.showMessage(getFragmentManager(), getString(R.string.error_google_signin));
          }
        } else {
          SimpleDialog.showMessage(getFragmentManager(), getString(R.string.error_google_signin));
        }
      } else {
        LoadingFragment.dismiss(getFragmentManager());
      }
    }
  }

  @Override
  public void onBackPressed() {

    // Cart and PIN-reset logins ask for confirmation before leaving. Choice 1 starts home in a new
    // task and closes this screen, and any other choice stays here.
    if (LoginIntents.isCartLogin(getIntent())) {
      GCDialog gcDialog = GCDialog.newInstance(getString(R.string.review_card_title), getString(R.string.review_card_body));
      gcDialog.setListener(choice -> {
        if (choice == 1) {
          HomeActivity.startNewTask(LoginActivity.this);
          finish();
        }
      });
      gcDialog.show(getFragmentManager(), TAG);
    }

    else if (LoginIntents.isPinResetLogin(getIntent())) {
      GCDialog gcDialog = GCDialog.newInstance(getString(R.string.review_card_title), getString(R.string.wallet_pin_reset_abort));
      gcDialog.setListener(choice -> {
        if (choice == 1) {
          // The wallet PIN state is reset before going home, so an aborted reset does not carry
          // over.
          walletSessionManager.resetPinState();
          HomeActivity.startNewTask(LoginActivity.this);
          finish();
        }
      });
      gcDialog.show(getFragmentManager(), TAG);
    }
    else {
      super.onBackPressed();
    }
  }

  @com.squareup.otto.Subscribe
  public void busEvent(final NetworkResponse event) {
    // The type checks are separate ifs, not else-ifs, so an event matching several types runs each
    // matching branch in order.
    if (event == null) return;

    if (event instanceof ApiError) {
      final ApiError errorEvent = (ApiError) event;
      showLoginError(errorEvent);
    }

    if (event instanceof SocialSignInEvent) {
      handleSocialSignIn((SocialSignInEvent) event);
    }

    if (event instanceof LoginSuccessEvent) {
      onLoginSuccess((LoginSuccessEvent) event);
    }

    if (event instanceof TokenResponse) {
      final TokenResponse tokenReceived = (TokenResponse) event;
      LoadingFragment.dismiss(getFragmentManager());
      // The lookup result is stored before routing, so the destination screen can read it.
      cardInfoController.setLookupResult(tokenReceived.getTokenHolder());
      handleLaunchExtras(getIntent());
    }

    if (event instanceof CardResponse) {
      // With a redemption pending, the keys are stored, then a follow-up login updates the wallet
      // with the pending email. Otherwise the flow continues straight to routing.
      if (eGiftRedemptionManager.hasPendingRedemption) {
        cookieJar.saveKeySet((CardResponse) event);
        if (loginPending) {
          cardManagerService.updateWallet(memberSessionManager.getMemberId(), eGiftRedemptionManager.pendingWalletPin);
        } else {
          handleLaunchExtras(getIntent());
        }
      } else {
        onSessionResult((CardResponse) event);
        LoadingFragment.dismiss(getFragmentManager());
      }
    }

    if (event instanceof IntStringRequest) {
      // This event only dismisses the overlay and shows the password-reset confirmation.
      LoadingFragment.dismiss(getFragmentManager());
      SimpleDialog.showMessage(getFragmentManager(), getString(R.string.login_password_reset));
    }
  }

  private void handleIntent(Intent intent) {
    // The first matching case wins. showSignIn runs afterwards in every case, so the sign-in frame
    // always ends up visible.
    if (LoginIntents.isSeLogin(intent)) {
      consumerInfoController.clearAll();
      SimpleDialog.showMessage(getFragmentManager(), getString(R.string.account_login_required));
      getIntent().removeExtra("se");

    } else if (LoginIntents.isCartLogin(intent)) {
      SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.account_login_title), getString(R.string.account_login_body));

    } else if (pushNotificationContest.hasContestExtra(intent)) {
      appStateController.restart(this);
      showContestEntry();
      getIntent().removeExtra("contest");

    } else if (eGiftRedemptionManager.hasPendingRedemption) {
      SimpleDialog.showMessage(getFragmentManager(), getString(R.string.login_activate_egift));
    }

    showSignIn();
  }

  public void startGoogleSignIn() {
    // The overlay stays up until the child activity returns, which is handled in onActivityResult.
    LoadingFragment.show(getFragmentManager());
    GoogleSignInActivity.startSignIn(this, 93);
  }

  private void showContestEntry() {
    showTitle(getString(R.string.label_signin_contest));

    SimpleDialog.showMessage(getFragmentManager(), getString(R.string.login_contest_entry));

    txtContestEntry.setVisibility(View.VISIBLE);
    showFrame(LoginFragment.TAG);
  }

  public void requestContactsPermission() {
    // Runtime permissions exist only from API 23 on, so older devices, or a permission already
    // granted, go straight to sign-in.
    if (Build.VERSION.SDK_INT < 23 || PermissionUtils.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
      startGoogleSignIn();
    } else {
      // The result arrives in onRequestPermissionsResult under the same code 8.
      requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 8);
    }
  }

  public void showSignIn() {
    // The title switches to the contest label whenever the launch intent carries a contest extra.
    showTitle(getString((pushNotificationContest.hasContestExtra(getIntent())) ? R.string.label_signin_contest : R.string.label_signin));
    showFrame(LoginFragment.TAG);
    analyticsModule.trackScreen(getString(R.string.screen_signin));
  }

  public void showSignUp() {
    showTitle(getString((pushNotificationContest.hasContestExtra(getIntent())) ? R.string.label_signin_contest : R.string.label_joinnow));
    showFrame(SignupFragment.TAG);
    analyticsModule.trackScreen(getString(R.string.screen_account));
  }

  public void showForgotPassword() {
    showTitle(getString(R.string.label_reset_pw));
    showFrame(ForgotPasswordFragment.TAG);
    analyticsModule.trackScreen(getString(R.string.screen_forgot_pw));
  }

  public void completeSocialSignUp(String token, String authCode, String story, String email, boolean subscription) {
    // The listener is stored on the member session and also posted on the bus, so subscribers
    // receive the sign-up data before the frame appears.
    memberSessionManager.setMemberListener(new MemberListener(token, authCode, story, email, subscription));
    bus.post(memberSessionManager.getMemberListener());

    showTitle(getString(R.string.label_joinnow));
    showFrame(SocialSignUpFragment.TAG);
    analyticsModule.trackScreen(getString(R.string.screen_social_login));
  }

  /**
   * A known tag makes exactly that frame visible and hides the other three. An unknown tag changes
   * nothing.
   */
  private void showFrame(@NonNull final String targetFrame) {
    if (targetFrame.equals(LoginFragment.TAG)) {
      frameLogin.setVisibility(View.VISIBLE);
      frameSignup.setVisibility(View.GONE);
      frameForgotPw.setVisibility(View.GONE);
      frameSocialSignUp.setVisibility(View.GONE);
    } else if (targetFrame.equals(SignupFragment.TAG)) {
      frameSignup.setVisibility(View.VISIBLE);
      frameForgotPw.setVisibility(View.GONE);
      frameLogin.setVisibility(View.GONE);
      frameSocialSignUp.setVisibility(View.GONE);
    } else if (targetFrame.equals(ForgotPasswordFragment.TAG)) {
      frameForgotPw.setVisibility(View.VISIBLE);
      frameLogin.setVisibility(View.GONE);
      frameSignup.setVisibility(View.GONE);
      frameSocialSignUp.setVisibility(View.GONE);
    } else if (targetFrame.equals(SocialSignUpFragment.TAG)) {
      frameSocialSignUp.setVisibility(View.VISIBLE);
      frameLogin.setVisibility(View.GONE);
      frameSignup.setVisibility(View.GONE);
      frameForgotPw.setVisibility(View.GONE);
    }
  }

  private void showLoginError(@NonNull final ApiError errorEvent) {

    // The overlay is dismissed first so the error dialog is not hidden behind it.
    LoadingFragment.dismiss(getFragmentManager());

    // The failing endpoint decides which error is shown
    if (errorEvent.getMessage().equals("https://www.vendor.example/api/accounts/logins")) {
      SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.error_login), getString(R.string.error_login_unsuccess));
    } else if (errorEvent.getMessage().equals("https://www.vendor.example/api/accounts")) {
      SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.error_signup), getString(R.string.login_error));
    } else {
      // Any other message shows the generic connection error.
      SimpleDialog.showConnectionError(this);
    }
  }

  // Continues to the screen that asked for the login, then closes this one
  private void handleLaunchExtras(@NonNull Intent intent) {
    // Without the "lak" extra, the order of checks is: pending eGift redemption, then contest
    // extra, then home.
    if (intent.hasExtra("lak")) {
      // A value that matches no case opens nothing, but the code after the switch still dismisses
      // the overlay and finishes.
      switch (intent.getStringExtra("lak")) {
        case "walletlogin":
          WalletActivity.start(this);
          break;
        case "rewardsLogin":
          RewardsActivity.launch(this);
          break;
        case "profilelogin":
          ProfileActivity.start(this);
          break;
        case "historylogin":
          OrderHistoryActivity.launchAfterLogin(this);
          break;
        case "abcLogin":
          ActivateBalanceCheckActivity.start(this);
          break;
        case "cart_login":
          if (CartItemUtils.hasPlasticItem(shoppingCart.getItems())) {
            ShippingActivity.startAfterLogin(LoginActivity.this);
            // Replacing the intent removes "lak", so a later handleLaunchExtras(getIntent()) call
            // does not route to the cart again.
            setIntent(new Intent());
          } else {
            BillingActivity.launchForEgift(LoginActivity.this);
            setIntent(new Intent());
          }
          break;
        case "pinResetlogin":
          WalletActivity.start(LoginActivity.this);
          break;
        case "menuLogin":
          HomeActivity.startAfterLoginComplete(this);
          LoadingFragment.dismiss(getFragmentManager());
          finish();
          break;
      }

      // Every "lak" value ends here, so this screen always closes after routing.
      LoadingFragment.dismiss(getFragmentManager());
      finish();
    }
    else if (eGiftRedemptionManager.hasPendingRedemption) {
      final String pin = eGiftRedemptionManager.pendingRedemptionCode;
      // With an empty code the wallet is not opened, but the activity still finishes.
      if (!TextUtils.isEmpty(pin)) {
        EGiftRedemptionManager.openWalletWithCode(this, pin);
      }
      finish();
    }
    else if (pushNotificationContest.hasContestExtra(intent)) {
      // This branch does not finish. Clearing the intent stops the contest extra from being seen
      // again here or in showSignIn.
      setIntent(new Intent());
      startActivity(pushNotificationContest.createContestIntent(this));
    }
    else {
      HomeActivity.startAfterLoginComplete(this);
      LoadingFragment.dismiss(getFragmentManager());
      finish();
    }
  }

  private void onLoginSuccess(final LoginSuccessEvent event) {

    final String email = event.getEmail();
    // An empty email is not stored, but the member session is still updated.
    if (!TextUtils.isEmpty(email)) {
      cookieJar.saveMemberEmail(email);
    }

    memberSessionManager.setMember(event);

    // The order matters: a stored social token takes priority, then a pending password, and
    // otherwise the flow routes onward. For example, after a SocialSignInEvent with a token, the
    // next login success links Google instead of leaving the screen.
    if (!TextUtils.isEmpty(socialToken)) {
      linkGoogleAccount(event);
    } else if (pendingPassword != null) {
      // This makes the card response to the follow-up login route onward instead of fetching the
      // account again.
      loginPending = true;
      memberSessionManager.setMember(event);
      userAccountService.login(event.getEmail(), pendingPassword, rememberMe);
      // Clearing the password limits this to one follow-up login.
      pendingPassword = null;
    } else {
      handleLaunchExtras(getIntent());
    }
  }

  private void handleSocialSignIn(SocialSignInEvent event) {

    LoadingFragment.dismiss(getFragmentManager());

    // With a token present, the social sign-up also needs the email saved from the Google result.
    // Without a token, the event's request supplies the keys, which are saved before the account
    // is fetched.
    if (event.token != null) {
      socialToken = event.token;
      if (!TextUtils.isEmpty(googleEmail)) {
        completeSocialSignUp(socialToken, "", "", googleEmail, true);
      } else {
        SimpleDialog.showMessage(getFragmentManager(), getString(R.string.error_google_signin));
      }
    } else {
      cookieJar.saveKeySet(event.request);
      userAccountService.getAccount(event.request.getMemberId());
    }
  }

  private void onSessionResult(CardResponse response) {
    cookieJar.saveKeySet(response);
    // For example, after a pending-password login, loginPending is true, so the card response
    // clears it and routes. On the first card response it is false, so the account is fetched
    // instead.
    if (loginPending) {
      loginPending = false;
      handleLaunchExtras(getIntent());
    } else {
      userAccountService.getAccount(response.getMemberId());
    }
  }

  private void linkGoogleAccount(LoginSuccessEvent event) {
    // Even when the token is missing, the member is still stored, the overlay is shown and
    // loginPending is set.
    if (TextUtils.isEmpty(googleToken)) {
      SimpleDialog.showMessage(getFragmentManager(), getString(R.string.error_google_signin));
    } else {
      userAccountService.loginWithSocial("google", googleToken);
    }
    memberSessionManager.setMember(event);
    LoadingFragment.show(getFragmentManager());
    loginPending = true;
  }
}
