package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for Material's MaterialButton (served only as an AAR): a Button. */
public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    /**
     * Only Button reads attrs; MaterialButton also applies its own styling.
     */
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the background that the button's helper builds. */
    public void setInternalBackground(Drawable background) {
        super.setBackground(background);
    }
}
