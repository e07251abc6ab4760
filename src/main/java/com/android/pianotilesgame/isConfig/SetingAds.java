/*
 * Keeps ad unit ids, a key string and a counter in statics, and builds the list of disk images.
 */
package com.android.pianotilesgame.isConfig;

import com.android.pianotilesgame.R;
import com.android.pianotilesgame.model.Disk;

import java.util.ArrayList;
import java.util.List;

public class SetingAds {
    // Google's sample ad units; App overwrites OPENAD from its prefs
    public static String OPENAD = "ca-app-pub-3940256099942544/3419835294";
    public static final String REWARD_VIDEO = "ca-app-pub-3940256099942544/5224354917";
    public static final String INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static final String MAX_REWARD = "max-reward";
    /**
     * Public and not final, so any class can change it; it starts at zero in each new process.
     */
    public static int COUNTER = 0;

    /**
     * Returns a fresh list of three disks, always in the same order, so a caller may change it
     * without affecting others.
     */
    public static List<Disk> setDataList() {
        List<Disk> listDisk = new ArrayList<>();
        listDisk.add(new Disk(R.drawable.disc));
        listDisk.add(new Disk(R.drawable.disc2));
        listDisk.add(new Disk(R.drawable.disc3));
        return listDisk;
    }
}
