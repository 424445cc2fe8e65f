package co.ixdevia.itop.ui.postDetails;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.SharingPost;
import com.squareup.picasso.Picasso;

/**
 * post_details Fragments in Posts
 */
public class post_details extends Fragment implements RecyclerView_Comment_Adapter.Communicator {

    /*Shared Post*/
    public class SharedPostViewHolder {
        @BindView(R.id.shared_user_img)
        public ImageView shared_user_img;
        @BindView(R.id.shared_trusted)
        public ImageView shared_trusted;
        @BindView(R.id.shared_user_name)
        public TextView shared_user_name;
        @BindView(R.id.shared_post_time)
        public TextView shared_post_time;
        @BindView(R.id.shared_content_text)
        public TextView shared_content_text;
        @BindView(R.id.shared_privacy)
        public ImageView shared_privacy;

        /*1 image template (image1)*/
        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;

        /*2 image template (image1,image2)*/
        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;

        /*3 image template (image1,image2,image3)*/
        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;

        /*4 image template (image1,image2,image3,image4)*/
        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;

        /*5 image template (image1,image2,image3,image4,image5)*/
        @BindView(R.id.post_templete5_image1)
        public ImageView post_templete5_image1;
        @BindView(R.id.post_templete5_image2)
        public ImageView post_templete5_image2;
        @BindView(R.id.post_templete5_image3)
        public ImageView post_templete5_image3;
        @BindView(R.id.post_templete5_image4)
        public ImageView post_templete5_image4;
        @BindView(R.id.post_templete5_image5)
        public ImageView post_templete5_image5;

        /*6 image template (image1,image2,image3,image4,image5)*/
        @BindView(R.id.post_templete6_image1)
        public ImageView post_templete6_image1;
        @BindView(R.id.post_templete6_image2)
        public ImageView post_templete6_image2;
        @BindView(R.id.post_templete6_image3)
        public ImageView post_templete6_image3;
        @BindView(R.id.post_templete6_image4)
        public ImageView post_templete6_image4;
        @BindView(R.id.post_templete6_image5)
        public ImageView post_templete6_image5;

        /**
         * Fills the shared-post header from the fragment's current post data. Every field below is
         * read from getSharingPost() with no null check of its own, so a post whose sharing part
         * is absent will fail on the first getter.
         */
        public void handleSharedPost(){
            SharingPost sharedPost = getPostData(post_details.this).getSharingPost();
            // The null test must come first, since the concatenation below would otherwise produce
            // a URL ending in "null". An empty avatar name also falls through to the bundled
            // placeholder.
            if (sharedPost.getAvatar() != null && !TextUtils.isEmpty(sharedPost.getAvatar())) {
                String APPEND_EXTENSION_USER_PROFILE = "https://app.example/api/uploads/avatars/thumbs/";
                // The avatar value is a file name relative to the thumbs folder, for example
                // "a.jpg" becomes the folder URL followed by "a.jpg". It is not a full URL.
                Picasso.get().load(APPEND_EXTENSION_USER_PROFILE + sharedPost.getAvatar()).into(shared_user_img);

            } else {
                Picasso.get().load(R.drawable.noavatar).into(shared_user_img);
            }

            // The trusted flag arrives as a string and is compared exactly. Only the lowercase
            // "true" shows the badge; "True" or "1" hide it, and a null value throws.
            if (sharedPost.getTrusted().equals("true")) {
                shared_trusted.setVisibility(View.VISIBLE);
            } else {
                shared_trusted.setVisibility(View.GONE);
            }

            shared_user_name.setText(sharedPost.getUserName());
            shared_post_time.setText(sharedPost.getDateAdded());
            // Only the non-public case changes the icon. A public post keeps whatever image the
            // layout or an earlier bind left, so a reused view showing a non-public post would
            // keep the home icon afterward.
            if (!sharedPost.getPrivacy().equals("public")) {
                shared_privacy.setImageResource(R.drawable.home_type_ic);
            }

            /*post content*/
            if(sharedPost.getDescription()!=null && !TextUtils.isEmpty(sharedPost.getDescription())) {
                // Visibility and text are set in two separate checks. An empty description hides
                // the view but is still passed through Html.fromHtml, while a null one hides it
                // and leaves the previous text in place.
                shared_content_text.setVisibility(View.VISIBLE);
            } else {
                shared_content_text.setVisibility(View.GONE);
            }
            if (sharedPost.getDescription() != null) {
                // The description is treated as HTML markup, so tags and entities render rather
                // than appear literally.
                shared_content_text.setText(Html.fromHtml(sharedPost.getDescription()));
            }

        }

        /**
         * Wires every template image to its zero-based position in the shared post's image list.
         * The sixth template has only five slots, so its last slot opens position 4 even when the
         * post holds more images.
         */
        public void handle_images_clicked() {
            post_templete1_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete2_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete2_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete3_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete3_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete3_image3.setOnClickListener(view -> handle_images_clicked(2));

            post_templete4_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete4_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete4_image3.setOnClickListener(view -> handle_images_clicked(2));
            post_templete4_image4.setOnClickListener(view -> handle_images_clicked(3));

            post_templete5_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete5_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete5_image3.setOnClickListener(view -> handle_images_clicked(2));
            post_templete5_image4.setOnClickListener(view -> handle_images_clicked(3));
            post_templete5_image5.setOnClickListener(view -> handle_images_clicked(4));

            post_templete6_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete6_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete6_image3.setOnClickListener(view -> handle_images_clicked(2));
            post_templete6_image4.setOnClickListener(view -> handle_images_clicked(3));
            post_templete6_image5.setOnClickListener(view -> handle_images_clicked(4));
        }

        /**
         * The position is passed straight to handleSlider with no bounds check against the image
         * list. The caller must only fire this for slots that the current template actually fills.
         * The list is fetched again at click time, so it reflects the post data as it stands when
         * the image is tapped.
         */
        public void handle_images_clicked(int position) {
            handleSlider(getPostData(post_details.this).getSharingPost().getImages(), position);
        }
    }


    /*image template*/
    public class ImageTemplateViewHolder {

        /**
         * The tag keeps the class's own spelling as it was written, so log filters must match it
         * exactly.
         */
        private static final String TAG = "ImagTempleteViewHolder";

        /*1 image template (image1)*/
        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;
        @BindView(R.id.post_image1_lyt)
        public View post_image1_lyt;

        @BindView(R.id.video_play1_img)
        public View video_play1_img;

        /*2 image template (image1,image2)*/
        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;
        @BindView(R.id.post_image2_lyt)
        public View post_image2_lyt;
        @BindView(R.id.video_play2_img1)
        public View video_play2_img1;
        @BindView(R.id.video_play2_img)
        public View video_play2_img;

        /*3 image template (image1,image2,image3)*/
        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;
        @BindView(R.id.post_image3_lyt)
        public View post_image3_lyt;
        @BindView(R.id.video_play3_img2)
        public View video_play3_img2;
        @BindView(R.id.video_play3_img1)
        public View video_play3_img1;
        @BindView(R.id.video_play3_img)
        public View video_play3_img;

        /*4 image template (image1,image2,image3,image4)*/
        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;
        @BindView(R.id.post_image4_lyt)
        public View post_image4_lyt;
        @BindView(R.id.video_play4_img3)
        public View video_play4_img3;
        @BindView(R.id.video_play4_img2)
        public View video_play4_img2;
        @BindView(R.id.video_play4_img1)
        public View video_play4_img1;
        @BindView(R.id.video_play4_img)
        public View video_play4_img;

        /*5 image template (image1,image2,image3,image4,image5)*/
        @BindView(R.id.post_templete5_image1)
        public ImageView post_templete5_image1;
        @BindView(R.id.post_templete5_image2)
        public ImageView post_templete5_image2;
        @BindView(R.id.post_templete5_image3)
        public ImageView post_templete5_image3;
        @BindView(R.id.post_templete5_image4)
        public ImageView post_templete5_image4;
        @BindView(R.id.post_templete5_image5)
        public ImageView post_templete5_image5;
        @BindView(R.id.post_image5_lyt)
        public View post_image5_lyt;
        @BindView(R.id.video_play5_img4)
        public View video_play5_img4;
        @BindView(R.id.video_play5_img3)
        public View video_play5_img3;
        @BindView(R.id.video_play5_img2)
        public View video_play5_img2;
        @BindView(R.id.video_play5_img1)
        public View video_play5_img1;
        @BindView(R.id.video_play5_img)
        public View video_play5_img;

        /*6 image template (image1,image2,image3,image4,image5) with image counter*/
        @BindView(R.id.post_templete6_image1)
        public ImageView post_templete6_image1;
        @BindView(R.id.post_templete6_image2)
        public ImageView post_templete6_image2;
        @BindView(R.id.post_templete6_image3)
        public ImageView post_templete6_image3;
        @BindView(R.id.post_templete6_image4)
        public ImageView post_templete6_image4;
        @BindView(R.id.post_templete6_image5)
        public ImageView post_templete6_image5;
       @BindView(R.id.post_image6_lyt)
       public View post_image6_lyt;
       /**
        * Only the sixth template has a counter view, which goes with showing five slots for posts
        * that can carry more images.
        */
       @BindView(R.id.image_counter_txt)
       public TextView image_counter_txt;
       @BindView(R.id.video_play6_img4)
        public View video_play6_img4;
       @BindView(R.id.video_play6_img3)
        public View video_play6_img3;
       @BindView(R.id.video_play6_img2)
        public View video_play6_img2;
       @BindView(R.id.video_play6_img1)
        public View video_play6_img1;
       @BindView(R.id.video_play6_img)
        public View video_play6_img;

        /**
         * All the fields above must exist inside container_lyt. ButterKnife fails the bind if a
         * required id is missing, so this layout has to contain every template at once.
         */
        public ImageTemplateViewHolder(View container_lyt) {
            ButterKnife.bind(this, container_lyt);
            // This is logged at error level on every construction even though it marks normal
            // flow.
            Log.e(TAG, "ImagTempleteViewHolder: assigning view");
        }

    }

    /**
     * Callbacks to the host for actions that leave this screen. The implementer owns navigation
     * and reporting.
     */
    public interface Communicator {
        void sharePost(Datum postItem);

        void goToProfile(String userID);

        /**
         * The arguments are post id, user id and post type, in that order. All three are strings,
         * so swapping them would not cause a compile error.
         */
        void reportMemberList(String postId, String userId, String postType);
    }

}
