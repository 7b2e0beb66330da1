package co.brivedex.artine.features.activities.favorite;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by MemberInjector; nothing opens this screen.
 */
public class FavoriteActivity extends AppCompatActivity {
}
