package co.brivedex.artine.features.activities.otpProcess.OtpCodeWithRegister;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by MemberInjector; nothing opens this screen.
 */
public class OtpCodeWithRegister extends AppCompatActivity {
}
