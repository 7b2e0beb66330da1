package co.brivedex.artine.core.customViews;

import android.webkit.WebViewClient;

/**
 * The web view client of the product description: pages and links stay inside the web view.
 */
public class CustomWebViewClient extends WebViewClient {
}
