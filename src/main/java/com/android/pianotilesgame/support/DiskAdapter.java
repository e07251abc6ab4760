/*
 * Adapter for the disc grid: it loads each disc image and shows a lock on every disc after the
 * first. Picking a locked disc asks the user to watch a rewarded video. The AdMob ad is tried
 * first, and the AppLovin MAX ad is used only when no AdMob ad is loaded. Music from MusicService
 * is paused for the ad and resumed when no reward follows. A reward callback sets endVid; when the
 * ad closes, selesaiVideo checks it to decide between saving the disc under "dg" and opening
 * MainActivity, or resuming music. The first onCreateViewHolder binds the service and loads both
 * ads.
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
import com.android.pianotilesgame.model.Disk;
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

public class DiskAdapter extends RecyclerView.Adapter<DiskAdapter.DiskHolder> {
    private List<Disk> listDisk;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Set to true only by a reward callback and read and reset in selesaiVideo, so it links the
     * reward event to the later close event.
     */
    private Boolean endVid = false;
    Music musics;
    MusicDB post;
    /**
     * Null until an AdMob load succeeds, and set to null again once the ad is shown, so each
     * loaded ad is shown at most once.
     */
    private RewardedAd mRewardedAd;
    /**
     * Set when the bind completes and cleared when the service disconnects; pauseMusic and
     * resumeMusic are called through it.
     */
    private MusicService mServ;
    /**
     * Keeps the bind to one per adapter, because onCreateViewHolder runs for many holders.
     */
    private boolean mIsBound = false;

    private ServiceConnection Scon = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            mServ = ((MusicService.ServiceBinder) binder).getService();
        }
        public void onServiceDisconnected(ComponentName className) {
            mServ = null;
        }
    };
    /**
     * Binds MusicService with auto-create and unbinds when the hosting LifecycleOwner reaches
     * ON_DESTROY; context must be a LifecycleOwner for the cast to work.
     */
    void doBindService() {
        context.bindService(new Intent(context, MusicService.class),
                Scon, Context.BIND_AUTO_CREATE);
        mIsBound = true;
        ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) context.unbindService(Scon);
            }
        });
    }
    /**
     * MAX rewarded ad fetched in onCreateViewHolder and used when no AdMob ad is loaded.
     */
    public MaxRewardedAd rewardedAd;


    /**
     * The constructor only stores references; binding the service and loading ads wait for the
     * first onCreateViewHolder.
     */
    public DiskAdapter(Context context, List<Disk> listDisk) {
        this.context = context;
        this.listDisk = listDisk;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DiskHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Only the first holder binds; later holders skip this because mIsBound stays true.
        if (!mIsBound) doBindService();
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new AdMob load starts for every holder created, and whichever load finishes last
        // decides mRewardedAd; a failed load sets it back to null.
        RewardedAd.load(context, SetingAds.REWARD_VIDEO, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mRewardedAd = null;
            }
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
            }
        });
        // context must be an Activity here; the listener below has empty handlers and is replaced
        // when a locked disc is tapped.
        rewardedAd = MaxRewardedAd.getInstance(SetingAds.MAX_REWARD,(Activity)context);
        rewardedAd.loadAd();
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
            }

            @Override
            public void onUserRewarded(final MaxAd ad, MaxReward reward) {
            }
        });
        // Each grid cell uses the list_backgrond item layout, which holds the image and the lock
        // overlay.
        View view = inflater.inflate(R.layout.list_backgrond, parent, false);
        return new DiskHolder(view);
    }


    @Override
    public void onBindViewHolder(final DiskHolder holder, final int position) {
        Disk disk = listDisk.get(position);

        // The disc's drawable id is loaded center-cropped, with the launcher background shown
        // until it is ready.
        Glide.with(this.context).load(disk.getDisc()).centerCrop().placeholder(R.drawable.ic_launcher_background).into(holder.imageView);
        // The click listener is set again on every bind, so a recycled holder uses its new
        // position.
        holder.setListener(position);
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 and reused at position 3 must show the lock again.
        if (position==0){
            holder.lockes.setVisibility(View.INVISIBLE);
        } else {
            holder.lockes.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listDisk.size();
    }

    /**
     * Inner class, so its callbacks share the adapter's endVid, mServ, mRewardedAd and rewardedAd.
     */
    public class DiskHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private RelativeLayout lockes;
        public DiskHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.my_image_glide);
            lockes = itemView.findViewById(R.id.locklayout);
        }

        // After a rewarded video: the disk is shown once the reward was earned, else the music plays on
        private void selesaiVideo(int gambarDisk) {
            // endVid is true only if the reward callback fired before the close callback; it is
            // reset so the next ad starts from false.
            if (endVid) {
                endVid = false;
                Intent in = new Intent(context, MainActivity.class);
                in.putExtra("disk", gambarDisk);
                // The disc is saved under "dg" as well as sent as the "disk" extra, so
                // DiskActivity reads it on its next start.
                App.put("dg", gambarDisk);
                context.startActivity(in);
            } else {
                // Reached when the ad was closed without a reward; the music paused before the ad
                // starts again.
                mServ.resumeMusic();
            }
        }

        private void setListener(final int position) {


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The drawable id is read when the disc is tapped, from the position captured
                    // at bind time.
                    final int gambarDisk = listDisk.get(position).getDisc();
                    // Every disk except the first one is unlocked by watching a rewarded video
                    if (position > 0) {
                        // The dialog cannot be cancelled with Back; the user must choose Yes or
                        // No.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Untuk melanjutkan kamu akan menonton iklan video")
                                .setIcon(R.mipmap.ic_launcher)
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A loaded AdMob ad is used first; the MAX branch runs
                                        // only when mRewardedAd is null.
                                        if (mRewardedAd != null) {
                                            // Music is paused before the ad plays and resumed by
                                            // selesaiVideo or by a show failure.
                                            mServ.pauseMusic();
                                            // Callbacks are attached before show so that every
                                            // full-screen event is caught.
                                            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                    // Called when ad is shown.
                                                    mRewardedAd = null;
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    // If showing fails, endVid stays false, the music
                                                    // resumes and the user is asked to retry.
                                                    mServ.resumeMusic();
                                                    Toast.makeText(context, "Ads not ready, please try again ", Toast.LENGTH_LONG).show();
                                                }

                                                // Dismissal comes after any reward, so selesaiVideo
                                                // sees endVid already set when the video was fully
                                                // watched.
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    // Called when ad is dismissed.
                                                    selesaiVideo(gambarDisk);


                                                }
                                            });
                                            // Full watch: onUserEarnedReward sets endVid, then
                                            // dismissal opens MainActivity. Early close: endVid
                                            // stays false and the music resumes. No new AdMob load
                                            // starts here, because loads happen only when holders
                                            // are created.
                                            mRewardedAd.show((Activity)context, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                    endVid = true;

                                                }
                                            });
                                        } else {
                                            // The MAX listener is replaced with one whose hide and
                                            // reward callbacks match the AdMob path.
                                            mServ.pauseMusic();
                                            rewardedAd.setListener(new MaxRewardedAdListener() {
                                                @Override
                                                public void onAdLoaded(final MaxAd ad) {

                                                }

                                                @Override
                                                public void onAdLoadFailed(String adUnitId, MaxError error) {

                                                }

                                                @Override
                                                public void onAdDisplayed(MaxAd ad) {

                                                }

                                                @Override
                                                public void onAdHidden(MaxAd ad) {
                                                    // Hiding the MAX ad plays the role of AdMob's
                                                    // dismissal callback.
                                                    selesaiVideo(gambarDisk);
                                                }

                                                @Override
                                                public void onAdClicked(MaxAd ad) {

                                                }

                                                @Override
                                                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                                                }

                                                @Override
                                                public void onRewardedVideoStarted(MaxAd ad) {

                                                }

                                                @Override
                                                public void onRewardedVideoCompleted(MaxAd ad) {
                                                }

                                                @Override
                                                public void onUserRewarded(final MaxAd ad, MaxReward reward) {
                                                    // Reward arrives before onAdHidden, so selesaiVideo
                                                    // then opens MainActivity with the chosen disc.
                                                    endVid = true;
                                                }
                                            });
                                            if (rewardedAd.isReady()) {
                                                // The next MAX ad is requested right after showing,
                                                // so a later tap may find one ready.
                                                rewardedAd.showAd();
                                                rewardedAd.loadAd();
                                            } else {
                                                // When no MAX ad is ready, one is requested and the
                                                // music resumes, since no ad will follow.
                                                rewardedAd.loadAd();
                                                mServ.resumeMusic();
                                                Toast.makeText(context, "Ads not ready, please try again ", Toast.LENGTH_LONG).show();
                                            }

                                        }
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only closes the dialog; the music keeps playing and
                                        // nothing is saved.
                                        dialog.cancel();
                                    }
                                });
                        //Creating dialog box
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        // The first disc needs no ad: it is saved under "dg" and passed to
                        // MainActivity at once.
                        Intent in = new Intent(context, MainActivity.class);
                        in.putExtra("disk", gambarDisk);
                        App.put("dg", gambarDisk);
                        context.startActivity(in);

                    }

                }
            });
        }
    }

}
