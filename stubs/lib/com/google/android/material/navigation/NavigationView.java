package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

/** Stand-in for Material's NavigationView (served only as an AAR): the drawer's layout. */
public class NavigationView extends FrameLayout {

    /** Called when a navigation item is selected; returns whether it was handled. */
    public interface a_2 {
        boolean a(MenuItem item);
    }

    public ColorStateList itemIconTintList;
    public a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemIconTintList(ColorStateList tint) {
        itemIconTintList = tint;
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }
}
