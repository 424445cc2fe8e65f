package co.ixdevia.itop.ui.main.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.shop.ShopItemClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private List<ServiceField> list;

    public static List<ServiceField> getItems(RecyclerViewAdapter adapter) {
        return adapter.list;
    }

    public Communication communicator;
    private Context context;

    public RecyclerViewAdapter(Communication communicator, List<ServiceField> list) {
        this.list = list;
        this.communicator = communicator;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        Glide.with(context)
                .load("https://shop-app.example/api/uploads/services/" + list.get(position).getSerImage())
                .placeholder(R.drawable.loader)
                .error(R.drawable.thumb_not_available).into(holder.service_item_img);

        holder.service_item_text.setText(list.get(position).getSerName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_layout_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerViewAdapter adapter = RecyclerViewAdapter.this;
        @BindView(R.id.service_item_img)
        public ImageView service_item_img;
        @BindView(R.id.service_item_text)
        public TextView service_item_text;


        public ViewHolder(@NonNull View v) {
            super(v);

            ButterKnife.bind(this, itemView);
            // Handle item click

            v.setOnClickListener(new ShopItemClickListener(this));

        }
    }

    public interface Communication {
        void getSelectedItem(ServiceField item);
    }
}
