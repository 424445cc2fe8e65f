/*
 * Turns a list of Datum records into rows of a member list, one inflated report_member_layout_item
 * per record. The adapter keeps the list reference it is given and grows it through addToList.
 * Each bound holder keeps its current Datum and fills the name, relative date, avatar and a
 * trusted badge from it. Row clicks are handed to a ReportMemberProfileClickListener built around
 * the holder.
 */
package co.ixdevia.itop.ui.reportMemberList;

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

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.ReportMemberList.Datum;
import co.ixdevia.itop.utilities.Utilities;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

import reportmember.ReportMemberProfileClickListener;

public class ReportMemberListAdapter extends RecyclerView.Adapter<ReportMemberListAdapter.viewHolder> {
    public List<Datum> items;
    public Context context;
    public RepotMemberCommunicator communicator;

    public ReportMemberListAdapter(Context context, List<Datum> items, RepotMemberCommunicator communicator) {
        this.items = items;
        this.context = context;
        this.communicator = communicator;
    }

    /**
     * Appends to the same list object that was passed to the constructor, then redraws all rows
     * rather than only the new ones.
     */
    public void addToList(List<Datum> list) {
        items.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReportMemberListAdapter.viewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @NonNull
    @Override
    public ReportMemberListAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_member_layout_item, parent, false);
        return new viewHolder(view);
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter to code that holds only the holder.
         */
        public final ReportMemberListAdapter adapter = ReportMemberListAdapter.this;
        public Datum datum;
        @BindView(R.id.name_txt) public TextView name_txt;
        @BindView(R.id.date_text) public TextView date_text;
        @BindView(R.id.user_img) public ImageView user_img;
        @BindView(R.id.trusted) public ImageView trusted;



        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new ReportMemberProfileClickListener(this));
        }

        /**
         * Runs on every bind, including when a recycled holder is reused, so each view is set
         * again from the new datum.
         */
        public void setData(Datum datum) {
            this.datum = datum;
            try {
                // Only the exact string "true" shows the badge and any other value hides it; a
                // null flag throws NullPointerException, which is caught so the badge is hidden
                // then too.
                if (datum.getTrusted().equals("true"))
                    trusted.setVisibility(View.VISIBLE);
                else
                    trusted.setVisibility(View.GONE);
            }catch (NullPointerException exception){
                trusted.setVisibility(View.GONE);
            }


            // A non-empty avatar name is appended to the fixed thumbnail base URL; a null or empty
            // one loads the bundled noavatar drawable instead.
            if (datum.getAvatar() != null && !TextUtils.isEmpty(datum.getAvatar())) {
                StringBuilder img = new StringBuilder("https://app.example/api/uploads/avatars/thumbs/");
                img.append(datum.getAvatar());
                Picasso.get().load(img.toString()).into(user_img);
            } else {
                Picasso.get().load(R.drawable.noavatar).into(user_img);
            }
            name_txt.setText(datum.getUserName());
            // The relative time is worded in the locale built from the language code that
            // Utilities.getLang returns.
            PrettyTime p = new PrettyTime(new Locale(Utilities.getLang(context)));
            Date mydate = null;
            try {
                // The pattern uses kk, an hour counted from 1 to 24; if parsing fails, the stack
                // trace is printed and date_text keeps its previous text.
                mydate = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(datum.getDateAdded());
                date_text.setText(p.format(mydate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Callback through which a chosen member's user id is handed on.
     */
    public interface RepotMemberCommunicator {
        void showProfile(String userId);
    }
}
