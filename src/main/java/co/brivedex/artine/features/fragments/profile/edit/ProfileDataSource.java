/*
 * Source of the profile data for the edit screen. Both methods return an RxJava Observable of
 * Profile, so nothing is sent until a caller subscribes, and the caller picks the threads the work
 * and the result run on.
 */
package co.brivedex.artine.features.fragments.profile.edit;

import co.brivedex.artine.models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProfileDataSource {

    Observable<Profile> getProfile();

    /**
     * Takes the same fifteen parts, in the same order, as EditProfilePresenter.updateProfile, and
     * emits the Profile the update answers with.
     */
    Observable<Profile> updateProfile(RequestBody fname,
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
