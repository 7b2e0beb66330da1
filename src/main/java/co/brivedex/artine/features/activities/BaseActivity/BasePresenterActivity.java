package co.brivedex.artine.features.activities.BaseActivity;

import android.os.Bundle;

/**
 * Base of a screen with a presenter, under its own hook names: initComponent builds its component
 * and presenter, setup takes over once the views are bound, releasePresenter runs when the
 * activity is destroyed.
 */
public abstract class BasePresenterActivity extends BaseActivity {

    public abstract void initComponent();

    public abstract void setup(Bundle savedInstanceState);

    public abstract void releasePresenter();

    @Override
    public void injectDependencies() {
        initComponent();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        setup(savedInstanceState);
    }

    @Override
    public void detachPresenter() {
        releasePresenter();
    }
}
