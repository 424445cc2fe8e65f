/*
 * Stand-in for the dots loader's LazyLoader (com.agrawalsuneet.dotsloader), which no registry here
 * serves. Written from its callers (ChatActivity.setupTypingLoader, ChatActivity_ViewBinding): a
 * plain horizontal LinearLayout; the layout's instance is a container, and the one built in code
 * shows three still dots of the given radius, spacing and colours. The animation setters are
 * accepted and animate nothing.
 */
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public class LazyLoader extends LinearLayout {

    /**
     * Loader attributes in the layout are ignored here, while the library reads dot radius,
     * spacing and colours from them and draws its dots.
     */
    public LazyLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public LazyLoader(Context context, int dotsRadius, int dotsDist,
                      int firstDotColor, int secondDotColor, int thirdDotColor) {
        this(context, (AttributeSet) null);
        int[] colors = {firstDotColor, secondDotColor, thirdDotColor};
        for (int i = 0; i < colors.length; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(colors[i]);
            View dotView = new View(context);
            dotView.setBackground(dot);
            LayoutParams params = new LayoutParams(2 * dotsRadius, 2 * dotsRadius);
            if (i > 0) {
                params.leftMargin = dotsDist;
            }
            addView(dotView, params);
        }
    }

    public void setAnimDuration(int animDuration) {
    }

    public void setFirstDelayDuration(int firstDelayDuration) {
    }

    public void setSecondDelayDuration(int secondDelayDuration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
