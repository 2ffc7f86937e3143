/*
 * Shows an ad in a Dialog attached to the caller's Activity. onMaterialLoaded inflates the ad view
 * once. show wraps that view in a new dialog themed by the subclass, wires up cancel handling and
 * the close control, and only then reports the impression. dismiss notifies the listener and tears
 * down the dialog, the countdown and the view. Subclasses supply the theme, sizer and view
 * factory.
 */
package cn.m4399.ad.core.render;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.api.AdCloseMode;
import cn.m4399.ad.api.AdListener;
import cn.m4399.ad.core.AdPresenter;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.support.ActivityUtils;
import cn.m4399.support.Logger;
import cn.m4399.support.ResourceHelper;

public abstract class DialogAdPresenter extends AdPresenter {
    private Dialog mDialog;
    private View adView;
    private CloseCountdown countdownTimer;

    DialogAdPresenter(AdArchetype archetype, AdMaterial material) {
        super(archetype, material);
    }

    private void setupCloseButton() {
        AdCloseMode closeMode = archetype.getAdCloseMode();
        // Auto-closable modes show a countdown text built from the delay and a format string, and
        // update is called once so it appears right away. Other modes only set the close button's
        // icon.
        if (closeMode.isAutoClosable()) {
            TextView countdownView = adView.findViewById(ResourceHelper.getId("m4399ad_id_tv_close_ad"));
            countdownTimer = new CloseCountdown(this, countdownView, closeMode.getDelaySeconds(),
                    ResourceHelper.getString("m4399ad_fmt_close_ad_delayed"));
            countdownTimer.update();
        } else {
            ImageButton button = adView.findViewById(ResourceHelper.getId("m4399ad_id_view_close_ad"));
            button.setImageResource(ResourceHelper.getDrawable("m4399ad_ic_close_ad"));
        }
    }

    protected abstract int getDialogTheme();

    @Override
    public void onMaterialLoaded(AdMaterial material) {
        super.onMaterialLoaded(material);

        // The view is built once here and reused by every show until dismiss clears it.
        adView = material.inflate(this, createRenderer(), createAdSize(), archetype);
    }

    @Override
    public void dismiss() {
        // The listener is notified before the dialog closes, and the base class then clears it.
        super.dismiss();
        if (isDialogShowing()) {
            mDialog.dismiss();
        }

        if (countdownTimer != null) {
            countdownTimer.destroy();
            countdownTimer = null;
        }

        adView = null;
        mDialog = null;

        Logger.d("%s: canvas or interstitial ad is destroyed", getClass().getSimpleName());
    }

    protected boolean isDialogShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void show(Activity activity, AdListener listener) {
        // Reset dialog if reload
        if (isDialogShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }

        // Errors go to this show's listener, as AbsRewardedVideoAd does.
        if (!ActivityUtils.isAlive(activity)) {
            listener.onAdError(ResourceHelper.getString("m4399ad_error_invalid_context"));
            return;
        }

        // Any failure building or showing the dialog is reported as an ad error instead of
        // propagating, and the ad is not counted as shown.
        try {
            mDialog = new Dialog(activity, getDialogTheme());
            // If show runs before onMaterialLoaded, adView is null, and the resulting exception
            // lands in the catch below.
            mDialog.setContentView(adView, adView.getLayoutParams());
            mDialog.show();
            mDialog.setOnCancelListener(new DialogCancelListener(this));
            setupCloseButton();
        } catch (Exception e) {
            Logger.e("ERROR: show ad dialog failed: %s", e.getMessage());
            listener.onAdError(ResourceHelper.getString("m4399ad_error_show_dialog_exception"));
            return;
        }

        // Reached only when the dialog was shown, so a failed show never counts as an impression.
        super.show(activity, listener);
    }
}
