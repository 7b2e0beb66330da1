/*
 * Shows the crash layout and wires its restart button. The config for the restart is read from the
 * intent that launched this screen.
 */
package co.brivedex.artine.features.activities.BaseActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import co.brivedex.artine.R;

/**
 * Error screen shown by CustomActivityOnCrash after a crash; its button restarts the app.
 */
public class ForceCloseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_close);
        // The config is read again from getIntent on each tap instead of being stored in a field.
        findViewById(R.id.btnRestart).setOnClickListener(v -> CustomActivityOnCrash.restartApplication(
                this, CustomActivityOnCrash.getConfigFromIntent(getIntent())));
    }
}
