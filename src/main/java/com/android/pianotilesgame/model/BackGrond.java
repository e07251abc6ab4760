/*
 * Holds one int, which BackGrondData fills with a drawable resource id for a background image.
 */
package com.android.pianotilesgame.model;

public class BackGrond {
    private int gambar;

    public BackGrond(int gambar) {
        this.gambar = gambar;
    }

    public int getGambar() {
        return gambar;
    }

    public void setGambar(Integer gambar) {
        this.gambar = gambar;
    }
}
