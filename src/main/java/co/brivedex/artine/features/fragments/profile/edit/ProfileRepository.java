/*
 * A lazily created, process-wide single repository that hands profile reads and updates straight
 * to an ApiInterface without changing them. getInstance stores the ApiInterface in a static field
 * only on the first call. Later calls return the same instance and ignore their argument. The
 * returned Observables are the API's own, so threading and subscription are left to the caller.
 */
package co.brivedex.artine.features.fragments.profile.edit;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public class ProfileRepository implements ProfileDataSource {

    private static ProfileRepository instance = null;

    /**
     * Static so the one shared instance reaches it. It is set only once, inside the first
     * getInstance call.
     */
    private static ApiInterface apiInterface = null;

    private ProfileRepository() {
    }

    public static ProfileRepository getInstance(ApiInterface apiInterface) {
        // The first call wins: an ApiInterface passed on any later call is dropped, and the first
        // one keeps being used.
        if (instance == null) {
            ProfileRepository.apiInterface = apiInterface;
            instance = new ProfileRepository();
        }
        return instance;
    }

    @Override
    public Observable<Profile> getProfile() {
        return apiInterface.getProfile();
    }

    @Override
    public Observable<Profile> updateProfile(RequestBody fname,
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
                                              MultipartBody.Part file) {

        // Returns the API Observable as is. No scheduler is applied here; the presenter chooses
        // the threads.
        return apiInterface.updateProfile(fname, lname, email, phone, birth, deleteAvatar, gender, regionId, cityId, provinceId, userGroupsId, shaba, accountNumber, body, file);


    }
}
