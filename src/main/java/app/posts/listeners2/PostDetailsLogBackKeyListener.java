/*
 * Back-key listener for the post details fragment. On release of the back key it logs, calls the
 * fragment's onPause directly, then backbtn, and reports the event consumed. Other keys and
 * actions return false.
 */
package app.posts.listeners2;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.postDetails.post_details;

 public final class PostDetailsLogBackKeyListener implements View.OnKeyListener {
   public final post_details fragment;

    public PostDetailsLogBackKeyListener(post_details post_details) {
        this.fragment = post_details;
    }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
         boolean bool = false;
         if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
             Log.d("POSTDETAILSLOG", "onCreateView: backkkkkkkkkk");
             // onPause is called by hand before backbtn, so the fragment's pause work runs before
             // it navigates back.
             this.fragment.onPause();
             this.fragment.backbtn();
             bool = true;
         }
        return bool;
     }
}
