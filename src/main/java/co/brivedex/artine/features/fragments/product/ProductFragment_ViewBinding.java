/*
 * Binds the fragment's annotated views, its click handler and its string resources from an
 * inflated layout, and clears them again. The constructor finds each view by id in the given root
 * and fails if a required view is missing or has the wrong type. It also sends clicks on the sort
 * label to the fragment's sort method and loads the strings from the root's resources. unbind sets
 * the view fields to null and detaches the click listener, while the strings stay set.
 */
package co.brivedex.artine.features.fragments.product;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.artine.R;

import com.wang.avi.AVLoadingIndicatorView;

public class ProductFragment_ViewBinding implements Unbinder {
    private ProductFragment target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View sortClickView;

    public ProductFragment_ViewBinding(final ProductFragment fragment, View source) {
        target = fragment;


        fragment.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        fragment.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        fragment.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        fragment.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        fragment.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        fragment.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        fragment.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
        fragment.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        fragment.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
        View view;

        // The sort label is looked up once and serves both as a field and as the click target.
        view = Utils.findRequiredView(source, R.id.txtSort, "field 'txtSort' and method 'sort'");
        fragment.txtSort = Utils.castView(view, R.id.txtSort, "field 'txtSort'", TextView.class);
        sortClickView = view;
        // The debouncing listener ignores taps that arrive before its posted re-enable runs, so a
        // double tap opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.sort();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        fragment.strProductCategory = res.getString(R.string.productCategory);
        fragment.strOffpercent = res.getString(R.string.offPercent);
        fragment.strPrice = res.getString(R.string.sortByPrice);
        fragment.strAlpha = res.getString(R.string.sortByAlpha);
        fragment.strAll = res.getString(R.string.all);
        fragment.strSort = res.getString(R.string.sort);
        fragment.strProduct = res.getString(R.string.product);
    }

    @Override
    public void unbind() {
        ProductFragment target = this.target;
        // A second unbind on the same binding throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.Refresh = null;
        target.edtSearch = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;
        target.rvProduct = null;
        target.Loading = null;
        target.txtSort = null;

        // Removes the click handler so the view stops calling into the fragment.
        sortClickView.setOnClickListener(null);
        sortClickView = null;
    }
}
