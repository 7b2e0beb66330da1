/*
 * Binds the three MainBundlFragment fields to views found by id in the given root, failing if any
 * id is missing or has the wrong type; unbind sets them back to null.
 */
package co.brivedex.artine.features.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.artine.R;

import com.wang.avi.AVLoadingIndicatorView;

public class MainBundlFragment_ViewBinding implements Unbinder {
    private MainBundlFragment target;

    public MainBundlFragment_ViewBinding(MainBundlFragment target, View source) {
        this.target = target;

        target.imgSlider = Utils.findRequiredViewAsType(source, R.id.slider_image, "field 'imgSlider'", ImageView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtDescription'", TextView.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        MainBundlFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSlider = null;
        target.txtDescription = null;
        target.Loading = null;
    }
}
