package co.brivedex.artine.features.activities.otpProcess.OtpCode;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by MemberInjector; nothing opens this screen.
 */
public class OtpCode extends AppCompatActivity {
}
