/*
 * An empty class, with no fields or methods declared.
 */
package co.brivedex.artine.data.otp;

public class SendOtpResponse {
}
