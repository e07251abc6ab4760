// Stand-in for AppLovin MAX (not served by any registry here): ads load at once and show nothing.
package com.applovin.mediation;

public interface MaxAd {
}
