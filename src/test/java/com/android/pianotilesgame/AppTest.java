/*
 * Checks the app's start in Robolectric: the home screen with its seeded songs, default background
 * and disk, and music service; the typed list kept in preferences; and the app-open ad when the
 * app returns to the front. setUp gives each test the track info and the MusicService binder from
 * Host.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.model.MusicDB;
import com.android.pianotilesgame.utils.PausableRotateAnimation;
import com.lazygeniouz.aoa.AppOpenAdManager;
import com.lazygeniouz.aoa.configs.Configs;
import com.lazygeniouz.aoa.idelay.InitialDelay;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The 900dp height lets every song row be laid out, and RecyclerView has children only for rows
 * that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class AppTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.siapkan();
    }

    /**
     * RoundedImageView wraps the image in a RoundedDrawable, and the shadow of its source bitmap
     * records the resource id the bitmap was decoded from, so images are compared by id, not by
     * pixels.
     */
    static int diskShown(RoundedImageView view) {
        return shadowOf(((RoundedDrawable) view.getDrawable()).getSourceBitmap()).getCreatedFromResId();
    }

    static int backgroundShown(MainActivity home) {
        return shadowOf(home.findViewById(R.id.backgrond).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startOpensHomeWithEverySongAndTheMusic() {
        assertTrue(app instanceof App);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView songs = home.findViewById(R.id.my_glide_gallery);
        // Five rows, all from the string arrays seeded into an empty store.
        assertEquals(5, songs.getChildCount());
        View row = songs.getChildAt(1);
        assertEquals("Happy Birthday", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Best: 0", ((TextView) row.findViewById(R.id.best)).getText().toString());
        assertEquals("Stars: 0", ((TextView) row.findViewById(R.id.stars)).getText().toString());
        RoundedImageView disk = row.findViewById(R.id.images);
        assertTrue(disk.getAnimation() instanceof PausableRotateAnimation);
        assertEquals(R.drawable.disc, diskShown(disk));
        assertEquals(R.drawable.bg_image1, backgroundShown(home));
        // Seeding also wrote the list back to the store.
        assertEquals(5, App.getArrayList(MainActivity.KEY_MUSIC, MusicDB.class).size());

        // Holds the Intent that onCreate gave to startService.
        Intent music = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), music.getComponent().getClassName());
    }

    @Test
    public void typedListSurvivesThePreferenceStore() {
        // A key never written reads back as an empty list.
        assertTrue(App.getArrayList("kosong", MusicDB.class).isEmpty());
        ArrayList<MusicDB> list = new ArrayList<>();
        list.add(new MusicDB(7, "Lagu", 2.5f, 12, 1, "true"));
        App.put("lagu", list);

        ArrayList<MusicDB> back = App.getArrayList("lagu", MusicDB.class);
        MusicDB db = back.get(0);
        assertEquals(7, db.id);
        assertEquals("Lagu", db.title);
        assertEquals(2.5f, db.speed, 0f);
        assertEquals(12, db.best);
        assertEquals("true", db.fave);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheFront() {
        int[] shown = {0};
        App.appOpenAdInstance = new AppOpenAdManager(app, new Configs(InitialDelay.NONE, "", null, () -> true)) {
            @Override
            public boolean showAdIfAvailable() {
                shown[0]++;
                return super.showAdIfAvailable();
            }
        };
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The process lifecycle is already started, so ON_START alone would not reach observers;
        // ON_STOP first moves it back, so the next ON_START is dispatched.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(shown[0] > 0);
    }
}
