/*
 * Lists payment methods as radio buttons and keeps a single choice across all rows. The adapter
 * holds the chosen position, and each bind checks a button only when its position matches. A tap
 * on either the row or the button stores the position, redraws every row so the previous choice is
 * unchecked, and passes the chosen item to the setup view.
 */
package co.ixdevia.itop.ui.promotion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.PaymentWays.Datum;

import app.common.helpers.JsonHelper;

import java.util.List;

public class PaymentNamesAdapter extends RecyclerView.Adapter<PaymentNamesAdapter.ViewHolder> {
    private List<Datum> list;
    /**
     * -1 matches no position, so no button is checked until the first tap.
     */
    public int mSelectedItem = -1;
    private PromotionContractor.setupView setupView;

    public PaymentNamesAdapter(List<Datum> list, PromotionContractor.setupView setupView) {
        this.list = list;
        this.setupView = setupView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = JsonHelper.inflate(parent,R.layout.payment_name,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.paymentName.setText(list.get(position).getTitle());
        // The check state is set on every bind because holders are reused; without it a recycled
        // row could keep the check of a different item.
        holder.paymentName.setChecked(position == mSelectedItem);
        holder.itemView.setOnClickListener(view -> {
            mSelectedItem = position;
            notifyDataSetChanged();
            setupView.setSelectedMethod(list.get(position));
        });
        // The button gets its own listener because it takes its own clicks; both listeners run the
        // same three steps with the position captured at bind time.
        holder.paymentName.setOnClickListener(view -> {
            mSelectedItem = position;
            notifyDataSetChanged();
            setupView.setSelectedMethod(list.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton paymentName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            paymentName = itemView.findViewById(R.id.paymnet_name);
        }
    }
}
