/*
 * Shows notifications in a RecyclerView as item_message rows with a title and a text. setItems and
 * updateItems both replace the whole list and redraw every row. A row tap passes that row's
 * Notifications to the listener fixed at construction.
 */
package co.brivedex.artine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.artine.R;
import co.brivedex.artine.models.BaseModel.Notifications;

/**
 * Lists messages by title and text; a tap hands the message to the listener.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void showMessageDetails(Notifications notifications);
    }

    private final OnItemClickListener listener;
    private List<Notifications> items = new ArrayList<>();

    /**
     * The items show no images, so requestManager is not kept.
     */
    public MessagesAdapter(RequestManager requestManager, OnItemClickListener listener) {
        // The listener is kept without a check, so a null one makes every row tap throw.
        this.listener = listener;
    }

    /**
     * Shows a freshly loaded list.
     */
    public void setItems(List<Notifications> items) {
        // The adapter keeps a copy, so later edits to the caller's list stay hidden until setItems
        // or updateItems is called again.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Shows a filtered part of the loaded list.
     */
    public void updateItems(List<Notifications> items) {
        // Unlike setItems, this keeps the caller's list itself, so later edits to that list show
        // up whenever rows are bound again.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notifications notifications = items.get(position);
        holder.txtTitle.setText(notifications.getTitle());
        holder.txtText.setText(notifications.getText());
        // The lambda captures this position's Notifications. When a recycled holder is bound
        // again, it gets a fresh listener for its new item.
        holder.itemView.setOnClickListener(v -> listener.showMessageDetails(notifications));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtTitle;
        final TextView txtText;

        ViewHolder(View itemView) {
            super(itemView);
            // Both ids come from item_message. If one is missing, findViewById returns null and
            // binding throws on setText.
            txtTitle = itemView.findViewById(R.id.txt_message_title);
            txtText = itemView.findViewById(R.id.txt_message_text);
        }
    }
}
