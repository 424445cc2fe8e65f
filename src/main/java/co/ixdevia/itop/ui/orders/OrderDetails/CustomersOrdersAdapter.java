/*
 * Shows a list of order rows, each with the customer's name, avatar, order title, time since it
 * was added, trusted badge and distance. Rows are inflated from customer_order_item and filled by
 * ViewHolder.setData. A row tap passes that row's Datum to the Communication from the MyOrders
 * package given to the constructor. addDataToList appends a later page and redraws every row.
 */
package co.ixdevia.itop.ui.orders.OrderDetails;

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

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Order.MyOrders.Datum;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class CustomersOrdersAdapter extends RecyclerView.Adapter<CustomersOrdersAdapter.ViewHolder> {

    private List<Datum> list = new ArrayList<>();
    private Context context;
    private co.ixdevia.itop.ui.orders.MyOrders.RecyclerViewAdapter.Communication communication;

    public CustomersOrdersAdapter(Context context, List<Datum> list,
            co.ixdevia.itop.ui.orders.MyOrders.RecyclerViewAdapter.Communication communication) {
        this.context = context;
        // The caller's list is kept by reference, so addDataToList adds into that same list.
        this.list = list;
        this.communication = communication;
    }

    public void addDataToList(List<Datum> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position));
        // The position is captured at bind time, and the Datum is looked up from the list only
        // when the tap happens.
        holder.itemView.setOnClickListener(v -> communication.select(list.get(position)));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_order_item, parent, false);
        return new ViewHolder(view);
    }

    // Rounds the value up to the given number of decimal places.
    public static double aroundUp(double value, int decimalPoints) {
        // Example with 2 places: d is 100, 2.341 becomes 234.1, which ceils to 235, giving 2.35.
        // Rounding goes toward positive infinity, so -2.349 gives -2.34. The int cast caps d at
        // Integer.MAX_VALUE for 10 or more places.
        double d = ((int) Math.pow(10, decimalPoints));
        value = value * d;
        value = Math.ceil(value);
        return value / d;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_title)
        public TextView order_title;
        @BindView(R.id.order_img)
        public CircleImageView order_img;
        @BindView(R.id.order_time)
        public TextView order_time;
        @BindView(R.id.service_type)
        public TextView service_type;

        @BindView(R.id.distance)
        public TextView distance;

        @BindView(R.id.trusted)
        public ImageView trusted;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(Datum datum) {

            // The trusted flag arrives as the string "true", and any other value hides the badge.
            // Visibility is set both ways because rows are recycled.
            if (datum.getTrusted().equals("true"))
                trusted.setVisibility(View.VISIBLE);
            else
                trusted.setVisibility(View.GONE);


            order_title.setText(datum.getUser_name());

            String lang = Utilities.getLang(context);
            PrettyTime prettyTime = new PrettyTime(new Locale(lang));
            // kk is the 1-24 hour field. The parsed date is turned into relative text in the app
            // language. If parsing fails, order_time keeps whatever text the recycled row had.
            SimpleDateFormat original = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

            try {
                Date date = original.parse(datum.getDateAdded());
                order_time.setText(prettyTime.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            service_type.setText(datum.getOrderTitle());
            // The distance arrives as a string and is rounded up to two decimals before the km
            // unit is added. A null or non-numeric distance clears the text.
            try {
                distance.setText(aroundUp(Double.parseDouble(datum.getDistance()), 2) + " " + context.getString(R.string.km));
            } catch (NullPointerException | NumberFormatException e) {
                distance.setText("");
            }

            // Glide shows the loader drawable while the avatar loads, and noavatar if loading
            // fails.
            Glide.with(context)
                    .load("https://service.example/api/uploads/avatars/thumbs/" + datum.getAvatar())
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(order_img);
        }
    }

    public interface Communication {
        public void select(Datum datum);
    }
}
