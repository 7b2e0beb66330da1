package co.brivedex.artine.common.format;

import android.content.Context;

import co.brivedex.artine.R;

/**
 * App-wide holder of the currency unit that prices are shown in. Screens and adapters write a
 * price as ViewUtils.formatPrice(value) + " " + getUnit().
 */
public class CurrencyFormatter {

    private final String unit;

    public CurrencyFormatter(Context context) {
        unit = context.getString(R.string.currencyUnit);
    }

    public String getUnit() {
        return unit;
    }
}
