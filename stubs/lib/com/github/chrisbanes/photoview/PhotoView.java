/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which no registry here serves.
 * Written from its callers (imagePlayer.ViewPagerAdapter, settings_fragment): a plain
 * AppCompatImageView showing the image, without pinch-zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
