/*
 * Builds the list of selectable backgrounds from three drawable ids, in a fixed order. Each call
 * to setDataGambar replaces the static list with a new one and returns it.
 */
package com.android.pianotilesgame.model;

import com.android.pianotilesgame.R;

import java.util.ArrayList;
import java.util.List;

public class BackGrondData {
    private static List<BackGrond> listGambar;

    public static List<BackGrond> setDataGambar() {
        // A new list is made on each call, so a list returned earlier is not changed by a later
        // call.
        listGambar = new ArrayList<>();
        listGambar.add(new BackGrond(R.drawable.bg_image1));
        listGambar.add(new BackGrond(R.drawable.bg_image2));
        listGambar.add(new BackGrond(R.drawable.bg_image3));
        return listGambar;
    }
}
