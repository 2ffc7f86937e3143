/*
 * Validates an app's ad setup at initialization and turns each failed check into an
 * ExceptionInInitializerError that stops the caller. verifySetup runs the checks in a fixed order:
 * context, app key, the file provider (only for apps targeting Android 7.0 or later), the
 * install-packages permission, and finally a debug toast. The checks read the app's own package
 * data through PackageManager and keep no state between calls.
 */
package cn.m4399.ad.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import cn.m4399.ad.api.AdMedia;

import java.util.List;

/**
 * A standalone class used to perform ad initialization checks.
 */
class AdInitChecker {
    /**
     * TextUtils.isEmpty is true for both null and the empty string, so either one throws.
     */
    private static void checkKey(String adKey) {
        if (TextUtils.isEmpty(adKey)) {
            throw new ExceptionInInitializerError("Non empty app key required in "
                    + "'AdMedia.Builder.withKey(String key)'");
        }
    }

    private static void checkContext(Context appContext) {
        if (appContext == null) {
            throw new ExceptionInInitializerError(
                    "Non-null context required int 'MobileAds.Initializer.(Context context)'");
        }
    }

    /**
     * Passes only if a provider in the process named after the package and owned by this app's uid
     * has the class name cn.m4399.ad.api.AdFileProvider and an authority exactly equal to the
     * package name plus ".FileProvider". For package com.example.game the authority must be
     * com.example.game.FileProvider. A null list or no match throws.
     */
    private static void checkFileProvider(Context appContext, String pkgName) {
        String authorities = pkgName + ".FileProvider";
        PackageManager pm = appContext.getPackageManager();

        List<ProviderInfo> providerList = pm.queryContentProviders(pkgName,
                Process.myUid(), 0);
        if (providerList != null) {
            for (ProviderInfo provider : providerList) {
                if ("cn.m4399.ad.api.AdFileProvider".equals(provider.name)
                        && authorities.equals(provider.authority)) {
                    return;
                }
            }
        }

        throw new ExceptionInInitializerError("Unexpected cn.m4399.ad.api" +
                ".AdFileProvider, check its existence and its authority " +
                "matched with 'your.app.pkg.name.FileProvider'");
    }

    /**
     * Scans the permissions requested in the package's manifest for REQUEST_INSTALL_PACKAGES and
     * throws if it is absent. An unknown package name is rethrown wrapped in the same error type.
     */
    private static void checkInstallPermission(Context appContext, String pkgName) {
        PackageManager pm = appContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);

            boolean set = false;
            for (String perm : pi.requestedPermissions) {
                if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(perm)) {
                    set = true;
                }
            }

            if (!set) {
                throw new ExceptionInInitializerError("Permission 'android.permission.REQUEST_INSTALL_PACKAGES' not registered "
                    + "in AndroidManifest.xml may cause compatibility issue on Android 8.0+");
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Shows a short toast only when debug is true and otherwise does nothing.
     */
    private static void showDebugWarning(Context appContext, boolean debug) {
        if (debug) {
            Toast.makeText(appContext, "WARNING: \n" +
                    "Disable debug flag when app released: \n " +
                    "MobileAds.Setting.setDebuggable(false)", Toast.LENGTH_SHORT).show();
        }
    }

    static void verifySetup(Context appContext, AdMedia adMedia, boolean debug) {
        checkContext(appContext);
        checkKey(adMedia.getKey());
        // Build.VERSION_CODES.N is API level 24, so apps targeting 23 or lower skip the provider
        // check.
        if (appContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
            checkFileProvider(appContext, adMedia.getPkgName());
        }
        checkInstallPermission(appContext, adMedia.getPkgName());
        showDebugWarning(appContext, debug);
    }
}
