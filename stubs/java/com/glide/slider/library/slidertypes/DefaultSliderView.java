// Stand-in for the image slide of the glide image slider library (com.glide.slider.library), which
// no package registry serves: a page showing only the slide's image.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;

public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        return createImagePage();
    }
}
