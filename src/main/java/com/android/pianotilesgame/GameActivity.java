/*
 * Runs one round of the song passed in as the "music" extra: the board starts at the song's speed,
 * and each score it reports goes to the score view. On game over, gameOver updates the stored song
 * list before the result dialog opens. The same Music object is read by the listener and by the
 * dialog, so once gameOver copies the stored best and stars into it, the dialog shows those values
 * and a retry keeps them. Retry restarts the board in place; home goes back to MainActivity and
 * finishes this screen.
 */
package com.android.pianotilesgame;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.pianotilesgame.model.Music;
import com.android.pianotilesgame.model.MusicDB;
import com.android.pianotilesgame.support.CustomDialog;
import com.android.pianotilesgame.support.TilesView;

import java.util.ArrayList;

// Plays a song: its board on the song's background, then the result with the best score and stars kept
public class GameActivity extends BaseActivity {
    private Music music;
    private TilesView board;
    private TextView score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Needs the Parcelable Music that the home screen puts under "music"; its bg is the
        // background chosen there.
        music = getIntent().getParcelableExtra("music");
        findViewById(R.id.backgrond).setBackgroundResource(music.bg);
        score = findViewById(R.id.score);
        board = findViewById(R.id.board);
        board.setListener(new TilesView.Listener() {
            @Override
            public void onScore(int skor) {
                score.setText(String.valueOf(skor));
            }

            @Override
            public void onGameOver(int skor) {
                gameOver(skor);
            }
        });
        board.mulai(music.speed);
    }

    private void gameOver(int skor) {
        ArrayList<MusicDB> lagu = App.getArrayList(MainActivity.KEY_MUSIC, MusicDB.class);
        // Entries are matched by id; if none has this id, the list is written back unchanged and
        // the dialog shows the values that came with the intent.
        for (MusicDB db : lagu) {
            if (db.id == music.id) {
                db.best = Math.max(db.best, skor);
                // One star per 10 points, at most 3, never lowered: a stored 2 with a score of 1
                // stays max(2, min(3, 0)) = 2, and a score of 47 gives min(3, 4) = 3.
                db.stars = Math.max(db.stars, Math.min(3, skor / 10));
                music.best = db.best;
                music.stars = db.stars;
            }
        }
        App.put(MainActivity.KEY_MUSIC, lagu);
        CustomDialog.with(this, 0, R.layout.dialog_result, false, new CustomDialog.BindingListener<ViewDataBinding>() {
            @Override
            public void onShow(DialogInterface dialog, ViewDataBinding binding) {
                View view = binding.getRoot();
                ((TextView) view.findViewById(R.id.score)).setText(String.valueOf(skor));
                ((TextView) view.findViewById(R.id.best)).setText("Best: " + music.best);
                ((TextView) view.findViewById(R.id.stars)).setText("Stars: " + music.stars);
                view.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The view is set back to 0 by hand because the board restarts from zero.
                        score.setText("0");
                        board.mulai(music.speed);
                    }
                });
                view.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // CLEAR_TOP returns to a home screen already in the back stack and closes
                        // what is above it; finish then closes this game screen.
                        startActivity(new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                });
            }
        }).show();
    }
}
