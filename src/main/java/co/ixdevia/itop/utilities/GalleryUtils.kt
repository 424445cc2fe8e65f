/*
 * Opens image and video pickers for an Activity and creates target files for saving media. On API
 * 23 and above, each upload operation first calls the three-argument checkPermissions. If storage
 * read and write permission is missing, it requests both under the given code and returns false;
 * otherwise it opens the matching picker at once. Below API 23 the picker opens directly.
 * saveImage and saveVideo use a MediaStore entry on Android 10 and later and a path in external
 * storage before that.
 */
package co.ixdevia.itop.utilities

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import co.ixdevia.itop.R
import com.esafirm.imagepicker.features.ImagePicker
import app.common.helpers.JsonHelper
import java.io.File

class GalleryUtils(private val activity: Activity) : ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Opens the library picker in folder mode with at most four images and no videos.
     */
    private fun galleryIntent(context: Context) {
        ImagePicker.create(activity)
            .folderMode(true)
            .toolbarFolderTitle(context.getString(R.string.select_image)) // folder selection title
            .toolbarImageTitle(context.getString(R.string.tab_to_select)) // image selection title
            .toolbarArrowColor(activity.getResources().getColor(R.color.white))
            .includeVideo(false!!)
            .limit(4)
            .enableLog(false)
            .start()
    }

    private fun gallerySingleIntent() {
        val i = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        // The chosen image returns to the Activity's onActivityResult under SINGLE_IMG_CODE.
        activity.startActivityForResult(i, SINGLE_IMG_CODE)
    }

    private fun videoIntent() {
        val i = Intent(
            Intent.ACTION_PICK,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        activity.startActivityForResult(i, VIDEO_CODE)
    }

    /**
     * Unlike the three-argument overload, this one only requests the permissions and never opens a
     * picker, and context is not read.
     */
    fun checkPermissions(code: Int, context: Context?): Boolean {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                code
            )
            // false means a request dialog was shown, and the outcome arrives later under the
            // given code.
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only the image and video codes are handled, and a denial only shows a toast; nothing
        // here reopens the picker after a grant.
        when (requestCode) {
            // An empty grantResults array counts as denied. Indices 0 and 1 match the write and
            // read permissions in the order they were requested.
            IMG_CODE -> if (grantResults.size <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED
                || grantResults[1] != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.you_should_agree_gallery_permission),
                    Toast.LENGTH_LONG
                ).show()
            }
            VIDEO_CODE -> if (grantResults.size <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED
                || grantResults[1] != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.you_should_agree_gallery_permission),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * On Android 10 and above this inserts a MediaStore row named name.jpg under Pictures and
     * resolves its file path. Below that it only builds a path in the external storage root
     * without creating the file.
     */
    fun saveImage(name: String): File {
        val image: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = activity.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val imageUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            image = File(URIPathHelper(activity).getPath(imageUri)!!)
        } else {
            image = File(Environment.getExternalStorageDirectory(), "$name.jpg")
        }
        return image
    }

    /**
     * On Android 10 and above this works like saveImage with an mp4 entry under Movies. Below
     * that, name is ignored and a time-based file under iTop/video is used.
     */
    fun saveVideo(name: String): File {
        val image: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.d("AddPostActivity", "saveVideo: ")
            val resolver = activity.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.mp4")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            val imageUri =
                resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            image = File(URIPathHelper(activity).getPath(imageUri)!!)
        } else {
            val storageDir =
                File(Environment.getExternalStorageDirectory().absolutePath + "/iTop/video/")
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            val fileName = JsonHelper.newBuilder("save_").append(System.currentTimeMillis())
                .append(".mp4").toString()
            image = File(storageDir, fileName)
            // Clears any existing file with the same time-based name, so the caller gets an empty
            // path.
            if (image.exists()) {
                image.delete()
            }
        }
        return image
    }

    fun uploadPicOperation(context: Context) {
        // Passing isVideo false and IMG_CODE, 1500, routes checkPermissions to galleryIntent once
        // both permissions are held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) checkPermissions(false, IMG_CODE, context) else galleryIntent(
            context
        )
    }

    fun uploadSinglePicOperation() {
        // The SINGLE_IMG_CODE branch in checkPermissions does not read context, so null is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) checkPermissions(false, SINGLE_IMG_CODE, null) else gallerySingleIntent()
    }

    fun uploadVideoOperation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) checkPermissions(
            true,
            VIDEO_CODE,
            null
        ) else videoIntent()
    }

    fun checkPermissions(isVideo: Boolean, code: Int, context: Context?): Boolean {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                code
            )
            return false
        } else {
            // isVideo takes priority over code. Any code other than 1 or 4000 opens the
            // multi-image picker, which needs a non-null context.
            if (isVideo) videoIntent() else when (code) {
                SINGLE_IMG_CODE -> gallerySingleIntent()
                // storage-only request: permissions granted, no picker to open
                4000 -> return true
                else -> galleryIntent(context!!)
            }
            return true
        }
    }

    companion object {
        /**
         * These request codes serve both permission requests and startActivityForResult, so they
         * must stay distinct from each other and from 4000.
         */
        private const val IMG_CODE = 1500
        private const val SINGLE_IMG_CODE = 1
        private const val VIDEO_CODE = 1700
    }
}
