/*
 * Shows service fields as rows with an image, a name and a direction arrow, and hands the tapped
 * row's item to the hosting context. The constructor casts that context to Communication, so the
 * host must implement it. ChooseField is such a host, and it opens sub-categories or returns the
 * choice.
 */
package co.ixdevia.itop.ui.auth.ChooseService;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.utilities.Utilities;

import com.squareup.picasso.Picasso;

import app.common.helpers.JsonHelper;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    public Context context;
    public List<ServiceField> items;
    public Communication communication;

    public RecyclerViewAdapter(Context context, List<ServiceField> items) {
        this.context = context;
        this.items = items;
        // Throws ClassCastException at construction if the context does not implement
        // Communication.
        communication = (Communication) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = JsonHelper.inflate(parent, R.layout.choose_services_layout_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_item_img)
        public ImageView home_item_img;
        @BindView(R.id.home_item_title)
        public TextView home_item_title;
        @BindView(R.id.home_item_direction)
        public ImageView home_item_direction;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // For Arabic the arrow becomes the left-pointing icon. The language is read once, when
            // the holder is built.
            if (Utilities.getLang(context).equals("ar"))
                home_item_direction.setImageResource(R.drawable.ic_arrow_left_grey);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is resolved from the holder's position at tap time, so a recycled
                    // holder reports the row it currently shows.
                    communication.getSelectedItem(items.get(getPosition()));
                }
            });
        }

        public void setData(ServiceField serviceField) {
            // The image name is appended to a fixed uploads path, and Picasso loads that address
            // asynchronously into the row's image view.
            String imageUrl = JsonHelper.newStringBuilder("https://service.example/api/uploads/services/").append(serviceField.getSerImage()).toString();
            Picasso.get().load(imageUrl).into(home_item_img);
            home_item_title.setText(serviceField.getSerName());
        }
    }

    public interface Communication {
        void getSelectedItem(ServiceField item);
    }
}
