/*
 * An empty class: nothing is declared in its body.
 */
package co.brivedex.artine.data.login;

public class LoginResponse {
}
