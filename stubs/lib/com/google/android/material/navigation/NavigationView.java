package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

/** Stand-in for Material's NavigationView (served only as an AAR): the drawer's layout. */
public class NavigationView extends FrameLayout {

    /** Called when a navigation item is selected; returns whether it was handled. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public ColorStateList itemIconTintList;
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemIconTintList(ColorStateList tint) {
        // Only stored, since this stub draws no menu; NavigationView tints its item icons with it.
        itemIconTintList = tint;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
