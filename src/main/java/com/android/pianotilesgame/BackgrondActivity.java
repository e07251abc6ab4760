/*
 * Reuses DiskActivity's screen but fills its gallery list with background images, by overriding
 * the setGambar step.
 */
package com.android.pianotilesgame;

import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.model.BackGrondData;
import com.android.pianotilesgame.model.DiskActivity;
import com.android.pianotilesgame.support.GambarAdapter;

// The backgrounds, on DiskActivity's screen and bottom menu
public class BackgrondActivity extends DiskActivity {

    @Override
    protected void setGambar() {
        RecyclerView recyclerView = findViewById(R.id.my_glide_gallery);
        // A new adapter is built on each call, over the list that BackGrondData.setDataGambar
        // returns.
        recyclerView.setAdapter(new GambarAdapter(this, BackGrondData.setDataGambar()));
    }
}
