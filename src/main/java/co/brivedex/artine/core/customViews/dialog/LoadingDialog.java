package co.brivedex.artine.core.customViews.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import co.brivedex.artine.R;

/**
 * A dialog that shows a spinner, or asks for a confirmation with a title, a message and two
 * buttons. It starts with only the spinner showing. The setters change what it shows; setMessage
 * also puts it on screen. The positive button calls onDeleteConfirmed, the negative one
 * dismissDialogOnCancel, and back or a touch outside dismissDialog; the listener dismisses it.
 */
public class LoadingDialog extends AppCompatDialog {

    public interface LoadingDialogListener {
        void onDeleteConfirmed();

        void dismissDialogOnCancel();

        void dismissDialog();
    }

    private final TextView txtTitle;
    private final TextView txtMessage;
    private final ProgressBar loading;
    private final Button btnPositive;
    private final Button btnNegative;

    public LoadingDialog(Activity activity, LoadingDialogListener listener) {
        super(activity);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        txtTitle = findViewById(R.id.txtDialogTitle);
        txtMessage = findViewById(R.id.txtDialogMessage);
        loading = findViewById(R.id.dialogLoading);
        btnPositive = findViewById(R.id.btnDialogPositive);
        btnNegative = findViewById(R.id.btnDialogNegative);
        btnPositive.setOnClickListener(v -> listener.onDeleteConfirmed());
        btnNegative.setOnClickListener(v -> listener.dismissDialogOnCancel());
        setOnCancelListener(dialog -> listener.dismissDialog());
    }

    /**
     * Hides the title, the message, the spinner and both buttons, and puts back the default
     * button texts.
     */
    public void reset() {
        txtTitle.setVisibility(View.GONE);
        txtMessage.setText("");
        loading.setVisibility(View.GONE);
        btnPositive.setVisibility(View.GONE);
        btnNegative.setVisibility(View.GONE);
        btnPositive.setText(R.string.dialogOk);
        btnNegative.setText(R.string.dialogNo);
    }

    public void showTitle() {
        txtTitle.setVisibility(View.VISIBLE);
    }

    public void showPositiveButton() {
        btnPositive.setVisibility(View.VISIBLE);
    }

    public void showNegativeButton() {
        btnNegative.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    public void setPositiveText(String text) {
        btnPositive.setText(text);
    }

    public void setNegativeText(String text) {
        btnNegative.setText(text);
    }

    @Override
    public void setTitle(CharSequence title) {
        txtTitle.setText(title);
    }

    /**
     * Sets the message and shows the dialog.
     */
    public void setMessage(String message) {
        txtMessage.setText(message);
        show();
    }
}
