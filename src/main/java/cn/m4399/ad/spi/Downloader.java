package cn.m4399.ad.spi;

/**
 * An app's own downloader for the apps ads offer. None is used unless the app sets one on
 * AdManager; the SDK then hands downloads to the system.
 */
public interface Downloader {
}
