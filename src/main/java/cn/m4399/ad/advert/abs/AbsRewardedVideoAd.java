/*
 * Shows a video ad in a full-screen dialog that cannot be cancelled, and drives its playback with
 * a MediaPlayer. show first checks the material and the activity. It then builds the view through
 * the material with a RewardedVideoFactory and a CanvasAdSizer, shows the dialog and hands over to
 * AdPresenter.show. Only after that is the player created and prepared asynchronously. The player
 * reaches the screen through the SurfaceHolder callbacks, starts once prepared, and reports the
 * start and the end to the VideoAdListener. dismiss and failPlayback both release the player and
 * the dialog; failPlayback reports an error instead of going through AdPresenter.dismiss.
 */
package cn.m4399.ad.advert.abs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.api.AdListener;
import cn.m4399.ad.api.Advert;
import cn.m4399.ad.api.VideoAdListener;
import cn.m4399.ad.core.AdPresenter;
import cn.m4399.ad.core.AdSizer;
import cn.m4399.ad.core.AdViewFactory;
import cn.m4399.ad.core.layout.RewardedVideoFactory;
import cn.m4399.ad.core.sizer.CanvasAdSizer;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.ad.model.material.VideoMaterial;
import cn.m4399.ad.model.provider.RequestBuilder;
import cn.m4399.support.ActivityUtils;
import cn.m4399.support.Logger;
import cn.m4399.support.ResourceHelper;

/**
 * A rewarded video ad: it plays its video full screen in a dialog and tells a VideoAdListener when
 * the playback starts and when it has played to the end (the reward). The close button dismisses
 * it at any time; a tap on the action area is the ad's click. One advert shows once.
 */
public class AbsRewardedVideoAd extends AdPresenter implements Advert, SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Null when the listener given to show is not a VideoAdListener, so the playback callbacks are
     * skipped; dismiss clears it.
     */
    private VideoAdListener videoListener;
    /**
     * Set only once the dialog has been built; a failed show, dismiss or failPlayback sets it back
     * to null.
     */
    private Dialog mDialog;
    private View adView;
    /**
     * Created in show after the dialog is up, then released and nulled by releasePlayer. Every use
     * checks for null because the click and surface callbacks are not tied to its lifetime.
     */
    private MediaPlayer player;
    /**
     * Starts false, so each tap of the sound control flips it and applies 0 or 1 to both channels.
     */
    private boolean muted;

    AbsRewardedVideoAd(AdArchetype archetype, VideoMaterial material) {
        super(archetype, material);
    }

    /**
     * Returns a new CanvasAdSizer on each call, so the screen orientation is read at the moment of
     * each show.
     */
    @Override
    public AdSizer createAdSize() {
        return new CanvasAdSizer();
    }

    @Override
    protected AdViewFactory createRenderer() {
        return new RewardedVideoFactory();
    }

    @Override
    public void show(Activity activity, AdListener listener) {
        // With no material, the error is reported before any view or dialog is built.
        if (material == null) {
            listener.onAdError("This ad has been shown, load another one");
            return;
        }
        if (!ActivityUtils.isAlive(activity)) {
            listener.onAdError(ResourceHelper.getString("m4399ad_error_invalid_context"));
            return;
        }
        videoListener = listener instanceof VideoAdListener ? (VideoAdListener) listener : null;
        VideoMaterial video = (VideoMaterial) material;
        try {
            // Inflation, the style lookup and Dialog.show can each throw. Any failure reports
            // through the listener and ends show before AdPresenter.show or the player are
            // reached.
            adView = video.inflate(this, createRenderer(), createAdSize(), archetype);
            FrameLayout root = new FrameLayout(activity);
            root.setBackgroundColor(Color.BLACK);
            root.addView(adView);
            mDialog = new Dialog(activity, ResourceHelper.getStyle("m4399ad.Dialog.NoTitleBar"));
            mDialog.setContentView(root);
            // Back does not skip the video; only the close button ends it.
            mDialog.setCancelable(false);
            mDialog.show();
        } catch (Exception e) {
            Logger.e("ERROR: show video ad failed: %s", e.getMessage());
            mDialog = null;
            listener.onAdError(ResourceHelper.getString("m4399ad_error_show_dialog_exception"));
            return;
        }
        // Runs only once the dialog is up, so the presenter's show step never happens for an ad
        // that failed to appear.
        super.show(activity, listener);

        // The factory's layout must put a SurfaceView under this id; the player draws into it once
        // surfaceCreated passes the holder on.
        SurfaceView surface = adView.findViewById(ResourceHelper.id("m4399ad_id_view_ad_content"));
        surface.getHolder().addCallback(this);
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        // setDataSource and prepareAsync can throw, for example for a malformed URL. prepareAsync
        // returns at once, and onPrepared or onError follow later through the listeners set above.
        try {
            player.setDataSource(video.getVideoUrl());
            player.prepareAsync();
        } catch (Exception e) {
            Logger.e("ERROR: video of ad not playable: %s", e.getMessage());
            failPlayback();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Example: the first tap sets muted to true and both channels to 0f; a second tap restores
        // 1f.
        if (id == ResourceHelper.id("m4399ad_id_fl_sound_control_container")) {
            muted = !muted;
            if (player != null) {
                player.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
            }
        } else if (id == ResourceHelper.id("m4399ad_id_ad_action_container_shared")
                || id == ResourceHelper.id("m4399ad_id_btn_ad_action")) {
            // The action area counts as the ad's content: a click and its action.
            super.onClick(adView.findViewById(ResourceHelper.id("m4399ad_id_view_ad_content")));
        } else {
            // Every other view is left to AdPresenter.
            super.onClick(v);
        }
    }

    /**
     * AdPresenter's dismiss runs first. Then the player is released before the dialog goes, and
     * the view and listener references are dropped.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        releasePlayer();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        adView = null;
        videoListener = null;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Tears down the player and the dialog without AdPresenter.dismiss, then reports the failure
     * through the presenter's onAdError.
     */
    private void failPlayback() {
        releasePlayer();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        onAdError("Video of the ad can not be played");
    }

    /**
     * Playback is started before the listener hears of it.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (videoListener != null) {
            videoListener.onVideoPlayStart();
        }
    }

    /**
     * Reaching the end is the reward signal. Nothing is torn down here, so the dialog stays until
     * it is closed.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (videoListener != null) {
            videoListener.onVideoPlayCompleted();
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion. A
     * failed playback therefore never signals the reward.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.e("ERROR: video ad playback: %s, %s", what, extra);
        failPlayback();
        return true;
    }

    /**
     * The player renders into the view only once it has this holder.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Detaching keeps the player from drawing into a surface that no longer exists.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(null);
        }
    }

    /**
     * A rewarded video ad unit. Its requests ask for video material, and only video material
     * hatches into an ad.
     */
    public static class Prototype extends AdArchetype {
        /**
         * Every request of this unit asks for video material on top of the base parameters.
         */
        @Override
        public RequestBuilder transform() {
            return super.transform().materialType("video");
        }

        /**
         * Returns null for image material, which AdLoader then reports as material that does not
         * fit.
         */
        @Override
        public Advert incubate(AdMaterial material) {
            return material instanceof VideoMaterial
                    ? new AbsRewardedVideoAd(this, (VideoMaterial) material) : null;
        }
    }
}
