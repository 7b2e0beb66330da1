/*
 * Forwards chat-list and send-message requests straight to an ApiInterface, behind the
 * ChatDataSource contract, through one shared instance. The ApiInterface lives in a static field
 * that only the first getInstance call sets.
 */
package co.brivedex.artine.features.activities.chat;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.BaseModel.Chat;
import co.brivedex.artine.models.BaseModel.ChatListRequest;
import co.brivedex.artine.models.BaseModel.SendChat;
import co.brivedex.artine.models.BaseModel.SendChatRequest;

import io.reactivex.Observable;

public class ApiChatDataSource implements ChatDataSource {

    private static ApiChatDataSource instance;
    private static ApiInterface apiInterface;

    private ApiChatDataSource() {

    }


    /**
     * Only the first call stores api and builds the instance. Later calls return that same object
     * and ignore their argument, so the first ApiInterface passed is the one used. No locking is
     * done.
     */
    public static ApiChatDataSource getInstance(ApiInterface api) {

        if (instance == null) {

            apiInterface = api;
            instance = new ApiChatDataSource();
        }
        return instance;
    }

    @Override

    public Observable<Chat> getChatList(ChatListRequest chatListRequest) {
        return apiInterface.getChatList(chatListRequest);
    }

    @Override
    public Observable<SendChat> sendChatToWorker(SendChatRequest sendChatRequest) {
        return apiInterface.sendChatToWorker(sendChatRequest);
    }


}
