/*
 * Shows phone contacts that have been checked against the server as a scrolling list of rows, each
 * with an avatar, a name and one action button. Pages arrive through addData and are appended to
 * the shared list, and the inner holder binds one item and reads that same list by adapter
 * position when clicked. For registered users the button follows or unfollows through the
 * Communication callback, and image or name clicks open the profile through the Communicator. For
 * every other contact the button opens a WhatsApp invite.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Contacts.ContactModel;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.MyViewHolder> {
    /**
     * Grows only through addData; nothing here removes items.
     */
    private List<ContactModel> list = new ArrayList<>();
    private Context context;
    private RecyclerViewAdapter.Communication communication;
    private HomePostsFragment.Communicator communicator;

    public ContactsAdapter(Context context, RecyclerViewAdapter.Communication communication, HomePostsFragment.Communicator communicator) {
        this.context = context;
        this.communication = communication;
        this.communicator = communicator;
    }

    /**
     * Appends the page after the existing rows and then makes the list rebind every row, so pages
     * keep the order in which they arrive.
     */
    public void addData(List<ContactModel> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.suggested_users_layout_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Declared as an inner class, not a static one, so its click handlers can read the adapter's
     * list, context and callbacks.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.suggested_user_item_img)
        public ImageView suggested_user_item_img;
        @BindView(R.id.suggested_user_item_name)
        public TextView suggested_user_item_name;
        @BindView(R.id.suggested_user_item_distence)
        public TextView suggested_user_item_distence;
        @BindView(R.id.suggested_user_item_follow_btn)
        public Button suggested_user_item_follow_btn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ContactModel contactModel) {
            // Both outer branches below set the name, button background, text and color, because
            // rows are recycled and would otherwise keep the previous contact's look.
            suggested_user_item_distence.setVisibility(View.GONE);
            // The avatar is always the bundled placeholder; no contact image is loaded.
            Picasso.get().load(R.drawable.noavatar).into(suggested_user_item_img);
            if ( contactModel.isUser_exist() ) {
                Log.d("MAS", "setData: exist : " + contactModel.getName());
                // Registered users show their account user name, while the else branch shows the
                // phone-book name with an invite button.
                suggested_user_item_name.setText(contactModel.getUser_name());
                if ( contactModel.isFollowHim() ) {
                    suggested_user_item_follow_btn.setBackground(context.getResources().getDrawable(R.drawable.unfollow_user_btn_background));
                    suggested_user_item_follow_btn.setText(context.getResources().getText(R.string.unfollow));
                    suggested_user_item_follow_btn.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    suggested_user_item_follow_btn.setBackground(context.getResources().getDrawable(R.drawable.follow_user_btn_background));
                    suggested_user_item_follow_btn.setText(context.getResources().getText(R.string.follow));
                    suggested_user_item_follow_btn.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }
            } else {
                suggested_user_item_name.setText(contactModel.getName());
                suggested_user_item_follow_btn.setBackground(context.getResources().getDrawable(R.drawable.follow_user_btn_background));
                suggested_user_item_follow_btn.setText(context.getResources().getText(R.string.invite));
                suggested_user_item_follow_btn.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }

        @OnClick({R.id.suggested_user_item_img, R.id.suggested_user_item_name})
        public void navigateProfile() {
            // A click on the row of an unregistered contact does nothing.
            if ( list.get(getPosition()).isUser_exist() ) {
                communicator.goToProfile(list.get(getPosition()).getUser_id());
            }
        }

        @OnClick(R.id.suggested_user_item_follow_btn)
        public void suggested_user_item_follow_btn() {
            if ( list.get(getPosition()).isUser_exist() ) {
                // The same followUser call goes out whether the flag is set or not. The flag is
                // flipped locally at once, without waiting for the reply, and a failed reply only
                // shows a toast.
                communication.followUser(list.get(getPosition()).getUser_id());
                if ( list.get(getPosition()).isFollowHim() ) {
                    list.get(getPosition()).setFollowHim(false);
                } else {
                    list.get(getPosition()).setFollowHim(true);
                }
                // Rebinding redraws the button from the flipped flag, which turns Follow into
                // Unfollow or back.
                notifyDataSetChanged();
            } else {
                // Not a registered user yet: invite them through WhatsApp with the download links
                String shareMessage = context.getResources().getString(R.string.socialdownload) + "\n" + context.getResources().getString(R.string.forandroid) +
                        "\nhttps://app-links.example/android\n" + context.getResources().getString(R.string.foriphone)+ "\nhttps://app-links.example/ios";
                // Encoded once, so that newlines and spaces survive as the text query parameter.
                shareMessage = Uri.encode(shareMessage);
                // A number that starts with + is sent as it is, and any other number gets the
                // prefix +2, so 01234 becomes +201234.
                if ( list.get(getPosition()).getMobileNumber().startsWith("+") ) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s" , (list.get(getPosition()).getMobileNumber()), shareMessage))));
                } else {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s" , ("+2"+list.get(getPosition()).getMobileNumber()), shareMessage))));
                }
            }
        }
    }
}
