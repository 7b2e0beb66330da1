/*
 * Binds the home screen's top-seller row through HomeProductAdapter, which gets the image loader
 * and currency formatter, and overrides onProductClick to forward the tapped product to the
 * TopSellListener most recently passed to setListener.
 */
package co.brivedex.artine.adapter;

import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.models.BaseModel.Products;

import com.bumptech.glide.RequestManager;

/**
 * The home screen's row of top sellers. A tapped product goes to the TopSellListener.
 */
public class HomeTopSellAdapter extends HomeProductAdapter {

    private TopSellListener listener;

    public HomeTopSellAdapter(RequestManager glide, CurrencyFormatter currencyFormatter) {
        super(glide, currencyFormatter);
    }

    public void setListener(TopSellListener listener) {
        this.listener = listener;
    }

    @Override
    void onProductClick(Products product) {
        // If no listener has been set, a tap here throws a NullPointerException.
        listener.openProductDetail(product);
    }

    public interface TopSellListener {
        void openProductDetail(Products product);
    }
}
