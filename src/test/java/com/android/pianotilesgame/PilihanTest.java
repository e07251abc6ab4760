/*
 * Each test starts with music playing: setUp takes Host's track and binder and calls
 * onStartCommand directly, so a pause shows as mPlayer not playing. nextStarted reads the
 * activities the whole app asked to start, which Robolectric only records. pilih taps a grid
 * item's image and runs what that posted on the main looper, and jawab answers the newest
 * AlertDialog the same way. Background and disk choices are checked through the stored "bg" and
 * "dg" values and through a home screen built from the recorded intent.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.model.DiskActivity;
import com.android.pianotilesgame.support.DiskAdapter;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// Choosing a background and a disk, the bottom menu and exit
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class PilihanTest {
    private MusicService music;

    @Before
    public void setUp() {
        music = Host.siapkan();
        // onStartCommand does not read its intent, so null will do.
        music.onStartCommand(null, 0, 1);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void pilih(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.my_glide_gallery);
        grid.getChildAt(position).findViewById(R.id.my_image_glide).performClick();
        // Lets posted work, such as a dialog being shown, run before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void jawab(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstBackgroundIsFreeOthersAfterTheRewardedVideo() {
        BackgrondActivity activity = Robolectric.buildActivity(BackgrondActivity.class).setup().get();
        // The grid holds three backgrounds.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.my_glide_gallery)).getChildCount());

        // The first background needs no video: it is stored and home opens at once.
        pilih(activity, 0);
        assertEquals(R.drawable.bg_image1, App.getInt("bg", 0));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        pilih(activity, 1);
        // A locked background asks first and starts nothing yet.
        assertNull(nextStarted());
        jawab(DialogInterface.BUTTON_POSITIVE);
        // The music is paused while the rewarded video plays.
        assertFalse(music.mPlayer.isPlaying());
        assertEquals(R.drawable.bg_image2, App.getInt("bg", 0));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        assertEquals(R.drawable.bg_image2, AppTest.backgroundShown(home));
    }

    @Test
    public void lockedBackgroundAnsweredNoKeepsTheOldOne() {
        // Stored before the screen opens, so this older choice is the one that must stay.
        App.put("bg", R.drawable.bg_image2);
        BackgrondActivity activity = Robolectric.buildActivity(BackgrondActivity.class).setup().get();
        pilih(activity, 2);
        jawab(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(R.drawable.bg_image2, App.getInt("bg", 0));
        assertNull(nextStarted());
        // Answering no neither pauses the music nor changes the background.
        assertTrue(music.mPlayer.isPlaying());
    }

    @Test
    public void menuOpensTheDisksAndALockedDiskIsShownAfterTheVideo() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btnDisk).performClick();
        Intent intent = nextStarted();
        assertEquals(DiskActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<DiskActivity> screen = Robolectric.buildActivity(DiskActivity.class, intent).setup();
        DiskActivity disks = screen.get();
        RecyclerView grid = disks.findViewById(R.id.my_glide_gallery);
        assertEquals(3, grid.getChildCount());
        // The disk screen holds one service binding while it is open, and destroying it at the end
        // must release that binding.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        pilih(disks, 1);
        jawab(DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.drawable.disc2, App.getInt("dg", 0));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        // Both the big disk image and the first song row's disk show the new choice.
        assertEquals(R.drawable.disc2, AppTest.diskShown(home.findViewById(R.id.image)));
        RecyclerView songs = home.findViewById(R.id.my_glide_gallery);
        assertEquals(R.drawable.disc2, AppTest.diskShown(songs.getChildAt(0).findViewById(R.id.images)));

        // the next unlock takes the other ad: closed before its reward, it unlocks nothing and the music plays on
        ((DiskAdapter) grid.getAdapter()).rewardedAd = new MaxRewardedAd() {
            // The stub keeps the listener the adapter sets, says it is ready at once, and has
            // showAd report the ad hidden without any reward call.
            private MaxRewardedAdListener listener;

            @Override
            public void setListener(MaxRewardedAdListener listener) {
                this.listener = listener;
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void showAd() {
                // A null ad is passed, as if the user closed the video before the reward.
                listener.onAdHidden(null);
            }
        };
        pilih(disks, 2);
        jawab(DialogInterface.BUTTON_POSITIVE);
        // Nothing is started and the stored disk is unchanged.
        assertNull(nextStarted());
        assertEquals(R.drawable.disc2, App.getInt("dg", 0));
        assertTrue(music.mPlayer.isPlaying());

        screen.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void bottomMenuOpensEachTab() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tabs and screens pair by index; the home tab opens MainActivity again.
        int[] tabs = {R.id.imgBG, R.id.imgMN, R.id.imgHome, R.id.imgExt};
        Class<?>[] screens = {BackgrondActivity.class, SettingActivity.class, MainActivity.class, ExitActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // Home finishes itself after opening a tab.
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitYesStopsTheMusicAndClosesNoGoesHome() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.no).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(exit.isFinishing());
        // No does not stop the music service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());

        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.yes).performClick();
        // Yes stops MusicService and closes the exit screen.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(MusicService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }
}
