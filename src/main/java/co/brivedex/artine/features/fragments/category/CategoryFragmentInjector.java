/*
 * Static setters that write a Glide RequestManager and an ApiInterface directly into a
 * CategoryFragment's @Inject fields. These writes need those fields to stay non-private.
 */
package co.brivedex.artine.features.fragments.category;

import co.brivedex.artine.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class CategoryFragmentInjector {
    public static void injectRequestManager(CategoryFragment categoryFragment, RequestManager requestManager) {
        categoryFragment.glideRequestManager = requestManager;
    }

    public static void injectApiInterface(CategoryFragment categoryFragment, ApiInterface apiInterface) {
        categoryFragment.apiInterface = apiInterface;
    }
}
