package co.brivedex.artine.features.activities.chat;

import co.brivedex.artine.models.BaseModel.Chat;
import co.brivedex.artine.models.BaseModel.ChatListRequest;
import co.brivedex.artine.models.BaseModel.SendChat;
import co.brivedex.artine.models.BaseModel.SendChatRequest;

import h.b.l_2;

/**
 * Source of chat data. Each call returns a stream that the presenter subscribes to.
 */
public interface ChatDataSource {
    l_2<Chat> getChatList(ChatListRequest chatListRequest);

    l_2<SendChat> sendChatToWorker(SendChatRequest sendChatRequest);

}
