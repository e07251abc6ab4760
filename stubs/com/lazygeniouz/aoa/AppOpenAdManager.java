// Stand-in for lazygeniouz app-open-ad manager (not served by any registry here): the ad loads at once and shows nothing.
package com.lazygeniouz.aoa;

import android.app.Application;

import com.lazygeniouz.aoa.configs.Configs;

public class AppOpenAdManager {
    private final Configs configs;

    protected AppOpenAdManager(Application application, Configs configs) {
        this.configs = configs;
    }

    public static AppOpenAdManager get(Application application, Configs configs) {
        return new AppOpenAdManager(application, configs);
    }

    // Shows the loaded ad when the condition allows it; the stand-in has nothing to draw
    public boolean showAdIfAvailable() {
        return configs.showAdCondition.getAsBoolean();
    }
}
