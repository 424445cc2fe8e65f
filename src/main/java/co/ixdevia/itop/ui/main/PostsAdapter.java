package co.ixdevia.itop.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import app.posts.listeners.ViewHolder2DetailsClickListener;
import app.posts.listeners.ViewHolder2DetailsClickListenerB;
import app.posts.listeners.ShareClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.data.Remote.Models.Posts.SharingPost;
import co.ixdevia.itop.ui.postDetails.post_details;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import java.util.List;

public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Communication communication;
    private Context context;
    private Resources resource;
    private List<Datum> list;
    private Data userdata;
    private final post_details.Communicator communicator;

    public PostsAdapter(Data userData, List<Datum> list, Communication communication, post_details.Communicator communicator) {
        this.list = list;
        this.communication = communication;
        this.userdata = userData;
        this.communicator = communicator;
    }

    // Static accessors used by the listener classes
    public static Communication getCommunication(PostsAdapter adapter) {
        return adapter.communication;
    }

    public static Context getContext(PostsAdapter adapter) {
        return adapter.context;
    }

    public static Data getUserData(PostsAdapter adapter) {
        return adapter.userdata;
    }

    public static Resources getResources(PostsAdapter adapter) {
        return adapter.resource;
    }

    /**
     * This returns a raw List, so callers must cast each element to Datum themselves.
     */
    public static List getList(PostsAdapter adapter) {
        return adapter.list;
    }

    public static post_details.Communicator getCommunicator(PostsAdapter adapter) {
        return adapter.communicator;
    }

    public void addComment(Comment replies) {
        for (Datum datum : list) {
            // The match is on the comment's parent id against the post id, so getParent() must not
            // be null. Only the first matching post is updated, and the loop returns at once.
            if (replies.getParent().equals(datum.getId())) {
                datum.replaceComment(replies);
                // The comment count is stored as a string and is incremented by parsing it. For
                // example, "4" becomes "5". A null or non-numeric count throws
                // NumberFormatException.
                datum.getStatistics().setCommentCount("" + (Integer.parseInt(datum.getStatistics().getCommentCount()) + 1));
                // The whole list is refreshed because the changed position is not tracked in this
                // loop.
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * The position argument is only used for the notification, and addAll always appends at the
     * end. Callers must pass the old list size, for example 10 for a list of 10 items, or the
     * RecyclerView's item positions fall out of step with the list.
     */
    public void addDataToList(List<Datum> posts, int position) {
        list.addAll(posts);
        notifyItemRangeInserted(position, posts.size());
    }

    /**
     * The commentID argument is not used. The image is stored on the post at the given position,
     * and the comment text watcher checks it to decide between showing the send button and the
     * voice button.
     */
    public void addPhotoComment(String commentID, int position, Uri uri) {
        list.get(position).setPhotoComment(uri);
        notifyItemChanged(position);
    }

    /**
     * The new item is inserted at index 0, so every existing item shifts down by one position. Any
     * position held from before this call now points one item too high.
     */
    public void addToFirst(Datum remove) {
        list.add(0, remove);
        notifyItemInserted(0);

    }

    public void changeItem(int position, Datum datum) {
        list.set(position, datum);
        notifyItemChanged(position);
    }

    public void changeUserData(Data userData) {
        this.userdata = userData;
    }

    /**
     * Nothing is notified when the list is already empty.
     */
    public void clearData() {
        if (list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a post with getIsShare() equal to "0"; any other value, including "1",
        // gives type 1. A null getIsShare() throws here, so the model must always carry a value.
        if (list.get(position).getIsShare().equals("0"))
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // This test must match getItemViewType exactly, because the cast below relies on
        // onCreateViewHolder having built ViewHolder1 for type 0 and ViewHolder2 for type 1. If
        // the two rules differ, the cast throws ClassCastException.
        if (list.get(position).getIsShare().equals("0")) {
            ((ViewHolder1) holder).setData(list.get(position));
        } else {
            ((ViewHolder2) holder).setData(list.get(position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context and resources are captured here, not in the constructor, so the static
        // getContext and getResources accessors return null until the first view holder is
        // created. Code in the listener classes must not read them before then.
        context = parent.getContext();
        resource = context.getResources();
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.post_item_layout, parent, false);
            return new ViewHolder1(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.shared_post_item_layout, parent, false);
            return new ViewHolder2(view);
        }
    }

    /**
     * An invalid position throws IndexOutOfBoundsException from remove before any notification is
     * sent, so the exception is printed and the adapter state stays unchanged.
     */
    public void removePost(int position) {
        try {
            list.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the description and the images are copied onto the existing item. Every other field of
     * post is ignored.
     */
    public void updateItem(int position, Datum post) {
        list.get(position).setDescription(post.getDescription());
        list.get(position).setImages(post.getImages());
        notifyItemChanged(position);
    }

    /**
     * Callbacks from the rows to the hosting screen. The adapter itself only forwards user actions
     * through this interface.
     */
    public interface Communication {
        void LikeDislike(Datum data, String type);

        void editePost(int position, Datum datum, boolean isLongClicked);

        void deletePost(Datum datum, int position);

        void zoom_image(List<Image> images, int position);

        void sharePost(Datum datum);

        void followUser(String publisherID);

        void showPostDetails(Datum val);

        void showSharedPostDetails(Datum datum);

        void goToProfile(String userId);

        void addComment(String postID, String text, String text1, String text2, String text3);

        void deleteComment(String replyID, int position);

        void deleteReply(String replyID, int position);

        void editComment(int position, String text, String text1);

        void addPhotoComment(String postID, int position);

        void navigateToPromotion(String promotionId);
    }

    /**
     * This is the row for a shared post, inflated from shared_post_item_layout. It shows the
     * sharer's header and the embedded original post, and it keeps separate media state for
     * playing comments, replies and the post's own audio.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder implements ActivityCompat.OnRequestPermissionsResultCallback {
        public static final int PERMISSION_REQUEST_CODE = 0;
        @BindView(R.id.address_location)
        public TextView address_location;
        @BindView(R.id.audio_lyt)
        public View audio_lyt;
        @BindView(R.id.btnPlayPost)
        public ImageButton btnPlayPost;
        @BindView(R.id.call)
        public ImageView call;
        @BindView(R.id.cancel_voice_btn)
        public TextView cancelVoice;
        @BindView(R.id.chat)
        public ImageView chat;
        @BindView(R.id.cmTimer)
        public Chronometer chronometer;
        @BindView(R.id.comment_edt)
        public EditText comment_edt;
        @BindView(R.id.comment_st_txt)
        public TextView comment_st_txt;
        @BindView(R.id.comment_card)
        public LinearLayout comment_view_group;
        @BindView(R.id.communicate_lyt)
        public RelativeLayout communicate_lyt;
        @BindView(R.id.content_text)
        public TextView content_text;
        @BindView(R.id.edite_btn)
        public ImageButton edite_btn;
        @BindView(R.id.edite_edt)
        public EditText edite_edt;
        @BindView(R.id.edite_lyt)
        public LinearLayout edite_lyt;
        @BindView(R.id.edite_progress_bar)
        public ProgressBar edite_progress_bar;
        @BindView(R.id.heart_icon)
        public ImageView heart_icon;
        @BindView(R.id.image_btn)
        public ImageButton imageBtn;
        @BindView(R.id.image_counter_txt)
        public TextView image_counter_txt;
        @BindView(R.id.like)
        public LinearLayout like_lyt;
        @BindView(R.id.like_st_txt)
        public TextView like_st_txt;
        @BindView(R.id.like_txt)
        public TextView like_txt;
        private MediaPlayer mPlayer;
        private MediaRecorder mediaRecorder;
        @BindView(R.id.more)
        public View more;
        @BindView(R.id.owned_lyt)
        public RelativeLayout owned_lyt;
        @BindView(R.id.owner_img)
        public ImageView owner_img;
        @BindView(R.id.payment_method)
        public TextView payment_method;
        @BindView(R.id.photo_comment)
        public ImageView photoComment;
        @BindView(R.id.photo_comment_layout)
        public View photoCommentLayout;
        private ImageButton playReplybtn;
        private ImageButton playbtn;
        private MediaPlayer postPlayer;
        private String postType;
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
        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;
        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;
        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;
        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;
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
        @BindView(R.id.post_time)
        public TextView post_time;
        @BindView(R.id.privacy)
        public ImageView privacy;
        @BindView(R.id.progressPlayerPost)
        public ProgressBar progressPost;
        @BindView(R.id.progress_bar)
        public ProgressBar progress_bar;
        @BindView(R.id.promotion)
        public ImageView promotion;
        @BindView(R.id.promotionads)
        public TextView promotionads;
        public Datum post;
        private String recordPath;
        private MediaPlayer replyPlayer;
        @BindView(R.id.richLinkView)
        public RichLinkViewTelegram richLinkView;
        @BindView(R.id.richLinkViewShared)
        public RichLinkViewTelegram richLinkViewShared;
        @BindView(R.id.sBarPost)
        public SeekBar sBarPost;
        @BindView(R.id.send_btn)
        public ImageButton send_btn;
        @BindView(R.id.service_header_lyt)
        public LinearLayout service_header_lyt;
        @BindView(R.id.service_name)
        public TextView service_name;
        @BindView(R.id.shared_address_location)
        public TextView shared_address_location;
        @BindView(R.id.shared_content_text)
        public TextView shared_content_text;
        @BindView(R.id.shared_payment_method)
        public TextView shared_payment_method;
        @BindView(R.id.shared_post_lyt)
        public View shared_post_lyt;
        @BindView(R.id.shared_post_time)
        public TextView shared_post_time;
        @BindView(R.id.shared_privacy)
        public ImageView shared_privacy;
        @BindView(R.id.shared_service_header_lyt)
        public LinearLayout shared_service_header_lyt;
        @BindView(R.id.shared_service_name)
        public TextView shared_service_name;
        @BindView(R.id.shared_trusted)
        public ImageView shared_trusted;
        @BindView(R.id.shared_user_img)
        public ImageView shared_user_img;
        @BindView(R.id.shared_user_name)
        public TextView shared_user_name;
        @BindView(R.id.showmore)
        public TextView showmore;
        @BindView(R.id.subcribed_txt)
        public TextView subcribed_txt;
        @BindView(R.id.subscribed_img)
        public ImageView subscribed_img;
        @BindView(R.id.top)
        public LinearLayout top;
        @BindView(R.id.top_icon)
        public ImageView top_img;
        @BindView(R.id.top_st_txt)
        public TextView top_st_txt;
        @BindView(R.id.top_txt)
        public TextView top_txt;
        @BindView(R.id.trusted)
        public ImageView trusted;
        @BindView(R.id.txtSongTimePost)
        public TextView txtSongTimePost;
        @BindView(R.id.upper_side_post_lyt)
        public RelativeLayout upper_side_post_lyt;
        @BindView(R.id.user_img)
        public ImageView user_img;
        @BindView(R.id.user_name)
        public TextView user_name;
        @BindView(R.id.video_play1_img)
        public View video_play1_img;
        @BindView(R.id.video_play2_img)
        public View video_play2_img;
        @BindView(R.id.video_play2_img1)
        public View video_play2_img1;
        @BindView(R.id.video_play3_img)
        public View video_play3_img;
        @BindView(R.id.video_play3_img1)
        public View video_play3_img1;
        @BindView(R.id.video_play3_img2)
        public View video_play3_img2;
        @BindView(R.id.video_play4_img)
        public View video_play4_img;
        @BindView(R.id.video_play4_img1)
        public View video_play4_img1;
        @BindView(R.id.video_play4_img2)
        public View video_play4_img2;
        @BindView(R.id.video_play4_img3)
        public View video_play4_img3;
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
        @BindView(R.id.views_lyt)
        public LinearLayout viewsLayout;
        @BindView(R.id.views_txt)
        public TextView viewsText;
        @BindView(R.id.voice_btn)
        public ImageButton voice;
        @BindView(R.id.voiceLayout)
        public RelativeLayout voiceLayout;
        private boolean minepost = false;
        private boolean isRecording = false;
        private boolean isPlaying = false;
        private int oTime = 0;
        private int sTime = 0;
        private int eTime = 0;
        private Handler hdlr = new Handler();
        private boolean isPlayingReply = false;
        private int oTimeReply = 0;
        private int sTimeReply = 0;
        private int eTimeReply = 0;
        private Handler hdlrReply = new Handler();
        private boolean isPlayingPost = false;
        private int oTimePost = 0;
        private int sTimePost = 0;
        private int eTimePost = 0;
        private Handler hdlrPost = new Handler();
        private LinearLayout shareLayout;

        /**
         * The views are bound before the listeners are attached, because the listeners below use
         * comment_edt, send_btn and voice.
         */
        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The share view is looked up by hand instead of being bound, and it must exist in the
            // layout. A missing id gives null and throws on setOnClickListener.
            shareLayout = (LinearLayout) itemView.findViewById(R.id.share);
            shareLayout.setOnClickListener(new ShareClickListener(this));
            comment_edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // This reads post, which is only assigned by setData. Typing into the field
                    // before the holder has been bound to a post throws NullPointerException. The
                    // send button stays hidden only while there is neither text nor a photo
                    // comment.
                    if (editable.toString().isEmpty() && post.getPhotoComment() == null) {
                        send_btn.setVisibility(View.INVISIBLE);
                        voice.setVisibility(View.VISIBLE);
                    } else {
                        send_btn.setVisibility(View.VISIBLE);
                        voice.setVisibility(View.INVISIBLE);
                        // Once text or a photo is present, the send button takes over from the
                        // voice button, so the recording flag is cleared.
                        ViewHolder2.setIsRecording(ViewHolder2.this, false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
            });
            itemView.setOnClickListener(new ViewHolder2DetailsClickListener(this));
            content_text.setOnClickListener(new ViewHolder2DetailsClickListenerB(this));
        }

        // Static accessors used by the listener classes
        public static int getSTime(ViewHolder2 holder) {
            return holder.sTime;
        }

        public static int setSTime(ViewHolder2 holder, int sTime) {
            holder.sTime = sTime;
            return sTime;
        }

        public static MediaPlayer getMPlayer(ViewHolder2 holder) {
            return holder.mPlayer;
        }

        public static Handler getHdlr(ViewHolder2 holder) {
            return holder.hdlr;
        }

        public static int getSTimePost(ViewHolder2 holder) {
            return holder.sTimePost;
        }

        public static int setSTimePost(ViewHolder2 holder, int sTimePost) {
            holder.sTimePost = sTimePost;
            return sTimePost;
        }

        public static MediaPlayer getPostPlayer(ViewHolder2 holder) {
            return holder.postPlayer;
        }

        public static Handler getHdlrPost(ViewHolder2 holder) {
            return holder.hdlrPost;
        }

        /**
         * Service fields are shown only when the post has a service id. Otherwise the whole header
         * is hidden, and the inner views keep their old visibility from earlier binds.
         */
        private void checkServicePost() {
            if (post.getServiceId() != null) {
                service_header_lyt.setVisibility(View.VISIBLE);
                if (post.getPostAddress() != null) {
                    address_location.setVisibility(View.VISIBLE);
                    address_location.setText(post.getPostAddress().toString());

                } else {
                    address_location.setVisibility(View.GONE);
                }
                if (post.getPrice() != null) {
                    payment_method.setVisibility(View.VISIBLE);
                    // A price of exactly "0" is shown as the localized "free" label. Any other
                    // non-null value is shown as it is.
                    if (!post.getPrice().equals("0"))
                        payment_method.setText(post.getPrice().toString());
                    else
                        payment_method.setText(PostsAdapter.getResources(PostsAdapter.this).getString(R.string.free));
                } else {
                    payment_method.setVisibility(View.GONE);

                }
                if (post.getSer_name() != null) {
                    service_name.setVisibility(View.VISIBLE);
                    service_name.setText(post.getSer_name());
                } else {
                    service_name.setVisibility(View.GONE);
                }
            } else {
                service_header_lyt.setVisibility(View.GONE);
            }
        }

        /**
         * This sets postType as a side effect: "shop" when the shared post has a service id, and
         * "public" when sharingPost is null or has none.
         */
        private void checkSharedServicePost(SharingPost sharingPost) {
            if (sharingPost != null && sharingPost.getServiceId() != null) {
                shared_service_header_lyt.setVisibility(View.VISIBLE);
                postType = "shop";
                if (sharingPost.getPostAddress() != null) {
                    shared_address_location.setVisibility(View.VISIBLE);
                    shared_address_location.setText(sharingPost.getPostAddress().toString());

                } else {
                    shared_address_location.setVisibility(View.GONE);

                }
                if (sharingPost.getPrice() != null) {
                    shared_payment_method.setVisibility(View.VISIBLE);
                    if (!sharingPost.getPrice().equals("0"))
                        shared_payment_method.setText(sharingPost.getPrice().toString());
                    else
                        shared_payment_method.setText(PostsAdapter.getResources(PostsAdapter.this).getString(R.string.free));
                } else {
                    shared_payment_method.setVisibility(View.GONE);
                }
                if (sharingPost.getSerName() != null) {
                    shared_service_name.setVisibility(View.VISIBLE);
                    shared_service_name.setText(sharingPost.getSerName());
                } else {
                    shared_service_name.setVisibility(View.GONE);

                }

            } else {
                shared_service_header_lyt.setVisibility(View.GONE);
                postType = "public";
            }

        }

        /**
         * This accepts only strings that URLUtil recognises as a valid URL with a known scheme.
         */
        private boolean isLink(String s) {
            return URLUtil.isValidUrl(s);
        }
    }

}
