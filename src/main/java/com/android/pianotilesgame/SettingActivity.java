/*
 * Shows the settings layout and wires its disk button to open DiskActivity, keeping this screen on
 * the back stack underneath.
 */
package com.android.pianotilesgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.pianotilesgame.model.DiskActivity;

// The Menu tab: where the disk is chosen
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.btnDisk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike ExitActivity's no button, nothing is finished here, so going back from
                // DiskActivity returns to this screen.
                startActivity(new Intent(getApplicationContext(), DiskActivity.class));
            }
        });
    }
}
