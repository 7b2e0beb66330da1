package co.brivedex.artine.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import co.brivedex.artine.R;

/**
 * Number formatting, input checks and small dialogs shared by the screens.
 */
public class ViewUtils {

    /**
     * Groups the digits of a decimal number by three: "135000" gives "135,000".
     */
    public static String formatNumber(String number) {
        DecimalFormat format = new DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(new BigDecimal(number.trim()));
    }

    /**
     * formatNumber written with Persian digits: "135000" gives "۱۳۵,۰۰۰".
     */
    public static String formatPrice(String price) {
        char[] chars = formatNumber(price).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '0' && chars[i] <= '9')
                chars[i] = (char) ('\u06f0' + (chars[i] - '0'));
        }
        return new String(chars);
    }

    /**
     * A chat message is valid when it is not empty and not made only of line breaks.
     */
    public static boolean isValid(String text) {
        return !text.isEmpty() && !text.matches("[\\n\\r]+");
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Offers the payment gateway link; the positive button opens it in the browser.
     */
    public static void showPaymentDialog(Activity activity, String link) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.paymentTitle)
                .setMessage(activity.getString(R.string.paymentMsg, link))
                .setPositiveButton(R.string.paymentGo, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))))
                .setNegativeButton(R.string.dialogNo, null)
                .show();
    }

    public static void showNetworkError(Activity activity) {
        Toast.makeText(activity, R.string.nointernet, Toast.LENGTH_SHORT).show();
    }
}
