/*
 * Defines the string codes the config uses for ad platforms, "1" to "5", with a display-name
 * lookup and the fixed list that ConfigStore reads credentials for.
 */
package com.elvatix.adunion.core.platform;

public final class AdPlatform {

    //ad platform type
    public static final String GDT = "1";
    public static final String LE_DOU = "2";
    public static final String MOBVISTA = "3";
    public static final String MEDIA_4399 = "4";
    public static final String TOUTIAO = "5";

    /**
     * Maps a code to its label, with MOBVISTA shown as "MTG"; null or any unknown code gives
     * "other".
     */
    public static final String getPlatformName(String platform) {
        return GDT.equals(platform) ? "GDT" :
                LE_DOU.equals(platform) ? "LE_DOU" :
                        MOBVISTA.equals(platform) ? "MTG" :
                                MEDIA_4399.equals(platform) ? "MEDIA_4399" :
                                        TOUTIAO.equals(platform) ? "TOUTIAO" : "other";
    }

    public static final String[] getPlatforms() {
        return new String[]{
                GDT,
                LE_DOU,
                MOBVISTA,
                MEDIA_4399,
                TOUTIAO
        };
    }
}
