/*
 * Assigns the three injected fields of a ChatActivity from outside the class, with one static
 * setter per field. Each setter writes the package-visible field directly and does no checks.
 */
package co.brivedex.artine.features.activities.chat;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.format.CurrencyFormatter;

import com.bumptech.glide.RequestManager;

public final class ChatActivityInjector {
    public static void setApiInterface(ChatActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void setCurrencyFormatter(ChatActivity instance, CurrencyFormatter currencyFormatter) {
        instance.currencyFormatter = currencyFormatter;
    }

    public static void setRequestManager(ChatActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
