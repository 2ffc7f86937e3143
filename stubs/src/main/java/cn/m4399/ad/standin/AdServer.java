// Stand-in for the 4399 media-ad server (a remote service that can't be had). It answers in
// process: a known media key gets one placeholder image ad (a 60x50 blue picture whose click
// opens a web page) for every banner, interstitial, canvas and roll unit, and one video ad for a
// unit asked for video material; nothing is preloaded. Tracked events are taken and dropped. The
// video address names no server, so only a player that is itself a stand-in plays it.
package cn.m4399.ad.standin;

import java.util.Map;

public class AdServer {
    public static final String VIDEO_URL = "standin://m4399ad/video/placeholder.mp4";
    private static final String IMAGE_PNG_BASE64 = "iVBORw0KGgoAAAANSUhEUgAAADwAAAAyCAIAAACPlC9VAAAAS0lE"
            + "QVR42u3aAQkAMAwDwXqqp6mdp1XFoIF7IuAEpF5gFYzucyMGDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0NDQ0N"
            + "DQ0NvR3t7/G9AXvQ/GfzbVaaAAAAAElFTkSuQmCC";
    private static final String ACTION = "{\"target\":\"url\",\"url\":\"https://example.invalid/ad\","
            + "\"desc\":\"Placeholder ad\"}";

    private AdServer() {}

    /**
     * Answers one ad request (params as the SDK's RequestBuilder builds them) with a JSON text.
     */
    public static String request(Map<String, String> params) {
        String key = params.get("key");
        if (key == null || key.length() == 0) {
            return "{\"code\":403,\"message\":\"unknown media\"}";
        }
        if ("preload".equals(params.get("action"))) {
            return "{\"code\":200,\"message\":\"ok\",\"data\":{\"units\":[]}}";
        }
        String unit = params.get("unit");
        if (unit == null || unit.length() == 0) {
            return "{\"code\":404,\"message\":\"no ad for this unit\"}";
        }
        if ("video".equals(params.get("material"))) {
            return "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":\"standin-video-" + unit
                    + "\",\"type\":\"video\",\"video\":{\"url\":\"" + VIDEO_URL
                    + "\",\"width\":1280,\"height\":720,\"closable\":true},\"action\":" + ACTION + "}}";
        }
        return "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":\"standin-image-" + unit
                + "\",\"type\":\"image\",\"image\":\"" + IMAGE_PNG_BASE64 + "\",\"action\":" + ACTION + "}}";
    }

    /**
     * Takes one tracked event (1 impression, 2 click, 3 install) of an ad; the stand-in keeps none.
     */
    public static void track(String adId, int event) {
    }
}
