/*
 * Feeds a RecyclerView with suggested-user rows from a list that is stored as given and shared
 * with the caller. Each row shows in one of two ways. An item with an empty id is a section header
 * that shows only its user name as a title. Any other item shows an avatar, a name, a distance in
 * km and a follow button. Tapping follow reports the id through Communication, flips the item's
 * local followHim flag and redraws every row. Tapping the avatar or the name opens that user's
 * profile through the HomePostsFragment.Communicator.
 */
package co.ixdevia.itop.ui.suggestedUsers;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.SuggestedUsers.SuggestionsList;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * Shared by all adapters; it prints at most two decimals and drops trailing zeros, so 7.126
     * becomes "7.13" and 7.0 becomes "7".
     */
    private static DecimalFormat df = new DecimalFormat("#.##");
    public List<SuggestionsList> suggestions;
    public Communication communication;
    public Resources resources;

    /**
     * Static accessor that the inner ViewHolder uses in navigateProfile to reach this adapter's
     * private communicator.
     */
    public static HomePostsFragment.Communicator getCommunicator(RecyclerViewAdapter suggestionsAdapter) {
        return suggestionsAdapter.communicator;
    }

    private HomePostsFragment.Communicator communicator;

    public RecyclerViewAdapter(Communication communication, Resources resources, List<SuggestionsList> suggestions, HomePostsFragment.Communicator communicator) {
        this.suggestions = suggestions;
        this.communication = communication;
        this.resources = resources;
        this.communicator = communicator;
    }

    /**
     * Appends to the same list object that was passed to the constructor, so the caller's list
     * grows too, and then redraws all rows.
     */
    public void addDataToList(List<SuggestionsList> data) {
        suggestions.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(suggestions.get(position));
    }

    @NonNull
    @Override

    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggested_users_layout_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * An inner, non-static class, so each holder reads the adapter's suggestions, resources and
     * communication directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.suggested_user_item_lyt)
        public LinearLayout suggested_user_item_lyt;
        @BindView(R.id.suggested_user_item_img)
        public ImageView suggested_user_item_img;
        @BindView(R.id.suggested_user_item_name)
        public TextView suggested_user_item_name;
        @BindView(R.id.suggested_user_item_distence)
        public TextView suggested_user_item_distence;
        @BindView(R.id.suggested_user_item_follow_btn)
        public Button suggested_user_item_follow_btn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(SuggestionsList suggestionsList) {
            // An empty id marks a header item. Its user name becomes the title and the user layout
            // is hidden.
            if (suggestionsList.getId().equals("")) {
                title.setText(suggestionsList.getUserName());
                title.setVisibility(View.VISIBLE);
                suggested_user_item_lyt.setVisibility(View.GONE);
            } else {
                // A non-empty avatar value is appended to the thumbnail path and loaded by
                // Picasso; otherwise the bundled noavatar drawable is shown.
                if (suggestionsList.getAvatar() != null && !TextUtils.isEmpty(suggestionsList.getAvatar().toString())) {
                    Picasso.get().load(new StringBuilder("https://app.example/api/uploads/avatars/thumbs/").append(suggestionsList.getAvatar()).toString()).into(suggested_user_item_img);
                } else {
                    Picasso.get().load(R.drawable.noavatar).into(suggested_user_item_img);
                }
                suggested_user_item_name.setText(suggestionsList.getUserName());
                // For example, a distance of "7.126" shows as "7.13" followed by the KM string.
                try {
                    // A null or non-numeric distance is caught and the distance text is cleared.
                    suggested_user_item_distence.setText(getDecimalFormat().format(Double.parseDouble(suggestionsList.getDistance())) + " " + resources.getString(R.string.KM));
                } catch (NullPointerException | NumberFormatException ignored) {
                    suggested_user_item_distence.setText("");
                }
                // A null flag leaves the button's look as it was from the item this recycled
                // holder showed last.
                if (suggestionsList.getFollowHim() != null) {
                    if (suggestionsList.getFollowHim()) {
                        suggested_user_item_follow_btn.setBackground(resources.getDrawable(R.drawable.unfollow_user_btn_background));
                        suggested_user_item_follow_btn.setText(resources.getText(R.string.unfollow));
                        suggested_user_item_follow_btn.setTextColor(resources.getColor(R.color.white));
                    } else {
                        suggested_user_item_follow_btn.setBackground(resources.getDrawable(R.drawable.follow_user_btn_background));
                        suggested_user_item_follow_btn.setText(resources.getText(R.string.follow));
                        suggested_user_item_follow_btn.setTextColor(resources.getColor(R.color.colorPrimary));
                    }
                }
                // Both visibilities are set on every bind because one holder can be reused for
                // headers and for user rows.
                title.setVisibility(View.GONE);
                suggested_user_item_lyt.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The position is read at click time. A true flag becomes false, and a false or null flag
         * becomes true. notifyDataSetChanged then makes setData restyle the button from the new
         * flag.
         */
        @OnClick(R.id.suggested_user_item_follow_btn)
        public void suggested_user_item_follow_btn() {
            //follow
            communication.followUser(suggestions.get(getPosition()).getId());
            // Boolean.TRUE.equals treats a null flag as not followed.
            if (Boolean.TRUE.equals(suggestions.get(getPosition()).getFollowHim())) {
                suggestions.get(getPosition()).setFollowHim(false);
            } else {
                suggestions.get(getPosition()).setFollowHim(true);
            }
            notifyDataSetChanged();
        }

        /**
         * Bound to both the avatar image and the name, so tapping either one opens the same
         * profile.
         */
        @OnClick({R.id.suggested_user_item_img, R.id.suggested_user_item_name})
        public void navigateProfile() {
            getCommunicator(RecyclerViewAdapter.this).goToProfile(suggestions.get(getPosition()).getId());
        }
    }

    /**
     * Implemented by the host, which carries out the follow request for the given user id.
     */
    public interface Communication {
        void followUser(String id);
    }

    public static DecimalFormat getDecimalFormat() {
        return df;
    }
}
