/*
 * An empty class without any fields or methods.
 */
package co.brivedex.artine.data.web;

public class WebContent {
}
