package co.brivedex.artine.common.mvp;

/**
 * A presenter starts its work in onStart and releases its subscriptions in dispose.
 */
public interface BasePresenter {

    void onStart();

    void dispose();
}
