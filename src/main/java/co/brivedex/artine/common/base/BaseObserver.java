package co.brivedex.artine.common.base;

import io.reactivex.Observer;

/**
 * Observer for one API request: onRequestStart runs when the observer is made (just before it
 * subscribes), onResult for the answer, onFailure for an error, and onRequestEnd once the request
 * is over either way. Subclasses keep the subscription themselves in onSubscribe.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected BaseObserver() {
        onRequestStart();
    }

    protected abstract void onRequestStart();

    protected abstract void onRequestEnd();

    protected abstract void onResult(T result);

    protected abstract void onFailure(Throwable e);

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onRequestEnd();
    }

    @Override
    public void onComplete() {
        onRequestEnd();
    }
}
