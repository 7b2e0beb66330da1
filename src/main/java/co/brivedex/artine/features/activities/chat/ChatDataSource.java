/*
 * Defines the two network calls the chat presenter needs, fetching the chat list and sending a
 * message. Each call returns an Observable of the server response.
 */
package co.brivedex.artine.features.activities.chat;

import co.brivedex.artine.models.BaseModel.Chat;
import co.brivedex.artine.models.BaseModel.ChatListRequest;
import co.brivedex.artine.models.BaseModel.SendChat;
import co.brivedex.artine.models.BaseModel.SendChatRequest;

import io.reactivex.Observable;

public interface ChatDataSource {
    Observable<Chat> getChatList(ChatListRequest chatListRequest);

    Observable<SendChat> sendChatToWorker(SendChatRequest sendChatRequest);

}
