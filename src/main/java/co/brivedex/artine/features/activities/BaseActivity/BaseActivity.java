package co.brivedex.artine.features.activities.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Sets the subclass's layout, binds its views, lets it inject its fields and then hands over to
 * onViewReady. detachPresenter runs when the activity is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void injectDependencies();

    public abstract void onViewReady(Bundle savedInstanceState);

    public abstract void detachPresenter();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        injectDependencies();
        onViewReady(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        detachPresenter();
        unbinder.unbind();
        super.onDestroy();
    }
}
