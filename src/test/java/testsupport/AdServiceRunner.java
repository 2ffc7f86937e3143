/*
 * Starts the ad config service before any test of a class runs, by calling AdConfigService.main
 * with the project folder (the basedir property, else the working folder). Only then does it hand
 * over to Robolectric's own run. Because the service is already up before the test application is
 * created, config requests made at app start find it.
 */
package testsupport;

import com.elvatix.adunion.standin.AdConfigService;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.net.BindException;

/**
 * Robolectric's runner with the phone's network around it: before the test class runs (and so
 * before its application and activity are built), the ad config service stand-in comes up with the
 * config it ships, at the port of the app's settings, as AdConfigService.main starts it. It goes
 * down with the test JVM (one per test class).
 */
public class AdServiceRunner extends RobolectricTestRunner {
    public AdServiceRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    public void run(RunNotifier notifier) {
        // Another test run on this machine may hold the port for a moment.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try {
                // main receives the folder; the port it binds comes from AdConfigService, matching
                // the app's settings.
                AdConfigService.main(new String[] {System.getProperty("basedir", ".")});
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException(e);
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException stop) {
                    // run cannot throw checked exceptions, so an interrupt, or any other failure
                    // from main, is wrapped in IllegalStateException.
                    throw new IllegalStateException(stop);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        super.run(notifier);
    }
}
