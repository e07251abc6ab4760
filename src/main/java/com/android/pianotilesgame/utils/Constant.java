package com.android.pianotilesgame.utils;

/**
 * Holds static values only, with no state.
 */
public class Constant {
    // ms for one turn of a song's disk
    public static final int rotateSpeed = 4000;
}
