/*
 * Wraps card and wallet endpoints: card tokens, card lookups and status, PIN and account changes,
 * the wallet summary and entries, and card transactions. Every call goes through
 * ApiRequester.sendAuthenticated, so each needs a stored session and may wait on a token refresh.
 * Bodies are small JSON strings built with String.format, and PIN bodies come from pinBody.
 * Results arrive later as events of the given class, or as DetailResponse where the class is null.
 */
package com.altarix.android.network.account;

import android.support.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.altarix.android.network.bus.request.AccountDetails;
import com.altarix.android.network.bus.request.CardListResponse;
import com.altarix.android.network.bus.request.EmptyResponse;
import com.altarix.android.network.bus.request.FlagResponse;
import com.altarix.android.network.bus.request.MerchantDetails;
import com.altarix.android.network.bus.request.OrderDetails;
import com.altarix.android.network.bus.request.ResponseWrapper;
import com.altarix.android.network.bus.request.SingleStringRequest;
import com.altarix.android.network.bus.request.TokenHolder;
import com.altarix.android.network.bus.request.TokenResponse;
import com.altarix.android.network.bus.request.TransactionHistory;
import com.altarix.android.network.bus.request.WrappedString;
import com.altarix.android.ui.wallet.WalletUtils;

import java.util.Locale;

public class CardWalletApi {

    private final ApiRequester dispatcher;

    public CardWalletApi(ApiRequester dispatcher) {
        this.dispatcher = dispatcher;
    }


    public void createCardToken(String cardNumber, String cvv, String expiration) {
        String address = "https://www.vendor.example/api/cards/tokens";
        // Positional slots: %1$s is the card number, %2$s the CVV and %3$s the expiration. Each
        // value is placed between the quotes exactly as passed, so expiration "x" gives
        // "card_expiration":"x".
        String body = String.format("{\"card_number\":\"%1$s\",\"card_cvv\":\"%2$s\",\"card_expiration\":\"%3$s\"}", cardNumber, cvv, expiration);
        Class clazz = WrappedString.class;
        int method = Request.Method.POST;
        dispatcher.sendAuthenticated(address, body, clazz, method);
    }


    public void getCard(String cardId) {
        // Locale.US fixes the formatting locale whatever the device setting; only a %s slot is
        // used.
        String address = String.format(Locale.US, "https://www.vendor.example/api/cards/%s", cardId);
        Class clazz = OrderDetails.class;
        int method = Request.Method.GET;
        dispatcher.sendAuthenticated(address, null, clazz, method);
    }


    public void createVirtualCardToken(String cardToken) {
        String address = "https://www.vendor.example/api/cards/tokens";
        // Same endpoint as createCardToken, but the body carries an existing card token and type
        // "virtual" instead of raw card data.
        String body = String.format("{\"card_token\":\"%s\", \"type\":\"virtual\"}", cardToken);
        Class clazz = WrappedString.class;
        int method = Request.Method.POST;
        dispatcher.sendAuthenticated(address, body, clazz, method);
    }

    public void fetchUrl(String url) {
        // fetchUrl and fetchResource both take a full URL and differ only in the parsed class.
        dispatcher.sendAuthenticated(url, null, AccountDetails.class, Request.Method.GET);
    }
    public void fetchResource(String resource){
        dispatcher.sendAuthenticated(resource, null, ResponseWrapper.class, Request.Method.GET);
    }


    public void getCardSummary(String url) {
        // cardId "c7" gives .../cards/c7/transactions?days=777, and the reply is parsed as
        // TransactionHistory.
        dispatcher.sendAuthenticated(transactionsUrl(url), null, TransactionHistory.class, Method.GET);
    }


    /**
     * This sends nothing. The transactions URL for this id goes to cancelRequests as a tag, and it
     * matches the address getCardSummary requests.
     */
    public void cancelCardTransactionsRequest(String url) {
        dispatcher.cancelRequests(transactionsUrl(url));
    }


    private String transactionsUrl(String cardId) {
        // The days=777 query is the same for every card.
        return String.format("https://www.vendor.example/api/cards/%s/transactions?days=777", cardId);
    }


    public void getWallet(String accountId, String pin) {
        String address = String.format("https://www.vendor.example/api/accounts/%s/wallet", accountId);
        String body = pinBody(pin);
        Class clazz = EmptyResponse.class;
        // PUTs the PIN to the wallet address, parsed as EmptyResponse; updateWallet POSTs the same
        // body to the same address through walletUrl.
        int method = Request.Method.PUT;
        dispatcher.sendAuthenticated(address, body, clazz, method);
    }


    public void validateWalletPin(String accountId, String pin) {
        String address = String.format("https://www.vendor.example/api/accounts/%s/wallet/pin-validations", accountId);
        String body = pinBody(pin);
        // A null class makes ApiRequester send a RawRequest and post DetailResponse(address) on
        // success, with no parsing.
        Class clazz = null;
        int method = Request.Method.POST;
        dispatcher.sendAuthenticated(address, body, clazz, method);
    }


    public void deleteResource(String url) {
        // Also raw: with a null class and a null body, success posts DetailResponse(url).
        dispatcher.sendAuthenticated(url, null, null, Request.Method.DELETE);
    }


    public void getWalletSummary(String accountId) {
        String url = walletUrl(accountId);
        Class clazz = TokenHolder.class;
        int method = Request.Method.GET;
        dispatcher.sendAuthenticated(url, null, clazz, method);
    }


    public void getWalletCard(@NonNull String accountId) {
        // WalletUtils builds the entries address here, while addWalletEntry formats its own
        // .../wallet/entries string.
        String address = WalletUtils.buildEntriesUrl(accountId);
        Class clazz = CardListResponse.class;
        int method = Request.Method.GET;
        dispatcher.sendAuthenticated(address, null, clazz, method);
    }


    public void updateWallet(String accountId, String pin) {
        String address = walletUrl(accountId);
        String body = pinBody(pin);
        Class clazz = TokenResponse.class;
        int method = Method.POST;
        dispatcher.sendAuthenticated(address, body, clazz, method);
    }


    public void addWalletEntry(String accountId, String cardId) {
        String address = String.format("https://www.vendor.example/api/accounts/%s/wallet/entries", accountId);
        // cardId "c7" gives {"card_id":"c7"}.
        String body = String.format("{\"card_id\":\"%s\"}", cardId);
        Class clazz = FlagResponse.class;
        int method = Method.POST;
        dispatcher.sendAuthenticated(address, body, clazz, method);
    }


    public void updateCardStatus(String cardId, String status) {
        String address = String.format("https://www.vendor.example/api/cards/%s/status", cardId);
        // status "s" gives {"status":"s"}, and the reply is parsed as the same OrderDetails as
        // getCard.
        String body = String.format("{\"status\":\"%s\"}", status);
        Class clazz = OrderDetails.class;
        int method = Request.Method.POST;
        dispatcher.sendAuthenticated(address, body, clazz, method);
    }


    public void updateCardPin(String cardId, String pin) {
        String address = String.format("https://www.vendor.example/api/cards/%s/pin", cardId);
        String body = pinBody(pin);
        // Uses the same pinBody as the wallet calls, sent to the card's pin URL.
        Class clazz = SingleStringRequest.class;
        int method = Request.Method.POST;
        dispatcher.sendAuthenticated(address, body, clazz, method);
    }


    /**
     * body is sent as given, so callers supply the full JSON.
     */
    public void updateCardAccount(String cardId, String body) {
        String address = String.format("https://www.vendor.example/api/cards/%s/account", cardId);
        Class clazz = MerchantDetails.class;
        int method = Request.Method.POST;
        dispatcher.sendAuthenticated(address, body, clazz, method);
    }


    private String pinBody(String pin) {
        // pin "1234" gives {"pin":"1234"}; getWallet, validateWalletPin, updateWallet and
        // updateCardPin all use it.
        return String.format("{\"pin\":\"%s\"}", pin);
    }


    /**
     * Used by getWalletSummary and updateWallet; getWallet formats the identical string inline.
     */
    public String walletUrl(String accountId) {
        return String.format("https://www.vendor.example/api/accounts/%s/wallet", accountId);
    }
}
