/*
 * Holds one int, which DiskAdapter loads with Glide as the drawable id of a disc image.
 */
package com.android.pianotilesgame.model;

public class Disk {
    private int disc;

    public Disk(int disc) {
        this.disc = disc;
    }

    public int getDisc() {
        return disc;
    }

    public void setDisc(Integer disc) {
        this.disc = disc;
    }
}
