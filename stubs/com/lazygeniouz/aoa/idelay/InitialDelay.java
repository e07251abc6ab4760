// Stand-in for lazygeniouz app-open-ad manager (not served by any registry here): the ad loads at once and shows nothing.
package com.lazygeniouz.aoa.idelay;

public enum InitialDelay {
    NONE
}
