/*
 * The home screen, built on DiskActivity: setGambar picks the background and disk, seeds the
 * stored song list on first run, and fills the list with one row per stored song. Background and
 * disk come from intent extras first, then from the stored "bg" and "dg" values, then from the
 * default drawables. A row's play view goes through showInterAd, and the game opens from that
 * callback with the row's Music. onCreate then paints the chosen background and disk and starts
 * the background music.
 */
package com.android.pianotilesgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.model.DiskActivity;
import com.android.pianotilesgame.model.Music;
import com.android.pianotilesgame.model.MusicDB;
import com.android.pianotilesgame.support.SectionAdapter;

import java.util.ArrayList;
import java.util.List;

// The home screen: the songs on the chosen background, each with the chosen disk, and the bottom menu of DiskActivity
public class MainActivity extends DiskActivity {
    /**
     * Preference key of the stored MusicDB list; GameActivity reads and writes the same list under
     * it.
     */
    public static final String KEY_MUSIC = "music";
    private int gambar;
    private int disk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gambar and disk are set in setGambar and hold 0 unless it has run by this point.
        findViewById(R.id.backgrond).setBackgroundResource(gambar);
        ((ImageView) findViewById(R.id.image)).setImageResource(disk);
        // Runs on each creation; for a service already running, Android calls onStartCommand again
        // instead of making a second instance.
        startService(new Intent(this, MusicService.class));
    }

    @Override
    protected void setGambar() {
        gambar = getIntent().getIntExtra("backgrond", App.getInt("bg", R.drawable.bg_image1));
        disk = getIntent().getIntExtra("disk", App.getInt("dg", R.drawable.disc));
        ArrayList<MusicDB> lagu = App.getArrayList(KEY_MUSIC, MusicDB.class);
        // Seeds only an empty store and pairs the two arrays by index: song i gets id i, its
        // title, its speed parsed as a float, best and stars 0, and fave "false"; a speed that is
        // not a number makes parseFloat throw.
        if (lagu.isEmpty()) {
            String[] judul = getResources().getStringArray(R.array.judul_lagu);
            String[] speed = getResources().getStringArray(R.array.speed_lagu);
            for (int i = 0; i < judul.length; i++) {
                lagu.add(new MusicDB(i, judul[i], Float.parseFloat(speed[i]), 0, 0, "false"));
            }
            App.put(KEY_MUSIC, lagu);
        }
        // Each Music carries the current background to the game, which paints it behind the board.
        List<Music> musics = new ArrayList<>();
        for (MusicDB db : lagu) {
            Music music = new Music();
            music.id = db.id;
            music.title = db.title;
            music.speed = db.speed;
            music.best = db.best;
            music.stars = db.stars;
            music.fave = db.fave;
            music.bg = gambar;
            musics.add(music);
        }
        SectionAdapter adapter = new SectionAdapter();
        // Only taps on the play view reach onClick, which gets the row's Music and its index in
        // this section.
        adapter.addSection(new SectionAdapter.SectionList<Music, ViewDataBinding>(R.layout.list_music, musics) {
            @Override
            protected void onBindItem(ViewDataBinding rowViewBinding, Music model, int position) {
                View row = rowViewBinding.getRoot();
                ((TextView) row.findViewById(R.id.title)).setText(model.title);
                ((TextView) row.findViewById(R.id.best)).setText("Best: " + model.best);
                ((TextView) row.findViewById(R.id.stars)).setText("Stars: " + model.stars);
                ((ImageView) row.findViewById(R.id.images)).setImageResource(disk);
            }

            @Override
            protected void onClick(View view, ViewDataBinding rowViewBinding, Music model, int position) {
                showInterAd(new AdCallback() {
                    @Override
                    public void run() {
                        super.run();
                        // GameActivity reads this Music back with getParcelableExtra under the
                        // same "music" key.
                        Intent i = new Intent(MainActivity.this, GameActivity.class);
                        i.putExtra("music", model);
                        startActivity(i);
                    }
                });
            }
        }.setClickableViews(R.id.play));
        RecyclerView recyclerView = findViewById(R.id.my_glide_gallery);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
