/*
 * Adds loadMessages to the base presenter contract. Each call starts one notification fetch.
 */
package co.brivedex.artine.features.fragments.message;

import co.brivedex.artine.common.mvp.BasePresenter;

public interface MessagePresenter extends BasePresenter {
    void loadMessages();

}
