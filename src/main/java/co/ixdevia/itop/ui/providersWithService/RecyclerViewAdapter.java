/*
 * Binds each provider in the list to a row: an avatar loaded with Picasso, the name, a trusted
 * badge, the distance rounded to two decimals, and a follow button styled by the provider's
 * followHim flag. Clicks go to the Communication passed in. A follow click also flips the flag on
 * the item itself and rebinds that row, so every row is drawn only from the list's items.
 */
package co.ixdevia.itop.ui.providersWithService;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.ProviderServices.Datum;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows of providers in the suggested-users row layout: avatar, name, trusted badge, distance and a
 * follow button. Avatar and name open the profile.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Shows at most two decimals and drops trailing zeros: 3.14159 becomes "3.14" and 5.0 becomes
     * "5".
     */
    private static final DecimalFormat df = new DecimalFormat("#.##");
    /**
     * The list is held as given, and follow clicks change its items in place through setFollowHim.
     */
    private final List<Datum> list;
    private final Communication communication;
    private final Resources resources;

    public interface Communication {
        void goToProfile(String follower_id);

        void followUser(String follower_id);
    }

    public RecyclerViewAdapter(Communication communication, Resources resources, List<Datum> list) {
        this.communication = communication;
        this.resources = resources;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggested_users_layout_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum provider = list.get(position);

        // A null avatar, or one whose text is empty, falls back to the bundled noavatar picture;
        // otherwise the avatar's text is appended to the thumbs path.
        if (provider.getAvatar() != null && !TextUtils.isEmpty(provider.getAvatar().toString())) {
            Picasso.get().load("https://app.example/api/uploads/avatars/thumbs/" + provider.getAvatar()).into(holder.image);
        } else {
            Picasso.get().load(R.drawable.noavatar).into(holder.image);
        }
        holder.name.setText(provider.getUserName());
        // Only the exact string "true" shows the badge; null or any other text hides it.
        holder.trusted.setVisibility("true".equals(provider.getTrusted()) ? View.VISIBLE : View.GONE);
        // A null distance makes parseDouble throw NullPointerException and a non-number throws
        // NumberFormatException, and both leave the text empty; "12.3456" is shown as "12.35"
        // followed by the KM string.
        try {
            holder.distance.setText(df.format(Double.parseDouble(provider.getDistance())) + " " + resources.getString(R.string.KM));
        } catch (NullPointerException | NumberFormatException e) {
            holder.distance.setText("");
        }
        // A null flag counts as not following.
        if (Boolean.TRUE.equals(provider.getFollowHim())) {
            holder.follow.setBackground(resources.getDrawable(R.drawable.unfollow_user_btn_background));
            holder.follow.setText(resources.getText(R.string.unfollow));
            holder.follow.setTextColor(resources.getColor(R.color.white));
        } else {
            holder.follow.setBackground(resources.getDrawable(R.drawable.follow_user_btn_background));
            holder.follow.setText(resources.getText(R.string.follow));
            holder.follow.setTextColor(resources.getColor(R.color.colorPrimary));
        }
        // The title is hidden and the row shown on every bind, so a recycled view always looks the
        // same.
        holder.title.setVisibility(View.GONE);
        holder.row.setVisibility(View.VISIBLE);

        holder.image.setOnClickListener(v -> communication.goToProfile(provider.getId()));
        holder.name.setOnClickListener(v -> communication.goToProfile(provider.getId()));
        holder.follow.setOnClickListener(v -> {
            // followUser receives the same id whether the row was following or not, and it is
            // called before the flag flips.
            communication.followUser(provider.getId());
            // The button flips at once, without waiting for the server.
            provider.setFollowHim(!Boolean.TRUE.equals(provider.getFollowHim()));
            // getAdapterPosition gives the row's current position rather than the position
            // captured when the row was bound.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    /**
     * Looks up a row's views once per inflated view, by the ids of suggested_users_layout_item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final LinearLayout row;
        public final ImageView image;
        public final TextView name;
        public final TextView distance;
        public final Button follow;
        public final ImageView trusted;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            row = itemView.findViewById(R.id.suggested_user_item_lyt);
            image = itemView.findViewById(R.id.suggested_user_item_img);
            name = itemView.findViewById(R.id.suggested_user_item_name);
            distance = itemView.findViewById(R.id.suggested_user_item_distence);
            follow = itemView.findViewById(R.id.suggested_user_item_follow_btn);
            trusted = itemView.findViewById(R.id.trusted);
        }
    }
}
