/*
 * Looks up CategoryFragment's list, refresh control and slider by id in the inflated view and
 * assigns them, then fills the title string from resources. unbind nulls those view fields so the
 * fragment stops referencing the old view tree. Because the stored fragment reference is cleared,
 * a second unbind throws IllegalStateException.
 */
package co.brivedex.artine.features.fragments.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.artine.R;

import com.glide.slider.library.SliderLayout;

public class CategoryFragment_ViewBinding implements Unbinder {

    private CategoryFragment fragment;

    public CategoryFragment_ViewBinding(CategoryFragment fragment, View view) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if an id is absent or the view has another type. The
        // layout must therefore contain all three views, and the quoted text names the field in
        // that error.
        fragment.rvCategory = Utils.findRequiredViewAsType(view, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        fragment.Refresh = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        fragment.slider = Utils.findRequiredViewAsType(view, R.id.slider, "field 'slider'", SliderLayout.class);

        fragment.strCategory = view.getContext().getResources().getString(R.string.category);
    }

    @Override
    public void unbind() {
        CategoryFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;

            fragment.rvCategory = null;
            fragment.Refresh = null;
            fragment.slider = null;
        }
    }
}
