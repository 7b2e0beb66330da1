/*
 * Holds an order state as id and title; Parceler needs the no-argument constructor, and the
 * two-argument one builds a status in code.
 */
package co.brivedex.artine.models.BaseModel;

import org.parceler.Parcel;

@Parcel
public class OrderStatus {
    int id;
    String title;

    public OrderStatus() {
    }

    public OrderStatus(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
