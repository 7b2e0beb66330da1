package co.brivedex.artine.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.artine.R;
import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.models.BaseModel.Products;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Product rows of the product list, the search and the basket: cover, name and price, and what the
 * flags switch on. showDetails adds the brief description, the struck-through price and the off
 * percent; showButtons or editMode the + and − that change the count CartManager holds; selectable
 * a check box that marks the product (cbSelected); removable is the basket's edit mode, where a
 * count that reaches 0 stays in the cart at 0 (its row leaves by the delete of checked products, or
 * when the basket is priced again); elsewhere a count that reaches 0 takes the product out of the
 * cart, as the detail screen does. A loading footer can
 * follow the rows while a further page loads.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnProductClickListener {
        void onProductSelected(Products product);
    }

    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_LOADING = 1;

    private final RequestManager glide;
    private final CurrencyFormatter currencyFormatter;
    private CartManager cartManager;
    private List<Products> items = new ArrayList<>();
    private OnProductClickListener listener;
    private boolean showDetails;
    private boolean showButtons;
    private boolean horizontal;
    private boolean editMode;
    private boolean selectable;
    private boolean removable;
    private boolean loadingFooter;

    public ProductAdapter(RequestManager glide, CurrencyFormatter currencyFormatter) {
        this.glide = glide;
        this.currencyFormatter = currencyFormatter;
    }

    public ProductAdapter(RequestManager glide, CurrencyFormatter currencyFormatter, CartManager cartManager) {
        this(glide, currencyFormatter);
        this.cartManager = cartManager;
    }

    /**
     * The adapter shows the given list itself, so addAll also grows the caller's list.
     */
    public ProductAdapter(RequestManager glide, List<Products> items, CurrencyFormatter currencyFormatter, CartManager cartManager) {
        this(glide, currencyFormatter, cartManager);
        this.items = items;
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given list (a new answer, or the filtered one) in place of the current one.
     */
    public void setProducts(List<Products> products) {
        this.items = products;
        notifyDataSetChanged();
    }

    public void addAll(List<Products> products) {
        int start = items.size();
        items.addAll(products);
        notifyItemRangeInserted(start, products.size());
    }

    /**
     * Empties the list, footer included.
     */
    public void clear() {
        items.clear();
        loadingFooter = false;
        notifyDataSetChanged();
    }

    public void addLoadingFooter() {
        loadingFooter = true;
        notifyItemInserted(items.size());
    }

    /**
     * Does nothing when no footer is showing.
     */
    public void removeLoadingFooter() {
        if (loadingFooter) {
            loadingFooter = false;
            notifyItemRemoved(items.size());
        }
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        notifyDataSetChanged();
    }

    public void setShowButtons(boolean showButtons) {
        this.showButtons = showButtons;
        notifyDataSetChanged();
    }

    /**
     * Rows as wide as their content, for a horizontal list, or as wide as the list.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_LOADING : TYPE_PRODUCT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING)
            return new LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false));
        View view = inflater.inflate(R.layout.item_product, parent, false);
        view.getLayoutParams().width = horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_LOADING)
            return;
        final ProductViewHolder holder = (ProductViewHolder) viewHolder;
        final Products product = items.get(position);

        holder.txtName.setText(product.getName());
        glide.load(product.getCover()).into(holder.imgProduct);

        boolean discounted = false;
        if (product.getFull_price() != null) {
            holder.txtNewPrice.setText(ViewUtils.formatPrice(product.getFull_price().getSale_price_with_discount()) + " " + currencyFormatter.getUnit());
            holder.txtPrice.setText(ViewUtils.formatPrice(product.getFull_price().getSale_price()) + " " + currencyFormatter.getUnit());
            holder.txtOffPercent.setText("%" + product.getFull_price().getDiscount_percent());
            discounted = product.getFull_price().getDiscount_percent() != 0;
        }
        holder.txtPrice.setVisibility(showDetails && discounted ? View.VISIBLE : View.GONE);
        holder.txtOffPercent.setVisibility(showDetails && discounted ? View.VISIBLE : View.GONE);
        holder.txtBrief.setText(product.getBrief_description());
        holder.txtBrief.setVisibility(showDetails && product.getBrief_description() != null && !product.getBrief_description().isEmpty() ? View.VISIBLE : View.GONE);

        // The count is what the cart holds; screens without a cart show none.
        holder.txtCount.setVisibility(cartManager != null ? View.VISIBLE : View.GONE);
        if (cartManager != null)
            holder.txtCount.setText(cartManager.getProductCount(product.getId()) + "");
        int buttons = cartManager != null && (showButtons || editMode) ? View.VISIBLE : View.GONE;
        holder.txtPlus.setVisibility(buttons);
        holder.txtMinus.setVisibility(buttons);
        holder.txtPlus.setOnClickListener(view -> {
            product.setCount(cartManager.getProductCount(product.getId()) + 1);
            cartManager.updateProduct(product);
            holder.txtCount.setText(product.getCount() + "");
        });
        holder.txtMinus.setOnClickListener(view -> {
            int count = cartManager.getProductCount(product.getId());
            product.setCount(count > 0 ? count - 1 : 0);
            cartManager.updateProduct(product);
            holder.txtCount.setText(product.getCount() + "");
            if (product.getCount() == 0 && !removable)
                cartManager.removeProduct(product);
        });

        holder.cbSelect.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(product.isCbSelected());
        holder.cbSelect.setOnCheckedChangeListener((button, checked) -> product.setSelected(checked));

        holder.itemView.setOnClickListener(view -> listener.onProductSelected(product));
    }

    @Override
    public int getItemCount() {
        return items.size() + (loadingFooter ? 1 : 0);
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbSelect;
        final ImageView imgProduct;
        final TextView txtName;
        final TextView txtBrief;
        final TextView txtPrice;
        final TextView txtNewPrice;
        final TextView txtOffPercent;
        final TextView txtPlus;
        final TextView txtCount;
        final TextView txtMinus;

        ProductViewHolder(View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cbProductSelect);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            txtName = itemView.findViewById(R.id.txtProductName);
            txtBrief = itemView.findViewById(R.id.txtProductBrief);
            txtPrice = itemView.findViewById(R.id.txtProductPrice);
            txtNewPrice = itemView.findViewById(R.id.txtProductNewPrice);
            txtOffPercent = itemView.findViewById(R.id.txtProductOffPercent);
            txtPlus = itemView.findViewById(R.id.txtProductPlus);
            txtCount = itemView.findViewById(R.id.txtProductCount);
            txtMinus = itemView.findViewById(R.id.txtProductMinus);
            txtPrice.setPaintFlags(txtPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
