/*
 * Opens the tutorial from the home drawer and checks that the instruction text and the smile view
 * track the pager's current item, with large item indexes mapped back onto the slides of the
 * tutorial_strings array.
 */
package com.altarix.android.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import backend.BackendServer;

/** The tutorial pager: the text and the smile follow the slide, and swiping loops over the slides. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /**
     * Each test gets its own backend server, started in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void instructionsFollowTheSlides() {
        HomeActivity home = Screens.launchApp();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_tutorial, 0);
        TutorialActivity tutorial = Screens.open(Screens.nextStarted());
        String[] texts = tutorial.getResources().getStringArray(R.array.tutorial_strings);
        TextView instruction = tutorial.findViewById(R.id.txt_tutorial_instruction);
        ViewPager pager = tutorial.findViewById(R.id.pager_tutorial);
        assertTrue(Screens.waitFor(() -> texts[0].equals(instruction.getText().toString())));

        // The assertions expect item 203 to show the fourth text and item 204 the first, which
        // fits the item index taken modulo four slides (203 = 50·4 + 3, 204 = 51·4).
        pager.setCurrentItem(203);
        assertTrue(Screens.waitFor(() -> texts[3].equals(instruction.getText().toString())));
        // The smile is VISIBLE on the fourth slide and INVISIBLE, not GONE, on the first, so the
        // exact visibility constant is compared.
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.txt_tutorial_smile).getVisibility());

        // Past the last slide the pager starts again at the first.
        pager.setCurrentItem(204);
        assertTrue(Screens.waitFor(() -> texts[0].equals(instruction.getText().toString())));
        assertEquals(View.INVISIBLE, tutorial.findViewById(R.id.txt_tutorial_smile).getVisibility());
    }
}
