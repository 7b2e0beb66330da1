/*
 * Shows the user's addresses, each with a radio button, its text and an edit link. The selection
 * lives in each AddressBase's selected flag: a row tap rewrites that flag across the whole list,
 * redraws every row and reports the tapped address. The listener must be set before any tap, since
 * both click handlers call it directly.
 */
package co.brivedex.artine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.artine.R;
import co.brivedex.artine.models.BaseModel.AddressBase;

/**
 * Lists the user's addresses. A tap marks that address selected (and no other) and hands it to the
 * listener for its delivery cost; "edit" hands its position to the listener.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    public interface AddressActionListener {
        void editAddress(int position);

        void showDeliveryCost(AddressBase address);
    }

    private final Context context;
    private AddressActionListener listener;
    private List<AddressBase> addresses = new ArrayList<>();

    public AddressListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given list itself, so the selection lives on the caller's objects.
     */
    public void setAddresses(List<AddressBase> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressBase address = addresses.get(position);
        holder.txtAddress.setText(address.getAddress());
        // The radio state comes only from the model, so a recycled row never keeps another
        // address's check mark.
        holder.rbSelect.setChecked(address.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // Uses the row's position at tap time, not the bound one. For example, with three
            // addresses a tap on the second sets the flags to false, true, false. If the row has
            // no position, every flag becomes false.
            for (int i = 0; i < addresses.size(); i++) {
                addresses.get(i).setSelected(i == holder.getAdapterPosition());
            }
            // A full refresh is needed because the previously checked row, wherever it is, must be
            // redrawn unchecked.
            notifyDataSetChanged();
            listener.showDeliveryCost(address);
        });
        // Reports the position at tap time, which indexes the list passed to setAddresses.
        holder.txtEdit.setOnClickListener(v -> listener.editAddress(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton rbSelect;
        final TextView txtAddress;
        final TextView txtEdit;

        ViewHolder(View itemView) {
            super(itemView);
            rbSelect = itemView.findViewById(R.id.rb_address_select);
            txtAddress = itemView.findViewById(R.id.txt_address_item);
            txtEdit = itemView.findViewById(R.id.txt_address_edit);
        }
    }
}
