/*
 * Connects DetailProductFragment to its inflated layout. Each view field is looked up by id and
 * assigned, and three views get click listeners that call sliderLayout, add and minus. The title
 * string is read from resources when binding. unbind nulls the view fields, detaches the listeners
 * and drops the stored views, and a second call throws IllegalStateException because the fragment
 * reference is already cleared.
 */
package co.brivedex.artine.features.fragments.detailProducts;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.artine.R;

import com.glide.slider.library.SliderLayout;

public class DetailProductFragment_ViewBinding implements Unbinder {
    private DetailProductFragment fragment;

    /**
     * The three clickable views are kept here so unbind can remove their listeners, since the
     * fragment has no fields for them.
     */
    private View sliderLayoutView;
    private View addButtonView;
    private View minusButtonView;

    /**
     * fragment is final because the anonymous click listeners capture it.
     */
    public DetailProductFragment_ViewBinding(final DetailProductFragment fragment, View view) {
        this.fragment = fragment;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // define all ten views. The quoted strings name the field in that error.
        fragment.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
        fragment.layoutWebview = Utils.findRequiredViewAsType(view, R.id.layoutWebview, "field 'layoutWebview'", CardView.class);
        fragment.txtProductTitle = Utils.findRequiredViewAsType(view, R.id.txtProductTitle, "field 'txtProductTitle'", TextView.class);
        fragment.txtOffPercent = Utils.findRequiredViewAsType(view, R.id.txtOffPercent, "field 'txtOffPercent'", TextView.class);
        fragment.txtProductPrice = Utils.findRequiredViewAsType(view, R.id.txtProductPrice, "field 'txtProductPrice'", TextView.class);
        fragment.txtNewPrice = Utils.findRequiredViewAsType(view, R.id.txtNewPrice, "field 'txtNewPrice'", TextView.class);
        fragment.txtDesc = Utils.findRequiredViewAsType(view, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        fragment.txtCnts = Utils.findRequiredViewAsType(view, R.id.txtCnts, "field 'txtCnts'", TextView.class);
        fragment.slider = Utils.findRequiredViewAsType(view, R.id.slider, "field 'slider'", SliderLayout.class);
        fragment.layout_loading = Utils.findRequiredViewAsType(view, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);

        sliderLayoutView = Utils.findRequiredView(view, R.id.sliderLayout, "method 'sliderLayout'");
        // DebouncingOnClickListener suppresses clicks that follow in quick succession, so a rapid
        // double tap on plus or minus changes the count once.
        sliderLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.sliderLayout();
            }
        });
        addButtonView = Utils.findRequiredView(view, R.id.imgPluse, "method 'add'");
        addButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.add();
            }
        });
        minusButtonView = Utils.findRequiredView(view, R.id.imgMinus, "method 'minus'");
        minusButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.minus();
            }
        });

        // The title is read through the view's context, so it follows that context's
        // configuration.
        fragment.strDetailTitle = view.getContext().getResources().getString(R.string.productDetail);
    }

    @Override
    public void unbind() {
        DetailProductFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this reference before anything else is what makes a second unbind throw.
            this.fragment = null;

            fragment.webview = null;
            fragment.layoutWebview = null;
            fragment.txtProductTitle = null;
            fragment.txtOffPercent = null;
            fragment.txtProductPrice = null;
            fragment.txtNewPrice = null;
            fragment.txtDesc = null;
            fragment.txtCnts = null;
            fragment.slider = null;
            fragment.layout_loading = null;

            // Each listener is removed before its view is dropped, so the view stops holding the
            // fragment through that anonymous listener.
            sliderLayoutView.setOnClickListener(null);
            sliderLayoutView = null;
            addButtonView.setOnClickListener(null);
            addButtonView = null;
            minusButtonView.setOnClickListener(null);
            minusButtonView = null;
        }
    }
}
