/*
 * Newest-products row whose taps go to NewSellListener.openProductDetail. The listener must be set
 * before the first tap, since onProductClick calls it without a check.
 */
package co.brivedex.artine.adapter;

import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.models.BaseModel.Products;

import com.bumptech.glide.RequestManager;

/**
 * The home screen's row of newest products. A tapped product goes to the NewSellListener.
 */
public class HomeNewSellAdapter extends HomeProductAdapter {

    private NewSellListener listener;

    public HomeNewSellAdapter(RequestManager glide, CurrencyFormatter currencyFormatter) {
        super(glide, currencyFormatter);
    }

    public void setListener(NewSellListener listener) {
        this.listener = listener;
    }

    @Override
    void onProductClick(Products product) {
        listener.openProductDetail(product);
    }

    public interface NewSellListener {
        void openProductDetail(Products product);
    }
}
