package co.brivedex.artine.features.activities.address.manage;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by MemberInjector; nothing opens this screen.
 */
public class ManageAddressActivity extends AppCompatActivity {
}
