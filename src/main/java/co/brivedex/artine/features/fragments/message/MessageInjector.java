package co.brivedex.artine.features.fragments.message;

import co.brivedex.artine.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

/**
 * Used to inject values into the fields of an instance of {@link MessageFragment}.
 */
public final class MessageInjector {
  /**
   * Assigns the field directly, so the fragment's injected fields must stay package-visible.
   */
  public static void injectApiInterface(MessageFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  /**
   * Same direct assignment for the image loader passed to MessagesAdapter.
   */
  public static void injectRequestManager(MessageFragment instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
