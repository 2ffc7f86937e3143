/*
 * Resets the media-ad SDK's static state, then starts AdUnion with one platform entry keyed "4".
 * It checks that the SDK came up with that entry's app id as its media key, plus the app's
 * package, the app's context and a provider id.
 */
package com.elvatix.adunion.init;

import android.app.Application;

import com.elvatix.adunion.core.AdSdk;
import com.elvatix.adunion.core.model.PlatformData;

import cn.m4399.ad.ProviderQueryShadow;
import cn.m4399.ad.core.AdManager;
import cn.m4399.support.Support;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * AdUnion starts the 4399 media-ad SDK for a configured platform "4", with the platform's app id as
 * the media key; the SDK's own setup checks (key, file provider, install permission) pass with the
 * app's manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProviderQueryShadow.class)
public class M4399PlatformInitTest {
    @Test
    public void platformFourInitialisesTheMediaAdSdk() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK's setup lives in statics; start as a fresh process does.
        Support.init(null);
        // Proves the reset worked, so the true isInited below can only come from this test's
        // initSDK.
        assertFalse(AdManager.getInstance().isInited());

        AdSdk.initApplicationContext(app);
        Map<String, PlatformData> platforms = new HashMap<>();
        // The second argument is what the media-key assertion below expects to get back.
        platforms.put("4", new PlatformData("4", "1967", "secret"));
        SdkInitializer.initSDK(platforms);

        assertTrue(AdManager.getInstance().isInited());
        assertEquals("1967", AdManager.getInstance().getAdMedia().getKey());
        assertEquals(app.getPackageName(), AdManager.getInstance().getPkgName());
        assertSame(app, Support.getAppContext());
        // This is non-empty only if the provider query answers the manifest's providers, which the
        // shadow named in @Config makes Robolectric do.
        assertFalse(AdManager.getInstance().getProviderId().isEmpty());
    }
}
