/*
 * Plays an animation's video in a dark alert dialog that runs in one of two modes, fixed by its
 * arguments. In view-only mode a single CLOSE button dismisses it; in selectable mode confirming
 * calls back to the hosting activity. The static show methods build the fragment with uri and
 * title arguments. onAttach then injects the presenter and, in selectable mode, requires the
 * activity to be the listener. onCreateDialog binds the views, sizes the video and starts loading,
 * and the prepared callback reveals the video and enables selection, while onPause and onResume
 * pause and restart playback.
 */
package com.altarix.android.ui.virtual;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.entities.ContactInfo;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.utils.DisplayUtils;

import javax.inject.Inject;

public class AnimationDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = AnimationDialog.class.getSimpleName();

    /**
     * Implemented by the host in selectable mode and called from onClick after playback is stopped
     * and before the dialog dismisses itself.
     */
    public interface AnimationSelectedListener {
        void onAnimationSelected();
    }

    /**
     * Set in onAttach only in selectable mode; it stays null in view-only mode, where onClick
     * dismisses before reaching the code that reads it.
     */
    private AnimationSelectedListener listener;

    /**
     * Filled by injection in onAttach; the cancel button clears its cart item.
     */
    @Inject VirtualGiftsPresenter virtualGiftsPresenter;

    @BindView(R.id.animation_video_wrapper) View frame;
    @BindView(R.id.video_egift_anim) VideoView videoView;
    @BindView(R.id.btn_animation_select) TextView btnSelect;
    @BindView(R.id.btn_animation_cancel) TextView btnCancel;
    @BindView(R.id.txt_animation_title) TextView txtTitle;

    public static void showViewOnly(FragmentManager fm, String uri, String title) {
        AnimationDialog.createViewOnly(uri, title).show(fm, TAG);
    }

    public static void showSelectable(FragmentManager fm, String uri, String title) {
        AnimationDialog.createSelectable(uri, title).show(fm, TAG);
    }

    /**
     * Leaves out the "view_only" key, so isViewOnly is false and onAttach insists on a listener.
     */
    private static AnimationDialog createSelectable(String uri, String title) {
        AnimationDialog f = new AnimationDialog();
        Bundle args = new Bundle();
        args.putString("uri", uri);
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    /**
     * Only the presence of the "view_only" key marks the mode, because isViewOnly tests it with
     * containsKey; the stored value is never read.
     */
    public static AnimationDialog createViewOnly(String uri, String title) {
        AnimationDialog f = new AnimationDialog();
        Bundle args = new Bundle();
        args.putString("view_only", "view_only");
        args.putString("uri", uri);
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection has to run before the dialog is built, because onClick uses the presenter; the
        // cast means a host that is not a BaseActivity throws ClassCastException.
        super.onAttach(activity);

        ((BaseActivity) getActivity()).getInjectionComponent().inject(this);

        if (!isViewOnly()) {
            if (activity instanceof AnimationSelectedListener) {
                listener = (AnimationSelectedListener) activity;
            } else {
                // Failing here keeps a host that cannot receive the selection from ever reaching
                // onClick's select branch with a null listener.
                throw new RuntimeException("Clients must implement AnimationSelectedListener");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                AlertDialog.THEME_HOLO_DARK);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflating against a throwaway LinearLayout with attachToRoot false gives the root view
        // layout params from the XML, while the view itself is attached only through setView.
        View view = inflater.inflate(R.layout.fragment_animation,
                new LinearLayout(getActivity()), false);

        // Binding must come first, because the visibility, listener, sizing and content steps
        // below all use the bound fields.
        ButterKnife.bind(this, view);

        // INVISIBLE keeps the cancel button's space. In selectable mode the select button gets its
        // click listener only once the video is prepared.
        if (isViewOnly()) {
            btnCancel.setVisibility(View.INVISIBLE);
            btnSelect.setText("CLOSE");
            btnSelect.setOnClickListener(this);
        } else {
            btnCancel.setOnClickListener(this);
        }

        // Sizing runs before setContent, so the placeholder already holds the video's space while
        // the loading fragment shows.
        adjustVideoHeight();

        setContent(getTitle(getArguments()), getUri(getArguments()));

        return builder.setView(view).create();
    }

    /**
     * With no arguments this returns "Animation"; otherwise it returns the title stored in the
     * fragment's arguments, which may be null.
     */
    String getTitle(Bundle args) {
        return args != null ? getArguments().getString("title") : "Animation";
    }

    /**
     * With no arguments this returns an empty string rather than null; if arguments exist without
     * a uri key the lookup yields null, and setContent answers that by dismissing.
     */
    String getUri(Bundle args) {
        return args != null ? getArguments().getString("uri") : "";
    }

    @Override
    public void onPause() {
        // The null check matters because stopVideo clears the field after stopping playback.
        if (null != videoView) videoView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first resume, before the video is prepared; the prepared callback
        // starts playback again itself.
        if (null != videoView) videoView.start();
    }

    @Override
    public void onClick(View v) {
        // In view-only mode only btnSelect has a listener, so any click here closes the dialog.
        if (isViewOnly()) dismissAllowingStateLoss();
        else {
            switch (v.getId()) {
                case R.id.btn_animation_select:
                    stopVideo();
                    listener.onAnimationSelected();
                    break;
                case R.id.btn_animation_cancel:
                    // Cancel clears the presenter's cart item by passing null, and the cast fixes
                    // that argument's type as ContactInfo.
                    virtualGiftsPresenter.setCartItemFromInfo((ContactInfo) null);
                    stopVideo();
                    break;
            }
            // Both buttons end here, and dismissAllowingStateLoss lets the dismissal go ahead even
            // after the activity has saved its state.
            dismissAllowingStateLoss();
        }
    }

    private void setContent(String title, final String uri) {
        txtTitle.setText(title);

        if (null == uri) dismissAllowingStateLoss();
        else {
            // The loading fragment shown here is dismissed by whichever of the prepared or error
            // callbacks fires.
            LoadingFragment.show(getFragmentManager());
            videoView.setVideoURI(Uri.parse(uri));
            videoView.setOnPreparedListener(mp -> {
                LoadingFragment.dismiss(getFragmentManager());
                // If stopVideo has already cleared the field, the dialog closes instead of
                // revealing the video.
                if (null != videoView) {
                    frame.findViewById(R.id.placeholder).setVisibility(View.GONE);
                    videoView.start();
                    // When VideoView.start did not get the MediaPlayer playing, the player is
                    // started directly. Looping is set on both paths so the animation repeats.
                    if (!mp.isPlaying()) {
                        mp.setLooping(true);
                        mp.start();
                    }
                    mp.setLooping(true);
                    // Selecting is only possible once the video is ready
                    btnSelect.setOnClickListener(this);
                } else {
                    dismissAllowingStateLoss();
                }
            });
            videoView.setOnErrorListener((mp, what, extra) -> {
                LoadingFragment.dismiss(getFragmentManager());
                // Returning false leaves the error to VideoView's own handling after the loading
                // fragment is gone.
                return false;
            });
        }
    }

    private void adjustVideoHeight() {
        // The video and the placeholder get the same quarter of screen height. For example, a 1920
        // px screen gives 480 px to each, so showing the video does not shift the layout.
        int height = DisplayUtils.getScreenHeight(getActivity()) / 4;
        videoView.getLayoutParams().height = height;
        frame.findViewById(R.id.placeholder).getLayoutParams().height = height;
    }

    private void stopVideo() {
        // Playback is stopped only while playing, and the reference is then dropped so that later
        // pause, resume and prepared callbacks skip the player.
        if (null != videoView && videoView.isPlaying()) {
            videoView.stopPlayback();
            videoView = null;
        }
    }

    private boolean isViewOnly() {
        return null != this.getArguments() && this.getArguments().containsKey("view_only");
    }
}
