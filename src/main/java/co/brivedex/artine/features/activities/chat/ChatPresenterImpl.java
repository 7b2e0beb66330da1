/*
 * Runs the chat network calls for a ChatView. Each request is made on an IO thread, and its result
 * is delivered on the Android main thread and turned into view calls. A response whose success is
 * 1 goes to showChatList or showSentMessage. Any other success value shows the server's
 * user_message, and a thrown error shows the server-error snackbar. Every subscription goes into
 * one CompositeDisposable, so dispose cancels all pending loads and sends at once.
 */
package co.brivedex.artine.features.activities.chat;

import android.util.Log;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.models.BaseModel.Chat;
import co.brivedex.artine.models.BaseModel.ChatListRequest;
import co.brivedex.artine.models.BaseModel.SendChat;
import co.brivedex.artine.models.BaseModel.SendChatRequest;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChatPresenterImpl implements ChatPresenter {

    private final CompositeDisposable disposables;
    private final ChatDataSource dataSource;
    private final ChatView view;

    /**
     * The presenter registers itself on the view through setPresenter, so the view's presenter
     * field is set as soon as this constructor returns.
     */
    public ChatPresenterImpl(ChatView view, ChatDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void sendMessage(SendChatRequest sendChatRequest) {
        // BaseObserver's start and end hooks bracket the send with showLoading and hideLoading.
        dataSource.sendChatToWorker(sendChatRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SendChat>() {
                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResult(SendChat chatModel) {
                        if (chatModel.getSuccess() == 1) {
                            view.showSentMessage(chatModel);
                        } else {
                            // Prefixing the empty string turns a null user_message into the text
                            // "null" instead of throwing.
                            view.showError("" + chatModel.getUser_message());
                        }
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
                    public void onSubscribe(Disposable d) {
                        // Adding the handle here lets dispose cancel this request, and a cancelled
                        // request gets no further callbacks.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadChats(ChatListRequest chatListRequest) {
        // BaseObserver's start and end hooks bracket the list load with showSendProgress and
        // hideSendProgress.
        dataSource.getChatList(chatListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Chat>() {
                    @Override
                    protected void onRequestEnd() {
                        view.hideSendProgress();
                    }

                    @Override
                    protected void onResult(Chat chatModel) {
                        if (chatModel.getSuccess() == 1) {
                            view.showChatList(chatModel);
                        } else {
                            view.showError("" + chatModel.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showSendProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


    /**
     * Nothing happens here; requests start only when the view calls loadChats or sendMessage.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void dispose() {
        // clear, unlike dispose, leaves the container usable, so requests started after a pause
        // are still tracked.
        disposables.clear();
    }


}
