/*
 * Forwards every popup menu pick to the holder's onMenuItemClicked and always returns true, so any
 * chosen item, known or not, counts as handled.
 */
package app.posts.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder1MenuItemClick implements PopupMenu.OnMenuItemClickListener {
    public final PostsAdapter.ViewHolder1 holder;

    public ViewHolder1MenuItemClick(PostsAdapter.ViewHolder1 viewHolder1) {
        this.holder = viewHolder1;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        holder.onMenuItemClicked(menuItem);
        return true;
    }
}
