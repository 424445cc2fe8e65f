/*
 * Renders chat conversations as rows. Each row shows the other user's avatar, a trusted mark,
 * their name, the relative time, a preview matching the message type, the unread count, delivery
 * ticks and, for post or order chats, a title. setList installs new data and rebinds every row.
 * Tapping a row opens ChatActivity through the owning ChatsFragment, with a request code chosen by
 * conversation type.
 */
package co.ixdevia.itop.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Chat.Conversation;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;

import app.common.helpers.JsonHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.ViewHolder> {
    /**
     * Request codes for startActivityForResult: ORDER_CODE for order chats, SHOP_CODE for post
     * chats, and PROFILE_CODE for every other type.
     */
    public static int ORDER_CODE = 55;
    public static int SHOP_CODE = 56;
    public static int PROFILE_CODE = 57;
    private Context context;
    private List<Conversation> list = new ArrayList<>();
    private ChatsFragment fragment;

    public ChatsAdapter(ChatsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = JsonHelper.inflate(parent, R.layout.messages_layout_item, parent, false);
        return new ChatsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Conversation item = list.get(position);
        // Glide shows the loader drawable while the avatar thumbnail downloads, and the noavatar
        // drawable if loading fails.
        Glide.with(context).load(JsonHelper.newStringBuilder("https://service.example/api/uploads/avatars/thumbs/").append(item.getAvatar()).toString())
                .error(R.drawable.noavatar)
                .placeholder(context.getDrawable(R.drawable.loader))
                .into(holder.chat_item_img);
        // Trusted is a string flag, and only the exact text true shows the badge. Holders are
        // reused, so the badge is hidden explicitly in every other case.
        if(item.getTrusted().equals("true"))
            holder.trusted.setVisibility(View.VISIBLE);
        else
            holder.trusted.setVisibility(View.GONE);
        holder.chat_name.setText(item.getUserName());
        // PrettyTime renders the timestamp as relative text, such as 3 minutes ago, in the app's
        // current language.
        PrettyTime p = new PrettyTime(new Locale(Utilities.getLang(context)));

        try {
            // A date that does not match pattern yyyy-MM-dd kk:mm:ss makes parse throw
            // ParseException, which is only logged, and the time is not set.
            holder.chat_time.setText(p.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(item.getDateAdded())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Each known type makes exactly one of the four preview views visible. Only text also
        // fills in the message body.
        switch (item.getType()) {
            case "text":
                holder.voice.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
                holder.text.setVisibility(View.VISIBLE);
                holder.location.setVisibility(View.GONE);
                holder.text.setText(item.getMessage());
                break;
            case "voice":
                holder.voice.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.text.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                break;
            case "map":
                holder.voice.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
                holder.text.setVisibility(View.GONE);
                holder.location.setVisibility(View.VISIBLE);
                break;
            case "image":
                holder.voice.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                holder.text.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                break;
        }
        // The unread count is a string, and only exactly 0 hides the badge; a value of 3 shows a
        // badge reading 3.
        if (item.getUnreadMessageCount().equals("0")) {
            holder.chat_count.setVisibility(View.GONE);
        } else {
            holder.chat_count.setVisibility(View.VISIBLE);
            holder.chat_count.setText(item.getUnreadMessageCount());
        }
        // Messages whose type matches recive show no ticks. For other messages, seenIt 0 puts
        // unchecked icons on both tick views and 1 puts checked ones.
        if (item.getMessageType().equals("recive")) {
            holder.chat_status.setVisibility(View.GONE);
            holder.chat_status1.setVisibility(View.GONE);
        } else if (item.getSeenIt().equals("0")) {

            holder.chat_status.setImageResource(R.drawable.ic_not_checked);
            holder.chat_status1.setImageResource(R.drawable.ic_not_checked);
        } else if (item.getSeenIt().equals("1")) {
            holder.chat_status.setImageResource(R.drawable.ic_check_black_24dp);
            holder.chat_status1.setImageResource(R.drawable.ic_check_black_24dp);
        }
        // For post and order chats the title gets a localized prefix. A post titled Shoes reads as
        // the shop label, a colon, then Shoes; other types hide the title.
        if (item.getConversationType().equals("post") || item.getConversationType().equals("order")) {
            holder.title.setVisibility(View.VISIBLE);
            if (item.getConversationType().equals("post")) {
                holder.title.setText(context.getString(R.string.shop) + ": " + item.getTitle());
            } else if (item.getConversationType().equals("order")) {
                holder.title.setText(context.getString(R.string.ordername)+ ": " + item.getTitle());
            }
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // The captured position picks the conversation passed as the model extra. The fragment,
        // not the context, starts ChatActivity, so the result returns to the fragment.
        holder.itemView.setOnClickListener(v -> {
            Intent in = new Intent(context, ChatActivity.class);
            in.putExtra("model", list.get(position));
            if (list.get(position).getConversationType().equals("post")) {
                    fragment.startActivityForResult(in,SHOP_CODE);
            } else if (list.get(position).getConversationType().equals("order")) {
                    fragment.startActivityForResult(in,ORDER_CODE);
            } else {
                    fragment.startActivityForResult(in,PROFILE_CODE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The adapter adopts the passed list object itself rather than copying it.
     */
    public void setList(List<Conversation> list) {
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returning the position as the view type gives every row its own type, so holders are not
     * shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through
     * ChatsAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_count)
        public TextView chat_count;
        @BindView(R.id.location)
        public TextView location;
        @BindView(R.id.image)
        public TextView image;
        @BindView(R.id.voice)
        public TextView voice;
        @BindView(R.id.chat_item_img)
        public ImageView chat_item_img;
        @BindView(R.id.chat_name)
        public TextView chat_name;
        @BindView(R.id.chat_time)
        public TextView chat_time;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.chat_content)
        public TextView text;
        @BindView(R.id.chat_status)
        public ImageView chat_status;
        @BindView(R.id.chat_status1)
        public ImageView chat_status1;
        @BindView(R.id.trusted)
        public ImageView trusted;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
