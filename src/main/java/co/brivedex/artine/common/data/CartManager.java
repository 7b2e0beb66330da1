package co.brivedex.artine.common.data;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.artine.models.BaseModel.Products;

/**
 * App-wide cart: the products the user has put in the basket, each with its count, kept in memory
 * for as long as the app runs. A product is matched by its id.
 */
public class CartManager {

    private List<Products> products = new ArrayList<>();

    /**
     * The live list, never null. It may hold products whose count has dropped to 0 until
     * removeProduct or refresh drops them.
     */
    public List<Products> getProducts() {
        return products;
    }

    /**
     * Replaces the cart with a copy of the given list, so passing getProducts() itself is safe.
     */
    public void setProducts(List<Products> products) {
        this.products = new ArrayList<>(products);
    }

    /**
     * The count held for the product with this id, or 0 when it is not in the cart.
     */
    public int getProductCount(int productId) {
        for (Products product : products) {
            if (product.getId() == productId)
                return product.getCount();
        }
        return 0;
    }

    /**
     * Stores the product with its current count, in place of the entry with the same id, or at the
     * end when the cart does not hold it yet.
     */
    public void updateProduct(Products product) {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == product.getId()) {
                products.set(i, product);
                return;
            }
        }
        products.add(product);
    }

    public void removeProduct(Products product) {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == product.getId()) {
                products.remove(i);
                return;
            }
        }
    }

    public void removeProducts(List<Products> removed) {
        for (Products product : removed)
            removeProduct(product);
    }

    public void clear() {
        products.clear();
    }

    /**
     * Drops the products whose count is 0 or less.
     */
    public void refresh() {
        for (int i = products.size() - 1; i >= 0; i--) {
            if (products.get(i).getCount() <= 0)
                products.remove(i);
        }
    }
}
