/*
 * Turns account operations (sign-up, login, account lookups, invoices and payment methods) into
 * calls on ApiRequester, each choosing a URL, an optional JSON body, a response class and a Volley
 * method. Calls made before a session exists (createAccount, resetPassword, login and the two
 * social logins) use sendRequest with plain headers. The rest use sendAuthenticated, which needs a
 * stored key set, may refresh the access token first, and retries through a refresh on HTTP 401.
 * No method returns a result: ApiRequester parses the reply into the given class and posts it
 * through the Dispatcher, or posts an ApiError. Cancel methods rebuild the exact URL of a request,
 * because DefaultDispatcher tags each request with its URL.
 */
package com.altarix.android.network.account;

import android.support.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.altarix.android.network.bus.request.CardRecord;
import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.network.bus.request.CardSelection;
import com.altarix.android.network.bus.request.IntStringRequest;
import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.network.bus.request.TransactionList;
import com.altarix.android.network.bus.request.TransactionRecord;
import com.altarix.android.ui.login.LoginRequests;
import com.altarix.android.ui.login.social.SocialSignInEvent;
import com.altarix.android.ui.order_history.models.InvoiceDetailsEvent;
import com.altarix.android.ui.order_history.models.OrderHistoryEvent;
import com.altarix.android.ui.profile.AccountUrls;

public class AccountApi {

    /**
     * Shared by every method; it decides the headers, the parsing and where results are posted.
     */
    private final ApiRequester dispatcher;

    public AccountApi(ApiRequester dispatcher) {
        this.dispatcher = dispatcher;
    }


    public void createAccount(@NonNull String body) {
        String url = "https://www.vendor.example/api/accounts";
        Class clazz = LoginSuccessEvent.class;
        int method = Request.Method.POST;
        dispatcher.sendRequest(url, body, clazz, method);
    }


    public void resetPassword(@NonNull String body) {
        String url = "https://www.vendor.example/api/api_cart.php?action=resetMemberPassword";
        Class clazz = IntStringRequest.class;
        int method = Request.Method.POST;
        dispatcher.sendRequest(url, body, clazz, method);
    }


    public void getAccount(String id) {
        String url = AccountUrls.accountUrl(id);
        Class clazz = LoginSuccessEvent.class;
        int method = Request.Method.GET;
        // If no key set is stored, sendAuthenticated posts SessionExpiredEvent and sends nothing.
        dispatcher.sendAuthenticated(url, null, clazz, method);
    }


    public void login(@NonNull String email, @NonNull String password, boolean postcard) {
        String url = "https://www.vendor.example/api/accounts/logins";
        Class clazz = CardResponse.class;
        // LoginRequests shapes the JSON and receives the postcard flag unchanged; the reply is
        // parsed as CardResponse, the class that holds the access and refresh tokens.
        String body = LoginRequests.buildLoginBody(email, password, postcard);
        int method = Request.Method.POST;
        dispatcher.sendRequest(url, body, clazz, method);
    }


    public void getAccountDetails(String id) {
        // id is used as the whole address, not as a path segment, so callers must pass a full URL.
        dispatcher.sendAuthenticated(id,null, TransactionRecord.class, Request.Method.GET);
    }


    public void getRewardsAccount(String tag) {
        String urlTemplate = "https://www.vendor.example/api/rewards/accounts/%s";
        Class clazz = TransactionRecord.class;
        int method = Method.GET;
        // tag fills the single %s slot, so "abc" gives .../rewards/accounts/abc.
        dispatcher.sendAuthenticated(
                String.format(urlTemplate, tag), null, clazz, method);
    }


    public void fetchAccount(String url) {
        // A null response class makes ApiRequester build a RawRequest for this PUT; on success it
        // posts DetailResponse(url) instead of a parsed model.
        dispatcher.sendAuthenticated(url, null, null, Method.PUT);
    }


    public void getAccountProfile(String path) {
        // path is the full address, and the reply is parsed as TransactionList.
        dispatcher.sendAuthenticated(path, null, TransactionList.class, Method.GET);
    }


    /**
     * This uses the same URL as cancelInvoicesRequest. This one sends the request, while
     * cancelInvoicesRequest passes the URL to cancelRequests as a tag.
     */
    public void getInvoices(@NonNull String account) {
        String urlTemplate = "https://www.vendor.example/api/accounts/%s/invoices?name=get_invoices&limit=15";
        Class clazz = OrderHistoryEvent.class;
        int method = Request.Method.GET;
        // Yields the same OrderHistoryEvent as getInvoicePage, which takes a ready address instead
        // of building one.
        dispatcher.sendAuthenticated(
                String.format(urlTemplate, account), null, clazz, method);
    }


    public void cancelInvoicesRequest(@NonNull String user) {
        String urlTemplate = "https://www.vendor.example/api/accounts/%s/invoices?name=get_invoices&limit=15";
        // This template must stay identical to the one in getInvoices, query included, because the
        // tag match is on the exact URL string.
        dispatcher.cancelRequests(String.format(urlTemplate, user));
    }

    public void getInvoicePage(String path){
        dispatcher.sendAuthenticated(path,null, OrderHistoryEvent.class, Request.Method.GET);
    }



    public void getInvoiceProducts(@NonNull String id, @NonNull String account) {
        String urlTemplate = "https://www.vendor.example/api/accounts/%1$s/invoices/%2$s/products";
        // %1$s takes account and %2$s takes id, so account "a1" and id "i9" give
        // .../accounts/a1/invoices/i9/products.
        String address = String.format(urlTemplate, account, id);
        Class clazz = InvoiceDetailsEvent.class;
        int method = Request.Method.GET;
        dispatcher.sendAuthenticated(address, null, clazz, method);
    }


    /**
     * id fills the %1$s slot and invoice fills the %2$s slot. The resulting URL goes to cancelRequests
     * as a tag.
     */
    public void cancelInvoiceProductsRequest(@NonNull String invoice, @NonNull String id) {
        String urlTemplate = "https://www.vendor.example/api/accounts/%1$s/invoices/%2$s/products";
        // To match a getInvoiceProducts call, pass that call's id as invoice and its account as
        // id.
        dispatcher.cancelRequests(String.format(urlTemplate, id, invoice));
    }


    public void getPaymentMethods(String arguments) {
        String url = AccountUrls.paymentMethodsUrl(arguments);
        Class clazz = CardSelection.class;
        int method = Request.Method.GET;
        dispatcher.sendAuthenticated(url, null, clazz, method);
    }


    public void addPaymentMethod(@NonNull String arguments, @NonNull String body) {
        // Uses the same URL as getPaymentMethods but POSTs the body and parses the reply as
        // CardRecord instead of CardSelection.
        String url = AccountUrls.paymentMethodsUrl(arguments);
        Class clazz = CardRecord.class;
        int method = Method.POST;
        dispatcher.sendAuthenticated(url, body, clazz, method);
    }


    public void updatePaymentMethod(String arguments, String field, String body) {
        // Addresses a single payment method through the two-slot URL and PUTs the body to it.
        String url = AccountUrls.paymentMethodUrl(arguments, field);
        Class clazz = CardRecord.class;
        int method = Request.Method.PUT;
        dispatcher.sendAuthenticated(url, body, clazz, method);
    }


    /**
     * profileId goes in the first slot of paymentMethodUrl, the slot that updatePaymentMethod fills
     * with arguments.
     */
    public void deletePaymentMethod(String paymentMethod, @NonNull String profileId) {
        String address = AccountUrls.paymentMethodUrl(profileId, paymentMethod);
        String body = null;
        Class clazz = null;
        int method = Request.Method.DELETE;
        // With a null body and a null class, this is a RawRequest DELETE whose success posts
        // DetailResponse(address).
        dispatcher.sendAuthenticated(address, body, clazz, method);
    }


    public void verifyPin(@NonNull String pin, @NonNull String accountId) {
        String address = AccountUrls.accountUrl(accountId);
        Class clazz = LoginSuccessEvent.class;
        int method = Request.Method.POST;
        // pin is sent as the entire POST body, exactly as given, to the same URL that getAccount
        // reads.
        dispatcher.sendAuthenticated(address, pin, clazz, method);
    }



    public void loginWithGoogle(String idToken) {
        String url = "https://www.vendor.example/api/accounts/social-logins";
        Class clazz = SocialSignInEvent.class;
        // The provider is fixed to "google" and the reply is parsed as SocialSignInEvent;
        // loginWithSocial posts to the same URL but parses CardResponse.
        String body = LoginRequests.buildSocialLoginBody("google", idToken);
        int method = Request.Method.POST;
        dispatcher.sendRequest(url, body, clazz, method);
    }


    public void loginWithSocial(String provider, String idToken) {
        String url = "https://www.vendor.example/api/accounts/social-logins";
        Class clazz = CardResponse.class;
        String body = LoginRequests.buildSocialLoginBody(provider, idToken);
        int method = Method.POST;
        dispatcher.sendRequest(url, body, clazz, method);
    }


    /**
     * Passes url to cancelRequests as a tag, and no request is built.
     */
    public void cancelRequest(@NonNull String url) {
        // Works for any request enqueued through DefaultDispatcher, because that class tags each
        // request with getUrl().
        dispatcher.cancelRequests(url);
    }

}
