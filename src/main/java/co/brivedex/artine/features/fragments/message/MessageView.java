/*
 * Callbacks that MessagePresenterImpl calls on the main thread: loading on and off around a
 * request, then messages, a server message or an error.
 */
package co.brivedex.artine.features.fragments.message;

import androidx.annotation.NonNull;

import co.brivedex.artine.common.mvp.BaseView;
import co.brivedex.artine.models.Messages.Messages;

public interface MessageView extends BaseView<MessagePresenter> {
    void showServerError();

    void showMessages(@NonNull Messages messages);

    void showMessage(String msg);

    /*loading*/

    void hideLoading();

    void showLoading();

}
