/*
 * Holds the user's profile: unlike the other answers, results is the User itself rather than a
 * holder wrapping it. Every User field is a string, including birth_date and gender, so a caller
 * must parse or map them itself. sheba and account_number are kept as strings as well. Success and
 * user_message come from BaseResponse.
 */
package co.brivedex.artine.models.profile;

import co.brivedex.artine.models.BaseModel.BaseResponse;

/**
 * Answer of users/profile and users/update.
 */
public class Profile extends BaseResponse {
    private User results;

    public User getResults() {
        return results;
    }

    public static class User {
        private String first_name;
        private String last_name;
        private String email;
        private String tel;
        private String birth_date;
        private String gender;
        private String sheba;
        private String account_number;

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getTel() {
            return tel;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public String getGender() {
            return gender;
        }

        public String getSheba() {
            return sheba;
        }

        public String getAccount_number() {
            return account_number;
        }
    }
}
