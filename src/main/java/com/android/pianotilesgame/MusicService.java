/*
 * Loops one track: the player is made in onCreate, started by each start command, paused and
 * resumed through the bound instance, and released on destroy. Binding hands the caller this
 * service object directly.
 */
package com.android.pianotilesgame;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

// The background music: started by the home screen, stopped on exit, paused during a rewarded video
public class MusicService extends Service {
    private final IBinder mBinder = new ServiceBinder();
    MediaPlayer mPlayer;

    public class ServiceBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = MediaPlayer.create(this, R.raw.music);
        mPlayer.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mPlayer.start();
        // The system does not recreate the service if its process is killed.
        return START_NOT_STICKY;
    }

    public void pauseMusic() {
        // Pauses only a player that is playing.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void resumeMusic() {
        mPlayer.start();
    }

    @Override
    public void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }
}
