/*
 * Robolectric tests of the profile form opened from MainActivity's profile icon: filling the
 * fields from the server, saving edited values, and saving while the server is down. FIELDS and
 * KEYS are parallel arrays, and index i pairs a form field with the JSON key the server stores it
 * under. field(i) and every loop in the tests depend on that pairing. After a save, profile reads
 * back over HTTP what the server holds.
 */
package co.brivedex.artine;

import android.view.View;
import android.widget.EditText;

import co.brivedex.artine.features.activities.mainActivity.MainActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Profile load and update, reached from MainActivity's toolbar profile entry. The
 * stand-in's profile starts as the catalogue has it.
 */
public class ProfileTest extends ShopTest {

    /** The form's fields with the profile keys (and users/update parts) they stand for. */
    private static final int[] FIELDS = {R.id.edtFirstName, R.id.edtLastName, R.id.edtEmail, R.id.edtTel,
            R.id.edtBirthDate, R.id.edtGender, R.id.edtSheba, R.id.edtAccountNumber};
    /**
     * Same length and order as FIELDS.
     */
    private static final String[] KEYS = {"first_name", "last_name", "email", "tel", "birth_date", "gender",
            "sheba", "account_number"};

    private MainActivity main;

    @Test
    public void formFillsFromTheServerAndSavingSendsEachFieldAndShowsTheServersMessage() throws IOException {
        openProfile();
        // The catalogue's profile values, with sheba and account number empty.
        String[] loaded = {"Sara", "Karimi", "sara@example.com", "0211234567", "1990/04/12", "female", "", ""};
        for (int i = 0; i < FIELDS.length; i++) {
            // KEYS[i] is the failure message, so a mismatch names its field.
            assertEquals(KEYS[i], loaded[i], field(i).getText().toString());
        }
        assertEquals(View.GONE, main.findViewById(R.id.progressProfile).getVisibility());

        for (int i = 0; i < FIELDS.length; i++) {
            // Each field gets a value unique to its key, so a value sent under the wrong key fails
            // the check below.
            field(i).setText("new " + KEYS[i]);
        }
        main.findViewById(R.id.btnSave).performClick();
        idle();

        // The success message comes from the server and shows in the decor view.
        assertTrue(texts(main.getWindow().getDecorView()).contains("The profile was updated"));
        JsonObject stored = profile();
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals("new " + KEYS[i], stored.get(KEYS[i]).getAsString());
            // The form keeps the saved values instead of being cleared.
            assertEquals("new " + KEYS[i], field(i).getText().toString());
        }
        assertEquals(View.GONE, main.findViewById(R.id.progressProfile).getVisibility());
    }

    @Test
    public void savingWithTheServerDownShowsTheServerErrorAndTheProgressOnlyWhileAsking() {
        openProfile();
        View progress = main.findViewById(R.id.progressProfile);
        List<Integer> whileAsking = new ArrayList<>();
        // Records the progress view's visibility at each subscription, so the test can see it was
        // shown while the save request was being made.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            whileAsking.add(progress.getVisibility());
            return observer;
        });
        // With the server stopped, the save request fails.
        server.stop();

        main.findViewById(R.id.btnSave).performClick();
        idle();

        // A failed request shows the app's serverErorr string.
        assertTrue(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.serverErorr)));
        assertTrue(whileAsking.contains(View.VISIBLE));
        // The progress view is hidden again after the failure.
        assertEquals(View.GONE, progress.getVisibility());
    }

    private void openProfile() {
        main = startApp();
        main.findViewById(R.id.imgProfile).performClick();
        idle();
    }

    private EditText field(int index) {
        return main.findViewById(FIELDS[index]);
    }

    /** The profile the stand-in holds now. */
    private JsonObject profile() throws IOException {
        // users/profile returns the profile's keys under results.
        try (Reader reader = new InputStreamReader(new URL(server.getBaseUrl() + "users/profile").openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class).getAsJsonObject("results");
        }
    }
}
