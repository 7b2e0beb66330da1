/*
 * Fills SearchFragment's view fields from an inflated layout and wires the back image to the
 * fragment's back method. Each lookup is required, so a missing id or a view of the wrong type
 * throws while binding. unbind undoes all of this: it nulls every field and detaches the click
 * listener, and it may run only once per binding.
 */
package co.brivedex.artine.features.fragments.search;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.artine.R;

import com.wang.avi.AVLoadingIndicatorView;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Kept so that unbind can remove the click listener, which holds a reference to the fragment.
     */
    private View imgBackView;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", AppCompatEditText.class);

        View view;
        // The view is found once and used twice: it fills the imgBack field and receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores taps that come in quick succession, so a double tap
        // triggers back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);


        Context context = source.getContext();
        // The header text is read once at bind time, not on each getTitle call.
        target.strNoHeader = context.getResources().getString(R.string.noHeader);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these views throws NullPointerException, so
        // none of it may run once the binding is gone.
        target.rvSearch = null;
        target.Loading = null;
        target.edt_search = null;
        target.imgBack = null;
        target.txtTitle = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;



        // Detaching the listener removes the view's last link to the fragment.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
