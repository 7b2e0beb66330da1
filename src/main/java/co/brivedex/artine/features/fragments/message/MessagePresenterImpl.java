package co.brivedex.artine.features.fragments.message;

import android.util.Log;

import androidx.annotation.NonNull;

import co.brivedex.artine.common.mvp.BaseObserver;
import co.brivedex.artine.models.Messages.Messages;

import h.b.y.a;
import h.b.y.b;

public class MessagePresenterImpl implements MessagePresenter {

    private final MessageView view;
    private final MessageRepository repository;
    private final a disposables;

    public MessagePresenterImpl(@NonNull MessageView messageView, @NonNull  MessageRepository messageRepository) {
        this.view = messageView;
        this.repository = messageRepository;
        this.disposables = new a();
        // The presenter registers itself with the view inside the constructor, so the view has it
        // before the constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void dispose() {
        disposables.a();
    }


    /*messageList*/

    @Override
    public void loadMessages() {

        repository.fetchNotifications()
                .subscribeOn(h.b.f0.a.b())
                .observeOn(h.b.x.b.a.a())

                .subscribe(new BaseObserver<Messages>() {

                    @Override
                    public void onSubscribe(@NonNull b d) {
                        // Every subscription goes into disposables, which dispose() acts on when
                        // the view is torn down.
                        disposables.c(d);
                    }

                    @Override
                    protected void onFinished() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onFailed(Throwable e) {

                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onStarted() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(@NonNull Messages messages) {
                        // Only success == 1 counts as data. Any other value shows the server's
                        // user_message instead, and a null message is shown as the text "null".
                        if (messages.getSuccess() == 1)
                            view.showMessages(messages);
                        else
                            view.showMessage(messages.getUser_message() + "");

                    }
                })

        ;

    }

}
