/*
 * Shows the signed-in user's conversation list, filled from a Socket.IO connection, and hosts the
 * detail screens opened from it. onViewCreated binds views, reads the cached user, installs the
 * refresh, back and back-stack handlers and builds the adapter. When the fragment was created for
 * a notification, onViewCreated also launches ChatActivity for that conversation. onResume opens a
 * socket, sends the user id and token on "chatPage" and listens on that same event, while onPause
 * and onDestroy disconnect it. handleData turns an event payload into the list or an empty-state
 * text, and results from ChatActivity, chosen by request code, push profile, post or order
 * fragments into the message container.
 */
package co.ixdevia.itop.ui.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.view.event.listeners.BackClickListener;
import app.chat.view.event.listeners.BackStackKeyListener;
import app.chat.view.event.listeners.ChatPageListener;
import app.chat.view.event.listeners.SocketTransportListener;
import app.chat.view.event.listeners.ViewKeyListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Chat.AllMessagesModel;
import co.ixdevia.itop.data.Remote.Models.Chat.Conversation;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import co.ixdevia.itop.ui.orders.OrderDetails.order_details_fragment;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;
import co.ixdevia.itop.utilities.Utilities;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.helpers.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the Communicator for the order details, post details and report member list fragments,
 * so those screens call back into the methods below to open profiles or the report list on this
 * fragment's fragment manager.
 */
public class ChatsFragment extends Fragment implements order_details_fragment.Communicator, post_details.Communicator, report_membe_list_fragment.Communicator {

    /**
     * Created in setup_RecyclerView; handleData writes into it, so the recycler must be set up
     * before any chat payload is handled.
     */
    private ChatsAdapter recyclerViewAdapter;
    /**
     * The parent fragment manager, set in onViewCreated before actions() runs, because actions()
     * registers the back-stack listener on it; every transaction here goes through it.
     */
    private FragmentManager fragmentManager;
    /**
     * Kept as a field so onDestroyView can remove the exact instance that actions() registered.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;
    @BindView(R.id.SwipeRefreshLayout)
    public SwipeRefreshLayout SwipeRefreshLayout;
    private ImageView back;
    /**
     * Cached signed-in user; its id selects the socket, and its id and authentication code form
     * the "chatPage" payload.
     */
    private Data userData;

    @BindView(R.id.messages_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.info_txt)
    public TextView info_txt;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    /**
     * Replaced by a fresh socket on every setupSocketIo call and null until the first one, which
     * is why onPause and onDestroy check for null.
     */
    private Socket mSocket;
    /**
     * A single listener instance reused for each new socket, so off("chatPage", ...) can detach
     * exactly what on() attached.
     */
    public Emitter.Listener chatPageListener = new ChatPageListener(this);
    /**
     * Set only by the two-argument constructor; an instance built with the no-argument constructor
     * keeps false here and null in conversation.
     */
    private boolean fromNotification = false;
    private Conversation conversation;
   /**
    * Request codes for ChatActivity; onActivityResult matches them by their literal values 56, 55
    * and 57.
    */
   public static int ORDER_CODE=55,SHOP_CODE=56,PROFILE_CODE=57;

    public ChatsFragment(boolean fromNotification,Conversation conversation) {
        this.fromNotification = fromNotification;
        this.conversation = conversation;

    }

    private void actions(View view) {
        // Pull-to-refresh tears down the current socket, builds and configures a new one, connects
        // it, and stops the spinner at once instead of waiting for data.
        SwipeRefreshLayout.setOnRefreshListener(() -> {
            mSocket.disconnect();
            setupSocketIo();
            mSocket.connect();
            SwipeRefreshLayout.setRefreshing(false);
        });
        back.setOnClickListener(new BackClickListener(this));

        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new ViewKeyListener(this));
        // Whenever the back-stack count is anything but exactly 1 (for example 0, or 2 after a
        // profile is pushed), the root view takes key focus again and gets a BackStackKeyListener;
        // at exactly 1 the current key listener stays.
        backStackListener = () -> {
            Log.d("MAS", "onBackStackChanged: back stack ");
            StringBuilder builder = new StringBuilder().append("onBackStackChanged: countt ");
            JsonHelper.logBackStack(fragmentManager, builder, "MAS");

            if (!(fragmentManager.getBackStackEntryCount() == 1)) {
                Log.d("MAS", "onViewCreated: not 1 ");

                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new BackStackKeyListener(this));
            }
        };
        fragmentManager.addOnBackStackChangedListener(backStackListener);


    }
    /**
     * Used when the system recreates the fragment; fromNotification then stays false, so no
     * ChatActivity is launched and the socket opens normally.
     */
    public ChatsFragment() {
    }

    /**
     * Picks the request code from the conversation type: "post" gives SHOP_CODE (56), "order"
     * gives ORDER_CODE (55), and anything else gives PROFILE_CODE (57). The code comes back in
     * onActivityResult and decides which screen opens; conversation and its type must be non-null
     * when fromNotification is true.
     */
    private void checkIfNotification() {
        if (fromNotification){
            Intent intent=new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("model", conversation);
           if (conversation.getConversationType().equals("post")){
               startActivityForResult(intent,SHOP_CODE);
           }else  if (conversation.getConversationType().equals("order")){
               startActivityForResult(intent,ORDER_CODE);
           }else {
               startActivityForResult(intent,PROFILE_CODE);
           }
        }
    }

    /**
     * The id and token are put in one JSON object; if a put fails, the stack trace is printed and
     * the object, possibly incomplete, is emitted anyway.
     */
    public void emitUserData() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userData.getId());
            object.put("userToken", userData.getAuthenticationCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("chatPage", object);
    }

    @Override
    public void goToProfile(String profileId) {
        // Uses add rather than replace, so the conversation list stays underneath; the new
        // fragment's tag is still null before commit, so the back-stack entry has no name.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment profileFragment = new ProfileFragment(profileId, this);
        transaction.add(R.id.message_container, profileFragment);
        transaction.addToBackStack(profileFragment.getTag());
        transaction.commit();
    }

    /**
     * Concatenates the string form of every event argument into one JSON text, so a
     * single-argument event yields just its payload; a null argument is skipped after its
     * NullPointerException is printed.
     */
    public void handleData(Object... args) {
        String data = "";
        if (args != null) {
            for (Object obj : args) {
                try {
                    data += obj.toString();
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

            }
        }
        Log.d("MAs", "handleData: " + data);
        Gson gson = new Gson();
        // Gson maps the joined text onto AllMessagesModel; a null result or a null count shows the
        // info text instead of the list.
        AllMessagesModel allMessagesModel = gson.fromJson(data, new TypeToken<AllMessagesModel>() {
        }.getType());
        if (allMessagesModel != null) {
            if (allMessagesModel.getCount() != null) {
                recyclerViewAdapter.setList(allMessagesModel.getConversations());
                recyclerView.setVisibility(View.VISIBLE);
                info_txt.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                info_txt.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            info_txt.setVisibility(View.VISIBLE);

        }

        // Runs for every outcome, so the loading indicator and the refresh spinner are cleared
        // even when nothing was parsed.
        progress_bar.setVisibility(View.GONE);
        SwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void navigatetoProfile(String profileId) {
        goToProfile(profileId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In each case profile_id wins if present. For example, a RESULT_OK reply to code 56
        // carrying only post_id "p1" pushes post_details for "p1" into the message container.
        switch (requestCode) {
            case 56:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = data;
                    if (intent != null) {
                        if (intent.hasExtra("profile_id")) {
                            navigatetoProfile(intent.getStringExtra("profile_id"));
                        } else {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            try {
                                Fragment fragment = new post_details(intent.getStringExtra("post_id"), this,0);
                                transaction.add(R.id.message_container, fragment);
                                transaction.addToBackStack(fragment.getTag());
                                transaction.commit();
                            } catch (NullPointerException ex) {
                                ex.printStackTrace();
                            }

                        }

                    }

                }
                break;
            case 55:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = data;
                    if (intent != null) {
                        if (intent.hasExtra("profile_id")) {
                            navigatetoProfile(intent.getStringExtra("profile_id"));
                        } else {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            try {
                                Fragment fragment = new order_details_fragment(this, intent.getStringExtra("order_id"));
                                transaction.add(R.id.message_container, fragment);
                                transaction.addToBackStack(fragment.getTag());
                                transaction.commit();
                            } catch (NullPointerException ex) {
                                ex.printStackTrace();
                            }

                        }
                    }

                }
                break;
            // The profile request code only handles a returned profile_id; any other reply does
            // nothing.
            case 57:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = data;
                    if (intent != null) {
                        if (intent.hasExtra("profile_id")) {
                            navigatetoProfile(intent.getStringExtra("profile_id"));
                        }
                    }
                }
                break;

        }

    }

    @Override
    public void sharePost(co.ixdevia.itop.data.Remote.Models.Posts.Datum post) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes away, since the listener holds the old root view and would
        // otherwise keep acting on it.
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Repeats the pause teardown; calling disconnect and off again on an already paused socket
        // is expected here.
        super.onDestroy();
        Log.d("MAS", "onDestroy: ");
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off("chatPage", chatPageListener );

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off("chatPage", chatPageListener);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("MAS", "onResume: ");
        // A notification instance never opens a socket; it pops the latest entry off its fragment
        // manager's back stack instead.
        if (!fromNotification){
            setupSocketIo();
            mSocket.connect();
        } else {
            getFragmentManager().popBackStack();
        }


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because actions() and setup_RecyclerView use the bound
        // SwipeRefreshLayout and RecyclerView; back is looked up by hand since it has no
        // @BindView.
        ButterKnife.bind(this, view);
        back = view.findViewById(R.id.backbtn);
        fragmentManager = getParentFragmentManager();
        userData = UserData.RetrieveUserData(requireActivity());
        actions(view);
        setup_RecyclerView();
        // Runs last, after the manager, user data and adapter exist, so a result from the launched
        // ChatActivity finds them ready.
        checkIfNotification();
    }

    @Override
    public void show_profile(String id) {
        goToProfile(id);
    }

    @Override
    public void reportMemberList(String postId, String authorUserId, String startConversation) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new report_membe_list_fragment(authorUserId,postId,this,startConversation);
        transaction.add(R.id.message_container, fragment);
        transaction.addToBackStack(fragment.getTag());
        // If commit throws IllegalStateException, which happens once the host's state is saved,
        // the report screen is simply not shown.
        try {
            transaction.commit();
        } catch (IllegalStateException ex) {

        }

    }


    @Override
    public void deleteOrder(co.ixdevia.itop.data.Remote.Models.Order.MyOrders.Datum data) {

    }

    /**
     * Same as reportMemberList, under a second name.
     */
    public void reportMemberLis(String postId, String authorUserId, String startConversation) {
        reportMemberList(postId, authorUserId, startConversation);
    }

    @SuppressLint("SetTextI18n")
    public void setupSocketIo() {

        // Gets a socket keyed by the user id, attaches the transport listener to its manager,
        // emits the user data and registers chatPage. It does not connect; every caller calls
        // connect() itself afterwards.
        mSocket = Utilities.getSocketConnectSocketIo(userData.getId());
        mSocket.io().on("transport", SocketTransportListener.INSTANCE);
        emitUserData();
        mSocket.on("chatPage", chatPageListener);
    }

    public void setup_RecyclerView() {
        // A fixed size lets RecyclerView skip re-measuring itself when setList changes the items.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerViewAdapter = new ChatsAdapter(this, requireActivity());
        recyclerView.setAdapter(recyclerViewAdapter);
    }

}
