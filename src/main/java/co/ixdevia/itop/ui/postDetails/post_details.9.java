package co.ixdevia.itop.ui.postDetails;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;

public class post_details extends Fragment implements RecyclerView_Comment_Adapter.Communicator {

    /**
     * Holds the image views of six post layouts; layout N shows N images, except layout 6, which
     * binds five views like layout 5. Every field is bound by ButterKnife, so each id must exist
     * in the inflated view before handle_images_clicked() runs.
     */
    public class ImageTemplateViewHolder {

        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;
        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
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

        /**
         * Wires each image to its index within its own layout, so the first image of every layout
         * opens index 0. The index must match the order of the post's image list, or the slider
         * opens on the wrong picture.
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

            // Layout 6 maps its five views to indexes 0 to 4, the same as layout 5, so no view
            // here opens index 5 or above.
            post_templete6_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete6_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete6_image3.setOnClickListener(view -> handle_images_clicked(2));
            post_templete6_image4.setOnClickListener(view -> handle_images_clicked(3));
            post_templete6_image5.setOnClickListener(view -> handle_images_clicked(4));
        }


        /**
         * The post data is read at click time, not when the listener is set, so a click reflects
         * whatever post the fragment holds then. pos is not checked against the image list size
         * here.
         */
        public void handle_images_clicked(int pos) {
            handleSlider(getPostData(post_details.this).getImages(), pos);
        }

    }

    /**
     * Callbacks the fragment's host supplies for sharing, opening a profile and reporting, kept
     * apart from the comment adapter's own Communicator.
     */
    public interface Communicator {
        void sharePost(Datum post);

        void goToProfile(String name);

        void reportMemberList(String message, String no1, String no2);
    }

}
