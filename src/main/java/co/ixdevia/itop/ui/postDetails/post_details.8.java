package co.ixdevia.itop.ui.postDetails;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.squareup.picasso.Picasso;

import app.common.helpers.JsonHelper;

/**
 * Fragment for a single post. It implements the comment adapter's Communicator, not the nested
 * Communicator declared below.
 */
public class post_details extends Fragment implements RecyclerView_Comment_Adapter.Communicator {

    /**
     * Row holding the view count. Only the single-video branch of handleImageTempletes makes it
     * visible; no other branch hides it again.
     */
    @BindView(co.ixdevia.itop.R.id.views_lyt)
    public LinearLayout viewsLayout;
    @BindView(co.ixdevia.itop.R.id.views_txt)
    public TextView viewsTxt;
    /**
     * Id of the post this fragment shows.
     */
    public String postId;

    //images templetes views
    public class ImageTemplateViewHolder {
        /**
         * Filled only in the sixth layout, with the count of items beyond the first five.
         */
        @BindView(R.id.image_counter_txt)
        public TextView image_counter_txt;
        @BindView(co.ixdevia.itop.R.id.post_image1_lyt)
        public View post_image1_lyt;
        @BindView(co.ixdevia.itop.R.id.post_templete1_image1)
        public ImageView post_templete1_image1;
        @BindView(co.ixdevia.itop.R.id.post_image2_lyt)
        public View post_image2_lyt;
        @BindView(co.ixdevia.itop.R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(co.ixdevia.itop.R.id.post_templete2_image2)
        public ImageView post_templete2_image2;

        @BindView(co.ixdevia.itop.R.id.post_image3_lyt)
        public View post_image3_lyt;
        @BindView(co.ixdevia.itop.R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(co.ixdevia.itop.R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(co.ixdevia.itop.R.id.post_templete3_image3)
        public ImageView post_templete3_image3;

        @BindView(co.ixdevia.itop.R.id.post_image4_lyt)
        public View post_image4_lyt;
        @BindView(co.ixdevia.itop.R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(co.ixdevia.itop.R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(co.ixdevia.itop.R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(co.ixdevia.itop.R.id.post_templete4_image4)
        public ImageView post_templete4_image4;

        @BindView(co.ixdevia.itop.R.id.post_image5_lyt)
        public View post_image5_lyt;
        @BindView(co.ixdevia.itop.R.id.post_templete5_image1)
        public ImageView post_templete5_image1;
        @BindView(co.ixdevia.itop.R.id.post_templete5_image2)
        public ImageView post_templete5_image2;
        @BindView(co.ixdevia.itop.R.id.post_templete5_image3)
        public ImageView post_templete5_image3;
        @BindView(co.ixdevia.itop.R.id.post_templete5_image4)
        public ImageView post_templete5_image4;
        @BindView(co.ixdevia.itop.R.id.post_templete5_image5)
        public ImageView post_templete5_image5;

        @BindView(co.ixdevia.itop.R.id.post_image6_lyt)
        public View post_image6_lyt;
        @BindView(co.ixdevia.itop.R.id.post_templete6_image1)
        public ImageView post_templete6_image1;
        @BindView(co.ixdevia.itop.R.id.post_templete6_image2)
        public ImageView post_templete6_image2;
        @BindView(co.ixdevia.itop.R.id.post_templete6_image3)
        public ImageView post_templete6_image3;
        @BindView(co.ixdevia.itop.R.id.post_templete6_image4)
        public ImageView post_templete6_image4;
        @BindView(co.ixdevia.itop.R.id.post_templete6_image5)
        public ImageView post_templete6_image5;


        /**
         * Overlay names are shifted by one against slot numbers: video_playN_img covers slot 1,
         * and video_playN_img1 covers slot 2.
         */
        @BindView(co.ixdevia.itop.R.id.video_play1_img)
        public View video_play1_img;

        @BindView(co.ixdevia.itop.R.id.video_play2_img)
        public View video_play2_img;
        @BindView(co.ixdevia.itop.R.id.video_play2_img1)
        public View video_play2_img1;

        @BindView(co.ixdevia.itop.R.id.video_play3_img)
        public View video_play3_img;
        @BindView(co.ixdevia.itop.R.id.video_play3_img1)
        public View video_play3_img1;
        @BindView(co.ixdevia.itop.R.id.video_play3_img2)
        public View video_play3_img2;

        @BindView(co.ixdevia.itop.R.id.video_play4_img)
        public View video_play4_img;
        @BindView(co.ixdevia.itop.R.id.video_play4_img1)
        public View video_play4_img1;
        @BindView(co.ixdevia.itop.R.id.video_play4_img2)
        public View video_play4_img2;
        @BindView(co.ixdevia.itop.R.id.video_play4_img3)
        public View video_play4_img3;

        @BindView(co.ixdevia.itop.R.id.video_play5_img)
        public View video_play5_img;
        @BindView(co.ixdevia.itop.R.id.video_play5_img1)
        public View video_play5_img1;
        @BindView(co.ixdevia.itop.R.id.video_play5_img2)
        public View video_play5_img2;
        @BindView(co.ixdevia.itop.R.id.video_play5_img3)
        public View video_play5_img3;
        @BindView(co.ixdevia.itop.R.id.video_play5_img4)
        public View video_play5_img4;

        @BindView(co.ixdevia.itop.R.id.video_play6_img)
        public View video_play6_img;
        @BindView(co.ixdevia.itop.R.id.video_play6_img1)
        public View video_play6_img1;
        @BindView(co.ixdevia.itop.R.id.video_play6_img2)
        public View video_play6_img2;
        @BindView(co.ixdevia.itop.R.id.video_play6_img3)
        public View video_play6_img3;
        @BindView(co.ixdevia.itop.R.id.video_play6_img4)
        public View video_play6_img4;

        // Shows the layout matching the number of attached media and fills its slots
        public void  handleImageTempletes(){
            // getImages() must not return null, or isEmpty throws a NullPointerException. The list
            // is fetched again on every access instead of being cached.
            if (!post_details.getPostData(post_details.this).getImages().isEmpty()) {
                // Exactly one layout is visible after each branch. Every case sets all six, so a
                // previously visible layout never stays on screen when the count changes.
                switch (post_details.getPostData(post_details.this).getImages().size()) {
                    case 1:
                        post_image1_lyt.setVisibility(View.VISIBLE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);
                        // getType() must be non-null, or equals throws. A type other than video,
                        // image or voice leaves the slot's image and overlay untouched, so they
                        // keep whatever state they had before.
                        if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("video")) {

                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete1_image1);
                            video_play1_img.setVisibility(View.VISIBLE);
                            // This is the only place the view count is shown, and it applies only
                            // when a post holds one video. Image and voice posts do not reset this
                            // row.
                            viewsLayout.setVisibility(View.VISIBLE);
                            viewsTxt.setText(((Image) JsonHelper.getImage(post_details.this, 0)).getViews());
                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("image")) {
                            video_play1_img.setVisibility(View.GONE);
                            // Images load their thumbnail through Picasso from the thumbs/ path,
                            // not the full-size uploads path that videos use.
                            JsonHelper.loadImageThumbnail(((Image) JsonHelper.getImage(post_details.this,0)),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete1_image1);

                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("voice")) {

                            // Voice items reuse the play overlay and show a fixed drawable;
                            // nothing is fetched over the network.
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
                        // Slot order follows list order: item 0 fills image1 and item 1 fills
                        // image2. The same video/image/voice rules as the single-item case apply
                        // to each slot.
                        if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete2_image1);

                            video_play2_img.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("image")) {
                            video_play2_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete2_image1);

                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("voice")) {
                            video_play2_img.setVisibility(View.VISIBLE);
                            post_templete2_image1.setImageResource(R.drawable.voice_img);
                        }
                        // With two items, index 1 is the last valid index, and getImage is called
                        // only for indices below the list size.
                        if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete2_image2);
                            video_play2_img1.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("image")) {
                            video_play2_img1.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete2_image2);

                        } else if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("voice")) {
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
                        // The three-item layout fills slots from indices 0 through 2, in list
                        // order.
                        if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete3_image1);

                            video_play3_img.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("image")) {
                            video_play3_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete3_image1);

                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("voice")) {
                            video_play3_img.setVisibility(View.VISIBLE);
                            post_templete3_image1.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete3_image2);

                            video_play3_img1.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("image")) {
                            video_play3_img1.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete3_image2);

                        } else if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("voice")) {

                            video_play3_img1.setVisibility(View.VISIBLE);
                            post_templete3_image2.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete3_image3);
                            video_play3_img2.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("image")) {
                            video_play3_img2.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete3_image3);

                        } else if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("voice")) {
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
                        // The four-item layout fills slots from indices 0 through 3, in list
                        // order.
                        if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete4_image1);

                            video_play4_img.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("image")) {
                            video_play4_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete4_image1);

                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("voice")) {
                            video_play4_img.setVisibility(View.VISIBLE);
                            post_templete4_image1.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete4_image2);
                            video_play4_img1.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("image")) {
                            video_play4_img1.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete4_image2);

                        } else if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("voice")) {
                            video_play4_img1.setVisibility(View.VISIBLE);
                            post_templete4_image2.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete4_image3);
                            video_play4_img2.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("image")) {
                            video_play4_img2.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete4_image3);

                        } else if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("voice")) {
                            video_play4_img2.setVisibility(View.VISIBLE);
                            post_templete4_image3.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,3)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete4_image4);
                            video_play4_img3.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,3)).getType().equals("image")) {
                            video_play4_img3.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete4_image4);

                        } else if (((Image) JsonHelper.getImage(post_details.this,3)).getType().equals("voice")) {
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
                        // The five-item layout fills slots from indices 0 through 4, in list
                        // order.
                        if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete5_image1);

                            video_play5_img.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("image")) {
                            video_play5_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete5_image1);

                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("voice")) {
                            video_play5_img.setVisibility(View.VISIBLE);
                            post_templete5_image1.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete5_image2);
                            video_play5_img1.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("image")) {
                            video_play5_img1.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete5_image2);

                        } else if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("voice")) {
                            video_play5_img1.setVisibility(View.VISIBLE);
                            post_templete5_image2.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete5_image3);
                            video_play5_img2.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("image")) {
                            video_play5_img2.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete5_image3);

                        } else if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("voice")) {

                            video_play5_img2.setVisibility(View.VISIBLE);
                            post_templete5_image3.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,3)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete5_image4);
                            video_play5_img3.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,3)).getType().equals("image")) {
                            video_play5_img3.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete5_image4);

                        } else if (((Image) JsonHelper.getImage(post_details.this,3)).getType().equals("voice")) {
                            video_play5_img3.setVisibility(View.VISIBLE);
                            post_templete5_image4.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,4)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,4),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete5_image5);
                            video_play5_img4.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,4)).getType().equals("image")) {
                            video_play5_img4.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,4),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete5_image5);

                        } else if (((Image) JsonHelper.getImage(post_details.this,4)).getType().equals("voice")) {

                            video_play5_img4.setVisibility(View.VISIBLE);
                            post_templete5_image5.setImageResource(R.drawable.voice_img);
                        }
                        break;
                    default:
                        // six or more: first five are shown, the rest as a "+N" counter
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.VISIBLE);
                        // Items beyond the first five are counted here. For example, 8 items give
                        // 8 - 5 = 3, shown as "+3", and 6 items give "+1". Because this is the
                        // default branch, the result is at least 1.
                        final int count = post_details.getPostData(post_details.this).getImages().size() - 5;
                        image_counter_txt.setText("+" + count);
                        // Only indices 0 through 4 are read here. Items from index 5 onward are
                        // never loaded, only counted.
                        if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete6_image1);

                            video_play6_img.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("image")) {
                            video_play6_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete6_image1);

                        } else if (((Image) JsonHelper.getImage(post_details.this,0)).getType().equals("voice")) {
                            video_play6_img.setVisibility(View.VISIBLE);
                            post_templete6_image1.setImageResource(R.drawable.voice_img);
                        }

                        if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete6_image2);

                            video_play6_img1.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("image")) {
                            video_play6_img1.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete6_image2);

                        } else if (((Image) JsonHelper.getImage(post_details.this,1)).getType().equals("voice")) {
                            video_play6_img1.setVisibility(View.VISIBLE);
                            post_templete6_image2.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete6_image3);

                            video_play6_img2.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("image")) {
                            video_play6_img2.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete6_image3);

                        } else if (((Image) JsonHelper.getImage(post_details.this,2)).getType().equals("voice")) {
                            video_play6_img2.setVisibility(View.VISIBLE);
                            post_templete6_image3.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,3)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete6_image4);

                            video_play6_img3.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,3)).getType().equals("image")) {
                            video_play6_img3.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete6_image4);

                        } else if (((Image) JsonHelper.getImage(post_details.this,3)).getType().equals("voice")) {
                            video_play6_img3.setVisibility(View.VISIBLE);
                            post_templete6_image4.setImageResource(R.drawable.voice_img);
                        }
                        if (((Image) JsonHelper.getImage(post_details.this,4)).getType().equals("video")) {
                            ((RequestBuilder) JsonHelper.loadVideoThumbnail((Image) JsonHelper.getImage(post_details.this,4),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader)).into(post_templete6_image5);

                            video_play6_img4.setVisibility(View.VISIBLE);
                        } else if (((Image) JsonHelper.getImage(post_details.this,4)).getType().equals("image")) {
                            video_play6_img4.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail((Image) JsonHelper.getImage(post_details.this,4),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete6_image5);

                        } else if (((Image) JsonHelper.getImage(post_details.this,4)).getType().equals("voice")) {
                            video_play6_img4.setVisibility(View.VISIBLE);
                            post_templete6_image5.setImageResource(R.drawable.voice_img);
                        }
                        break;
                }
            } else {
                // With no media, all six layouts are hidden so an earlier post's layout does not
                // stay visible. The play overlays and the views row keep their earlier state.
                post_image1_lyt.setVisibility(View.GONE);
                post_image2_lyt.setVisibility(View.GONE);
                post_image3_lyt.setVisibility(View.GONE);
                post_image4_lyt.setVisibility(View.GONE);
                post_image5_lyt.setVisibility(View.GONE);
                post_image6_lyt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks this fragment's host can implement for post actions.
     */
    public interface Communicator{

        /**
         * Passes the whole post model so the receiver can build the share content.
         */
        void sharePost(Datum data);
        /**
         * All arguments are strings, the page included.
         */
        void reportMemberList(String member_id, String post_id, String page);
        /**
         * Opens the profile of the given user id.
         */
        void goToProfile(String user_id);
    }



}
