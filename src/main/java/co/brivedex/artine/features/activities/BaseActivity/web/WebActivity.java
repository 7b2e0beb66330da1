package co.brivedex.artine.features.activities.BaseActivity.web;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by MemberInjector; nothing opens this screen.
 */
public class WebActivity extends AppCompatActivity {
}
