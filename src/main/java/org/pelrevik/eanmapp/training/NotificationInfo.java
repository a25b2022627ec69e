/*
 * Holds one notification's title, description, time text, read flag and logo, set once in the
 * constructor and read through getters, with no setters; readStatus is a boxed Boolean and so may
 * be null.
 */
package org.pelrevik.eanmapp.training;

import android.graphics.drawable.Drawable;

public class NotificationInfo {

    String title;
    String description;
    String time;
    Drawable logo;
    Boolean readStatus;

    public NotificationInfo(String title, String desc, String time, Boolean readStatus, Drawable logo) {
        this.title = title;
        this.description = desc;
        this.time = time;
        this.readStatus = readStatus;
        this.logo = logo;
    }

    public String getTitle() {
        return this.title;
    }

    public Drawable getLogo() {
        return this.logo;
    }

    public String getTime() {
        return this.time;
    }

    public String getDescription() {
        return this.description;
    }

    public Boolean getReadStatus() {
        return this.readStatus;
    }

}
