/*
 * getPath picks a strategy by the kind of Uri. Document Uris from the three system providers are
 * decoded from their document id, other content Uris are queried directly, and file Uris give
 * their own path. Every content-resolver lookup goes through getDataColumn, which reads the _data
 * column of the first row returned.
 */
package co.ixdevia.itop.utilities;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a Uri from the gallery, the document picker or a MediaStore insert into the path of the
 * file on storage, so it can be opened as a File.
 */
public class URIPathHelper {

    private final Context context;

    public URIPathHelper(Context context) {
        this.context = context;
    }

    /**
     * The file path behind the uri, or null when it has none.
     */
    public String getPath(Uri uri) {
        // Document Uris from any other provider fall through to the final null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // id is "primary:DCIM/Camera/x.jpg"
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // Only the primary volume is mapped: "primary:DCIM/Camera/x.jpg" becomes the
                // external storage directory plus "/DCIM/Camera/x.jpg"; ids on other volumes
                // return null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // A "raw:" id already holds the path: "raw:/storage/emulated/0/Download/a.pdf"
                // gives "/storage/emulated/0/Download/a.pdf".
                if (id.startsWith("raw:")) {
                    return id.substring("raw:".length());
                }
                try {
                    // A numeric id such as "42" is appended to the public downloads Uri and
                    // queried; any id that is not a number returns null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                    return getDataColumn(contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                // id is "image:1234", "video:1234" or "audio:1234"
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // For "image:1234", the Images table is queried with _id=1234; video and audio ids
                // go to their own tables in the same way.
                return getDataColumn(contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri, such as one returned by a MediaStore insert, is queried for its
            // _data column as it is.
            return getDataColumn(uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * The _data column (the file path) of the first row the content resolver returns.
     */
    private String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null or empty cursor gives null; the finally block closes the cursor in every
            // case, including when getColumnIndexOrThrow throws.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * These three checks match the authorities of the system's external storage, downloads and
     * media document providers.
     */
    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
