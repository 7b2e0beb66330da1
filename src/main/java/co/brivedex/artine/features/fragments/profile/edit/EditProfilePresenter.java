/*
 * The two calls the profile form makes on its presenter: reading the stored profile and sending
 * the edited fields as multipart parts.
 */
package co.brivedex.artine.features.fragments.profile.edit;

import co.brivedex.artine.common.mvp.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface EditProfilePresenter extends BasePresenter {

    /**
     * ProfileEditFragment calls this once its views are set up and again after each successful
     * update.
     */
    void loadProfile();

    /**
     * The parts are handed on in this order to ApiInterface.updateProfile, whose order names them.
     */
    void updateProfile(RequestBody fname,
                       RequestBody lname,
                       RequestBody email,
                       RequestBody phone,
                       RequestBody birth,
                       RequestBody deleteAvatar,
                       RequestBody gender,
                       RequestBody regionId,
                       RequestBody cityId,
                       RequestBody provinceId,
                       RequestBody userGroupsId,
                       RequestBody shaba,
                       RequestBody accountNumber,
                       MultipartBody.Part body,
                       MultipartBody.Part file);
}
