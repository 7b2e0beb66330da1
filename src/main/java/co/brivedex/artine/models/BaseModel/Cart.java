/*
 * Holds the cart details answer: it does not extend BaseResponse, so it declares its own success
 * and user_message, and results carries the priced cart.
 */
package co.brivedex.artine.models.BaseModel;

import org.parceler.Parcel;

/**
 * Answer of shop/cart/details.
 */
@Parcel
public class Cart {
    int success;
    String user_message;
    Results results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public Results getResults() {
        return results;
    }

    @Parcel
    public static class Results {
        CartBase cart;

        public CartBase getCart() {
            return cart;
        }
    }
}
