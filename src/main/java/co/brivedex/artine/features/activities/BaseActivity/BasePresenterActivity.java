package co.brivedex.artine.features.activities.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of a screen with a presenter: sets the subclass's layout, binds its views, lets it build its
 * component and presenter (initComponent) and then hands over to setup. releasePresenter runs when
 * the activity is destroyed.
 */
public abstract class BasePresenterActivity extends AppCompatActivity {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initComponent();

    public abstract void setup(Bundle savedInstanceState);

    public abstract void releasePresenter();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initComponent();
        setup(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        releasePresenter();
        unbinder.unbind();
        super.onDestroy();
    }
}
