/*
 * Keeps at most one loaded rewarded ad and one interstitial in static fields. A show takes the
 * loaded ad and clears its field, so each ad is shown once, and closing it starts the next load. A
 * show with nothing loaded starts a load with its pending flag set, and the load callback shows
 * the ad on the activity given to that load. Only a successful load is handled, so a flag stays
 * set until some load succeeds.
 */
package com.android.pianotilesgame.isConfig;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

// Keeps one rewarded and one interstitial ad loaded; a show loads the next one
public class isAdsConfig {
    private static RewardedAd mRewardedAd;
    private static InterstitialAd mInterstitialAd;
    // A show asked for while no ad is loaded waits for the next load, once
    private static boolean tampilReward, tampilInters;

    public static void loadReward(Activity activity, boolean tampil) {
        // Passing false never clears a pending request, so a reload after a dismissal still shows
        // its ad if a show is waiting.
        if (tampil) tampilReward = true;
        RewardedAd.load(activity, SetingAds.REWARD_VIDEO, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                if (tampilReward) {
                    tampilReward = false;
                    showReward(activity);
                }
            }
        });
    }

    public static void loadInters(Activity activity, boolean tampil) {
        if (tampil) tampilInters = true;
        InterstitialAd.load(activity, SetingAds.INTERSTITIAL, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                if (tampilInters) {
                    tampilInters = false;
                    showInterst(activity);
                }
            }
        });
    }

    public static void showReward(Activity activity) {
        if (mRewardedAd == null) {
            loadReward(activity, true);
            return;
        }
        RewardedAd ad = mRewardedAd;
        // The field is cleared before showing, so a show called while this ad is up starts a new
        // load instead of reusing this ad.
        mRewardedAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The next ad loads only after this one is closed.
                loadReward(activity, false);
            }
        });
        ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
            }
        });
    }

    public static void showInterst(Activity activity) {
        if (mInterstitialAd == null) {
            loadInters(activity, true);
            return;
        }
        InterstitialAd ad = mInterstitialAd;
        mInterstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadInters(activity, false);
            }
        });
        ad.show(activity);
    }
}
