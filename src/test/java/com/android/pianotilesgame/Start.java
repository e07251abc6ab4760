/*
 * A single test method drives the steps that the suite tests one by one, and prints each screen
 * through cetak. Host.siapkan runs first so that MediaPlayer finds its track and bindService gets
 * the MusicService binder. Activities are built by hand from the intents Robolectric records. The
 * last home screen, built from the game's home intent, reads the stored list and so prints the new
 * best.
 */
package com.android.pianotilesgame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.support.TilesView;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// The app's start in Robolectric, kept out of the test suite (mvn test-compile exec:exec): App and MainActivity
// as the manifest declares them. Prints the home screen, plays the first song (3 tiles, then a wrong tap),
// prints the result, and goes Home again.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class Start {

    @Test
    public void start() {
        Host.siapkan();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        cetak(home);

        RecyclerView songs = home.findViewById(R.id.my_glide_gallery);
        songs.getChildAt(0).findViewById(R.id.play).performClick();
        // Robolectric records this intent, with the song's Music extra, without starting the game.
        Intent main = shadowOf(home).getNextStartedActivity();
        GameActivity game = Robolectric.buildActivity(GameActivity.class, main).setup().get();
        TilesView board = game.findViewById(R.id.board);
        for (int row = 0; row < 3; row++) {
            Host.tap(board, row, true);
        }
        Host.tap(board, 3, false);
        View result = ShadowDialog.getLatestDialog().findViewById(R.id.score).getRootView();
        System.out.println("\nGame over: score " + teks(result, R.id.score) + ", " + teks(result, R.id.best) + ", " + teks(result, R.id.stars));

        result.findViewById(R.id.home).performClick();
        cetak(Robolectric.buildActivity(MainActivity.class, shadowOf(game).getNextStartedActivity()).setup().get());
    }

    private static void cetak(MainActivity home) {
        // Runs posted work so the views are settled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RoundedImageView disk = home.findViewById(R.id.image);
        // The drawable shadows keep the resource ids they were made from, and getResourceEntryName
        // turns those ids into names such as bg_image1.
        int diskId = shadowOf(((RoundedDrawable) disk.getDrawable()).getSourceBitmap()).getCreatedFromResId();
        int bgId = shadowOf(home.findViewById(R.id.backgrond).getBackground()).getCreatedFromResId();
        System.out.println("\nHome: background " + home.getResources().getResourceEntryName(bgId)
                + ", disk " + home.getResources().getResourceEntryName(diskId));
        RecyclerView songs = home.findViewById(R.id.my_glide_gallery);
        for (int i = 0; i < songs.getChildCount(); i++) {
            View row = songs.getChildAt(i);
            System.out.println("  " + teks(row, R.id.title) + " | " + teks(row, R.id.best) + " | " + teks(row, R.id.stars));
        }
    }

    /**
     * Returned as a CharSequence; the string concatenation in println turns it into text.
     */
    private static CharSequence teks(View view, int id) {
        return ((TextView) view.findViewById(id)).getText();
    }
}
