/*
 * Shows orders in a RecyclerView as item_order rows. setItems swaps in the caller's list. addItems
 * appends a page to whichever list is shown and announces only the inserted range. clearItems
 * swaps in a new empty list. Each price is ViewUtils.formatPrice of the payable amount followed by
 * the CurrencyFormatter unit.
 */
package co.brivedex.artine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.artine.R;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.models.BaseModel.OrderList;

/**
 * Lists orders by tracking code, date, status and payable price; a tap hands the order to the
 * listener. setItems shows the list it is given (appended pages go into that same list),
 * clearItems shows nothing without touching it.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    public interface OnOrderClickListener {
        void onOrderClick(OrderList order);
    }

    private final CurrencyFormatter currencyFormatter;
    /**
     * Set through setOnOrderClickListener. If it is still null, tapping a row throws.
     */
    private OnOrderClickListener listener;
    private List<OrderList> items = new ArrayList<>();

    public OrderListAdapter(CurrencyFormatter currencyFormatter) {
        this.currencyFormatter = currencyFormatter;
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<OrderList> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<OrderList> items) {
        // The insert starts at the old size. For example, with 10 orders shown and a page of 5
        // appended, this announces rows 10 to 14.
        int start = this.items.size();
        // This appends into the list currently held, which after setItems is the caller's own
        // list, so that list must allow additions.
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clearItems() {
        // A new list is assigned instead of calling clear(), so the list a caller passed to
        // setItems keeps its orders.
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderList order = items.get(position);
        holder.txtTrackingCode.setText(order.getTracking_code());
        holder.txtDate.setText(order.getCreated_at());
        // Every order needs a non-null order status, or binding throws here.
        holder.txtStatus.setText(order.getOrder_status().getTitle());
        holder.txtPrice.setText(ViewUtils.formatPrice(order.getPayable()) + " " + currencyFormatter.getUnit());
        // The lambda captures this row's order, and rebinding a recycled holder replaces the
        // listener.
        holder.itemView.setOnClickListener(v -> listener.onOrderClick(order));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtTrackingCode;
        final TextView txtDate;
        final TextView txtStatus;
        final TextView txtPrice;

        ViewHolder(View itemView) {
            super(itemView);
            txtTrackingCode = itemView.findViewById(R.id.txt_order_tracking_code);
            txtDate = itemView.findViewById(R.id.txt_order_date);
            txtStatus = itemView.findViewById(R.id.txt_order_status);
            txtPrice = itemView.findViewById(R.id.txt_order_price);
        }
    }
}
