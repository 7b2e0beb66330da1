package co.brivedex.artine.common.mvp;

/**
 * A view receives its presenter from the presenter's constructor.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
