package com.android.pianotilesgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.pianotilesgame.support.TilesView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// What a device does for the app, which Robolectric leaves to its caller: it has the track to play,
// it creates MusicService and hands its binder to each bindService, and it passes a finger's taps on.
public class Host {

    public static MusicService siapkan() {
        Application app = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer needs media info for this data source, here a 1000 ms track with no
        // preparation delay, or create fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.music),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(app, MusicService.class);
        MusicService service = Robolectric.buildService(MusicService.class, intent).create().get();
        // Every bindService for MusicService receives this same service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(intent));
        return service;
    }

    // Taps a row of a board that has not scrolled yet: on its black tile, or on the white tile beside it
    public static void tap(TilesView board, int row, boolean hitam) {
        // The white tile is the column after the black one, wrapping 3 to 0.
        int col = hitam ? board.hitam(row) : (board.hitam(row) + 1) % 4;
        // At the middle of the column. Width 480, column 1 gives x 180.
        float x = (col + 0.5f) * board.getWidth() / 4f;
        // Rows count up from the bottom. Height 800, row 0 gives y 700.
        float y = board.getHeight() - (row + 0.5f) * board.getHeight() / 4f;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent.
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }
}
