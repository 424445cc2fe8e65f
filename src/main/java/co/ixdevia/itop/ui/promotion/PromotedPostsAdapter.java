/*
 * Shows the user's promoted posts as rows with an HTML-rendered description, the date added and a
 * status label. Status codes "0", "1" and "2" map to pending, active and canceled text, and
 * canceled is also colored red. A row tap passes the item's id to the posts view so it can open
 * the details. The list can be grown page by page with addDataToList and emptied with clear.
 */
package co.ixdevia.itop.ui.promotion;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.PromotedPosts.Datum;

import app.common.helpers.JsonHelper;

import java.util.List;

public class PromotedPostsAdapter extends RecyclerView.Adapter<PromotedPostsAdapter.ViewHolder> {
    private List<Datum> list;
    private Context context;
    private PromotionContractor.PromotedPostsView view;

    public PromotedPostsAdapter(List<Datum> list, Context context, PromotionContractor.PromotedPostsView view) {
        this.list = list;
        this.context = context;
        this.view = view;
    }

    @NonNull
    @Override
    public PromotedPostsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = JsonHelper.inflate(parent,R.layout.promoted_post_item,parent,false);
        return new PromotedPostsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.description.setText(Html.fromHtml(list.get(position).getDescription()));
        holder.dateAdded.setText(list.get(position).getDateAdded());
        // Only the canceled case changes the label color; the other two cases set text alone.
        switch (list.get(position).getStatus()){
            case "0":
                holder.status.setText(R.string.pending);
                break;
            case "1":
                holder.status.setText(R.string.active_promotion);
                break;
            case "2":
                holder.status.setText(R.string.canceled_promotion);
                JsonHelper.setColor(context,R.color.red,holder.status);
                break;
        }
        // The click goes through the posts view rather than being handled here, so the adapter
        // itself does no navigation.
        holder.itemView.setOnClickListener(view -> this.view.navigateToDetails(list.get(position).getId()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView description, status, dateAdded;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.content);
            status = itemView.findViewById(R.id.desc);
            dateAdded = itemView.findViewById(R.id.time);
        }
    }
    // To add posts

    public void addDataToList(List<Datum> datum) {
        // Appends to the held list itself, which is the list first passed to the constructor, then
        // redraws all rows.
        list.addAll(datum);
        notifyDataSetChanged();
    }

    public void clear() {
        // The count is read before clearing, because after clear it would be zero and the removal
        // range would be empty.
        int size = getItemCount();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }
}
