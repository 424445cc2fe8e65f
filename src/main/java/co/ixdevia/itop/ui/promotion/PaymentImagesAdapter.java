/*
 * Shows each payment method of a list as an image in a RecyclerView row. Rows are inflated from
 * the payment image layout. Each bind builds the image address by appending the item's image value
 * to a fixed uploads path and hands it to Glide, which shows a loader while loading and a fallback
 * thumbnail on error. The list is held by reference, so the row count follows its current size.
 */
package co.ixdevia.itop.ui.promotion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.PaymentWays.Datum;

import com.bumptech.glide.Glide;

import app.common.helpers.JsonHelper;

import java.util.List;

public class PaymentImagesAdapter extends RecyclerView.Adapter<PaymentImagesAdapter.ViewHolder> {
    private List<Datum> list;
    private Context context;

    public PaymentImagesAdapter(Context context, List<Datum> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PaymentImagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = JsonHelper.inflate(parent,R.layout.payment_img,parent,false);
        return new PaymentImagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentImagesAdapter.ViewHolder holder, int position) {
        Glide.with(context)
                .load(JsonHelper.newBuilder("https://promo-app.example/api/uploads/payment_ways/").append(list.get(position).getImage()).toString())
                .placeholder(R.drawable.loader)
                .error(R.drawable.thumb_not_available)
                .into(holder.paymentImage);
    }

    @Override
    public int getItemCount() {
        // The size is read from the held list on each call, so whoever changes that list must
        // notify the adapter afterwards.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView paymentImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            paymentImage = itemView.findViewById(R.id.payment_img);
        }
    }
}
