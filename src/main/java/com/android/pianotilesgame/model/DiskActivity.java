/*
 * Screen for choosing a disc: it shows the saved background and disc, a three-column grid of
 * discs, and a bottom menu. onCreate reads the saved "bg" and "dg" values through App.getInt and
 * applies them. It then fills the grid through setGambar, which hands the disc list from
 * SetingAds.setDataList to a DiskAdapter. Picking a disc is handled inside DiskAdapter. The Home
 * and Exit buttons close this screen; the Settings and Background buttons leave it on the back
 * stack.
 */
package com.android.pianotilesgame.model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.App;
import com.android.pianotilesgame.BaseActivity;
import com.android.pianotilesgame.BackgrondActivity;
import com.android.pianotilesgame.ExitActivity;
import com.android.pianotilesgame.MainActivity;
import com.android.pianotilesgame.R;
import com.android.pianotilesgame.SettingActivity;
import com.android.pianotilesgame.isConfig.SetingAds;
import com.android.pianotilesgame.support.DiskAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DiskActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private List<Disk> diskList;
    private DiskAdapter diskAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg);
        RelativeLayout relativeLayout = findViewById(R.id.backgrond);
        RoundedImageView roundedImageView = findViewById(R.id.image);
        recyclerView = findViewById(R.id.my_glide_gallery);
        // Three columns that scroll vertically, so seven discs fill three rows: 3, 3 and 1.
        gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        LinearLayout menubawah = findViewById(R.id.menuBawah);
        ImageView imgHome = findViewById(R.id.imgHome);
        ImageView imgBG = findViewById(R.id.imgBG);
        ImageView imgMN = findViewById(R.id.imgMN);
        ImageView imgExt = findViewById(R.id.imgExt);
        // These defaults apply only while nothing is saved under "bg" or "dg". DiskAdapter writes
        // "dg" when a disc is picked, so this screen shows that disc the next time it is created.
        final int gambar = App.getInt("bg", R.drawable.bg_image1);
        final int gambarDisk = App.getInt("dg", R.drawable.disc);

        // Must run after recyclerView and its layout manager are set above, because setGambar
        // attaches the adapter to that view.
        setGambar();
        roundedImageView.setImageResource(gambarDisk);
        relativeLayout.setBackgroundResource(gambar);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom bar gets the background for the tapped item before the next screen
                // opens; bgtool1 to bgtool4 match Home, Background, Settings and Exit.
                menubawah.setBackground(getResources().getDrawable(R.drawable.bgtool1));
                Intent i = new Intent(getBaseContext(), MainActivity.class);
                startActivity(i);
                // finish removes this screen, so Back from MainActivity does not return here.
                finish();
            }
        });
        imgExt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menubawah.setBackground(getResources().getDrawable(R.drawable.bgtool4));
                Intent i = new Intent(getApplicationContext(), ExitActivity.class);
                startActivity(i);
                finish();

            }
        });
        imgMN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menubawah.setBackground(getResources().getDrawable(R.drawable.bgtool3));
                Intent i = new Intent(getApplicationContext(), SettingActivity.class);
                // There is no finish here, so leaving the settings screen returns to this disc
                // grid.
                startActivity(i);


            }
        });
        imgBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menubawah.setBackground(getResources().getDrawable(R.drawable.bgtool2));
                Intent i = new Intent(getApplicationContext(), BackgrondActivity.class);
                startActivity(i);

            }
        });
    }

    protected void setGambar() {
        // Each call replaces the list and makes a new adapter, which also rebinds the music
        // service and reloads ads on its first onCreateViewHolder.
        diskList = SetingAds.setDataList();
        diskAdapter = new DiskAdapter(this, diskList);
        recyclerView.setAdapter(diskAdapter);
    }
}
