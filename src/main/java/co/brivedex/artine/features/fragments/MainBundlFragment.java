/*
 * Fragment holding three view fields, a slider image, a description text and a loading indicator,
 * which its view binding fills from the layout.
 */
package co.brivedex.artine.features.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import co.brivedex.artine.R;

import com.wang.avi.AVLoadingIndicatorView;

public class MainBundlFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.slider_image)
    ImageView imgSlider;
    @BindView(R.id.description)
    TextView txtDescription;
    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;

    @Override
    public void onClick(View view) {
    }
}
