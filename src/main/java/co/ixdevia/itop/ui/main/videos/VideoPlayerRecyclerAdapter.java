/*
 * Backs a RecyclerView of video posts with a mutable list of Datum. Every row is inflated from
 * post_video_row and bound by VideoPlayerViewHolder together with the Glide RequestManager,
 * context and view contract. Each mutator changes the list first and then sends the matching
 * notify call, so only the affected rows are rebound. The constructor stores the caller's list
 * reference itself, so changes made here and by the caller act on the same list.
 */
package co.ixdevia.itop.ui.main.videos;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.ui.main.videos.model.Datum;
import co.ixdevia.itop.ui.main.videos.model.Image;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerRecyclerAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    private ArrayList<Datum> mediaObjects;
    private RequestManager requestManager;
    private Data userData;
    private VideosContractor.view view;
    private Context context;

    public VideoPlayerRecyclerAdapter(ArrayList<Datum> mediaObjects, RequestManager requestManager, Context context, Data userData, VideosContractor.view view) {
        this.mediaObjects = mediaObjects;
        this.requestManager = requestManager;
        this.context = context;
        this.userData = userData;
        this.view = view;
    }

    /**
     * total must be the list size before the append, because it is used as the start of the
     * inserted range. For example, with 10 items and 5 new ones, passing total 10 announces
     * positions 10 to 14.
     */
    public void addDataToList(List<Datum> newList, int total) {
        mediaObjects.addAll(newList);
            notifyItemRangeInserted(total, newList.size());

    }

    /**
     * position must index an existing item, or get throws IndexOutOfBoundsException; the row is
     * then rebound to show the new image name.
     */
    public void addImageName(int position, String photoo) {
        mediaObjects.get(position).setImage(photoo);
        notifyItemChanged(position);
    }

    public void addPhotoComment(String comment, int position, Uri data) {
        mediaObjects.get(position).setPhotoComment(data);
        notifyItemChanged(position);
    }

    /**
     * A full dataset change is signalled because every row is gone and no single range describes
     * the removal.
     */
    public void clearData() {
        mediaObjects.clear();
        notifyDataSetChanged();
    }

    public void increaseViewsCount(int pos) {
    }

    /**
     * Returns the default, so items carry no stable ids.
     */
    @Override
    public long getItemId(int position){
        return super.getItemId(position);
    }

    /**
     * The default view type is 0 for every position, so all rows share the single holder type
     * created below.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        return  new VideoPlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.post_video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


            ((VideoPlayerViewHolder) holder).onBind(mediaObjects.get(position), requestManager, context, view);

    }

    /**
     * Only the description is written back to the list item (a video post keeps no image list),
     * and the row is bound again to show it.
     */
    public void updateItem(int position, co.ixdevia.itop.data.Remote.Models.Posts.Datum posts) {
        mediaObjects.get(position).setDescription(posts.getDescription());
        // the converted image list is built but not applied to the item
        ArrayList<Image> imageList2 = new ArrayList<>();
        int imagesCount = posts.getImages().size();
        for (int i =0 ; i<imagesCount ; i++){
            Image image = new Image();
            // Each element of getImages() is cast to the posts Image model, so an element of any
            // other type throws ClassCastException.
            image.setType(((co.ixdevia.itop.data.Remote.Models.Posts.Image) posts.getImages().get(i)).getType());
            image.setName(((co.ixdevia.itop.data.Remote.Models.Posts.Image) posts.getImages().get(i)).getImage());
            imageList2.add(image);
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return mediaObjects.size();
    }

    public void removePost(int position) {
        mediaObjects.remove(position);
        // notifyItemRemoved shifts the positions of the later rows, so any position a caller saved
        // for those rows is off by one after this call.
        notifyItemRemoved(position);

    }
}
