/*
 * Checks the first screen after start: the top-sell list holds rows loaded from the server, its
 * first row shows some text, and the title reads the home string. startApp, rows and texts are
 * inherited from ShopTest.
 */
package co.brivedex.artine;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.artine.features.activities.mainActivity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends ShopTest {

    @Test
    public void appStartsOnHomeWithProductsFromTheServer() {
        MainActivity main = startApp();

        RecyclerView topSell = main.findViewById(R.id.rvTopSell);
        assertTrue(topSell.getAdapter().getItemCount() > 0);
        assertFalse(texts(rows(topSell).get(0)).isEmpty());
        assertEquals(main.getString(R.string.home), ((TextView) main.findViewById(R.id.txtTitle)).getText().toString());
        // Prints the home screen's texts to standard output; this line asserts nothing.
        System.out.println("Home screen: " + texts(main.findViewById(R.id.container)));
    }
}
