/*
 * Shows selectable background images, where the first item applies at once and every other item is
 * unlocked by watching a rewarded video. A tap on a locked item opens a confirmation dialog, then
 * shows the AdMob rewarded ad if one is loaded, otherwise the AppLovin MAX rewarded ad. Reward
 * callbacks from either network set the shared `endVid` flag, and `selesaiVideo` reads that flag
 * when the ad closes. When the reward was earned, the chosen image is saved under "bg" and
 * `MainActivity` is started with it. The adapter binds to `MusicService` the first time it creates
 * a holder, so it can pause music during the ad and resume it afterwards.
 */
package com.android.pianotilesgame.support;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.App;
import com.android.pianotilesgame.MainActivity;
import com.android.pianotilesgame.MusicService;
import com.android.pianotilesgame.R;
import com.android.pianotilesgame.isConfig.SetingAds;
import com.android.pianotilesgame.model.BackGrond;
import com.android.pianotilesgame.model.Music;
import com.android.pianotilesgame.model.MusicDB;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;

public class GambarAdapter extends RecyclerView.Adapter<GambarAdapter.GambarHolder> {

    private LayoutInflater inflater;
    private List<BackGrond> listGambar;
    private Context context;
    /**
     * Set and cleared only by the `Scon` callbacks, so it stays null until the service connection
     * is established.
     */
    private MusicService mServ;
    /**
     * AppLovin MAX rewarded ad, used only when no AdMob ad is held; it is fetched and loaded in
     * `onCreateViewHolder`.
     */
    public MaxRewardedAd rewardedAd ;
    /**
     * AdMob rewarded ad; null while none has loaded, after a failed load, or once the ad has been
     * shown.
     */
    private RewardedAd mRewardedAd;
    Music musics;
    MusicDB post;

    /**
     * Set true by either network's reward callback, then read and reset by `selesaiVideo` when the
     * ad closes, so one reward unlocks one background.
     */
    private Boolean endVid=false;

    /**
     * Keeps `doBindService` to a single call per adapter, even though `onCreateViewHolder` runs
     * for many holders.
     */
    private boolean mIsBound = false;

    private ServiceConnection Scon = new ServiceConnection(){

        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            mServ = ((MusicService.ServiceBinder)binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            mServ = null;
        }

    };

    /**
     * The context must be a `LifecycleOwner`, because of the cast. The observer unbinds the
     * service on `ON_DESTROY`, which ties the binding to that owner's lifetime.
     */
    void doBindService() {
        context.bindService(new Intent(context,
                MusicService.class), Scon, Context.BIND_AUTO_CREATE);
        mIsBound = true;
        ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) context.unbindService(Scon);
            }
        });
    }

    /**
     * `context` is later cast to both `Activity` and `LifecycleOwner`, so it must be an activity
     * that implements both.
     */
    public GambarAdapter(Context context,List<BackGrond> listGambar) {
        this.context = context;
        this.listGambar = listGambar;
        inflater = LayoutInflater.from(context);
    }
    public class GambarHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private RelativeLayout lockes;

        public GambarHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.my_image_glide);
            lockes = itemView.findViewById(R.id.locklayout);
        }

        // After a rewarded video: the background is shown once the reward was earned, else the music plays on
        private boolean selesaiVideo(int gambarBG) {
            // Resets the flag before acting, so the next ad starts from the not-rewarded state.
            // Returns true only when a reward was recorded.
            if(endVid){
                endVid=false;

                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.putExtra("backgrond", gambarBG );
                App.put("bg",  gambarBG );
                context.startActivity(mainIntent);
                return true;
            }
            // Music is resumed only on the not-rewarded path; on the rewarded path a new
            // `MainActivity` is started instead.
            mServ.resumeMusic();
            return false;
        }

        /**
         * `position` is the bind-time index captured by the listener. `onBindViewHolder` calls
         * this on every bind, so the listener is replaced with the current position each time.
         */
        private void setListener(int position){
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int gambarBG = listGambar.get(position).getGambar();
                    // Index 0 is free. Every other index needs an ad, which matches the lock
                    // overlay that `onBindViewHolder` shows for positions above 0.
                    if (position>0)
                    {

                        AlertDialog.Builder builds = new AlertDialog.Builder(context);
                        // The dialog is not cancelable, so only Yes or No closes it.
                        builds.setMessage("Untuk melanjutkan kamu akan menonton iklan video")
                                .setIcon(R.mipmap.ic_launcher).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which ) {
                                // AdMob is preferred whenever a loaded ad is held; otherwise the
                                // MAX ad is used.
                                if (mRewardedAd != null) {
                                    mServ.pauseMusic();
                                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // A shown AdMob ad is not reused. Later taps take the
                                            // MAX branch until a new load in `onCreateViewHolder`
                                            // succeeds.
                                            mRewardedAd = null;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {

                                            // A dismissal without a recorded reward leaves the
                                            // background locked and tells the user.
                                            if(!selesaiVideo(gambarBG))
                                            {
                                                Toast.makeText(context,
                                                        "Video ads closed before finish, please try again !! ",
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            mServ.resumeMusic();
                                            Toast.makeText(context, "Ads not ready, please try again ", Toast.LENGTH_LONG).show();
                                        }
                                    });

                                    // Showing requires an `Activity`, hence the cast; the reward
                                    // listener only records the reward in `endVid`.
                                    mRewardedAd.show((Activity)context, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            endVid= true;
                                        }
                                    });

                                }
                                else{
                                    mServ.pauseMusic();
                                    // The listener is replaced on each tap, so the callbacks use
                                    // this tap's `gambarBG`.
                                    rewardedAd.setListener(new MaxRewardedAdListener() {

                                        @Override
                                        public void onUserRewarded(final MaxAd ad, final MaxReward reward) { endVid = true; }

                                        @Override
                                        public void onAdLoaded(final MaxAd ad) {
                                        }

                                        @Override
                                        public void onAdDisplayed(final MaxAd ad) {

                                        }
                                        @Override
                                        public void onAdHidden(final MaxAd ad) {
                                            // The result is not checked here, so on this path no
                                            // toast appears when the ad closes without a reward.
                                            selesaiVideo(gambarBG);
                                        }

                                        @Override
                                        public void onAdClicked(final MaxAd ad) { }

                                        @Override
                                        public void onAdLoadFailed(final String adUnitId, final MaxError error) { }

                                        @Override
                                        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { }

                                        @Override
                                        public void onRewardedVideoStarted(final MaxAd ad) { }

                                        @Override
                                        public void onRewardedVideoCompleted(final MaxAd ad) { }

                                    });

                                    // After an ad is shown, `loadAd` starts caching the next one
                                    // for a later tap.
                                    if ( rewardedAd.isReady() )
                                    {
                                        // A rewarded ad is ready to be shown. rewardedAd.isReady() will return "true" if the ad is cached and ready to show.
                                        rewardedAd.showAd();
                                        rewardedAd.loadAd();
                                    }
                                    else
                                    {
                                        // Rewarded ad has not loaded.
                                        rewardedAd.loadAd();
                                        // No ad was shown, so the music paused above is resumed
                                        // right away.
                                        mServ.resumeMusic();
                                        Toast.makeText(context, "Ads not ready, please try again ", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });

                        builds.setNegativeButton("No",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = builds.create();
                        alertDialog.show();
                    }
                    else{


                        // The first item skips the ad and applies the background directly, in the
                        // same way `selesaiVideo` does.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("backgrond", gambarBG );
                        App.put("bg",  gambarBG );
                        context.startActivity(intent);

                    }

                }
            });
        }
    }

    @NonNull
    @Override
    public GambarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Binding happens here, on the first holder creation, because `mIsBound` blocks repeat
        // calls.
        if (!mIsBound) doBindService();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each holder creation starts a new AdMob load. A success replaces `mRewardedAd` and a
        // failure clears it.
        RewardedAd.load(context,SetingAds.REWARD_VIDEO,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                    }
                });
        // The MAX instance is fetched with the activity context, and a load is requested every
        // time a holder is created.
        rewardedAd = MaxRewardedAd.getInstance( SetingAds.MAX_REWARD, (Activity) context);
        rewardedAd.loadAd();

        View view = inflater.inflate(R.layout.list_backgrond,parent,false);
        return new GambarHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GambarHolder holder, int position) {
        final BackGrond backGrond =  listGambar.get(position);
        Glide.with(context).load(backGrond.getGambar())
                .centerCrop()
                .placeholder(R.drawable.ic_launcher_background)
                .into(holder.imageView);
        holder.setListener(position);

        // The lock overlay is hidden only for the first item, which matches the free path in
        // `setListener`.
        if (position ==0){
            holder.lockes.setVisibility(View.INVISIBLE);
        } else {
            holder.lockes.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return listGambar.size();
    }
}
