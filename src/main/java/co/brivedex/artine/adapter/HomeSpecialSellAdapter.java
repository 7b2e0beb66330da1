/*
 * Binds the home screen's special-offer row through HomeProductAdapter, which gets the image
 * loader and currency formatter, and overrides onProductClick to forward the tapped product to the
 * SpecialSellListener most recently passed to setListener.
 */
package co.brivedex.artine.adapter;

import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.models.BaseModel.Products;

import com.bumptech.glide.RequestManager;

/**
 * The home screen's row of special offers. A tapped product goes to the SpecialSellListener.
 */
public class HomeSpecialSellAdapter extends HomeProductAdapter {

    private SpecialSellListener listener;

    public HomeSpecialSellAdapter(RequestManager glide, CurrencyFormatter currencyFormatter) {
        super(glide, currencyFormatter);
    }

    public void setListener(SpecialSellListener listener) {
        this.listener = listener;
    }

    @Override
    void onProductClick(Products product) {
        // setListener has to run before the first tap, because with no listener this call throws a
        // NullPointerException.
        listener.openProductDetail(product);
    }

    public interface SpecialSellListener {
        void openProductDetail(Products product);
    }
}
