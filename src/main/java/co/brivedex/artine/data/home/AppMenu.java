/*
 * An empty class with no fields or methods of its own.
 */
package co.brivedex.artine.data.home;

public class AppMenu {
}
