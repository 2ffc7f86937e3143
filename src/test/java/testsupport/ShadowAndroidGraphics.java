/*
 * A Robolectric shadow that replaces one AndroidGraphics method, so its GL check passes without
 * OpenGL.
 */
package testsupport;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric stand-in for the GPU of the Android start: Robolectric has no OpenGL ES, so
 * AndroidGraphics' check reports ES 2.0 and AndroidApplication.initialize goes on. The render
 * thread never runs; the platform jobs do. Registered in robolectric.properties.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    /**
     * Robolectric runs this body in place of the real checkGL20, so its signature must match the
     * shadowed method.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
