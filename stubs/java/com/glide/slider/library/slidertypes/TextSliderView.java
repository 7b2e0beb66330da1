// Stand-in for the text slide of the glide image slider library (com.glide.slider.library), which
// no package registry serves: a page showing the slide's image with its caption along the bottom.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        FrameLayout page = createImagePage();
        TextView caption = new TextView(context);
        caption.setText(getDescription());
        caption.setTextColor(Color.WHITE);
        caption.setBackgroundColor(0x99000000);
        caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        caption.setPadding(padding, padding, padding, padding);
        page.addView(caption, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return page;
    }
}
