/*
 * Two static setters for SubCategoryFragment's package-private injected fields, the Glide request
 * manager and the API interface; each overwrites its field with the argument as given.
 */
package co.brivedex.artine.features.fragments.subCategory;

import co.brivedex.artine.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class SubCategoryFragmentInjector {
    public static void injectRequestManager(SubCategoryFragment subCategoryFragment, RequestManager requestManager) {
        subCategoryFragment.glideRequestManager = requestManager;
    }

    public static void injectApiInterface(SubCategoryFragment subCategoryFragment, ApiInterface apiInterface) {
        subCategoryFragment.apiInterface = apiInterface;
    }
}
