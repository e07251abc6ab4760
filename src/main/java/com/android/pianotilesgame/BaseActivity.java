/*
 * Base for activities that run full screen without a title bar and preload a rewarded ad and an
 * interstitial ad when they are created. Both show methods set SetingAds.COUNTER to 1000, run the
 * caller's callback, and then show the ad. By default, AdCallback reloads the interstitial.
 */
package com.android.pianotilesgame;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.pianotilesgame.isConfig.SetingAds;
import com.android.pianotilesgame.isConfig.isAdsConfig;

public abstract class BaseActivity extends AppCompatActivity {


    protected static final String TAG = "BaseActivity";






    protected void initAds(Bundle savedInstanceState, AdCallback adCallback) {

        isAdsConfig.loadReward(this,false);
        isAdsConfig.loadInters(this,false);
        adCallback.run();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and window feature are set before super.onCreate so that they take effect
        // before any content view exists.
        setTheme(R.style.AppTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        isAdsConfig.loadReward(this,false);
        isAdsConfig.loadInters(this,false);


    }


    /**
     * The callback runs before the ad is shown, not after it closes.
     */
    public void showRewardAd(AdCallback adCallback) {
         SetingAds.COUNTER = 1000;
            adCallback.run();
            isAdsConfig.showReward(this);
    }


    public void showInterAd(AdCallback adCallback) {
        SetingAds.COUNTER = 1000;

            adCallback.run();
            isAdsConfig.showInterst(this);

    }




    public class AdCallback implements Runnable {
        @Override
        public void run() {
            isAdsConfig.loadInters(BaseActivity.this,false);
        }
    }




}
