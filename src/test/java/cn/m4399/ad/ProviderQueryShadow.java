/*
 * A Robolectric shadow that replaces queryContentProviders for the tests that name it in @Config.
 * The process name is taken as a package name, and that package's info is read with GET_PROVIDERS.
 * The providers the package declares are then returned, as a device would list them.
 */
package cn.m4399.ad;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test stand-in for the platform: Robolectric's package manager answers no content providers for
 * a process, while a device lists those its manifest declares. This one lists the providers of
 * the package of the same name, as the 4399 ad SDK's setup check asks for them.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ProviderQueryShadow extends ShadowApplicationPackageManager {
    @Implementation
    @Override
    protected List<ProviderInfo> queryContentProviders(String processName, int uid, int flags) {
        // A fresh list on every call, empty unless the package is found and declares providers.
        List<ProviderInfo> result = new ArrayList<>();
        try {
            // GET_PROVIDERS is what makes the returned PackageInfo carry its providers array.
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(processName, PackageManager.GET_PROVIDERS);
            // providers can be null, which reads here as no providers at all.
            if (info.providers != null) {
                result.addAll(Arrays.asList(info.providers));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No such package: no providers.
        }
        return result;
    }
}
