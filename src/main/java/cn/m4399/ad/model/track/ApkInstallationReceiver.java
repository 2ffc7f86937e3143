/*
 * Turns an install broadcast into an install event on the material whose ad offered that package.
 */
package cn.m4399.ad.model.track;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.m4399.ad.model.action.ActionRegistry;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.support.Logger;

/**
 * Hears PACKAGE_ADDED and reports the install (event 3) to the ad that offered the app.
 */
public class ApkInstallationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // For "package:com.example.app" this gives "com.example.app".
        String packageName = data.getSchemeSpecificPart();
        // Removing the entry means each registered offer reports at most once; a later broadcast
        // for the same package finds nothing.
        AdMaterial material = ActionRegistry.remove(packageName);
        if (material != null) {
            Logger.v("app of ad installed: %s", packageName);
            material.onAdEvent(3);
        }
    }
}
