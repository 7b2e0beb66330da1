package co.brivedex.artine.common.snackbar;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import co.brivedex.artine.R;

/**
 * Shows a short message in a material Snackbar anchored at a view of the current screen.
 */
public class SnackbarHelper {

    public static void show(Context context, View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.snackbarBackground));
        snackbar.setTextColor(ContextCompat.getColor(context, R.color.snackbarText));
        snackbar.show();
    }
}
