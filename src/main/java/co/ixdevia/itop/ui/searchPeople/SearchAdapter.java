/*
 * Shows people search results as rows in a RecyclerView, keeping them in an in-memory list that
 * callers append pages to or clear. Each row shows an avatar loaded with Glide, a trusted badge,
 * the name and a distance in kilometres, while the title and follow button are hidden. Tapping the
 * avatar or the name hands the row's id to the Communication passed in at construction. The
 * context is taken from the parent in onCreateViewHolder and is then used by onBindViewHolder for
 * image loading.
 */
package co.ixdevia.itop.ui.searchPeople;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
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

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.SearchPeople.Datum;
import co.ixdevia.itop.ui.providersWithService.RecyclerViewAdapter;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private List<Datum> list = new ArrayList<>();
    private static final String TAG = "RecyclerViewAdapter";
    private Context context;
    private RecyclerViewAdapter.Communication communication;
    /**
     * Formats distances with at most two decimals and no trailing zeros, so "3.14159" becomes
     * "3.14" and "5.0" becomes "5"; one instance is shared by all adapters.
     */
    private static DecimalFormat df = new DecimalFormat("#.##");
    private Resources resource;

    public SearchAdapter(RecyclerViewAdapter.Communication communication, Resources resouce) {
        this.communication = communication;
        this.resource = resouce;
    }

    /**
     * Appends rather than replaces, so pages accumulate until clear is called, and the whole list
     * is redrawn after each call.
     */
    public void addDataToList(List<Datum> datum) {
        list.addAll(datum);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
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
        // The base class returns 0 for every position, so all rows share one layout and
        // onCreateViewHolder ignores viewType.
        return super.getItemViewType(position);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Glide.with(context).load("https://app.example/api/uploads/avatars/thumbs/" + list.get(position).getAvatar()).placeholder(R.drawable.loader).error(R.drawable.noavatar)
                .into(holder.suggested_user_item_img);
        // Only the exact string "true" shows the badge; any other value hides it.
        if (list.get(position).getTrusted().equals("true")) {

            holder.trusted.setVisibility(View.VISIBLE);
        } else {
            holder.trusted.setVisibility(View.GONE);
        }
        holder.suggested_user_item_name.setText(list.get(position).getUserName());
        // A null or non-numeric distance is caught and the distance text is cleared.
        try {

            // A distance of "2.50" is shown as "2.5", followed by a space and the localized KM
            // string.
            holder.suggested_user_item_distence.setText(df.format(Double.parseDouble(list.get(position).getDistance())) + " " + resource.getString(R.string.KM));
        } catch (NullPointerException | NumberFormatException e) {
            holder.suggested_user_item_distence.setText("");
            Log.d(TAG, "onBindViewHolder: " + e.getLocalizedMessage());
        }
        // Visibility is set on every bind because holders are recycled, so no row keeps a state
        // left by an earlier one.
        holder.title.setVisibility(View.GONE);
        holder.suggested_user_item_lyt.setVisibility(View.VISIBLE);

        holder.suggested_user_item_follow_btn.setVisibility(View.GONE);

        holder.suggested_user_item_img.setOnClickListener(v -> {

            communication.goToProfile(list.get(position).getId());
        });
        holder.suggested_user_item_name.setOnClickListener(v -> {

            communication.goToProfile(list.get(position).getId());
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The stored context is what Glide uses in onBindViewHolder, so binding relies on a holder
        // having been created first, which RecyclerView always does before binding.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggested_users_layout_item, parent, false);
        SearchAdapter.ViewHolder viewHolder = new SearchAdapter.ViewHolder(v);
        return viewHolder;
    }

    public interface Communication {
        void goToProfile(String follower_id);

        void followUser(String follower_id);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.trusted)
        public ImageView trusted;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
