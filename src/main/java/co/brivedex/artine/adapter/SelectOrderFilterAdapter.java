/*
 * Shows order-status chips in a RecyclerView and keeps track of one selected position. setItems
 * resets the selection to the first chip and reports it at once. A tap moves the selection,
 * redraws every chip and reports the tapped status, so the listener must be set before setItems is
 * given a non-empty list.
 */
package co.brivedex.artine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.artine.R;
import co.brivedex.artine.models.BaseModel.OrderStatus;

/**
 * The order status chips, one of them selected. setItems selects the first chip and reports it,
 * a tap selects and reports the tapped one.
 */
public class SelectOrderFilterAdapter extends RecyclerView.Adapter<SelectOrderFilterAdapter.ViewHolder> {

    public interface OnStatusSelectedListener {
        void onStatusSelected(OrderStatus orderStatus);
    }

    /**
     * Used both to inflate the chips and to look up their text colors.
     */
    private final Context context;
    private OnStatusSelectedListener listener;
    private List<OrderStatus> items = new ArrayList<>();
    /**
     * Index into items of the highlighted chip. It starts at 0 and goes back to 0 on every
     * setItems.
     */
    private int selectedPosition = 0;

    public SelectOrderFilterAdapter(Context context) {
        this.context = context;
    }

    public void setOnStatusSelectedListener(OnStatusSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<OrderStatus> items) {
        this.items = new ArrayList<>(items);
        selectedPosition = 0;
        notifyDataSetChanged();
        // With an empty list nothing is reported and no chip is highlighted. With a non-empty list
        // and no listener, this call throws.
        if (!this.items.isEmpty())
            listener.onStatusSelected(this.items.get(0));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_status, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderStatus status = items.get(position);
        // Only the chip at selectedPosition gets bg_status_selected and statusSelectedText. All
        // the others get the normal background and color.
        boolean selected = position == selectedPosition;
        holder.txtStatus.setText(status.getTitle());
        holder.txtStatus.setBackgroundResource(selected ? R.drawable.bg_status_selected : R.drawable.bg_status_normal);
        holder.txtStatus.setTextColor(ContextCompat.getColor(context, selected ? R.color.statusSelectedText : R.color.statusNormalText));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so it follows
            // the holder if rows have moved.
            selectedPosition = holder.getAdapterPosition();
            // Redrawing every row is what returns the previously selected chip to its normal look.
            notifyDataSetChanged();
            // Reports the status captured at bind time, which is the one whose chip was tapped.
            listener.onStatusSelected(status);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtStatus;

        ViewHolder(View itemView) {
            super(itemView);
            txtStatus = itemView.findViewById(R.id.txt_order_status_title);
        }
    }
}
