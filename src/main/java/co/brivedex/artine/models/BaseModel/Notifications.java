/*
 * Holds one notification from the notifications answer: its id, title, text and created_at string,
 * with getters only and Parceler support for wrapping.
 */
package co.brivedex.artine.models.BaseModel;

import org.parceler.Parcel;

@Parcel
public class Notifications {
    int id;
    String title;
    String text;
    String created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCreated_at() {
        return created_at;
    }
}
