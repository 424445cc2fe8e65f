/*
 * Click handler that builds a new PopupMenu on each click, anchored to the clicked view and filled
 * from R.menu.login_language. It routes item clicks to the LoginActivity it holds, so that
 * activity must implement PopupMenu.OnMenuItemClickListener.
 */
package core.app.auth.login.listeners;

import android.view.View;
import android.widget.PopupMenu;

import co.ixdevia.itop.R;
import co.ixdevia.itop.ui.auth.LoginActivity;

/**
 * The login screen's language button: shows the Arabic / English menu under it. The chosen item
 * goes to LoginActivity.onMenuItemClick, which sets the language through LocalizationHelper.
 */
public final class LanguageChangeListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LanguageChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.login_language, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(activity);
        popupMenu.show();
    }
}
