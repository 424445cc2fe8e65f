/*
 * Forwards every item click from the post's popup menu to the fragment's handleMenuItem, which
 * decides the action.
 */
package app.posts.listeners2;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.ui.postDetails.post_details;

 public final class PostMenuItemListener implements PopupMenu.OnMenuItemClickListener {
   public final post_details fragment;

    public PostMenuItemListener(post_details post_details) {
        this.fragment = post_details;
    }

  @Override
   public final boolean onMenuItemClick(final MenuItem menuItem) {
       post_details post_details = this.fragment;
       post_details.handleMenuItem(menuItem);
     // Always true, even for items handleMenuItem ignores, so the menu reports each click as
     // handled.
     return true;
     }
   }
