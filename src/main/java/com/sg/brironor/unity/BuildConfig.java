package com.sg.brironor.unity;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sg.brironor.unity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "x4399";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String gamekey = "117715";
  public static final String orientation = "landscape";
  public static final String APP_ID = "1967";
  public static final String SPLASH_ID = "7726";
  public static final String BANNER_POS_ID = "7725";
  public static final String INTERSTITIAL_POS_ID = "7727";
  public static final String NATIVE_POS_ID = "4502";
  public static final String RWDVd_POS_ID = "7728";
  public static final String MAIN_ACTIVITY = "com.selrelio.JS";
}
