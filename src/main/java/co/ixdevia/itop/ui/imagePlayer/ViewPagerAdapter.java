/*
 * Supplies the pages of the image viewer's ViewPager from a list of Image items, one inflated page
 * per item. Each page holds a zoomable PhotoView: video items show a remote preview and voice
 * items a local drawable, both with a play button that opens PlayerActivity. Other items load a
 * thumbnail, from the avatar folder when isProfileImg is set and from the posts folder otherwise.
 * Pages are added to the container on creation and removed on destruction, and isViewFromObject
 * matches them by identity because instantiateItem returns the view itself.
 */
package co.ixdevia.itop.ui.imagePlayer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.ui.videoPlayer.PlayerActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<Image> list;
    private Context context;
    private LayoutInflater layoutInflater;
    private boolean isProfileImg;

    public ViewPagerAdapter(Context context, List<Image> list, boolean isProfileImg) {
        this.context = context;
        this.list = list;
        this.isProfileImg = isProfileImg;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so removing it undoes the add made
        // there.
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.image_view_pager_item, null);
        View video_play_img = view.findViewById(R.id.video_play_img);
        PhotoView imageview = view.findViewById(R.id.imageviewpager);

        // Video and voice items both get the play button; only their preview image differs.
        if (list.get(position).getType().equals("video") || list.get(position).getType().equals("voice")) {
            if (list.get(position).getType().equals("voice"))
                imageview.setImageResource(R.drawable.voice_img);
            else
                Glide.with(context)
                        .load("https://media.example/api/uploads/posts/" + list.get(position).getImage())
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.thumb_not_available)
                        .into(imageview);

            video_play_img.setVisibility(View.VISIBLE);
            // The listener captures position, so each button opens the item of its own page; the
            // type extra tells the player whether the file is video or voice.
            video_play_img.setOnClickListener(v -> {
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("type", list.get(position).getType());
                // The full media file comes from the posts folder itself, not from the thumbs
                // subfolder used for image previews.
                intent.putExtra("video_url", "https://media.example/api/uploads/posts/" + list.get(position).getImage());
                intent.putExtra("video_name", list.get(position).getImage());
                context.startActivity(intent);
            });

        } else {
            video_play_img.setVisibility(View.GONE);
            if (isProfileImg) {
                Glide.with(context)
                        .load("https://media.example/api/uploads/avatars/thumbs/" + list.get(position).getImage())
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.noavatar)
                        .into(imageview);
            } else {
                Glide.with(context)
                        .load("https://media.example/api/uploads/posts/thumbs/" + list.get(position).getImage())
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.thumb_not_available)
                        .into(imageview);
            }

            try {
                // Any exception here, for example a drawable that is not a BitmapDrawable, is
                // printed and the page keeps the drawable it already has.
                Bitmap bitmap = ((BitmapDrawable) imageview.getDrawable()).getBitmap();
                imageview.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        ViewPager vp = (ViewPager) container;
        // The returned view becomes the key that ViewPager later passes to isViewFromObject and
        // destroyItem.
        vp.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
