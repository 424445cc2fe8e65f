/*
 * Feeds a list of transactions to a RecyclerView, one row per entry. onCreateViewHolder builds the
 * search_place_item row view via JsonHelper.inflate and wraps it in a ViewHolder that binds its
 * text view. onBindViewHolder then passes the transaction at that position to setData.
 */
package co.ixdevia.itop.ui.main.settings.Balance;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.MoneyTransaction.Transaction;

import app.common.helpers.JsonHelper;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * Held as given; getItemCount reads its size, so it must not be null.
     */
    public List<Transaction> transactions;

    public RecyclerViewAdapter(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(transactions.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = JsonHelper.inflate(parent, R.layout.search_place_item, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.place_name_txt)
        public TextView place_name_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(Transaction transaction) {
            // Logs the transaction type at error level under the tag setData. The row then shows
            // only the message text.
            Log.e("setData", transaction.getType());
            place_name_txt.setText(transaction.getMessage());

        }
    }
}
