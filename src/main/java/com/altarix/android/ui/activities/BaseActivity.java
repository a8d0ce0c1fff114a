/*
 * Gives every screen a shared frame of navigation drawer, toolbar and content area. In onCreate
 * each subclass is injected with session, cart, card, wallet and token stores. It then builds its
 * screen through initViews and inflateWithTitle, which put its layout inside the drawer layout's
 * container and set the toolbar title, the cart icon with its count badge, and an optional action
 * icon. The container's parent is a MultiStateView, and showContent, showLoading and showRetry
 * switch it between states, building the layout on demand if it is missing. Drawer selections
 * clear card and wallet state and then start the chosen screen, while logout empties every
 * injected store. The view fields are assigned only in initViews, so the toolbar helpers depend on
 * it having run.
 */
package com.altarix.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.App;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.injection.component.AppInjector;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.network.bus.request.ErrorDetails;
import com.altarix.android.network.bus.request.NameValuePair;
import com.altarix.android.network.bus.request.OrderDetails;
import com.altarix.android.ui.billing.BillingActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cac.views.CreateACardActivity;
import com.altarix.android.ui.cardmanager.ActivateBalanceCheckActivity;
import com.altarix.android.ui.cardmanager.CardDetailsActivity;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.intro.PolicyActivity;
import com.altarix.android.ui.intro.TutorialActivity;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.ui.login.LoginIntents;
import com.altarix.android.ui.order_history.OrderHistoryActivity;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.profile.ProfileActivity;
import com.altarix.android.ui.rewards.RewardsActivity;
import com.altarix.android.ui.shipping.ShippingActivity;
import com.altarix.android.ui.virtual.VirtualGiftsActivity;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.activities.WalletActivity;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.ui.web.WebviewActivity;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.views.MultiStateView;
import com.altarix.android.utils.views.RetryView;
import com.google.gson.Gson;
import com.readystatesoftware.viewbadger.BadgeView;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {
	public static final String TAG = BaseActivity.class.getSimpleName();

	/**
	 * The injected fields stay null until onCreate calls inject, so no subclass code may use them
	 * before super.onCreate.
	 */
	@Inject MemberStore memberSessionManager;
	@Inject CardInfoController cardInfoController;
	@Inject ShoppingCart shoppingCart;
	@Inject CreateACardNavigator createACardNavigator;
	@Inject SessionState consumerInfoController;
	@Inject CacModel cacLocalModel;
	@Inject OrderHistoryHelper orderHistoryHelper;
	@Inject WalletPinState walletSessionManager;
	@Inject VirtualGiftsPresenter virtualGiftsPresenter;
	@Inject Handler handler;
	@Inject KeySetStore cookieJar;
	@Inject Gson gson;

	private ImageView homeLogo;
	private ImageView cartIcon;
	private ImageView actionBarIcon;
	private BadgeView cartBadge;
	private TextView titleView;

	private DrawerLayout drawerLayout;
	private NavigationView navigationView;
	private ViewGroup appContentView;

	/**
	 * The cast requires the application object to be App; any other Application class throws
	 * ClassCastException here.
	 */
	public AppInjector getInjectionComponent() {
		return ((App) getApplication()).getComponent();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection comes before super.onCreate, so the fields are set before the framework's own
		// creation steps and any subclass code after the super call.
		getInjectionComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Show a message passed in the intent once, then drop it from the intent
		final Intent intent = getIntent();
		if (intent != null) {
			final String fes = getIntent().getStringExtra("fes");

			if (!TextUtils.isEmpty(fes)) {
				// onStart runs every time the screen becomes visible again. Storing the intent
				// back without the extra stops the same message from reopening on later starts.
				intent.removeExtra("fes");
				setIntent(intent);
				SimpleDialog.showMessage(getFragmentManager(), fes);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		DisplayUtils.onActivityStop(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// setupActionBar swaps the home indicator for the menu icon, so this button opens the
			// drawer from the start edge instead of navigating up.
			case android.R.id.home:
				drawerLayout.openDrawer(GravityCompat.START);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Replaces the whole content view with the navigation layout and returns the inner container
	 * that subclasses fill. A second call re-inflates the layout and replaces every stored view
	 * reference. The activity argument is only handed to the drawer listener, which compares its
	 * class to decide what to open.
	 */
	protected ViewGroup initViews(final BaseActivity activity) {
		setContentView(R.layout.main_navigation);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		appContentView = (ViewGroup) findViewById(R.id.app_content_view);
		drawerLayout = (DrawerLayout) findViewById(R.id.nav_drawer_layout);

		navigationView = (NavigationView) findViewById(R.id.nav_view);

		homeLogo = (ImageView) findViewById(R.id.img_home_logo);
		titleView = (TextView) findViewById(R.id.txt_app_title);
		cartIcon = (ImageView) findViewById(R.id.img_actionbar_cart);
		actionBarIcon = (ImageView) findViewById(R.id.img_actionbar_a);

		setSupportActionBar(toolbar);
		// The logo starts hidden. refreshActionBar later shows it in place of the title.
		homeLogo.setVisibility(View.GONE);
		updateNavigationMenu();

		navigationView.setNavigationItemSelectedListener(createNavigationListener(activity));
		return appContentView;
	}

	/**
	 * Reads isLoggedIn on each call, so calling it again after a session change flips the login
	 * and logout items. The two are toggled only when both exist in the menu.
	 */
	protected void updateNavigationMenu() {
		final Menu menu = navigationView.getMenu();

		final MenuItem login = menu.findItem(R.id.nav_login);
		final MenuItem logout = menu.findItem(R.id.nav_logout);

		if (login != null && logout != null) {
			if (memberSessionManager.isLoggedIn()) {
				login.setVisible(false);
				logout.setVisible(true);
			} else {
				login.setVisible(true);
				logout.setVisible(false);
			}
		}

		final MenuItem debug = menu.findItem(R.id.nav_debug_section);

		if (debug != null) {
			debug.setVisible(false);
		}
	}

	/**
	 * Looks the view up again rather than using the field. An empty title, or a layout without the
	 * view, leaves the current title untouched.
	 */
	public void showTitle(@NonNull String title) {
		TextView titleView = (TextView) findViewById(R.id.txt_app_title);

		if (!TextUtils.isEmpty(title) && titleView != null) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
	}

	/**
	 * Does nothing when clazz's name equals the activity's local class name. Started from billing
	 * or shipping, the new screen gets NEW_TASK and CLEAR_TOP, so an existing instance in the task
	 * is brought forward and the screens above it are finished.
	 */
	private void openActivity(BaseActivity activity, Class clazz) {
		if (!activity.getLocalClassName().equals(clazz.getName())) {
			if (activity instanceof BillingActivity || activity instanceof ShippingActivity) {
				final Intent i = new Intent(activity, clazz);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(i);
			} else {
				activity.startActivity(new Intent(activity, clazz));
			}
		}
	}

	protected void showDialog(String message) {
		SimpleDialog.showMessage(getFragmentManager(), message);
	}

	protected void showDefaultDialog() {
		SimpleDialog.showConnectionError(this);
	}

	public View inflateWithTitleRes(@LayoutRes int layoutResourceId, @StringRes int titleResId) {
		return inflateWithTitle(layoutResourceId, getString(titleResId));
	}

	/**
	 * Inflates with attachToRoot true, so the returned view is the appContentView container and
	 * not the inflated layout's root. The toolbar is set up before the layout is inflated.
	 */
	public View inflateWithTitle(@LayoutRes int layoutResourceId, String title) {
		final ActionBar bar = getSupportActionBar();
		setupActionBar(bar, title);
		return LayoutInflater.from(this).inflate(layoutResourceId, appContentView, true);
	}

	/**
	 * Has no effect before initViews has called setSupportActionBar. Each screen that inflates its
	 * content refreshes the cart badge from the cart's current item count.
	 */
	private void setupActionBar(@Nullable final ActionBar actionBar, String title) {
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(true);
			showTitle(title);

			actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
			actionBar.setDisplayHomeAsUpEnabled(true);
			updateCartBadge(shoppingCart.getItemCount());
		}
	}

	/**
	 * Only the action bar is null-checked; titleView and homeLogo also come from initViews.
	 */
	private void showLogoInActionBar(@Nullable final ActionBar actionBar) {
		if (actionBar != null) {
			titleView.setVisibility(View.GONE);
			homeLogo.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A new BadgeView is made only when none exists or when it targets another icon view, as after
	 * initViews re-inflates and replaces cartIcon. Otherwise the existing badge only gets new
	 * text. With 3 items, the icon becomes visible and the badge reads "3".
	 */
	private void updateCartBadge(int cartCount) {
		if (cartIcon != null) {
			// A count of zero or below hides the icon with INVISIBLE, so it keeps its space in the
			// toolbar. A positive count updates the badge on the icon, attaching one if needed.
			if (cartCount > 0) {
				cartIcon.setVisibility(View.VISIBLE);
				Glide.with(this).load(R.drawable.ic_action_cart).into(cartIcon);

				if (cartBadge == null || cartBadge.getTarget() != cartIcon) {
					cartBadge = new BadgeView(this, cartIcon);
					cartBadge.setBadgeBackgroundColor(getResources().getColor(R.color.accent));
					cartBadge.setBadgePosition(2);
					cartBadge.setBadgeMargin(7, 0);
				}
				cartBadge.setText(String.valueOf(cartCount));
				cartBadge.show();
			} else {
				cartIcon.setVisibility(View.INVISIBLE);

				if (cartBadge != null) {
					cartBadge.hide();
				}
			}
		}

		// Each call sets a fresh listener that replaces the earlier one and opens the cart from
		// the icon's context.
		cartIcon.setOnClickListener(v -> ShoppingCartActivity.startFromContext(v.getContext()));
	}

	public void clearContentView() {
		if (appContentView != null) {
			appContentView.removeAllViews();
		}

		// The stored appContentView reference is kept, so getMultiStateView keeps returning its
		// parent instead of rebuilding the navigation layout.
		setContentView(new View(this));
	}

	public void refreshActionBar() {
		showLogoInActionBar(getSupportActionBar());
	}

	/**
	 * Each of these getters loads its own drawable into the shared action icon and decides cart
	 * visibility from the live item count.
	 */
	public View getDeleteView(BaseActivity activity) {
		return setupActionIcon(activity, R.drawable.ic_action_delete, shoppingCart.getItemCount());
	}

	public View getInfoView(BaseActivity activity) {
		return setupActionIcon(activity, R.drawable.ic_action_info_outline, shoppingCart.getItemCount());
	}

	public View getShareView(BaseActivity activity) {
		return setupActionIcon(activity, R.drawable.ic_action_share, shoppingCart.getItemCount());
	}

	/**
	 * Both branches return actionBarIcon; they differ only in the cart icon's visibility. The
	 * visible branch does not update the badge text. With 2 items on a ShippingActivity,
	 * shouldShowCart is false, so the cart is hidden and any badge is hidden too.
	 */
	private View setupActionIcon(BaseActivity activity, @DrawableRes int iconDrawable, int cartItemCount) {
		final ImageView view;

		if (shouldShowCart(activity, cartItemCount)) {
			Glide.with(this).load(R.drawable.ic_action_cart).into(cartIcon);
			Glide.with(this).load(iconDrawable).into(actionBarIcon);
			cartIcon.setVisibility(View.VISIBLE);
			actionBarIcon.setVisibility(View.VISIBLE);
			view = actionBarIcon;
		} else {
			Glide.with(this).load(iconDrawable).into(actionBarIcon);
			cartIcon.setVisibility(View.INVISIBLE);

			if (cartBadge != null) {
				cartBadge.hide();
			}

			view = actionBarIcon;
		}

		return view;
	}

	public void showContent() {
		switchViewState(MultiStateView.ViewState.CONTENT);
	}

	public void showLoading() {
		switchViewState(MultiStateView.ViewState.LOADING);
	}

	/**
	 * Puts the state view into EMPTY and lets retryView attach its message and retry runnable to
	 * it. With no state view, it starts Home in a new task instead.
	 */
	public void showRetry(RetryView retryView, Runnable retryRunnable, @StringRes int messageId) {
		final MultiStateView msv = getMultiStateView();

		if (msv != null) {
			msv.setViewState(MultiStateView.ViewState.EMPTY);
			retryView.attach(msv, retryRunnable, messageId);
		} else {
			HomeActivity.startNewTask(this);
		}
	}

	/**
	 * Works like showRetry but also passes a cancel runnable to the retry view.
	 */
	public void showRetryWithAction(RetryView retryView, Runnable cancelRunnable, Runnable retryRunnable, @StringRes int messageId) {
		final MultiStateView msv = getMultiStateView();

		if (msv != null) {
			msv.setViewState(MultiStateView.ViewState.EMPTY);
			retryView.attachWithCancel(msv, cancelRunnable, retryRunnable, messageId);
		} else {
			HomeActivity.startNewTask(this);
		}
	}

	/**
	 * Calls setViewState only when the requested state differs from the current one, so asking for
	 * the same state again does nothing.
	 */
	private void switchViewState(MultiStateView.ViewState viewState) {
		final MultiStateView multiStateView = getMultiStateView();

		if (multiStateView != null) {
			if (multiStateView.getViewState() != viewState) {
				multiStateView.setViewState(viewState);
			}
		} else {
			// logError does nothing here unless a subclass overrides it.
			logError("NullPointerException attempting to show view.");
			HomeActivity.startNewTask(this);
		}
	}

	// Builds the navigation layout first if it has not been set up yet
	@Nullable
	private MultiStateView getMultiStateView() {
		// Both branches cast the container's parent, so app_content_view must sit directly inside
		// a MultiStateView; any other parent type throws ClassCastException. The result is null
		// only when the container has no parent.
		return appContentView != null
				? (MultiStateView) appContentView.getParent()
				: (MultiStateView) initViews(this).getParent();
	}

	// No-op by default
	public void logError(final String errorMessage) {
	}

	/**
	 * With 1 item, Home gets true while Billing or Shipping gets false. With 0 items every screen
	 * gets false.
	 */
	public boolean shouldShowCart(BaseActivity activity, int cartItemCount) {
		return cartItemCount > 0 && !(activity instanceof ShippingActivity) && !(activity instanceof BillingActivity);
	}

	@NonNull
	private NavigationView.OnNavigationItemSelectedListener createNavigationListener(final BaseActivity activity) {
		return new NavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(final MenuItem menuItem) {
				// The drawer closes on every selection, including when the pin-reset confirmation
				// is shown instead of navigating.
				drawerLayout.closeDrawers();
				// On a LoginActivity whose intent marks a pin reset, the selection waits for a
				// dialog. If the dialog reports 1, the intent is swapped for an empty one, the pin
				// state is reset and the same item is handled again against the emptied intent.
				// Any other answer leaves the screen as it is.
				if (activity instanceof LoginActivity && LoginIntents.isPinResetLogin(getIntent())) {
					final String title = getString(R.string.review_card_title);
					final String message = getString(R.string.wallet_pin_reset_abort);
					final GCDialog dlg = GCDialog.newInstance(title, message);

					dlg.setListener(which -> {
						if (which == 1) {
							BaseActivity.this.setIntent(new Intent());
							walletSessionManager.resetPinState();
							onNavigationItemSelected(menuItem);
						}
					});

					dlg.show(getFragmentManager(), BaseActivity.TAG);
				} else {
					// Card details are cleared unless the card details screen is current, and
					// wallet state is cleared unless the wallet screen is current. This happens
					// before the switch, so it applies to every item.
					if (!(activity instanceof CardDetailsActivity)) {
						cardInfoController.setCardDetails((OrderDetails) null);
					}

					if (!(activity instanceof WalletActivity)) {
						cardInfoController.clearWalletState();
					}

					switch (menuItem.getItemId()) {
						case R.id.nav_home:
							// Home starts in a new task through its own method rather than through
							// openActivity.
							if (!activity.getLocalClassName().equals(HomeActivity.class.getName())) {
								HomeActivity.startNewTask(BaseActivity.this);
							}
							break;
						case R.id.nav_order_history:
							openActivity(activity, OrderHistoryActivity.class);
							break;
						case R.id.nav_rewards:
							openActivity(activity, RewardsActivity.class);
							break;
						// Activate checks the current screen before taking the billing/shipping
						// flag path. Balance, below, uses the flags from billing or shipping
						// without that check and otherwise starts with details.
						case R.id.nav_activate:
							if (!activity.getLocalClassName().equals(ActivateBalanceCheckActivity.class.getName())) {
								if (activity instanceof BillingActivity || activity instanceof ShippingActivity) {
									final Intent i = new Intent(activity, ActivateBalanceCheckActivity.class);
									i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
									activity.startActivity(i);
								} else {
									ActivateBalanceCheckActivity.start(activity);
								}
							}
							break;
						case R.id.nav_balance:
							if (activity instanceof BillingActivity || activity instanceof ShippingActivity) {
								final Intent i = new Intent(activity, ActivateBalanceCheckActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								activity.startActivity(i);
							} else if (!activity.getLocalClassName().equals(ActivateBalanceCheckActivity.class.getName())) {
								ActivateBalanceCheckActivity.startWithDetails(activity);
							}
							break;
						case R.id.nav_cac:
							if (!activity.getLocalClassName().equals(CreateACardActivity.class.getName())) {
								// Resumes card creation at whatever page the navigator currently
								// holds.
								createACardNavigator.launchCreateCard(activity, createACardNavigator.getCurrentPage());
							}
							break;
						case R.id.nav_egift:
							// The second check compares against the presenter's class name, not an
							// activity's.
							if (!activity.getLocalClassName().equals(VirtualGiftsActivity.class.getName())
									&& !activity.getLocalClassName().equals(VirtualGiftsPresenter.class.getName())) {
								VirtualGiftsActivity.launch(BaseActivity.this, 0);
							}
							break;
						case R.id.nav_wallet:
							openActivity(activity, WalletActivity.class);
							break;
						case R.id.nav_profile:
							openActivity(activity, ProfileActivity.class);
							break;
						case R.id.nav_policy:
							openActivity(activity, PolicyActivity.class);
							break;
						case R.id.nav_tutorial:
							openActivity(activity, TutorialActivity.class);
							break;
						// The web pages open without checking which screen is current.
						case R.id.nav_faq:
							WebviewActivity.openFaq(activity);
							break;
						case R.id.nav_contact_us:
							WebviewActivity.openFeedback(activity);
							break;
						case R.id.nav_license:
							WebviewActivity.openLicense(activity);
							break;
						case R.id.nav_login:
							LoginActivity.startFromMenu(activity);
							break;
						// Home is requested first, then each store is cleared in the same call
						// right after the start request.
						case R.id.nav_logout:
							HomeActivity.startAfterLogout(activity);
							cardInfoController.clearWalletState();
							consumerInfoController.clearAll();
							cacLocalModel.reset();
							virtualGiftsPresenter.reset();
							walletSessionManager.clearPinState();
							cookieJar.clear();
							memberSessionManager.clearMember();
							orderHistoryHelper.clearSelectedInvoice();
							break;
						case R.id.nav_access_token:
							// Backdate the stored access token's expiry
							handler.post(() -> {
								final CardResponse details = cookieJar.loadKeySet();

								if (details != null) {
									final NameValuePair accessToken = details.getAccessToken();
									accessToken.setExpiresAt("2015-06-04T11:22:57-0400");
									cookieJar.saveKeySet(details);

									Toast.makeText(activity, "ACCESS TOKEN IS INVALID", Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(activity, "NO TOKENS SAVED", Toast.LENGTH_LONG).show();
								}
							});
							break;
						case R.id.nav_refresh_token:
							// Backdate the stored refresh and access token expiries
							handler.post(() -> {
								final CardResponse details = cookieJar.loadKeySet();

								if (details != null) {
									final ErrorDetails refreshToken = details.getRefreshToken();
									refreshToken.setExpiresAt("2015-06-04T11:22:57-0400");
									details.setRefreshToken(refreshToken);

									final NameValuePair accessToken = details.getAccessToken();
									accessToken.setExpiresAt("2015-06-04T11:22:57-0400");
									details.setAccessToken(accessToken);

									cookieJar.saveKeySet(details);

									Toast.makeText(activity, "REFRESH TOKEN IS INVALID", Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(activity, "NO TOKENS SAVED", Toast.LENGTH_LONG).show();
								}
							});
							break;
					}
				}

				// Returns true in every branch, including while the confirmation dialog is still
				// open.
				return true;
			}
		};
	}
}
