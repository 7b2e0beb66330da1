/*
 * Shows the products of one order in a RecyclerView as item_order_product rows. setItems copies
 * the list and redraws every row. Binding loads the cover through the given Glide RequestManager
 * and writes the name, the count, and the discounted unit price followed by the currency unit.
 */
package co.brivedex.artine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.artine.R;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.models.BaseModel.Products;

/**
 * Lists the items of one order: cover, name, count and the discounted unit price.
 */
public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ViewHolder> {

    private final RequestManager requestManager;
    private final CurrencyFormatter currencyFormatter;
    private List<Products> items = new ArrayList<>();

    public OrderProductAdapter(RequestManager requestManager, CurrencyFormatter currencyFormatter) {
        this.requestManager = requestManager;
        this.currencyFormatter = currencyFormatter;
    }

    public void setItems(List<Products> items) {
        // Copying means later changes to the caller's list do not reach the rows until setItems is
        // called again.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Products product = items.get(position);
        // Glide ties the request to the ImageView, so binding a recycled holder starts a load that
        // replaces the previous row's image.
        requestManager.load(product.getCover()).into(holder.imgCover);
        holder.txtName.setText(product.getName());
        // For example, a count of 3 shows as "× 3".
        holder.txtCount.setText("× " + product.getCount());
        // This is the discounted price of one unit, not multiplied by the count, and getFull_price
        // must not be null here.
        holder.txtPrice.setText(ViewUtils.formatPrice(product.getFull_price().getSale_price_with_discount()) + " " + currencyFormatter.getUnit());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView txtName;
        final TextView txtCount;
        final TextView txtPrice;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_order_product_cover);
            txtName = itemView.findViewById(R.id.txt_order_product_name);
            txtCount = itemView.findViewById(R.id.txt_order_product_count);
            txtPrice = itemView.findViewById(R.id.txt_order_product_price);
        }
    }
}
