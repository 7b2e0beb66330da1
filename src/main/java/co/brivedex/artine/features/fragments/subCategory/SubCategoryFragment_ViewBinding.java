/*
 * Finds SubCategoryFragment's list and swipe refresh layout by id in one inflated view and stores
 * them in its fields; unbind nulls both, and a second unbind throws because the fragment reference
 * is cleared first.
 */
package co.brivedex.artine.features.fragments.subCategory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.artine.R;

/**
 * Binds the list and the refresh layout of SubCategoryFragment. unbind clears them.
 */
public class SubCategoryFragment_ViewBinding implements Unbinder {

    private SubCategoryFragment fragment;

    public SubCategoryFragment_ViewBinding(SubCategoryFragment fragment, View view) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the id is missing or the view has another type.
        fragment.rvCategory = Utils.findRequiredViewAsType(view, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        // The field Refresh takes the view with id swipeRefreshLayout; the names differ.
        fragment.Refresh = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SubCategoryFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind reaches the exception above.
        this.fragment = null;

        fragment.rvCategory = null;
        fragment.Refresh = null;
    }
}
