/*
 * Adapter that shows a list of services as image-and-label cells, each a third of the parent's
 * width. onCreateViewHolder inflates and sizes the cell, and its ViewHolder binds the two views.
 * onBindViewHolder then fills in the image and name for a position and sends taps back to the
 * Communication callback given at construction.
 */
package co.ixdevia.itop.ui.main.services;

import android.view.LayoutInflater;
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

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>{

    private List<ServiceField> list;
    private Communication communication;
    /**
     * Base location placed in front of each item's image name to form the address Picasso loads.
     */
    private static final String location="https://media.example/api/uploads/services/";


    public interface Communication{
        void getSelectedItem(ServiceField serviceField);
    }


    public RecyclerViewAdapter(Communication communication,List<ServiceField> list){
        this.list = list;
        this.communication=communication;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapter.ViewHolder holder,final int position) {

        // Picasso loads asynchronously into the recycled ImageView, so the picture may appear
        // after the name.
        Picasso.get().load(location+list.get(position).getSerImage()).into(holder.service_item_img);
        holder.service_item_text.setText(list.get(position).getSerName());

        // The lambda reads the list at the position captured during this bind, so a tap reports
        // that entry.
        holder.itemView.setOnClickListener(v->communication.getSelectedItem(list.get(position)));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_layout_item, parent, false);
        // Used as the item width: a 900 px wide parent gives 300 px cells, matching the
        // three-column grid set by ServicesFragment.
        int height = parent.getMeasuredWidth() / 3;
        viewItem.setLayoutParams(new RecyclerView.LayoutParams(height, RecyclerView.LayoutParams.WRAP_CONTENT));
        viewItem.setPadding(0,10,0,20);

        return new ViewHolder(viewItem);
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.service_item_img)
        public ImageView service_item_img;
        @BindView(R.id.service_item_text)
        public TextView service_item_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
