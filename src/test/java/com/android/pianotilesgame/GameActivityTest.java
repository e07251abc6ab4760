/*
 * Plays the first song from the home screen and checks the score, the result dialog, the stored
 * best and stars, and the way back home. Robolectric records started activities without starting
 * them, so mainkan builds the game from the intent the play view produced, and hasil reaches the
 * views of the newest dialog.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.model.MusicDB;
import com.android.pianotilesgame.support.TilesView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class GameActivityTest {

    @Before
    public void setUp() {
        Host.siapkan();
    }

    // the first song (2 rows a second), from its play view on the home screen
    private static GameActivity mainkan() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView songs = home.findViewById(R.id.my_glide_gallery);
        songs.getChildAt(0).findViewById(R.id.play).performClick();
        // The recorded intent carries the row's Music extra.
        return Robolectric.buildActivity(GameActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String teks(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View hasil() {
        // getRootView leads from the score view to the dialog's whole content, where best, stars
        // and the buttons are found.
        return ShadowDialog.getLatestDialog().findViewById(R.id.score).getRootView();
    }

    @Test
    public void aGamePlayedToItsEndKeepsTheBestForTheHomeScreen() {
        GameActivity game = mainkan();
        TilesView board = game.findViewById(R.id.board);
        for (int row = 0; row < 3; row++) {
            Host.tap(board, row, true);
        }
        assertEquals("3", teks(game.getWindow().getDecorView(), R.id.score));
        // A white tap ends the round: score 3 is kept as best, with 3 / 10 = 0 stars.
        Host.tap(board, 3, false);
        assertEquals("3", teks(hasil(), R.id.score));
        assertEquals(3, App.getArrayList(MainActivity.KEY_MUSIC, MusicDB.class).get(0).best);
        // Taps after the end leave the score at 3.
        Host.tap(board, 3, true);
        assertEquals("3", teks(game.getWindow().getDecorView(), R.id.score));

        hasil().findViewById(R.id.home).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        // The flag is masked because the intent may carry other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView songs = home.findViewById(R.id.my_glide_gallery);
        assertEquals("Best: 3", teks(songs.getChildAt(0), R.id.best));
    }

    @Test
    public void aBlackTileLeavingTheBottomEndsTheGame() {
        TilesView board = mainkan().findViewById(R.id.board);
        Host.tap(board, 0, true);
        // With no tap after the first one, the game must not have ended at 900 ms but must have
        // ended by 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("1", teks(hasil(), R.id.score));
    }

    @Test
    public void aLowerScoreKeepsTheHigherBestAndStars() {
        ArrayList<MusicDB> lagu = new ArrayList<>();
        // A single stored song with id 0, so the first row plays it; a score of 1 keeps best 25
        // and stars max(2, min(3, 0)) = 2.
        lagu.add(new MusicDB(0, "Lagu", 2f, 25, 2, "false"));
        App.put(MainActivity.KEY_MUSIC, lagu);
        TilesView board = mainkan().findViewById(R.id.board);
        Host.tap(board, 0, true);
        Host.tap(board, 1, false);

        assertEquals("Best: 25", teks(hasil(), R.id.best));
        assertEquals("Stars: 2", teks(hasil(), R.id.stars));
        MusicDB db = App.getArrayList(MainActivity.KEY_MUSIC, MusicDB.class).get(0);
        assertEquals(25, db.best);
        assertEquals(2, db.stars);
    }
}
