/*
 * Builds the top-up dialog from dialog_credit and keeps whatever bank list setBanks was last
 * given. showBanks turns that list into one row per bank, with its name, its logo loaded through
 * the shared image loader, and a background chosen by the bank's selected flag. A row tap changes
 * the flags on the caller's own Bank objects and then redraws. The caller can later read the
 * choice from those objects and the amount from getAmount.
 */
package co.brivedex.artine.core.customViews.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import java.util.List;

import co.brivedex.artine.R;
import co.brivedex.artine.remote.payment.BankListResponse;

/**
 * Asks for a wallet top-up: the banks to pay through (a tap selects one, and only that one) and
 * the amount. The confirm button hands over to the listener, which reads the selected bank and
 * getAmount().
 */
public class CreditDialog extends Dialog {

    public interface CreditDialogListener {
        void confirmPayment();
    }

    private final RequestManager imageLoader;
    private final LinearLayout layoutBanks;
    private final EditText edtAmount;
    /**
     * Stays null until setBanks runs, so showBanks must not be reached before it.
     */
    private List<BankListResponse.Bank> banks;

    public CreditDialog(Activity activity, CreditDialogListener listener, RequestManager imageLoader) {
        super(activity);
        this.imageLoader = imageLoader;
        setContentView(R.layout.dialog_credit);
        layoutBanks = findViewById(R.id.layout_banks);
        edtAmount = findViewById(R.id.edt_credit_amount);
        findViewById(R.id.btn_credit_confirm).setOnClickListener(v -> listener.confirmPayment());
    }

    /**
     * Empties the amount.
     */
    public void reset() {
        edtAmount.setText("");
    }

    /**
     * Lists the banks and shows the dialog.
     */
    public void setBanks(List<BankListResponse.Bank> banks) {
        this.banks = banks;
        showBanks();
        show();
    }

    public void setAmount(String amount) {
        edtAmount.setText(amount);
    }

    public String getAmount() {
        return edtAmount.getText().toString();
    }

    private void showBanks() {
        // Each redraw starts from an empty container, so a tap replaces the rows rather than
        // adding a second copy of them.
        layoutBanks.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (BankListResponse.Bank bank : banks) {
            // Inflating with the parent but without attaching it gives the row the container's
            // layout params; addView below attaches it.
            View item = inflater.inflate(R.layout.item_bank, layoutBanks, false);
            ((TextView) item.findViewById(R.id.txt_bank_name)).setText(bank.getName());
            imageLoader.load(bank.getLogo()).into((ImageView) item.findViewById(R.id.img_bank_logo));
            item.setBackgroundResource(bank.isSelected() ? R.drawable.bg_bank_selected : R.drawable.bg_bank_normal);
            item.setOnClickListener(v -> {
                for (BankListResponse.Bank other : banks) {
                    // Compares by identity, so exactly the tapped bank becomes selected and every
                    // other bank is cleared, even two banks with equal fields.
                    other.setSelected(other == bank);
                }
                // Rebuilds every row, which also reloads each logo, so the new backgrounds appear.
                showBanks();
            });
            layoutBanks.addView(item);
        }
    }
}
