/*
 * Lists what the chat screen asks of its presenter, loading the message list and sending one
 * message, on top of the BasePresenter lifecycle calls.
 */
package co.brivedex.artine.features.activities.chat;

import co.brivedex.artine.common.mvp.BasePresenter;
import co.brivedex.artine.models.BaseModel.ChatListRequest;
import co.brivedex.artine.models.BaseModel.SendChatRequest;

public interface ChatPresenter extends BasePresenter {
    void loadChats(ChatListRequest chatListRequest);

    void sendMessage(SendChatRequest sendChatRequest);

}
