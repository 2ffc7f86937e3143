/*
 * Application entry point that adds nothing beyond PayApplication's own startup in onCreate.
 */
package com.sg.brironor.unity;

import com.sg.brironor.pay.PayApplication;

public class MainApplication extends PayApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
