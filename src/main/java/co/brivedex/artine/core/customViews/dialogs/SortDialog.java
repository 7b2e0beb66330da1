package co.brivedex.artine.core.customViews.dialogs;

import android.app.Activity;
import android.app.Dialog;

import co.brivedex.artine.R;

/**
 * Offers the four sorts of a product list. A tap hands the choice to the listener, which
 * dismisses the dialog.
 */
public class SortDialog extends Dialog {

    public interface SortDialogListener {
        void sortByDefault();

        void sortByPrice();

        void sortByOffPercent();

        void sortByAlpha();
    }

    public SortDialog(Activity activity, SortDialogListener listener) {
        super(activity);
        setContentView(R.layout.dialog_sort);
        findViewById(R.id.txtSortDefault).setOnClickListener(v -> listener.sortByDefault());
        findViewById(R.id.txtSortPrice).setOnClickListener(v -> listener.sortByPrice());
        findViewById(R.id.txtSortOffPercent).setOnClickListener(v -> listener.sortByOffPercent());
        findViewById(R.id.txtSortAlpha).setOnClickListener(v -> listener.sortByAlpha());
    }
}
