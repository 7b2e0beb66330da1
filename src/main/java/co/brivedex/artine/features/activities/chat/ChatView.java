/*
 * Lists the screen operations the chat presenter calls back: spinners for loading and sending, the
 * message list, a newly sent message, and error texts.
 */
package co.brivedex.artine.features.activities.chat;

import co.brivedex.artine.common.mvp.BaseView;
import co.brivedex.artine.models.BaseModel.Chat;
import co.brivedex.artine.models.BaseModel.SendChat;

public interface ChatView extends BaseView<ChatPresenter> {

    void showLoading();

    void showServerError();

    void showChatList(Chat chatModel);

    void showSentMessage(SendChat chatModel);

    void showError(String error);

    void hideSendProgress();

    void showSendProgress();

    void hideLoading();
}
