/*
 * Stand-in for the image-picker library's Image model (com.esafirm.imagepicker), which no registry
 * here serves: one item chosen in the system picker, as ImagePicker.getImages() returns it. The
 * app reads only its Uri.
 */
package com.esafirm.imagepicker.model;

import android.net.Uri;

public class Image {

    private final Uri uri;

    public Image(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
