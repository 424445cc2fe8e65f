/*
 * RecyclerView adapter that shows one row per page Datum, each row holding only the page's title.
 * onCreateViewHolder builds a row from all_pages_list_item, the holder binds its TextView with
 * ButterKnife and attaches a click listener, and onBindViewHolder writes the title of the item at
 * that position. The AllPageCommunicator passed in is kept for page selection; it and the list are
 * reachable from outside through the static getters.
 */
package co.ixdevia.itop.ui.main.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.settings.listeners.AllPagesItemClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.AllPages.AllPages.Datum;

import app.common.helpers.JsonHelper;

import java.util.List;

public class AllPagesAdapter extends RecyclerView.Adapter<AllPagesAdapter.ViewHolder> {
    private List<Datum> list;
    private AllPageCommunicator allPageCommunicator;

    public static List<Datum> getList(AllPagesAdapter adapter) {
        return adapter.list;
    }

    public static AllPageCommunicator getAllPageCommunicator(AllPagesAdapter adapter) {
        return adapter.allPageCommunicator;
    }

    public interface AllPageCommunicator {
        void gotoDetails(String page_id,String title);
    }

    public AllPagesAdapter(AllPageCommunicator allPageCommunicator, List<Datum> list) {
        this.list = list;
        this.allPageCommunicator = allPageCommunicator;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes list directly, and getItemCount reports list.size(), so both rely on a
        // non-null list that matches what RecyclerView was last told.
        holder.setData(list.get(position));
    }

    @NonNull
    @Override
    public AllPagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = JsonHelper.inflate(parent, R.layout.all_pages_list_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public handle on the enclosing adapter instance, available to anything that is given
         * this holder.
         */
        public final AllPagesAdapter adapter = AllPagesAdapter.this;
        @BindView(R.id.text)
        public TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Each row gets its click listener once, at creation, with this holder passed in;
            // rebinding through setData only changes the text.
            itemView.setOnClickListener(new AllPagesItemClickListener(this));
        }
        public void setData(Datum datum) {
            text.setText(datum.getTitle());
        }
    }
}
