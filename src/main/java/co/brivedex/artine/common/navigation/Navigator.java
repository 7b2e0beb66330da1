package co.brivedex.artine.common.navigation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.DefaultSliderView;

import org.parceler.Parcels;

import java.util.Collections;
import java.util.List;

/**
 * Opens screens. A model handed to open() travels as Parcels.wrap(model) under the extra "list",
 * which the opened activity reads back with Parcels.unwrap(getIntent().getParcelableExtra("list")).
 * With finish set, the opening activity closes and any screens above an earlier copy of the
 * opened activity close with it, so that copy starts again with the new intent.
 */
public class Navigator {

    private static final String EXTRA_MODEL = "list";

    public static void open(Activity activity, Class<? extends Activity> target, boolean finish) {
        start(activity, new Intent(activity, target), finish);
    }

    public static void open(Activity activity, Class<? extends Activity> target, boolean finish, Object model) {
        Intent intent = new Intent(activity, target);
        intent.putExtra(EXTRA_MODEL, Parcels.wrap(model));
        start(activity, intent, finish);
    }

    public static void open(Activity activity, Class<? extends Activity> target, boolean finish, String key, String value) {
        Intent intent = new Intent(activity, target);
        intent.putExtra(key, value);
        start(activity, intent, finish);
    }

    /**
     * Shows the product's images full screen, one per page, starting at the page the slider shows;
     * the cover alone when there are no images. Back closes it.
     */
    public static void openGallery(Activity activity, SliderLayout slider, List<String> imageUrls, String cover) {
        List<String> urls = imageUrls.isEmpty() ? Collections.singletonList(cover) : imageUrls;
        SliderLayout gallery = new SliderLayout(activity);
        for (String url : urls) {
            DefaultSliderView slide = new DefaultSliderView(activity);
            slide.image(url);
            slide.setProgressBarVisible(true);
            slide.setScaleType(ImageView.ScaleType.FIT_CENTER);
            gallery.addSlider(slide);
        }
        gallery.setCurrentPosition(slider.getCurrentPosition());
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(gallery);
        dialog.show();
    }

    private static void start(Activity activity, Intent intent, boolean finish) {
        if (finish)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        if (finish)
            activity.finish();
    }
}
