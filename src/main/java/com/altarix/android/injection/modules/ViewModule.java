/*
 * Declares how Dagger builds the wallet, card scanner, retry view and text-format watcher objects,
 * each from the dependencies listed in its method's parameters. Every method is marked @Singleton,
 * so within a component of that scope each type is built once and shared. Some products feed
 * others: the PinEntryController goes into both WalletPinState and WalletPinView, and
 * WalletPinState goes into WalletDetailsView. Dagger must therefore build them in that order.
 */
package com.altarix.android.injection.modules;

import android.os.Handler;

import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.account.PostalCodeApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.member.MemberStore;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.wallet.PinEntryController;
import com.altarix.android.ui.wallet.WalletAddView;
import com.altarix.android.ui.wallet.WalletDetailsView;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.ui.wallet.WalletPinView;
import com.altarix.android.utils.CardScanner;
import com.altarix.android.utils.TextFormatWatcher;
import com.altarix.android.utils.views.RetryView;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ViewModule {

    @Provides
    @Singleton
    RetryView provideRetryView(Handler handler) {
        return new RetryView(handler);
    }

    @Provides
    @Singleton
    TextFormatWatcher provideZipEntryMonitor(EventSink appContext, PostalCodeApi shippingService) {
        return new TextFormatWatcher(appContext, shippingService);
    }

    @Provides
    @Singleton
    CardScanner provideCardIOImplementation(EventSink appContext, Handler handler) {
        // The parameters arrive as (appContext, handler), but the constructor takes (handler,
        // appContext). Keep this swap if either signature changes.
        return new CardScanner(handler, appContext);
    }

    @Provides
    @Singleton
    PinEntryController providePinValidator(CardWalletApi validationService, MemberStore pinPolicy) {
        return new PinEntryController(validationService, pinPolicy);
    }

    @Provides
    @Singleton
    WalletAddView provideWalletAddView() {
        return new WalletAddView();
    }

    @Provides
    @Singleton
    WalletDetailsView provideWalletDetailsView(EventSink appContext,
                                               CardInfoController cardInfoController,
                                               CardWalletApi validationService,
                                               WalletPinState sessionManager) {
        return new WalletDetailsView(appContext, cardInfoController, validationService, sessionManager);
    }

    @Provides
    @Singleton
    WalletPinView provideWalletPinView(PinEntryController pinValidator, AnalyticsTracker sessionStore, EventSink appContext) {
        return new WalletPinView(pinValidator, sessionStore, appContext);
    }

    @Provides
    @Singleton
    WalletPinState provideWalletSessionManager(PinEntryController pinValidator) {
        // Uses the same singleton PinEntryController that providePinValidator returns, so this
        // state object and WalletPinView share one controller.
        return new WalletPinState(pinValidator);
    }

}
