/*
 * Sends the products to be priced as Item pairs of product_id and count; the answer to this
 * endpoint is a Cart whose CartBase holds the totals.
 */
package co.brivedex.artine.models.product;

import java.util.List;

/**
 * Body of shop/cart/details: the product ids with their counts.
 */
public class CartRequest {
    private List<Item> items;

    public CartRequest(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private int product_id;
        private int count;

        public Item(int product_id, int count) {
            this.product_id = product_id;
            this.count = count;
        }
    }
}
