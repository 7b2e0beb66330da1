package co.brivedex.artine.models.BaseModel;

import org.parceler.Parcel;
import java.util.List;

/**
 * One product as the shop API sends it. count is the number in the cart; cbSelected marks the
 * product while the basket is in edit mode.
 */
@Parcel
public class Products {
    int id;
    String name;
    String cover;
    String brief_description;
    String description;
    FullPrice full_price;
    List<Image> images;
    int count;
    boolean cbSelected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getBrief_description() {
        return brief_description;
    }

    public String getDescription() {
        return description;
    }

    public FullPrice getFull_price() {
        return full_price;
    }

    public List<Image> getImages() {
        return images;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCbSelected() {
        return cbSelected;
    }

    public void setSelected(boolean cbSelected) {
        this.cbSelected = cbSelected;
    }

    /**
     * Prices as decimal strings: sale_price before and sale_price_with_discount after the discount.
     */
    @Parcel
    public static class FullPrice {
        String sale_price;
        String sale_price_with_discount;
        int discount_percent;

        public String getSale_price() {
            return sale_price;
        }

        public String getSale_price_with_discount() {
            return sale_price_with_discount;
        }

        public int getDiscount_percent() {
            return discount_percent;
        }
    }

    @Parcel
    public static class Image {
        String path;

        public String getPath() {
            return path;
        }
    }
}
