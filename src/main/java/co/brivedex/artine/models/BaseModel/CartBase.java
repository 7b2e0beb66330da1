/*
 * Holds a cart as the server prices it: the products with their counts, three amount strings and
 * the market selling them. The amounts stay strings, so any sum or comparison needs parsing first;
 * following the class comment, total_price "150000" with total_discount "30000" pairs with payable
 * "120000". date is also a plain string.
 */
package co.brivedex.artine.models.BaseModel;

import org.parceler.Parcel;
import java.util.List;

/**
 * A cart priced by the server. The amounts are decimal integer strings: total_price before
 * discounts, total_discount, and payable after them.
 */
@Parcel
public class CartBase {
    List<Products> products;
    String payable;
    String total_price;
    String total_discount;
    String date;
    Market market;

    public List<Products> getProducts() {
        return products;
    }

    public String getPayable() {
        return payable;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public String getDate() {
        return date;
    }

    public Market getMarket() {
        return market;
    }

    /**
     * Nests the selling market's id, title, address, cover and the have_delivery int as the answer
     * gives them.
     */
    @Parcel
    public static class Market {
        int id;
        String title;
        String address;
        String cover;
        int have_delivery;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getCover() {
            return cover;
        }

        public int getHave_delivery() {
            return have_delivery;
        }
    }
}
