/*
 * Static-only checks for a post row: whether a user id belongs to the adapter's signed-in user,
 * and whether an edit field holds no characters at all.
 */
package app.common.helpers;

import android.widget.EditText;

import co.ixdevia.itop.ui.main.PostsAdapter;

/**
 * Checks used by the feed's post rows.
 */
public final class DetailsHelper {

    private DetailsHelper() {
    }

    /**
     * True when the given user id is the signed-in user the adapter was built with.
     */
    public static boolean isCurrentUser(PostsAdapter adapter, String userId) {
        return PostsAdapter.getUserData(adapter).getId().equals(userId);
    }

    /**
     * Unlike JsonHelper.isEmpty, nothing is trimmed here, so a field holding "  " counts as not
     * empty.
     */
    public static boolean isEmptyText(EditText editText) {
        return editText.getText().toString().isEmpty();
    }
}
