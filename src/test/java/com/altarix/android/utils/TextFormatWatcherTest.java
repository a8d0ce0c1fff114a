/*
 * Drives a TextFormatWatcher through a real EditText under Robolectric, with a PostalCodeApi that
 * records requested codes instead of sending them. The test checks four things in turn: four
 * characters send no lookup and fail the five-character check; the fifth digit sends exactly one
 * lookup, shows the progress view and dims the wrapper; the watcher reports its lookup URL; and
 * five characters containing a letter send nothing more.
 */
package com.altarix.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.PostalCodeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The zip field of the address forms: five digits start the postal code lookup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextFormatWatcherTest {

    @Test
    public void fiveDigitZipLooksUpThePostalCode() {
        // The views are built under the app theme rather than the bare application, since the
        // design library's TextInputLayout checks the theme of its context when constructed.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> lookedUp = new ArrayList<>();
        // Overrides the lookup to record each requested code, so nothing goes out and the test can
        // count calls and read the code passed.
        PostalCodeApi postalCodes = new PostalCodeApi(null) {
            @Override
            public void getPostalCodeDetails(String code) {
                lookedUp.add(code);
            }
        };
        TextFormatWatcher watcher = new TextFormatWatcher(null, postalCodes);

        // The EditText sits inside a FrameLayout inside the TextInputLayout, so
        // FormValidator.getInputLayout has to reach the layout through the frame for the error
        // check below to pass.
        TextInputLayout layout = new TextInputLayout(context);
        FrameLayout frame = new FrameLayout(context);
        EditText zip = new EditText(context);
        frame.addView(zip);
        layout.addView(frame);
        View progress = new View(context);
        // Starts hidden, so the VISIBLE check after the fifth digit shows that the watcher itself
        // changed it.
        progress.setVisibility(View.GONE);
        View wrapper = new View(context);
        watcher.bindWithViews(zip, progress, wrapper);
        zip.addTextChangedListener(watcher);

        // Four digits: no lookup yet, and the five-character check fails and puts its message on
        // the layout as the error.
        zip.setText("1234");
        assertTrue(lookedUp.isEmpty());
        assertFalse(FormValidator.checkMinLength5("short", zip));
        assertEquals("short", FormValidator.getInputLayout(zip).getError().toString());

        // append adds one character and fires the watcher again, making the text 12345, so exactly
        // one lookup with the whole text is expected.
        zip.append("5");
        assertEquals(1, lookedUp.size());
        assertEquals("12345", lookedUp.get(0));
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The wrapper is dimmed to 0.3 alpha while the lookup runs; the delta allows for float
        // rounding.
        assertEquals(0.3f, wrapper.getAlpha(), 0.001f);
        // A failed lookup is reported with this URL as its message.
        assertEquals("https://www.vendor.example/api/postal-codes/12345/details", watcher.getLookupUrl());
        assertTrue(FormValidator.checkMinLength5("short", zip));

        // Five characters that are not all digits show the loader but send nothing.
        zip.setText("12a45");
        // The count stays at one, so the earlier five-digit lookup is still the only one recorded.
        assertEquals(1, lookedUp.size());
    }
}
