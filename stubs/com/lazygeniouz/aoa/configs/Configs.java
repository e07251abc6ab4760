// Stand-in for lazygeniouz app-open-ad manager (not served by any registry here): the ad loads at once and shows nothing.
package com.lazygeniouz.aoa.configs;

import com.google.android.gms.ads.AdRequest;
import com.lazygeniouz.aoa.idelay.InitialDelay;

import java.util.function.BooleanSupplier;

public class Configs {
    // asked before each show
    public final BooleanSupplier showAdCondition;

    public Configs(InitialDelay initialDelay, String adUnitId, AdRequest adRequest, BooleanSupplier showAdCondition) {
        this.showAdCondition = showAdCondition;
    }
}
