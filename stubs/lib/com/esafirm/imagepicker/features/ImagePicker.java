/*
 * Stand-in for the image-picker library's ImagePicker (com.esafirm.imagepicker), which no registry
 * here serves. Written from the app's callers (GalleryUtils, AddPostActivity, EditProfileFragment):
 * it opens the system picker (ACTION_GET_CONTENT for image/*, several at once unless single()) and
 * reads the chosen items back from the result Intent. The picker's own look (folder mode, toolbar
 * titles, arrow colour) and its log switch have no counterpart in the system picker: those
 * builder calls are accepted and change nothing.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    /** Request code of start(); shouldHandle() recognises its results by it. */
    static final int RC_IMAGE_PICKER = 0x1A5;

    /**
     * The limit of the last picker opened. The system picker cannot cap a multiple choice, so
     * getImages() keeps only this many of the returned items.
     */
    private static int lastLimit = Integer.MAX_VALUE;

    private final Activity activity;
    private boolean includeVideo = false;
    private boolean single = false;
    private int limit = Integer.MAX_VALUE;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker toolbarFolderTitle(String title) {
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        return this;
    }

    public ImagePicker toolbarArrowColor(int color) {
        return this;
    }

    public ImagePicker enableLog(boolean enable) {
        return this;
    }

    public ImagePicker includeVideo(boolean includeVideo) {
        this.includeVideo = includeVideo;
        return this;
    }

    public ImagePicker limit(int limit) {
        this.limit = limit;
        return this;
    }

    public ImagePicker single() {
        this.single = true;
        return this;
    }

    /** The system picker's Intent for the choices made on this builder. */
    public Intent getIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (includeVideo) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        // A limit of 1 without single() also leaves out EXTRA_ALLOW_MULTIPLE, so it opens a
        // one-item picker too.
        int max = single ? 1 : limit;
        if (max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // The limit is stored statically, so a later getIntent on another builder changes how many
        // items getImages keeps for an earlier picker's result.
        lastLimit = max;
        return intent;
    }

    /** Opens the picker; the result comes back to the activity's onActivityResult. */
    public void start() {
        activity.startActivityForResult(getIntent(activity), RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /** The items chosen: every clipData item of a multiple choice, else the data Uri. */
    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        if (data == null) {
            return images;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && images.size() < lastLimit; i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    images.add(new Image(uri));
                }
            }
        } else if (data.getData() != null) {
            images.add(new Image(data.getData()));
        }
        return images;
    }
}
