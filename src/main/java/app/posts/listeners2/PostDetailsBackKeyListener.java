/*
 * Back-key listener for the post details fragment. When the back key is released it calls the
 * fragment's backbtn and returns true; every other key or action returns false.
 */
package app.posts.listeners2;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.postDetails.post_details;

public final class PostDetailsBackKeyListener implements View.OnKeyListener {
   public final post_details fragment;

    public PostDetailsBackKeyListener(post_details fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
           boolean bool= false;
           if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
              // Navigation is left to backbtn instead of popping the back stack here.
              this.fragment.backbtn();
              bool= true;
          }
              return bool;
       }
   }
