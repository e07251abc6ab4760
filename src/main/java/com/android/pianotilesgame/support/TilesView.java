/*
 * Runs one round of a tile-tapping game on a canvas. mulai resets the round. Each tap is mapped to
 * a row and column, and hitting the black tile of row baris advances baris and reports the score.
 * The first hit starts the frame runnable, which grows geser until an unplayed row passes the
 * bottom. A wrong tap or that overrun ends the round through gameOver. The listener must be set
 * before any touch, because it is called without a null check.
 */
package com.android.pianotilesgame.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// The board: 4 columns, rows a quarter of its height, one black tile a row (row 0 at the bottom).
// Nothing moves until the first black tile is played; then the rows scroll down at speed rows a second.
public class TilesView extends View {
    private static final int KOLOM = 4;
    private static final long FRAME = 16;

    public interface Listener {
        void onScore(int skor);

        void onGameOver(int skor);
    }

    /**
     * Black-tile column for each row, grown on demand by hitam, so a row keeps its column while it
     * scrolls and is redrawn.
     */
    private final List<Integer> kolomHitam = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint();
    private Listener listener;
    private float speed;
    private float geser;
    private int baris;
    private boolean jalan;
    private boolean selesai;
    private long waktu;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Uses real elapsed time, so late frames still move speed rows a second; e.g. speed 2
            // over 16 ms adds 0.032.
            geser += speed * (now - waktu) / 1000f;
            waktu = now;
            invalidate();
            // the lowest black tile not played has left the bottom
            if (geser >= baris + 1) {
                gameOver();
            } else {
                postDelayed(this, FRAME);
            }
        }
    };

    public TilesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void mulai(float speed) {
        // Dropping the pending frame first stops the previous round's runnable from moving this
        // one.
        removeCallbacks(frame);
        this.speed = speed;
        kolomHitam.clear();
        geser = 0;
        baris = 0;
        jalan = false;
        selesai = false;
        invalidate();
    }

    // the column of a row's black tile
    public int hitam(int row) {
        while (kolomHitam.size() <= row) {
            kolomHitam.add(random.nextInt(KOLOM));
        }
        return kolomHitam.get(row);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || selesai) return true;
        // Adds geser to the touch height measured in rows from the bottom; e.g. geser 1.5, height
        // 800, y 700: 1.5 + 100/200 = 2.0, so row 2.
        int row = (int) Math.floor(geser + (getHeight() - event.getY()) / (getHeight() / 4f));
        int col = (int) (event.getX() / (getWidth() / (float) KOLOM));
        // Only the lowest unplayed row counts, so tapping a gray played tile or any row above is a
        // miss.
        if (row == baris && col == hitam(row)) {
            baris++;
            listener.onScore(baris);
            if (!jalan) {
                jalan = true;
                waktu = SystemClock.uptimeMillis();
                postDelayed(frame, FRAME);
            }
            invalidate();
        } else {
            gameOver();
        }
        return true;
    }

    private void gameOver() {
        selesai = true;
        removeCallbacks(frame);
        listener.onGameOver(baris);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float tinggi = getHeight() / 4f;
        float lebar = getWidth() / (float) KOLOM;
        // With a fractional geser, five rows can be partly visible; e.g. geser 1.5 draws rows 1 to
        // 5, and row 1 hangs half below the bottom edge.
        for (int row = (int) geser; row < geser + 4; row++) {
            float bawah = getHeight() - (row - geser) * tinggi;
            float kiri = hitam(row) * lebar;
            paint.setColor(row < baris ? Color.GRAY : Color.BLACK);
            canvas.drawRect(kiri, bawah - tinggi, kiri + lebar, bawah, paint);
        }
    }
}
