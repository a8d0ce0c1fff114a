/*
 * Follows an animation from the eGift builder's media sheet, through AnimationsActivity and back
 * to the builder. GiftFlow opens the builder and picks a brand. The test then builds the picker
 * from the captured intent and taps the first grid cell. It recreates the activity as a device
 * rotation, confirms the restored preview once its video is prepared, and feeds the picker's
 * result back to the builder. It ends by checking the cart item's sku and that tapping the gift's
 * media opens an AnimationDialog titled with the animation's name.
 */
package com.altarix.android.ui.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.GridView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import backend.BackendServer;

/** The animations screen: a chosen animation becomes the gift's media and plays from the builder. */
@RunWith(RobolectricTestRunner.class)
public class AnimationsActivityTest {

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
    public void aChosenAnimationBecomesTheGiftsMedia() throws IOException {
        ActivityController<VirtualGiftsActivity> screen = GiftFlow.openFromHome(server);
        VirtualGiftsActivity gifts = screen.get();
        GiftFlow.pickBrand(gifts, "Coffee House");
        GiftFlow.chooseMedia(gifts, "Choose an animation");
        Intent pick = Screens.awaitStart(AnimationsActivity.class);
        // The builder is paused and stopped while the picker covers it; it is restarted and
        // resumed after the result is delivered.
        screen.pause().stop();

        // The picker is built directly from the intent the builder started.
        ActivityController<AnimationsActivity> picker = Robolectric.buildActivity(AnimationsActivity.class, pick).setup();
        GridView grid = picker.get().findViewById(R.id.grid_egift_experience);
        // getChildAt(0) needs a laid-out child, so the wait covers both the adapter and its
        // children.
        Screens.await(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals("Confetti", Screens.visibleTexts(grid.getChildAt(0)).get(0));
        grid.getChildAt(0).performClick();
        // The preview is checked here once so that the recreate below starts with the dialog
        // already showing.
        shownDialog(picker.get());
        // The device turns while the preview is open; the preview comes back and still confirms.
        AnimationsActivity animations = picker.recreate().get();

        AnimationDialog preview = shownDialog(animations);
        assertEquals("Confetti", preview.txtTitle.getText().toString());
        // The video is ready: the dialog may now be confirmed.
        shadowOf(preview.videoView).getOnPreparedListener().onPrepared(player(shadowOf(preview.videoView).getVideoURIString()));
        preview.btnSelect.performClick();

        // The same result code and intent are handed back to the builder through receiveResult
        // below.
        assertEquals(629, shadowOf(animations).getResultCode());
        String video = shadowOf(animations).getResultIntent().getData().toString();
        assertTrue(video, video.endsWith("/videos/confetti.mp4"));

        shadowOf(gifts).receiveResult(pick, 629, shadowOf(animations).getResultIntent());
        screen.restart().resume();
        // The sku is the lower-case "confetti", while the title shown is "Confetti".
        assertEquals("confetti", gifts.virtualGiftsPresenter.getCartItem().getSku());
        // Tapping the gift's media plays the animation under its name.
        gifts.findViewById(R.id.img_egift_media).performClick();
        // The playing dialog is found under VirtualGiftsTabFragment's tag, not
        // AnimationDialog.TAG.
        Screens.await(() -> gifts.getFragmentManager().findFragmentByTag(VirtualGiftsTabFragment.TAG) != null);
        AnimationDialog playing = (AnimationDialog) gifts.getFragmentManager().findFragmentByTag(VirtualGiftsTabFragment.TAG);
        assertEquals("Confetti", playing.txtTitle.getText().toString());
    }

    /** A player that has loaded the video, as the dialog's video view hands it over. */
    private static MediaPlayer player(String video) throws IOException {
        // ShadowMediaPlayer needs media info for a source before it will load it; here that is a
        // 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video);
        player.prepare();
        return player;
    }

    private static AnimationDialog shownDialog(AnimationsActivity animations) {
        // A non-null txtTitle shows that the dialog's views have been created, not just that the
        // fragment was added.
        Screens.await(() -> animations.getFragmentManager().findFragmentByTag(AnimationDialog.TAG) != null);
        AnimationDialog dialog = (AnimationDialog) animations.getFragmentManager().findFragmentByTag(AnimationDialog.TAG);
        assertNotNull(dialog.txtTitle);
        return dialog;
    }
}
