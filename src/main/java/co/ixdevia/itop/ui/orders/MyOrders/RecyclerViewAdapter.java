/*
 * Lists order summaries as rows and reports row taps to a Communication listener. The adapter
 * keeps the list it is given, so appends and removals change that list directly and then redraw
 * every row with notifyDataSetChanged. Each row holder binds its views once and, in setData, fills
 * in the title, relative time, applicant count and service image.
 */
package co.ixdevia.itop.ui.orders.MyOrders;

import android.content.Context;
import android.content.res.Resources;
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

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    public Context context;
    /**
     * Replaced by the constructor argument; rows index into this list, so it must not change
     * without a notify call.
     */
    public List<Datum> datums = new ArrayList<>();

    public Communication communication;
    private static DecimalFormat df = new DecimalFormat("#.##");

    /**
     * Implemented by the owning screen to receive the tapped order.
     */
    public interface Communication {
        void select(Datum datum);
    }

    public RecyclerViewAdapter(Context context, Communication communication, Resources resources, List<Datum> datums) {
        this.datums = datums;
        this.context = context;
        this.communication = communication;
    }

    @Override
    public int getItemCount() {
        return datums.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_order_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        viewHolder.setData(datums.get(i));
    }

    /**
     * Appends after the existing rows in the given order; duplicates are not filtered.
     */
    public void addDataToList(List<Datum> suggestedProducts) {
        this.datums.addAll(suggestedProducts);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the given order. An order not in the list leaves the list
     * unchanged but still redraws.
     */
    public void deleteOrder(Datum datum) {
        this.datums.remove(datum);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_title)
        public TextView order_title;
        @BindView(R.id.order_img)
        public ImageView order_img;
        @BindView(R.id.order_time)
        public TextView order_time;
        @BindView(R.id.applicants_txt)
        public TextView applicants_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener reads the holder's position at tap time, so it picks the right order
            // even after rows shift.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    communication.select(datums.get(getPosition()));
                }
            });
        }

        public void setData(Datum datum) {
            order_title.setText(datum.getOrderTitle());
            // PrettyTime phrases the gap between the order date and now in the app's language.
            PrettyTime p = new PrettyTime(new Locale(Utilities.getLang(context)));
            Date date = null;
            try {
                // The date must match yyyy-MM-dd kk:mm:ss, where kk is a 1–24 hour field. If
                // parsing fails, order_time keeps its previous text, which may belong to a
                // recycled row.
                date = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(datum.getDateAdded());
                order_time.setText(p.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Shows the apply label, a space, then the offer count.
            applicants_txt.setText(context.getResources().getString(R.string.apply) +" "+ datum.getOffersCount());

            // The image path is a fixed base followed by the order's service image name; Picasso
            // loads it asynchronously into the row.
            Picasso.get().load("https://app.example/api/uploads/services/" + datum.getSerImage()).into(order_img);

        }

    }
}
