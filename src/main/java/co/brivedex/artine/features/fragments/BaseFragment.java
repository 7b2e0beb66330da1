/*
 * Abstract fragment base that fixes the lifecycle order for its subclasses. onAttach records the
 * host and adopts it as the toolbar listener, and onCreate builds the presenter. onCreateView
 * inflates the subclass layout, binds its views and pushes the title, and onViewCreated then lets
 * the subclass set up those views. The host listener and the unbinder are the state kept between
 * these steps, and on view teardown the subclass hook runs before the bindings are released.
 */
package co.brivedex.artine.features.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.core.view.ViewCompat;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    protected FragmentListener listener;

    public abstract int getLayoutId();

    /**
     * Init views after view is created from layout
     */
    public abstract void initViews();

    /**
     * Initialize presenter
     */
    public abstract void initPresenter();

    public abstract String getTitle();

    public abstract boolean isRefreshable();

    public abstract FragmentActivity getHostActivity(Activity activity);

    public abstract void onDestroyViewCustom();

    public interface FragmentListener {

        void updateToolbar(String title, boolean isRefresh);

        void openFragment(Fragment fragment);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Forces a left-to-right layout on the inflated root whatever direction the device locale
        // uses.
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        unbinder = ButterKnife.bind(this, view);
        // The toolbar is updated both here and from onHiddenChanged, so the title is pushed whenever
        // either runs.
        notifyListener();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs before super.onAttach and before listener is assigned; its return value is not used
        // here.
        getHostActivity(activity);
        if (activity instanceof FragmentListener) {
            listener = (FragmentListener) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        notifyListener();
    }

    /**
     * Any exception from the listener or from the subclass getters is swallowed, which also covers
     * a host that does not implement FragmentListener and so leaves listener null.
     */
    private void notifyListener() {
        try {
            listener.updateToolbar(getTitle(), isRefreshable());
        } catch (Exception e) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subclass hook runs before unbind so it can still reach its bound views.
        onDestroyViewCustom();
        unbinder.unbind();
    }
}
