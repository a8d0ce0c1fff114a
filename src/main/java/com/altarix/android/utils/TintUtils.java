/*
 * Tints drawables by wrapping them with DrawableCompat and setting the tint on the wrapper, which
 * is returned and set back on the tab. tintTabIcon does nothing for a null tab or icon.
 */
package com.altarix.android.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.drawable.DrawableCompat;

public class TintUtils {

    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tint = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(tint, color);
        return tint;
    }

    public static void tintTabIcon(@Nullable TabLayout.Tab tab, int iconColor) {
        if (tab != null) {
        	Drawable icon = tab.getIcon();
			if (icon != null) {
				tab.setIcon(tintDrawable(icon, iconColor));
			}
        }
    }
}
