/*
 * Parsed from the server's answer into either a video or an image material, each keeping its id
 * and click action. Presenters call inflate to build the view and onAdEvent to report numbered
 * events. On a click they call onAdAction, which hands the activity and this material to the
 * action.
 */
package cn.m4399.ad.model.material;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.core.AdPresenter;
import cn.m4399.ad.core.AdSizer;
import cn.m4399.ad.core.AdViewFactory;
import cn.m4399.ad.model.action.AdAction;
import cn.m4399.ad.standin.AdServer;
import cn.m4399.support.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad creative as the ad server sent it: its id, what a click does, and the events it reports
 * back (1 = impression, 2 = click, 3 = the offered app installed).
 */
public abstract class AdMaterial {
    private final String adId;
    private final AdAction adAction;

    AdMaterial(String adId, AdAction adAction) {
        this.adId = adId;
        this.adAction = adAction;
    }

    /**
     * Reads the "data" object of an ad answer. An image comes as base64 bytes in "image", a video
     * as "video" {url, width, height, closable}.
     */
    public static AdMaterial from(JSONObject data) throws JSONException {
        // The id and the action are read first, so a bad action fails the whole material.
        String id = data.getString("id");
        AdAction action = AdAction.from(data.getJSONObject("action"));
        // Any type other than "video" is read as an image.
        if ("video".equals(data.getString("type"))) {
            JSONObject video = data.getJSONObject("video");
            // url, width and height are required; closable defaults to true when it is absent.
            return new VideoMaterial(id, action, video.getString("url"), video.getInt("width"),
                    video.getInt("height"), video.optBoolean("closable", true));
        }
        byte[] bytes = Base64.decode(data.getString("image"), Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image. That is turned into a
        // JSONException, so the loader reports it as a bad answer.
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (image == null) {
            throw new JSONException("undecodable image of ad " + id);
        }
        return new ImageMaterial(id, action, image);
    }

    public AdAction getAdAction() {
        return adAction;
    }

    /**
     * Logs first, then tracks the event with AdServer under this ad's id.
     */
    public void onAdEvent(int event) {
        Logger.v("ad %s event %s", adId, event);
        AdServer.track(adId, event);
    }

    /**
     * Carries out the click action in the given activity. A collected activity (null) skips it.
     */
    public void onAdAction(Activity activity) {
        // A material without an action also does nothing on a click.
        if (activity == null || adAction == null) {
            return;
        }
        adAction.perform(activity, this);
    }

    /**
     * Each kind calls the AdViewFactory overload for its own material type.
     */
    public abstract View inflate(AdPresenter presenter, AdViewFactory factory, AdSizer sizer,
                                 AdArchetype archetype);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{adId='" + adId + "', action=" + adAction + '}';
    }
}
