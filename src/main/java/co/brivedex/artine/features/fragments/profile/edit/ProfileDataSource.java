package co.brivedex.artine.features.fragments.profile.edit;

import co.brivedex.artine.models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProfileDataSource {

    Observable<Profile> getProfile();

    Observable<Profile> updateProfile(RequestBody user_name,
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
                                      MultipartBody.Part national_card_picture);
}
