/*
 * Shows a grid of picked media items in a RecyclerView and lets the user remove them. The adapter
 * owns a list of ImageModel, and addData appends to it and redraws. Each MyViewHolder draws one
 * item's thumbnail and loading state. A tap on an item's remove button deletes it from the list
 * and reports its name through the HandelClicked callback.
 */
package co.ixdevia.itop.ui.addPost;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.models.ImageModel;

import com.bumptech.glide.Glide;

import app.common.helpers.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectedImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ImageModel> images;
    /**
     * Called with the removed item's name each time a remove button is tapped.
     */
    public HandelClicked clickHandler;


    public SelectedImagesAdapter(Context context, HandelClicked clickHandler) {
        this.context = context;
        this.clickHandler = clickHandler;
        images = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = JsonHelper.inflate(parent, R.layout.image_selected_item, parent, false);
        // three items per row, each one and a half times as tall as it is wide
        final int imageWidth = (parent.getMeasuredWidth() / 3) - 10;
        // With a parent measured 930 px wide: 930 / 3 - 10 = 300 wide, and 300 + 150 = 450 tall;
        // the 10 px margins on every side then space the cells.
        final int imageHeight = imageWidth + imageWidth / 2;
        final ViewGroup.LayoutParams lp = new RecyclerView.LayoutParams(imageWidth, imageHeight);
        ((ViewGroup.MarginLayoutParams) lp).setMargins(10, 10, 10, 10);
        holder.setLayoutParams(lp);
        return new MyViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry leaves the holder showing whatever it was last bound to.
        if (images.get(position) != null)
            ((MyViewHolder) holder).setData(images.get(position));

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview)
        public ImageView imageview;
        @BindView(R.id.progress_bar)
        public ProgressBar progress_bar;
        @BindView(R.id.img_type)
        public ImageView img_type;
        @BindView(R.id.remove_img)
        public View remove_img;
        public ImageModel item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ImageModel item) {
            this.item = item;
            // Voice items show a fixed drawable; every other type is loaded from its URI by Glide,
            // with a loader placeholder and a fallback image on error.
            if (!item.getType().equals("voice"))
                Glide.with(context).load(item.getUri()).placeholder(R.drawable.loader).error(R.drawable.thumb_not_available).into(imageview);
            else
                imageview.setImageResource(R.drawable.voice_img);

            // The remove button is shown only once the item is loaded; until then the progress bar
            // takes its place.
            if (item.isLoaded()) {
                progress_bar.setVisibility(View.GONE);
                remove_img.setVisibility(View.VISIBLE);
            } else {
                remove_img.setVisibility(View.GONE);
                progress_bar.setVisibility(View.VISIBLE);
            }
            // The type badge is hidden only for "image", so voice and any other type show it.
            if (item.getType().equals("image"))
                img_type.setVisibility(View.GONE);
            else
                img_type.setVisibility(View.VISIBLE);

        }

        public void removeProgressbar() {
            progress_bar.setVisibility(View.GONE);
        }

        @OnClick(R.id.remove_img)
        public void remove_img() {
            // The list entry goes first, then the callback gets the item's name, then the adapter
            // announces the removal at the holder's position.
            images.remove(getPosition());
            clickHandler.removeImage(item.getName());
            notifyItemRemoved(getPosition());
        }

    }

    public interface HandelClicked {
        void removeImage(String imageName);
    }

    public void addData(ImageModel item) {
        images.add(item);
        notifyDataSetChanged();
    }

    public void addData(List<ImageModel> item) {
        images.addAll(item);
        notifyDataSetChanged();
    }

    public void addNameToItem(int index, String name) {
        // Changes the name in place without notifying, so nothing is redrawn.
        images.get(index).setName(name);
    }

    public void setList(List<ImageModel> images) {
        // Stores the caller's list itself, without a copy or a redraw; later addData calls change
        // that same list.
        this.images = images;
    }

    public List<ImageModel> getList() {
        // Returns the live list, so changes made through it affect the adapter.
        return images;
    }
}
