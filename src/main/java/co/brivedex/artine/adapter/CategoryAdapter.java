/*
 * Binds product groups to rows, each showing the group's name and cover. The adapter displays the
 * list handed to setItems directly, and each tap passes the tapped group to the listener. The
 * listener is read when a row is tapped, so it must be set before the first tap but may be
 * replaced later.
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
import co.brivedex.artine.models.BaseModel.ProductGroup;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per product group: cover and name. A tap hands the group to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public interface OnCategoryClickListener {
        void openGroup(ProductGroup group);
    }

    private final RequestManager glide;
    private List<ProductGroup> items = new ArrayList<>();
    private OnCategoryClickListener listener;

    public CategoryAdapter(RequestManager glide) {
        this.glide = glide;
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the groups shown.
     */
    public void setItems(List<ProductGroup> items) {
        // Keeps the caller's list rather than copying it, so later changes to it show only after
        // another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        final ProductGroup group = items.get(position);
        holder.txtName.setText(group.getName());
        // Loading into the view through Glide replaces any earlier request for the same ImageView,
        // so a recycled row does not end up showing the previous group's cover.
        glide.load(group.getCover()).into(holder.imgCategory);
        // Captures the group object bound here rather than a position, so the tap reports the
        // group that was shown.
        holder.itemView.setOnClickListener(view -> listener.openGroup(group));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCategory;
        final TextView txtName;

        CategoryViewHolder(View itemView) {
            super(itemView);
            imgCategory = itemView.findViewById(R.id.imgCategory);
            txtName = itemView.findViewById(R.id.txtCategoryName);
        }
    }
}
