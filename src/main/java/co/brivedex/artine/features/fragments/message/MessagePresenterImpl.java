/*
 * Fetches the notification list for a MessageView through MessageRepository and turns the outcome
 * into view calls. Each loadMessages call subscribes a new observer that runs the request on an IO
 * thread and calls back on the main thread. Every subscription goes into one CompositeDisposable,
 * so dispose can cancel all of them together. onRequestStart and onRequestEnd switch the view's
 * loading indicator. onResult and onFailure pick which view method shows the outcome.
 */
package co.brivedex.artine.features.fragments.message;

import android.util.Log;

import androidx.annotation.NonNull;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.models.Messages.Messages;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MessagePresenterImpl implements MessagePresenter {

    private final MessageView view;
    private final MessageRepository repository;
    private final CompositeDisposable disposables;

    public MessagePresenterImpl(@NonNull MessageView messageView, @NonNull  MessageRepository messageRepository) {
        this.view = messageView;
        this.repository = messageRepository;
        this.disposables = new CompositeDisposable();
        // Registers itself with the view, so constructing the presenter is enough to connect the
        // two.
        view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void dispose() {
        // clear disposes every pending request but keeps the container usable, so loadMessages may
        // be called again afterwards.
        disposables.clear();
    }


    /*messageList*/

    @Override
    public void loadMessages() {

        repository.fetchNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new BaseObserver<Messages>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Tracked so that dispose can stop this request.
                        disposables.add(d);
                    }

                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onFailure(Throwable e) {

                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResult(@NonNull Messages messages) {
                        // Only success == 1 counts as data. Any other value shows the server's
                        // user_message, and the + "" turns a null message into the text null.
                        if (messages.getSuccess() == 1)
                            view.showMessages(messages);
                        else
                            view.showMessage(messages.getUser_message() + "");

                    }
                })

        ;

    }

}
