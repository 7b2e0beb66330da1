/*
 * Callbacks a profile presenter uses to fill the form, report an update's outcome and show or hide
 * progress.
 */
package co.brivedex.artine.features.fragments.profile.edit;

import co.brivedex.artine.common.mvp.BaseView;
import co.brivedex.artine.models.profile.Profile;

public interface EditProfileView extends BaseView<EditProfilePresenter> {

    void showProfile(Profile profile);

    void onProfileUpdated();

    void showMessage(String message);

    void showServerError();

    void showLoading();

    void hideLoading();
}
