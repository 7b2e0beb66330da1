/*
 * Base adapter for a horizontal product row. It binds each product's name, price and cover, and
 * leaves what a tap does to the subclass through onProductClick. The subclass supplies the Glide
 * manager and currency formatter through the constructor, and the products arrive through
 * setItems. The price text is built from the product's full price and the formatter's currency
 * unit.
 */
package co.brivedex.artine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.artine.R;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.models.BaseModel.Products;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One horizontal row of products on the home screen: cover, name and price. The three home rows
 * differ only in the listener a tap goes to.
 */
public abstract class HomeProductAdapter extends RecyclerView.Adapter<HomeProductAdapter.ProductViewHolder> {

    private final RequestManager glide;
    private final CurrencyFormatter currencyFormatter;
    private List<Products> items = new ArrayList<>();

    HomeProductAdapter(RequestManager glide, CurrencyFormatter currencyFormatter) {
        this.glide = glide;
        this.currencyFormatter = currencyFormatter;
    }

    /**
     * Replaces the row's products.
     */
    public void setItems(List<Products> items) {
        // Keeps the caller's list itself rather than copying it.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Called on the main thread with the product bound to the tapped row; subclasses decide where
     * it goes.
     */
    abstract void onProductClick(Products product);

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        final Products product = items.get(position);
        holder.txtName.setText(product.getName());
        // A product with a full price shows its discounted sale price formatted by ViewUtils, then
        // a space and the currency unit. A product without one gets an empty string, which also
        // clears the price a recycled row showed before.
        holder.txtPrice.setText(product.getFull_price() != null
                ? ViewUtils.formatPrice(product.getFull_price().getSale_price_with_discount()) + " " + currencyFormatter.getUnit()
                : "");
        glide.load(product.getCover()).into(holder.imgProduct);
        // The listener captures the bound product object, so a tap reports the product shown even
        // if positions change before it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProductClick(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgProduct;
        final TextView txtName;
        final TextView txtPrice;

        ProductViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgHomeProduct);
            txtName = itemView.findViewById(R.id.txtHomeProductName);
            txtPrice = itemView.findViewById(R.id.txtHomeProductPrice);
        }
    }
}
