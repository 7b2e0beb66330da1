package co.brivedex.artine.features.fragments.profile.edit;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

/**
 * Profile data source that forwards every call to the API interface stored by the first
 * getInstance call.
 */
public class ProfileRepository implements ProfileDataSource {

    private static ProfileRepository instance = null;

    private static ApiInterface apiInterface = null;

    private ProfileRepository() {
    }

    /**
     * Only the first call stores apiInterface. Later calls return the existing instance and ignore
     * their argument.
     */
    public static ProfileRepository getInstance(ApiInterface apiInterface) {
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

    /**
     * Arguments pass through in the same order, so each one must match the position the API
     * interface declares.
     */
    @Override
    public Observable<Profile> updateProfile(RequestBody user_name,
                                              RequestBody email,
                                              RequestBody first_name,
                                              RequestBody last_name,
                                              RequestBody mobile,
                                              RequestBody national_code,
                                              RequestBody reference_code,
                                              RequestBody user_address,
                                              RequestBody user_post_code,
                                              RequestBody sex,
                                              RequestBody job,
                                              RequestBody aflatoon_id,
                                              RequestBody birth_date,
                                              MultipartBody.Part foreign_user,
                                              MultipartBody.Part national_card_picture) {

        return apiInterface.updateProfile(user_name, email, first_name, last_name, mobile, national_code, reference_code, user_address, user_post_code, sex, job, aflatoon_id, birth_date, foreign_user, national_card_picture);


    }
}
