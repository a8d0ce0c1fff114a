/*
 * Tests the shipping step of checkout with Robolectric, a per-test local backend and a member
 * logged in through CheckoutScreens. Each test opens a cart and checks out to ShippingActivity.
 * From there it either fills the form and goes on to billing, imports an address from a fake
 * contacts provider, or types an unknown zip and expects an error. The contact test registers the
 * Contacts provider, grants READ_CONTACTS and registers a picker activity, so the app's pick
 * intent resolves and its queries return canned rows.
 */
package com.altarix.android.ui.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.CheckoutScreens;
import com.altarix.android.ui.cart.ShoppingCartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;

import backend.BackendServer;

/** The shipping step: address with zip lookup, the server's delivery methods, then billing. */
@RunWith(RobolectricTestRunner.class)
public class ShippingActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        CheckoutScreens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addressAndDeliveryMethodLeadToBilling() {
        ActivityController<ShoppingCartActivity> cart = CheckoutScreens.openCart(CheckoutScreens.builtCard(), CheckoutScreens.eGift());
        ActivityController<ShippingActivity> shipping = CheckoutScreens.checkout(cart, ShippingActivity.class);

        CheckoutScreens.fillShipping(shipping.get());

        // The state the form ends with is "NY", and the method info shows a delivery estimate.
        assertEquals("NY", CheckoutScreens.text(shipping.get(), R.id.input_shipping_state));
        assertTrue(CheckoutScreens.text(shipping.get(), R.id.txt_shipping_method_info).startsWith("Estimated delivery between "));
        CheckoutScreens.toBilling(shipping);
    }

    @Test
    public void contactImportFillsTheAddress() {
        // Registering under the system contacts authority sends the app's contact queries to the
        // Contacts class below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The app is given read-contacts permission before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.contacts";
        picker.activityInfo.name = "ContactPicker";
        picker.activityInfo.applicationInfo = new ApplicationInfo();
        // Robolectric's package manager resolves only activities registered with it, so without
        // this the pick intent would match nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, picker);
        ActivityController<ShoppingCartActivity> cart = CheckoutScreens.openCart(CheckoutScreens.builtCard());
        ShippingActivity shipping = CheckoutScreens.checkout(cart, ShippingActivity.class).get();

        shipping.findViewById(R.id.img_shipping_contacts).performClick();
        // The started intent, which may be a chooser around the pick, is answered as if a contact
        // had been picked. Contacts ignores the appended id.
        Intent chooser = shadowOf(shipping).getNextStartedActivityForResult().intent;
        shadowOf(shipping).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // This runs main-looper tasks that fall due within 333 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(333));

        assertTrue(Screens.waitFor(() -> "New York".equals(CheckoutScreens.text(shipping, R.id.input_shipping_city))));
        // The name, street and zip come from the row that Contacts returns for data queries.
        assertEquals("Bob Ray", CheckoutScreens.text(shipping, R.id.input_shipping_name));
        assertEquals("12 Oak St", CheckoutScreens.text(shipping, R.id.input_shipping_address));
        assertEquals("10001", CheckoutScreens.text(shipping, R.id.input_shipping_zip));
    }

    /** The phone's contacts: Bob Ray, with one postal address. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/data")) {
                rows.addRow(new Object[]{"Bob Ray", "12 Oak St\nNew York, NY 10001", "12 Oak St",
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE});
            } else {
                rows.addRow(new Object[]{"Bob Ray"});
            }
            return rows;
        }

        /**
         * Returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void unknownZipShowsTheConnectionError() {
        ActivityController<ShoppingCartActivity> cart = CheckoutScreens.openCart(CheckoutScreens.builtCard());
        ShippingActivity shipping = CheckoutScreens.checkout(cart, ShippingActivity.class).get();

        ((EditText) shipping.findViewById(R.id.input_shipping_name)).setText("Ann Lee");
        ((EditText) shipping.findViewById(R.id.input_shipping_address)).setText("1 Main St");
        ((EditText) shipping.findViewById(R.id.input_shipping_zip)).setText("99999");

        // On this screen an unknown zip raises the generic connection error, and the city stays
        // empty.
        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(shipping.getString(R.string.error_connection_generic))));
        assertEquals("", CheckoutScreens.text(shipping, R.id.input_shipping_city));
    }
}
