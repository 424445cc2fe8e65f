package co.ixdevia.itop.ui.postDetails;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.SharingPost;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.squareup.picasso.Picasso;

import app.common.helpers.JsonHelper;

/**
 * Post detail screen that also serves as the comment adapter's communicator.
 */
public class post_details extends Fragment implements RecyclerView_Comment_Adapter.Communicator {
    @BindView(R.id.views_lyt)
    public LinearLayout viewsLayout;
    @BindView(R.id.views_txt)
    public TextView viewsTxt;
    public String extraValue;

    /**
     * Callbacks the host implements for profile navigation, reporting, and sharing a post.
     */
    public interface Communicator {
        void goToProfile(String userId);

        void reportMemberList(String id, String type, String value);

        void sharePost(Datum post);
    }

    /**
     * Holds the bound views for a shared post's media grid. The layouts hold 1, 2, 3, 4, 5, or 5
     * items plus a counter. Each "post_templeteN" group has N image slots, except group 6, which
     * has five, each paired with a play overlay.
     */
    public class SharedPostViewHolder {

        /*For Shared post*/
        @BindView(R.id.post_image1_lyt)
        public View post_image1_lyt;
        @BindView(R.id.post_image2_lyt)
        public View post_image2_lyt;
        @BindView(R.id.post_image3_lyt)
        public View post_image3_lyt;
        @BindView(R.id.post_image4_lyt)
        public View post_image4_lyt;
        @BindView(R.id.post_image5_lyt)
        public View post_image5_lyt;
        @BindView(R.id.post_image6_lyt)
        public View post_image6_lyt;


        /////////////////////////////////////////// POST TEMPLETE 1 ///////////////////////////////////////////////
        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;

        @BindView(R.id.video_play1_img)
        public View video_play1_img;

        ///////////////////////////////////////////// POST TEMPLETE 2 ////////////////////////////////////////////
        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;

        @BindView(R.id.video_play2_img)
        public View video_play2_img;
        @BindView(R.id.video_play2_img1)
        public View video_play2_img1;
        ///////////////////////////////////////////// POST TEMPLETE 2 ////////////////////////////////////////////


        ///////////////////////////////////////////// POST TEMPLETE 3 ////////////////////////////////////////////
        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;

        @BindView(R.id.video_play3_img)
        public View video_play3_img;
        @BindView(R.id.video_play3_img1)
        public View video_play3_img1;
        @BindView(R.id.video_play3_img2)
        public View video_play3_img2;
        ///////////////////////////////////////////// POST TEMPLETE 3 ////////////////////////////////////////////

        ///////////////////////////////////////////// POST TEMPLETE 4 ////////////////////////////////////////////
        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;

        @BindView(R.id.video_play4_img)
        public View video_play4_img;
        @BindView(R.id.video_play4_img1)
        public View video_play4_img1;
        @BindView(R.id.video_play4_img2)
        public View video_play4_img2;
        @BindView(R.id.video_play4_img3)
        public View video_play4_img3;
        ///////////////////////////////////////////// POST TEMPLETE 4 ////////////////////////////////////////////

        ///////////////////////////////////////////// POST TEMPLETE 5 ////////////////////////////////////////////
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

        @BindView(R.id.video_play5_img)
        public View video_play5_img;
        @BindView(R.id.video_play5_img1)
        public View video_play5_img1;
        @BindView(R.id.video_play5_img2)
        public View video_play5_img2;
        @BindView(R.id.video_play5_img3)
        public View video_play5_img3;
        @BindView(R.id.video_play5_img4)
        public View video_play5_img4;
        ///////////////////////////////////////////// POST TEMPLETE 5 ////////////////////////////////////////////


        ///////////////////////////////////////////// POST TEMPLETE 6 ////////////////////////////////////////////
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

        @BindView(R.id.video_play6_img)
        public View video_play6_img;
        @BindView(R.id.video_play6_img1)
        public View video_play6_img1;
        @BindView(R.id.video_play6_img2)
        public View video_play6_img2;
        @BindView(R.id.video_play6_img3)
        public View video_play6_img3;
        @BindView(R.id.video_play6_img4)
        public View video_play6_img4;
        ///////////////////////////////////////////// POST TEMPLETE 6 ////////////////////////////////////////////

        @BindView(R.id.image_counter_txt)
        public TextView image_counter_txt;


        /**
         * Shows the shared post's media in one of six grid layouts, chosen by how many items it
         * has. Each slot is filled according to its item's type: a video preview, an image
         * thumbnail, or a fixed voice picture.
         */
        public void handleImageTempletes(){

            // The shared post is read fresh from the enclosing fragment on every call, so this
            // reflects whatever post data the fragment holds at that moment.
            SharingPost post = post_details.getPostData(post_details.this).getSharingPost();
            // A missing shared post and an empty media list are treated the same way: every grid
            // container is hidden in the else branch.
            if(post != null && !post.getImages().isEmpty()){

                // The item count alone picks which container is visible. Each case reads indexes 0
                // to size-1 only, so in cases 1 to 5 the index never goes past the list.
                switch (post.getImages().size()){
                    case 1:
                        // Exactly one of the six containers is visible at a time. Every case sets
                        // all six, so whichever layout was shown before is replaced.
                        post_image1_lyt.setVisibility(View.VISIBLE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);


                        // The type is matched by exact, case-sensitive string. An item whose type
                        // is not "video", "image" or "voice" leaves its slot's picture and overlay
                        // as they were.
                        if (post.getImages().get(0).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete1_image1);

                            // The play overlay marks the tile as a video. Voice items reuse the
                            // same overlay, and images hide it.
                            video_play1_img.setVisibility(View.VISIBLE);
                            // Only the single-item layout shows the view count.
                            viewsLayout.setVisibility(View.VISIBLE);
                            viewsTxt.setText(post.getImages().get(0).getViews()  );

                        } else if (post.getImages().get(0).getType().equals("image")) {

                            // Hides the overlay so an image tile does not carry the play marker.
                            video_play1_img.setVisibility(View.GONE);

                            // Image items load from the thumbs path through Picasso. Video items
                            // load a preview from the full uploads path through Glide, with a
                            // loader drawable shown while it loads.
                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete1_image1);

                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            // Voice items get a static drawable and no network load.
                            video_play1_img.setVisibility(View.VISIBLE);
                            post_templete1_image1.setImageResource(R.drawable.voice_img);

                        }
                        break;

                    case 2:
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.VISIBLE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);

                        //////////////////////// LOAD IMAGE 1 /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete2_image1);

                            video_play2_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play2_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete2_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play2_img.setVisibility(View.VISIBLE);
                            post_templete2_image1.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 2 /////////////////////////////
                        if (post.getImages().get(1).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete2_image2);

                            video_play2_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play2_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete2_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play2_img1.setVisibility(View.VISIBLE);
                            post_templete2_image2.setImageResource(R.drawable.voice_img);

                        }
                        break;

                    case 3:
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.VISIBLE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);


                        //////////////////////// LOAD IMAGE 1 /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete3_image1);

                            video_play3_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play3_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete3_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play3_img.setVisibility(View.VISIBLE);
                            post_templete3_image1.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 2 /////////////////////////////
                        if (post.getImages().get(1).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete3_image2);

                            video_play3_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play3_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete3_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play3_img1.setVisibility(View.VISIBLE);
                            post_templete3_image2.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 3 /////////////////////////////
                        if (post.getImages().get(2).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete3_image3);

                            video_play3_img2.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(2).getType().equals("image")) {

                            video_play3_img2.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete3_image3);


                        } else if (post.getImages().get(2).getType().equals("voice")) {

                            video_play3_img2.setVisibility(View.VISIBLE);
                            post_templete3_image3.setImageResource(R.drawable.voice_img);

                        }

                        break;

                    case 4:
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.VISIBLE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);

                        //////////////////////// LOAD IMAGE 1 /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete4_image1);

                            video_play4_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play4_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete4_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play4_img.setVisibility(View.VISIBLE);
                            post_templete4_image1.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 2 /////////////////////////////
                        if (post.getImages().get(1).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete4_image2);

                            video_play4_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play4_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete4_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play4_img1.setVisibility(View.VISIBLE);
                            post_templete4_image2.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 3 /////////////////////////////
                        if (post.getImages().get(2).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete4_image3);

                            video_play4_img2.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(2).getType().equals("image")) {

                            video_play4_img2.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete4_image3);


                        } else if (post.getImages().get(2).getType().equals("voice")) {

                            video_play4_img2.setVisibility(View.VISIBLE);
                            post_templete4_image3.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 4 /////////////////////////////
                        if (post.getImages().get(3).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete4_image4);

                            video_play4_img3.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(3).getType().equals("image")) {

                            video_play4_img3.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete4_image4);


                        } else if (post.getImages().get(3).getType().equals("voice")) {

                            video_play4_img3.setVisibility(View.VISIBLE);
                            post_templete4_image4.setImageResource(R.drawable.voice_img);

                        }

                        break;

                    case 5:
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.VISIBLE);
                        post_image6_lyt.setVisibility(View.GONE);

                        //////////////////////// LOAD IMAGE 1 /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete5_image1);

                            video_play5_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play5_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete5_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play5_img.setVisibility(View.VISIBLE);
                            post_templete5_image1.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 2 /////////////////////////////
                        if (post.getImages().get(1).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete5_image2);

                            video_play5_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play5_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete5_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play5_img1.setVisibility(View.VISIBLE);
                            post_templete5_image2.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 3 /////////////////////////////
                        if (post.getImages().get(2).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete5_image3);

                            video_play5_img2.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(2).getType().equals("image")) {

                            video_play5_img2.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete5_image3);


                        } else if (post.getImages().get(2).getType().equals("voice")) {

                            video_play5_img2.setVisibility(View.VISIBLE);
                            post_templete5_image3.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 4 /////////////////////////////
                        if (post.getImages().get(3).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete5_image4);

                            video_play5_img3.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(3).getType().equals("image")) {

                            video_play5_img3.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete5_image4);


                        } else if (post.getImages().get(3).getType().equals("voice")) {

                            video_play5_img3.setVisibility(View.VISIBLE);
                            post_templete5_image4.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 5 /////////////////////////////
                        if (post.getImages().get(4).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete5_image5);

                            video_play5_img4.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(4).getType().equals("image")) {

                            video_play5_img4.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete5_image5);


                        } else if (post.getImages().get(4).getType().equals("voice")) {

                            video_play5_img4.setVisibility(View.VISIBLE);
                            post_templete5_image5.setImageResource(R.drawable.voice_img);

                        }
                        break;

                    // Any count from six up lands here, because the guard above rules out zero and
                    // cases 1 to 5 are handled separately. Only the first five items are drawn,
                    // and the rest are summed up in the counter text.
                    default:
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        // The six-slot container is the only one that carries image_counter_txt.
                        post_image6_lyt.setVisibility(View.VISIBLE);

                        // Counts the items beyond the five shown slots. For example, 8 items show
                        // five tiles and the text "+3", and 6 items show "+1".
                        int counter = post.getImages().size() - 5;
                        image_counter_txt.setText("+" + counter);

                        //////////////////////// LOAD IMAGE 1 /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete6_image1);

                            video_play6_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play6_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play6_img.setVisibility(View.VISIBLE);
                            post_templete6_image1.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 2 /////////////////////////////
                        if (post.getImages().get(1).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete6_image2);

                            video_play6_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play6_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play6_img1.setVisibility(View.VISIBLE);
                            post_templete6_image2.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 3 /////////////////////////////
                        if (post.getImages().get(2).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete6_image3);

                            video_play6_img2.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(2).getType().equals("image")) {

                            video_play6_img2.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image3);


                        } else if (post.getImages().get(2).getType().equals("voice")) {

                            video_play6_img2.setVisibility(View.VISIBLE);
                            post_templete6_image3.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 4 /////////////////////////////
                        if (post.getImages().get(3).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete6_image4);

                            video_play6_img3.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(3).getType().equals("image")) {

                            video_play6_img3.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image4);


                        } else if (post.getImages().get(3).getType().equals("voice")) {

                            video_play6_img3.setVisibility(View.VISIBLE);
                            post_templete6_image4.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 5 /////////////////////////////
                        if (post.getImages().get(4).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete6_image5);

                            video_play6_img4.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(4).getType().equals("image")) {

                            video_play6_img4.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image5);


                        } else if (post.getImages().get(4).getType().equals("voice")) {

                            video_play6_img4.setVisibility(View.VISIBLE);
                            post_templete6_image5.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGES 1-5 AGAIN /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete6_image1);

                            video_play6_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play6_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play6_img.setVisibility(View.VISIBLE);
                            post_templete6_image1.setImageResource(R.drawable.voice_img);

                        }

                        if (post.getImages().get(1).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete6_image2);

                            video_play6_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play6_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play6_img1.setVisibility(View.VISIBLE);
                            post_templete6_image2.setImageResource(R.drawable.voice_img);

                        }

                        if (post.getImages().get(2).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete6_image3);

                            video_play6_img2.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(2).getType().equals("image")) {

                            video_play6_img2.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image3);


                        } else if (post.getImages().get(2).getType().equals("voice")) {

                            video_play6_img2.setVisibility(View.VISIBLE);
                            post_templete6_image3.setImageResource(R.drawable.voice_img);

                        }

                        if (post.getImages().get(3).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete6_image4);

                            video_play6_img3.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(3).getType().equals("image")) {

                            video_play6_img3.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image4);


                        } else if (post.getImages().get(3).getType().equals("voice")) {

                            video_play6_img3.setVisibility(View.VISIBLE);
                            post_templete6_image4.setImageResource(R.drawable.voice_img);

                        }

                        if (post.getImages().get(4).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoPreview(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader))
                                    .into(post_templete6_image5);

                            video_play6_img4.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(4).getType().equals("image")) {

                            video_play6_img4.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image5);


                        } else if (post.getImages().get(4).getType().equals("voice")) {

                            video_play6_img4.setVisibility(View.VISIBLE);
                            post_templete6_image5.setImageResource(R.drawable.voice_img);

                        }
                }


            }else{
                // Nothing to show, so every grid container is hidden.
                post_image1_lyt.setVisibility(View.GONE);
                post_image2_lyt.setVisibility(View.GONE);
                post_image3_lyt.setVisibility(View.GONE);
                post_image4_lyt.setVisibility(View.GONE);
                post_image5_lyt.setVisibility(View.GONE);
                post_image6_lyt.setVisibility(View.GONE);
            }

        }
    }

}
