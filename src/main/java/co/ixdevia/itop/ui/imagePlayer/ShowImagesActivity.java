/*
 * Full-screen viewer that shows either a single comment photo or a swipeable gallery, chosen by
 * the extras of the launching intent. With a "photo_comment" extra it hides the gallery layout and
 * loads that file name into photoComment through Glide from the comments upload folder. Otherwise
 * it reads an "images" list, a start "index" and a "profile_img" flag and hands them to
 * ViewPagerAdapter, which builds the pages.
 */
package co.ixdevia.itop.ui.imagePlayer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ShowImagesActivity extends AppCompatActivity {
    private ImageView[] dots;
    @BindView(R.id.photo_comment)
    public ImageView photoComment;
    @BindView(R.id.indecator)
    public LinearLayout indecator_lyt;
    @BindView(R.id.sliderviewPager)
    public ViewPager sliderviewPager;
    @BindView(R.id.list_lyt)
    public RelativeLayout list_lyt;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_images);
        // Binding must happen before any annotated view field is used below, or those fields are
        // still null.
        ButterKnife.bind(this);
        if (getIntent().hasExtra("photo_comment")) {
            list_lyt.setVisibility(View.GONE);
            photoComment.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load("https://media.example/api/uploads/comments/" + getIntent().getStringExtra("photo_comment"))
                    .placeholder(R.drawable.thumb_not_available)
                    .into(photoComment);
        } else {
            Bundle args = getIntent().getExtras();
            ArrayList<Image> list = args.getParcelableArrayList("images");
            // Opens on the first page when no index is passed; the flag below defaults to false,
            // which selects post thumbnails rather than avatars.
            int position = args.getInt("index", 0);
            boolean isProfileImg = args.getBoolean("profile_img");

            indecator_lyt.removeAllViews();
            ViewPagerAdapter adapter = new ViewPagerAdapter(this, list, isProfileImg);
            sliderviewPager.setAdapter(adapter);
            // Set after the adapter so the requested page exists; an index past the end of the
            // list is clamped by ViewPager.
            sliderviewPager.setCurrentItem(position);
        }

    }

    /**
     * Bound to the close button; finishing the activity returns to the screen that launched it.
     */
    @OnClick(R.id.close_zoom_img)
    public void close_zoom_img() {
        finish();
    }

}
