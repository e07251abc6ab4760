/*
 * Serializable song record with public fields and matching getters and setters. title starts as an
 * empty string and fave as the string "false", so a record built by id alone has no null strings.
 * fave is kept as text, not as a boolean.
 */
package com.android.pianotilesgame.model;

import java.io.Serializable;

public class MusicDB implements Serializable {

    public int id;
    public String title = "";
    public float speed;
    public int best;
    public int stars;
    /**
     * fave is compared as text, not as a boolean; the six-argument constructor can replace the
     * default with any string, including null.
     */
    public String fave = "false";

    public MusicDB() {
    }

    /**
     * Sets only id; title stays "", fave stays "false", and speed, best and stars stay 0.
     */
    public MusicDB(int id) {
        this.id = id;
    }

    /**
     * id is an Integer that is unboxed into the int field, so passing null throws a
     * NullPointerException.
     */
    public MusicDB(Integer id, String title, float speed, int best, int stars, String fave) {
        this.id = id;
        this.title = title;
        this.speed = speed;
        this.best = best;
        this.stars = stars;
        this.fave = fave;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getBest() {
        return best;
    }

    public void setBest(int best) {
        this.best = best;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getFave() {
        return fave;
    }

    public void setFave(String fave) {
        this.fave = fave;
    }
}
