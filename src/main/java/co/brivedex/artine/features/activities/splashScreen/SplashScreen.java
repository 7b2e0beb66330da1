package co.brivedex.artine.features.activities.splashScreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.artine.features.activities.mainActivity.MainActivity;

/**
 * Launcher screen, and the screen the crash handler restarts: opens MainActivity.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
