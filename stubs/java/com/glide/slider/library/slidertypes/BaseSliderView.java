// Stand-in for the base slide of the glide image slider library (com.glide.slider.library), which
// no package registry serves: one page of a SliderLayout, its image loaded through Glide.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A slide: image(String) sets its image url, description(String) its caption,
 * setProgressBarVisible(boolean) whether a spinner shows while the image loads. Subclasses decide
 * what the page shows.
 */
public abstract class BaseSliderView {

    protected final Context context;
    private String url;
    private String description;
    private boolean progressBarVisible;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private View view;

    public BaseSliderView(Context context) {
        this.context = context;
    }

    public void image(String url) {
        this.url = url;
    }

    public void description(String description) {
        this.description = description;
    }

    public void setProgressBarVisible(boolean progressBarVisible) {
        this.progressBarVisible = progressBarVisible;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The page, built on first use.
     */
    public View getView() {
        if (view == null)
            view = createView();
        return view;
    }

    protected abstract View createView();

    /**
     * A page holding the image, with the spinner over it while it loads when
     * setProgressBarVisible(true) was set.
     */
    protected FrameLayout createImagePage() {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(scaleType);
        page.addView(image, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(progressBarVisible ? View.VISIBLE : View.GONE);
        page.addView(progress, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(image);
        return page;
    }
}
