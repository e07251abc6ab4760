// Stand-in for Google Mobile Ads (not served by any registry here): ads load at once and show nothing.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
