/*
 * Shows the offers made on an order as applicant rows, with name, avatar, offer text, relative
 * time, trusted badge, and call and chat buttons. The adapter holds the offer list, the mine flag
 * and the collaborators passed to its constructor. Each bind attaches click listeners built from
 * the ViewHolder and its offer. The holder's adapter field and the static getters let such code
 * reach the adapter's private collaborators. addItem appends one new offer and raises the
 * applicant count through the OrderContractor, while addDataToList appends a batch.
 */
package co.ixdevia.itop.ui.orders.OrderDetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.orders.details.listeners.OfferCallClickListener;
import app.orders.details.listeners.OfferChatClickListener;
import app.orders.details.listeners.OfferProfileClickListener;
import app.orders.details.listeners.OfferUserClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Order.OrderDetails.Offer;
import co.ixdevia.itop.ui.orders.OrderContractor;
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

    private List<Offer> list = new ArrayList<>();
    /**
     * When true, call and chat are hidden on every row. When false, they show on every row except
     * the signed-in user's own offer.
     */
    private boolean mine;
    private Context context;
    private Communicatior communicatior;
    private order_details_fragment.Communicator communicato_orderr;
    private OrderContractor orderContractor;
    private static DecimalFormat df = new DecimalFormat("#.##");

    /**
     * Static accessors to private fields, for code that holds an adapter reference, such as a
     * ViewHolder's adapter field, but cannot otherwise see these fields.
     */
    public static Communicatior getCommunicatior(RecyclerViewAdapter adapter) {
        return adapter.communicatior;
    }

    public static order_details_fragment.Communicator getCommunicatoOrderr(RecyclerViewAdapter adapter) {
        return adapter.communicato_orderr;
    }

    public static Context getContext(RecyclerViewAdapter adapter) {
        return adapter.context;
    }


    public RecyclerViewAdapter(Context c, Communicatior communicatior, List<Offer> list, boolean mine, order_details_fragment.Communicator communicato_orderr, OrderContractor orderContractor) {
        this.communicatior = communicatior;
        // The given list is stored as is, so the appends below also change the caller's list.
        this.list = list;
        this.context = c;
        this.mine = mine;
        this.communicato_orderr = communicato_orderr;
        this.orderContractor = orderContractor;
    }

    public void addDataToList(List<Offer> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }


    public void addItem(Offer offer) {
        // The count grows with the list, one per added offer. addDataToList leaves it unchanged.
        orderContractor.increaseApplicantsCount();
        list.add(offer);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.applicants_item_layout, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter to the click listeners, which are built from this holder
         * and the offer.
         */
        public final RecyclerViewAdapter adapter = RecyclerViewAdapter.this;
        @BindView(R.id.user_img)
        public ImageView user_img;
        @BindView(R.id.order_details)
        public TextView order_details;
        @BindView(R.id.user_name)
        public TextView user_name;
        @BindView(R.id.order_time)
        public TextView order_time;
        @BindView(R.id.call)
        public ImageView call;
        @BindView(R.id.chat)
        public ImageView chat;
        @BindView(R.id.trusted)
        public ImageView trusted;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(Offer offer) {
            // Rows are recycled, so call and chat are shown first and then hidden where they do
            // not apply.
            call.setVisibility(View.VISIBLE);
            chat.setVisibility(View.VISIBLE);
            if (mine) {
                call.setVisibility(View.GONE);
                chat.setVisibility(View.GONE);
            }
            // The current user is read from UserData on every bind and compared by id. Call and
            // chat are hidden on the user's own offer whatever mine says.
            if (offer.getUserId().equals(UserData.RetrieveUserData(context).getId())) {
                call.setVisibility(View.GONE);
                chat.setVisibility(View.GONE);
            }
            if (offer.getTrusted().equals("true"))
                trusted.setVisibility(View.VISIBLE);
            else
                trusted.setVisibility(View.GONE);
            user_name.setText(offer.getUserName());
            String lang = Utilities.getLang(context);
            PrettyTime prettyTime = new PrettyTime(new Locale(lang));
            // kk is the 1-24 hour field. If parsing fails, the row keeps its previous time text.
            SimpleDateFormat original = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

            try {
                Date date = original.parse(offer.getDateAdded());
                order_time.setText(prettyTime.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            order_details.setText(offer.getOfferDetails());
            // A null or empty avatar loads the noavatar drawable instead of a remote thumbnail.
            if (offer.getAvatar() == null || TextUtils.isEmpty(offer.getAvatar())) {
                Picasso.get().load(R.drawable.noavatar).into(user_img);
            } else {
                Picasso.get().load("https://service.example/api/uploads/avatars/thumbs/" + offer.getAvatar()).into(user_img);
            }

            // New listeners are set on every bind, so a recycled row's views act on its current
            // offer and not on the one it showed before.
            call.setOnClickListener(new OfferCallClickListener(this, offer));
            chat.setOnClickListener(new OfferChatClickListener(this, offer));
            user_name.setOnClickListener(new OfferUserClickListener(this, offer));
            user_img.setOnClickListener(new OfferProfileClickListener(this, offer));

        }
    }


    /**
     * Callback taking a user id. The adapter only stores it and hands it out through
     * getCommunicatior.
     */
    public interface Communicatior {
        void call(String userID);
    }
}
