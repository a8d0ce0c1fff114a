package com.altarix.android.ui.cac.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The greeting card picker, opened from the builder's packaging step. */
@RunWith(RobolectricTestRunner.class)
public class StandardGreetingsActivityTest {

    private BackendServer server;
    private CreateACardActivity cac;
    private Intent pick;
    private StandardGreetingsActivity greetings;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        cac = CardFlow.openFromHome();
        CardFlow.tapTab(cac, 4);
        cac.findViewById(R.id.card_standard_greeting).performClick();
        pick = Screens.awaitStart(StandardGreetingsActivity.class);
        greetings = Screens.open(pick);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCardPickedInACategoryBecomesThePackaging() {
        Spinner categories = greetings.findViewById(R.id.spinner_greeting_categories);
        // The loading view covers the spinner until the first page of cards is in, and the spinner
        // tells its listener once more after its next layout: pick only once it shows, laid out.
        Screens.await(() -> categories.isShown() && !categories.isLayoutRequested()
                && categories.getAdapter() != null && categories.getAdapter().getCount() > 4);
        // Categories are listed by name after a placeholder: Birthday, Congratulations, Holidays, Thank You.
        categories.setSelection(4);
        GridView grid = greetings.findViewById(R.id.grid_greeting_cards);
        Screens.await(() -> !categories.isLayoutRequested()
                && names(grid).equals(Arrays.asList("Thank You Very Much", "Thanks a Bunch")));

        CardFlow.tapCell(grid, 1);
        assertEquals(12, shadowOf(greetings).getResultCode());
        shadowOf(cac).receiveResult(pick, 12, null);

        CardFlow.awaitPage(cac, 5);
        assertEquals("Thanks a Bunch", cac.localModel.selectedDesign.name);
        assertEquals(false, cac.localModel.isFree);
    }

    @Test
    public void searchShowsOnlyCardsOfTheCardsNetworkThatMatch() {
        GridView grid = greetings.findViewById(R.id.grid_greeting_cards);
        Screens.await(() -> grid.getAdapter() != null && grid.getChildCount() > 2);

        // The card is a Visa card (the default), and "Thanks a Bunch" is Mastercard only.
        ((SearchView) greetings.findViewById(R.id.search_greeting_designs)).setQuery("thank", true);
        Screens.await(() -> names(grid).equals(Arrays.asList("Thank You Very Much")));

        ((SearchView) greetings.findViewById(R.id.search_greeting_designs)).setQuery("no \"such\" card", true);
        Screens.await(() -> greetings.findViewById(R.id.txt_retry_body).isShown());
        assertEquals(greetings.getString(R.string.cac_no_results), ((TextView) greetings.findViewById(R.id.txt_retry_body)).getText().toString());

        // Retry loads the whole list again.
        greetings.findViewById(R.id.btn_retry_ok).performClick();
        Screens.await(() -> grid.isShown() && names(grid).size() > 2);
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txt_greeting_name)).getText().toString());
        }
        return names;
    }
}
