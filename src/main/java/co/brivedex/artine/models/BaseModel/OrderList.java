/*
 * Describes one order row: its id, tracking code, creation time string, payable amount kept as a
 * string, and current status; @Parcel lets Parceler wrap it into a Parcelable.
 */
package co.brivedex.artine.models.BaseModel;

import org.parceler.Parcel;

/**
 * One order in the order list.
 */
@Parcel
public class OrderList {
    int id;
    String tracking_code;
    String created_at;
    String payable;
    OrderStatus order_status;

    public int getId() {
        return id;
    }

    public String getTracking_code() {
        return tracking_code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPayable() {
        return payable;
    }

    public OrderStatus getOrder_status() {
        return order_status;
    }
}
