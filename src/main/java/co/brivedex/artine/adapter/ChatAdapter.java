/*
 * Shows chat messages in list order, using two row layouts. getItemViewType picks the sent layout
 * when a message's is_user is 1 and the received layout otherwise. onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder fills the text and time the same way for both. The
 * adapter keeps its own copy of the messages, so it changes only through setMessages and
 * addMessage.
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
import co.brivedex.artine.models.BaseModel.Chat;

/**
 * Lists a conversation, oldest first: the user's messages on one side, the answers on the other.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    /**
     * Only the two layouts depend on these values; any is_user other than 1, such as 0 or 2, maps
     * to TYPE_RECEIVED.
     */
    private static final int TYPE_SENT = 1;
    private static final int TYPE_RECEIVED = 0;

    private final List<Chat.Message> messages = new ArrayList<>();

    /**
     * The items show no images, so requestManager is not kept.
     */
    public ChatAdapter(RequestManager requestManager) {
    }

    public void setMessages(List<Chat.Message> messages) {
        // Copies the caller's list into this one, so later changes to the caller's list do not
        // show here.
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Appends one message at the end of the conversation.
     */
    public void addMessage(Chat.Message message) {
        messages.add(message);
        // The new message's index is the size after adding: a conversation of four messages
        // becomes five, and position 4 is reported as inserted.
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getIs_user() == 1 ? TYPE_SENT : TYPE_RECEIVED;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_SENT ? R.layout.item_chat_sent : R.layout.item_chat_received;
        // Both row layouts must contain txt_chat_message and txt_chat_time, since the one
        // ViewHolder looks up the same ids in either.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Chat.Message message = messages.get(position);
        holder.txtMessage.setText(message.getMessage());
        // The timestamp is shown exactly as the server string, without formatting.
        holder.txtTime.setText(message.getCreated_at());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtMessage;
        final TextView txtTime;

        ViewHolder(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txt_chat_message);
            txtTime = itemView.findViewById(R.id.txt_chat_time);
        }
    }
}
