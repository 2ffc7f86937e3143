package cn.m4399.ad.core.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.m4399.ad.model.action.AdAction;
import cn.m4399.support.InflaterProvider;
import cn.m4399.support.ResourceHelper;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Bind the specified {@link AdAction} to its view component.
 */
public class AdActionViewBinder {
    /**
     * Returns a new ARGB_8888 bitmap the size of the source. Only the top-left square, with side
     * min(width, height), is drawn with rounded corners, and the rest stays transparent. For
     * example, a 120×80 source draws an 80×80 square and leaves 40 columns empty.
     */
    Bitmap roundBitmap(NetworkImageView imageView, Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int color = 0xff424242;

        int realSize = bitmap.getWidth();
        if (bitmap.getWidth() > bitmap.getHeight())
            realSize = bitmap.getHeight();

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, realSize, realSize);
        RectF rectF = new RectF(rect);
        // The corner radius comes from a dimension resource, in whole pixels.
        float roundPx = imageView.getResources().getDimensionPixelOffset(
                ResourceHelper.dimen("m4399ad_video_down_app_icon"));

        paint.setAntiAlias(true);
        // The canvas is cleared to transparent, so pixels outside the rounded rectangle have zero
        // alpha for the SRC_IN pass.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the mask's alpha matters under SRC_IN. Opaque alpha keeps the bitmap's own alpha
        // inside the corners.
        paint.setColor(color);
        // Draw rounded corner.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the mask was already drawn, so the rounded
        // rectangle must be drawn first.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    private View inflateActionView(String appIcon, String appName,
                                   String desc, int layout, ViewGroup container) {
        // The layout is inflated into the container with attach set. Each action layout must
        // contain the icon, name and description ids, which are looked up next.
        View content = InflaterProvider.getInflator().inflate(layout, container, true);

        NetworkImageView imageView = content.findViewById(ResourceHelper.id("m4399ad_id_iv_target_icon"));
        // The icon loads asynchronously, and the callback rounds it before display.
        imageView.setImageUrl(appIcon, new ActionIconCallback(this, imageView));
        TextView tvName = content.findViewById(ResourceHelper.id("m4399ad_id_tv_target_name"));
        tvName.setText(appName);
        TextView tvDesc = content.findViewById(ResourceHelper.id("m4399ad_id_tv_target_desc"));
        tvDesc.setText(desc);

        return content;
    }

    /**
     * Inflate layout for the specified {@link AdAction.TargetApk} whose target is an apk app. Set
     * the row views values with its properties.
     *
     * @param action contains the properties of an apk app.
     */
    public void bindApkAction(AdAction.TargetApk action, ViewGroup container) {
        // Inflate the layout and fill the value to row views.
        View content = inflateActionView(action.getAppIcon(), action.getAppName(),
                action.getShortDesc(), ResourceHelper.layout("m4399ad_merge_app_action_area"), container);

        // For an installed app, the button text switches to the play string. Otherwise the
        // layout's own text stays.
        if (action.isAppInstalled()) {
            TextView tvAction = content.findViewById(ResourceHelper.id("m4399ad_id_btn_ad_action"));
            tvAction.setText(ResourceHelper.string("m4399ad_action_play"));
        }
    }

    /**
     * Inflate layout for the specified {@link AdAction.TargetMiniGame} whose target is a
     * mini-game. Set the row views values with its properties.
     *
     * @param action contains the properties of a mini-game.
     */
    public void bindMiniGameAction(AdAction.TargetMiniGame action, ViewGroup container) {
        inflateActionView(action.getGameIcon(), action.getGameName(),
                action.getGameDesc(), ResourceHelper.layout("m4399ad_merge_minigame_action_area"), container);
    }

    /**
     * Inflate layout for the specified {@link AdAction.TargetUrl} whose target is a URL.
     * Set the row views values with its properties.
     *
     * @param action contains the properties of a URL.
     */
    public void bindUrlAction(AdAction.TargetUrl action, ViewGroup container) {
        // URL actions have no icon or name, so only the description is filled in.
        View content = InflaterProvider.getInflator()
                .inflate(ResourceHelper.layout("m4399ad_merge_url_action_area"), container, true);

        TextView tvDesc = content.findViewById(ResourceHelper.id("m4399ad_id_tv_target_desc"));
        tvDesc.setText(action.getUrlDesc());
    }
}
