/*
 * RecyclerView adapter for a list of notification items. Each bind picks the row's icon and text
 * from Utilities lookup maps keyed by page type, fills in the sender or admin header and formats
 * the date as relative time. Row clicks mark the notification read on the server through Retrofit
 * and hand navigation to the host's Communication callbacks. context and userData are filled only
 * during view creation and binding, so readNotification depends on at least one row having been
 * bound. Each position has its own view type, so a holder is never reused for another position.
 */
package co.ixdevia.itop.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.notifications.listeners.NotificationsAdapterClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Notifications.GetUserNotifications.Datum;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.main.settings.AllPagesDetails.AllPagesDetails;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonObject;

import app.common.helpers.JsonHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.ocpsoft.prettytime.PrettyTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    /**
     * Held by reference: addDataToList appends to this same list object.
     */
    private List<Datum> list;
    private Context context;
    private static  DecimalFormat df = new DecimalFormat("#.##");
    /**
     * Reloaded on every bind; readNotification uses it for the user id and the authentication
     * code.
     */
    private Data userData;
    public static final int DEFAULT_VIEW_TYPE = 0;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Host that performs the navigation for post, profile and follow actions.
     */
    private Communication communication;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView dateText;
        public TextView contentText;
        public de.hdodenhof.circleimageview.CircleImageView userImage;
        public CircleImageView notificationIcon;
        public LinearLayout notificationBackground;
        public ImageView trustedIcon;


        public ViewHolder(@NonNull View v) {
            super(v);

            contentText = v.findViewById(R.id.content_txt);
            dateText = v.findViewById(R.id.date_txt);
            nameText = v.findViewById(R.id.name_txt);
            userImage = v.findViewById(R.id.user_img);
            trustedIcon = v.findViewById(R.id.trusted);
            notificationIcon = v.findViewById(R.id.notification_icon);
            notificationBackground = v.findViewById(R.id.notificationBackground);
        }
    }

    public NotificationsAdapter(Communication communication, List<Datum> list) {
        this.list = list;
        this.communication = communication;

    }

    /**
     * notifyDataSetChanged rebinds every row, not just the appended ones.
     */
    public void addDataToList(List<Datum> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds a JSON body holding the user id and the notification id under the keys "user_id" and
     * "notification_id". It sends the request only when a connection is available and shows a
     * toast otherwise. The call runs asynchronously and changes no row state.
     */
    public void readNotification(String id) {
        JsonObject jsonObject = new JsonObject();
        JsonHelper.putUserIdAndValue(userData, jsonObject, "user_id", "notification_id", id);
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<ResponseBody> call = getDataService.readNotification(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(context), jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a 200 response body is read and logged; other status codes are ignored.
                    if (response.code() == 200) {
                        try {
                            Log.d("MAS", "onResponse: "+response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // Uses the adapter's context, captured in onCreateViewHolder, to show the
                    // failure message.
                    Toast.makeText(getContext(NotificationsAdapter.this), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }

    }

    public static Context getContext(NotificationsAdapter adapter) {
        return adapter.context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The only place context is set; binding and readNotification both use it.
        context = parent.getContext();
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.notifications_layout_item, parent, false);
        return new ViewHolder(v);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        userData = UserData.RetrieveUserData(context);
        // Status "1" turns the row white; otherwise the layout's default background stays. This is
        // enough because holders are never shared across positions.
        if (list.get(position).getStatus().equals("1")) {
            holder.notificationBackground.setBackgroundColor(Color.WHITE);

        }
        if (Utilities.Notification_Icon.containsKey(list.get(position).getPageType())) {
            // "following" rows open the sender's profile. Other mapped types open the post with
            // isComment false and the row's comment index.
            if(list.get(position).getPageType().equals("following")){
                holder.notificationIcon.setImageResource(R.drawable.ic_notifications_primarycolor_24dp);
                holder.itemView.setOnClickListener(v -> {
                    readNotification(list.get(position).getId());
                    communication.goToProfile(list.get(position).getSendUserId());
                });
            }else {
                Integer id = Utilities.Notification_Icon.get(list.get(position).getPageType());
                // The map value is an Integer, and this check avoids unboxing a null.
                if (id != null) {
                    holder.notificationIcon.setImageResource(id);
                }
                holder.itemView.setOnClickListener(v -> {
                    // The row turns white right away on click, before the read request finishes.
                    holder.notificationBackground.setBackgroundColor(Color.WHITE);
                    readNotification(list.get(position).getId());
                    Log.e("MAS", "onBindViewHolder: "+list.get(position).getCommentIndex());
                    communication.getPostDetails(list.get(position).getUrl(),false, list.get(position).getCommentIndex());
                });
            }
        }

        // Runs after the listeners above, so for these admin and promotion types this listener
        // replaces any post-details listener set earlier. For example, a mapped "activePromotion"
        // row opens AllPagesDetails with the admin text.
        if (list.get(position).getPageType().equals("admin_notification") || list.get(position).getPageType().equals("activePromotion") || list.get(position).getPageType().equals("cancelPromotion") || list.get(position).getPageType().equals("finishPromotion")) {
            Glide.with(context).load(R.drawable.admin_icon).placeholder(R.drawable.loader).error(R.drawable.noavatar).into(holder.userImage);
            holder.nameText.setText(context.getResources().getString(R.string.notification_from_admin));
            holder.trustedIcon.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, AllPagesDetails.class);
                intent.putExtra("desc", list.get(position).getAdminNotification());
                context.startActivity(intent);
            });
        } else {
            // A null user name marks a removed sender, whose click goes to
            // NotificationsAdapterClickListener.instance.
            if (list.get(position).getUserName() != null) {
                holder.nameText.setText(list.get(position).getUserName().toString());
                // Trust is a string flag; only the exact value "true" shows the badge.
                if (list.get(position).getTrusted().equals("true")) {
                    holder.trustedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.trustedIcon.setVisibility(View.GONE);
                }
                Glide.with(context).load("https://service.example/api/uploads/avatars/thumbs/" + list.get(position).getAvatar()).placeholder(R.drawable.loader).error(R.drawable.noavatar).into(holder.userImage);
            } else {
                holder.nameText.setText(context.getResources().getString(R.string.removed_user));
                holder.trustedIcon.setVisibility(View.GONE);
                // Replaces any listener set above, so a removed sender's row does not open posts
                // or profiles.
                holder.itemView.setOnClickListener(NotificationsAdapterClickListener.instance);
            }
        }
        // Relative time such as "2 hours ago" is worded in the app's language from
        // Utilities.getLang.
        PrettyTime p = new PrettyTime(new Locale(Utilities.getLang(context)));
        try {

            // Pattern "kk" reads hours 1 to 24. On a parse failure the date text is left
            // unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(list.get(position).getDateAdded());
            holder.dateText.setText(p.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Types found in Notification_Text take their text from the string resource. Types in
        // neither branch keep the layout's text.
        if (Utilities.Notification_Text.containsKey(list.get(position).getPageType())) {
            holder.contentText.setText(context.getResources().getString(Utilities.Notification_Text.get(list.get(position).getPageType())));
        } else if (list.get(position).getPageType().equals("admin_notification")) {
            if (list.get(position).getAdminNotification() != null && !list.get(position).getAdminNotification().equals("")) {
                // Decoded twice because the stored text may be HTML-escaped. The first pass turns
                // "&lt;b&gt;Hi&lt;/b&gt;" into "<b>Hi</b>", and the second renders it as bold
                // "Hi".
                holder.contentText.setText((Spanned) Html.fromHtml(Html.fromHtml(list.get(position).getAdminNotification()).toString()));

            } else {
                holder.contentText.setText(context.getResources().getString(R.string.contentWasDeleted));

            }

        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow an item when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own holder, which is why binding
        // need not reset every view.
        return position;
    }

    /**
     * Callbacks the host implements. getPostDetails receives the notification's url, an is-comment
     * flag and the comment index.
     */
    public interface Communication {
        void getPostDetails(String url,boolean isComment,int commentIndex);

        void goToProfile(String id);

        void followUser(String id);
    }
}
