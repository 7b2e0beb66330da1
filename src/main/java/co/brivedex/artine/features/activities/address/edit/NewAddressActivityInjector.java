package co.brivedex.artine.features.activities.address.edit;

import co.brivedex.artine.Injection.ApiInterface;

/**
 * Assigns each injected field of NewAddressActivity directly.
 */
public final class NewAddressActivityInjector {
    public static void setApiInterface(NewAddressActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
