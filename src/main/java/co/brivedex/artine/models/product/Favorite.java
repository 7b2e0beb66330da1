/*
 * Declares an empty class with no fields or methods of its own.
 */
package co.brivedex.artine.models.product;

public class Favorite {
}
