package co.brivedex.artine.features.activities.mainActivity;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The bottom tabs of MainActivity, chosen by position: Home 0, Category 1, Basket 2, Orders 3,
 * Messages 4.
 */
public class BottomBar extends BottomNavigationView {

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedTab(int position) {
        setSelectedItemId(getMenu().getItem(position).getItemId());
    }
}
