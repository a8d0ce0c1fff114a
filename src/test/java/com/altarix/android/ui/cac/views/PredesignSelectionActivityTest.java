/*
 * Checks the predesign picker that opens when the design option is chosen in the create-a-card
 * builder's media sheet. Setup starts a backend, opens the builder from home, makes that choice
 * and opens the picker. It keeps the picker's start intent so a test can hand the picker's result
 * back to the builder with receiveResult, as the system would. One test filters by category, picks
 * a design and checks that the builder takes its id, image and card network. The other searches,
 * picks the design it finds, and checks that the greeting list which follows starts with a given
 * card and lists each name once.
 */
package com.altarix.android.ui.cac.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.BackendServer;

/** The predesign picker, opened from the builder's media sheet. */
@RunWith(RobolectricTestRunner.class)
public class PredesignSelectionActivityTest {

    private BackendServer server;
    private CreateACardActivity cac;
    /**
     * The intent that started the picker; receiveResult uses it to match the result to the
     * builder's request.
     */
    private Intent pick;
    private PredesignSelectionActivity predesigns;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cac = CardFlow.openFromHome();
        CardFlow.chooseFromSheet("Choose a design");
        pick = Screens.awaitStart(PredesignSelectionActivity.class);
        predesigns = Screens.open(pick);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDesignPickedInACategoryBecomesTheCard() {
        Spinner categories = predesigns.findViewById(R.id.spinner_predesign_categories);
        // The loading view covers the spinner until the first page of designs is in, and the spinner
        // tells its listener once more after its next layout: pick only once it shows, laid out.
        Screens.await(() -> categories.isShown() && !categories.isLayoutRequested()
                && categories.getAdapter() != null && categories.getAdapter().getCount() > 4);
        // Index 4 exists because the wait above required more than four entries, and the grid then
        // holds only that category's designs.
        categories.setSelection(4);
        GridView grid = predesigns.findViewById(R.id.grid_predesigns);
        Screens.await(() -> !categories.isLayoutRequested()
                && names(grid).equals(Arrays.asList("Mountain Lake", "Sunflowers")));

        // Cell 1 is the second name in the filtered grid.
        CardFlow.tapCell(grid, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(predesigns).getResultCode());
        Intent result = shadowOf(predesigns).getResultIntent();
        // The id returned here has to show up again as the builder's cardInfo.id below.
        assertEquals(132, result.getIntExtra("pid", 0));
        // The picker's result is delivered to the builder directly, because under Robolectric no
        // system passes it between the two screens.
        shadowOf(cac).receiveResult(pick, Activity.RESULT_OK, result);

        CardFlow.awaitPage(cac, 2);
        assertEquals(View.VISIBLE, cac.findViewById(R.id.card_cac).getVisibility());
        assertEquals(132, cac.localModel.cardInfo.id);
        // The photo is the image URL the picker returned, passed through unchanged.
        assertEquals(result.getStringExtra("purl"), cac.localModel.photoUri.toString());
        // Sunflowers is made for Visa only, so the card is a Visa card.
        assertEquals("visa", cac.localModel.network);
    }

    @Test
    public void searchShowsOnlyMatchingDesignsAndTheFoundOnesGreetingCardIsListedOnceFirst() {
        GridView grid = predesigns.findViewById(R.id.grid_predesigns);
        // Waits for the first page of designs so that the search below replaces a grid that has
        // already loaded.
        Screens.await(() -> grid.getAdapter() != null && grid.getChildCount() > 2);

        // Quotes in the text reach the server as text.
        ((SearchView) predesigns.findViewById(R.id.search_predesign_images)).setQuery("\"Snow\"", true);
        // The quoted search finds nothing and reports it in a dialog.
        Screens.await(() -> Screens.dialogTexts().contains(predesigns.getString(R.string.cac_predesign_no_results)));
        ((SearchView) predesigns.findViewById(R.id.search_predesign_images)).setQuery("Snow", true);
        // Without the quotes, the same word matches exactly one design.
        Screens.await(() -> names(grid).equals(Arrays.asList("Snowflakes")));

        CardFlow.tapCell(grid, 0);
        // The result code and intent are passed on exactly as the picker set them, not as fixed
        // values.
        shadowOf(cac).receiveResult(pick, shadowOf(predesigns).getResultCode(), shadowOf(predesigns).getResultIntent());
        CardFlow.awaitPage(cac, 2);
        // Tab 4 holds the standard greeting button, which opens the greeting picker.
        CardFlow.tapTab(cac, 4);
        cac.findViewById(R.id.card_standard_greeting).performClick();
        StandardGreetingsActivity greetings = Screens.open(Screens.awaitStart(StandardGreetingsActivity.class));
        GridView cards = greetings.findViewById(R.id.grid_greeting_cards);
        // More than one entry is needed for the duplicate check below to mean anything.
        Screens.await(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 1);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            // Each row is built from the adapter by position, so every entry is read, not only the
            // ones laid out on screen.
            listed.add(((TextView) cards.getAdapter().getView(i, null, cards).findViewById(R.id.txt_greeting_name)).getText().toString());
        }
        assertEquals("Season's Greetings", listed.get(0));
        // A repeated name shrinks the set: for names A, B, A the set has 2 entries against 3 in
        // the list, and the check fails.
        assertEquals(listed.toString(), new HashSet<>(listed).size(), listed.size());
    }

    /**
     * Reads the name of each grid child laid out on screen, in order. With no adapter yet, the
     * loop condition fails at once and the list is empty, which none of the awaited name lists
     * equals.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txt_greeting_name)).getText().toString());
        }
        return names;
    }
}
