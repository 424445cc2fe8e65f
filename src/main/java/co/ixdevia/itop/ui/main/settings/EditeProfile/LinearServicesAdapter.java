/*
 * Backs both the top-level and the sub-service lists. Each row shows a service's name and an image
 * loaded from a fixed upload path plus the item's image name. A tap on an item whose parent count
 * is "0" hands it to the edit form and pops back; any other item asks the edit form to open its
 * children. The constructor used decides which list fragment is set; the other stays null.
 */
package co.ixdevia.itop.ui.main.settings.EditeProfile;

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

import com.squareup.picasso.Picasso;

import app.common.helpers.JsonHelper;

import java.util.List;

public class LinearServicesAdapter extends RecyclerView.Adapter<LinearServicesAdapter.ViewHolder> {
    private LinearService linearService;
    private LinearSubServiceFragment linearSubServiceFragment;
    private List<ServiceField> list;
    private EditProfileFragment edite_profile_fragment;


    /**
     * Used by the top-level list; linearSubServiceFragment stays null.
     */
    public LinearServicesAdapter(EditProfileFragment edite_profile_fragment, List<ServiceField> list, LinearService linearService) {
        this.list = list;
        this.edite_profile_fragment = edite_profile_fragment;
        this.linearService = linearService;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image name is appended to the fixed upload path, and Picasso loads the result into
        // the row's image view in the background.
        Picasso.get().load(JsonHelper.newStringBuilder("https://services.example/api/uploads/services/").append(list.get(position).getSerImage()).toString()).into(holder.service_item_img);
        holder.service_item_text.setText(list.get(position).getSerName());
        holder.itemView.setOnClickListener(view -> {
            if (list.get(position).getParentCount().equals("0")) {
                edite_profile_fragment.passService(list.get(position));
                // A parent of "0" marks a top-level choice, so one pop is enough. Any other parent
                // means the choice came from a sub-service list, whose goBack pops two entries.
                if (list.get(position).getParent().equals("0")) {
                    linearService.goBack();
                } else {
                    linearSubServiceFragment.goBack();
                }
            } else {
                // The edit form is asked to open the sub-service list for this item's id.
                edite_profile_fragment.subService(list.get(position).getId());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = JsonHelper.inflate(parent, R.layout.service_item, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_item_text)
        public TextView service_item_text;
        @BindView(R.id.service_item_img)
        public ImageView service_item_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used by the sub-service list; linearService stays null.
     */
    public LinearServicesAdapter(EditProfileFragment edite_profile_fragment, List<ServiceField> list, LinearSubServiceFragment linearSubServiceFragment) {
        this.list = list;
        this.edite_profile_fragment = edite_profile_fragment;
        this.linearSubServiceFragment = linearSubServiceFragment;
    }
}
