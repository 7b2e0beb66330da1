package co.brivedex.artine.models.BaseModel;

import org.parceler.Parcel;

/**
 * One saved address. delivery_cost is what the market charges to deliver there (0 or -1: nothing);
 * selected marks the address chosen for an order.
 */
@Parcel
public class AddressBase {
    int id;
    String address;
    String postal_code;
    String tel;
    int is_default;
    int delivery_cost;
    boolean selected;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getTel() {
        return tel;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getDelivery_cost() {
        return delivery_cost;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
