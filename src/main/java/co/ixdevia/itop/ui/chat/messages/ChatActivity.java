/*
 * Runs a single chat conversation screen. It loads message history in pages of 15 through
 * ChatViewModel and keeps the list live over a Socket.IO connection, emitting text, image, voice
 * and location messages as well as typing, seen, delete and block events. The conversation comes
 * from one of two extras. A serialized Conversation already carries the room id. A bare to_user_id
 * has emitDataToGetRoomId ask the server for the room, and handleRoomIdResponse then loads history
 * and subscribes to the room's events. onResume connects, joins the room and registers socket
 * listeners, while onPause and onDestroy leave the room, disconnect and remove them. Fields such
 * as room_id, userTo, start, isBlocked and isRecording are shared between click handlers and
 * socket callbacks, and those callbacks are posted to the UI thread.
 */
package co.ixdevia.itop.ui.chat.messages;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.SelectedLocationModel;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Chat.Conversation;
import co.ixdevia.itop.data.Remote.Models.Chat.chatMessage;
import co.ixdevia.itop.receivers.NetworkChangeReceiver;
import co.ixdevia.itop.ui.map.GoogleMapActivity;
import co.ixdevia.itop.utilities.GrantPermissions;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.agrawalsuneet.dotsloader.loaders.LazyLoader;
import com.bumptech.glide.Glide;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding3.widget.RxTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Implements the callbacks of both communicator interfaces: showLocation, showZoomImage,
 * gotoProfile and result. result(true) reloads the first page of history.
 */
public class ChatActivity extends AppCompatActivity implements MessagesAdapter.Communicator, NetworkChangeReceiver.Communicator {
    @BindView(R.id.recyclerview) public RecyclerView recyclerview;
    @BindView(R.id.showImagezoom) public ImageView showImagezoom;
    @BindView(R.id.send_btn) public ImageButton send_btn;
    @BindView(R.id.message_edt) public EditText message_edt;
    @BindView(R.id.user_name_txt) public TextView user_name_txt;
    @BindView(R.id.typing_view) public LinearLayout typingView;
    @BindView(R.id.typing_txt) public TextView typing_txt;
    @BindView(R.id.SwipeRefreshLayout) public SwipeRefreshLayout SwipeRefreshLayout;
    @BindView(R.id.profile_img) public CircleImageView profile_img;
    @BindView(R.id.share_lyt) public LinearLayout share_lyt;
    @BindView(R.id.zoom_img_lyt) public LinearLayout zoom_img_lyt;
    @BindView(R.id.typing_lyt) public LinearLayout typing_linear_lyt;
    @BindView(R.id.typingloader) public LazyLoader typingloader;
    @BindView(R.id.gotoorderdetails) public Button gotoorderdetails;
    @BindView(R.id.upload_img_lyt) public LinearLayout upload_img_lyt;
    @BindView(R.id.image_blurred) public ImageView image_blurred;
    @BindView(R.id.cancel_lyt) public LinearLayout cancel_lyt;
    @BindView(R.id.voice_btn) public ImageButton voice_btn;
    @BindView(R.id.voiceLayout) public RelativeLayout voiceLayout;
    @BindView(R.id.cmTimer) public Chronometer chronometer;
    @BindView(R.id.openmenu) public ImageView popupMenu;
    @BindView(R.id.cancel_voice_btn) public TextView cancelVoice;

    /**
     * Back-navigation depth. It is 1 while the share panel or the zoomed image is open and 0
     * otherwise. onBackPressed decrements it, so 0 becomes -1 and closes the screen, while 1
     * becomes 0 and hides the overlays.
     */
    private int state = 0;
    private ChatViewModel viewModel;
    /**
     * Paging offset sent as "start" in the history request. At 0 (DEFAULT_VALUE) the response
     * rebuilds the adapter, and at any higher value the response is appended. Scrolling to the
     * oldest loaded item raises it by 15, so the second request asks for start 15 and limit 15.
     */
    private int start = 0;
    private String avatar;
    private BroadcastReceiver mNetworkReceiver;

    private static final String TAG = "CHAT";
    private static final int Choose_Location_Code = 22;
    private MessagesAdapter recyclerViewAdapter;
    private String room_id;
    private Socket mSocket;
    private Data userdata;
    private String userTo;
    private String recordPath;
    private String _audioBase64;
    private MediaRecorder mediaRecorder = null;
    private boolean isRecording = false;
    private boolean isBlocked = false;
    private boolean blockedMe = false;
    /**
     * Id of the last message added from the socket. A message whose id equals it is dropped, which
     * only catches the same message delivered twice in a row.
     */
    private String lastMsgId = "";
    private Conversation conversation;
    /**
     * postId and orderId stay empty unless the conversation belongs to a post or an order. Their
     * emptiness decides which ids emitDataToGetRoomId sends and which extra gotoOrderDetails
     * returns.
     */
    private String postId = "";
    private String orderId = "";
    /**
     * Set from the "finish_enabled" extra. It makes the header button simply close the screen
     * instead of returning an id to the caller.
     */
    private boolean finishEnabled = false;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Pull-to-refresh re-requests history at the current offset. The listener is only attached
     * inside getChatMessage, so swiping does nothing until the first request has been made.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> getChatMessage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(this);
        observeData();
        // An empty adapter is installed at once so that socket messages have a target. avatar is
        // still null at this point, and the first history page later rebuilds the adapter with the
        // avatar set.
        setup_RecyclerView(new ArrayList<>());
        setupTypingLoader();
        setupInternetBroadCast();
        message_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The layout is reversed, so position 0 is the newest message. Each keystroke
                // jumps back to it.
                recyclerview.scrollToPosition(0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no text, the microphone button replaces the send button. As soon as there
                // is text, the send button returns.
                if (s.toString().isEmpty()) {
                    send_btn.setVisibility(View.INVISIBLE);
                    voice_btn.setVisibility(View.VISIBLE);
                } else {
                    send_btn.setVisibility(View.VISIBLE);
                    voice_btn.setVisibility(View.INVISIBLE);
                    isRecording = false;
                }
            }
        });
        // keep the newest message in view when the list shrinks (e.g. keyboard opens)
        recyclerview.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The list got shorter, for example because the soft keyboard opened, so it is
            // scrolled back to the newest message.
            if (bottom < oldBottom) {
                recyclerview.scrollToPosition(0);
            }
        });
        // The user record must be loaded first: the socket is created for this user id, and every
        // emit below reads the id and auth code from userdata.
        userdata = UserData.RetrieveUserData(ChatActivity.this);
        mSocket = Utilities.getSocketConnectSocketIo(userdata.getId());
        addingListenerToSendBtn();
        // Two entry paths: a full Conversation with a known room id, or only the other user's id,
        // in which case the room id is requested from the server.
        if (getIntent().hasExtra("model")) {
            conversation = (Conversation) getIntent().getSerializableExtra("model");
            room_id = conversation.getId();
            user_name_txt.setText(conversation.getUserName());
            avatar = conversation.getAvatar();
            userTo = conversation.getTo();
            // The conversation type picks the header button. "post" labels it with the post
            // number, "order" labels it with the order id, and any other type hides it. For both
            // post and order the id comes from getUrl.
            if (conversation.getConversationType().equals("post")) {
                postId = String.valueOf(conversation.getUrl());
                gotoorderdetails.setText(getString(R.string.post_no) + ": " + postId);
            } else if (conversation.getConversationType().equals("order")) {
                orderId = String.valueOf(conversation.getUrl());
                gotoorderdetails.setText(getString(R.string.gotoorderdetails) + " " + orderId);
            } else {
                gotoorderdetails.setVisibility(View.GONE);
            }
            Glide.with(ChatActivity.this)
                    .load("https://chat.example/api/uploads/avatars/thumbs/" + conversation.getAvatar())
                    .error(R.drawable.noavatar)
                    .placeholder(getDrawable(R.drawable.loader))
                    .into(profile_img);

        } else if (getIntent().hasExtra("to_user_id")) {
            // On this path room_id is unknown until the server answers getMyRoomId.
            if (getIntent().getBooleanExtra("finish_enabled", false)) {
                finishEnabled = true;
            }
            // The "type" extra plays the same role as getConversationType on the other path, and
            // the ids come from their own extras.
            String type = getIntent().getStringExtra("type");
            if (type.equals("post")) {
                postId = getIntent().getStringExtra("post_id");
                gotoorderdetails.setText(getString(R.string.post_no) + ": " + postId);
            } else if (type.equals("order")) {
                orderId = getIntent().getStringExtra("order_id");
                gotoorderdetails.setText(getString(R.string.gotoorderdetails) + " " + orderId);
            } else {
                gotoorderdetails.setVisibility(View.GONE);
            }
            user_name_txt.setText(getIntent().getStringExtra("username"));
            userTo = getIntent().getStringExtra("to_user_id");
            Glide.with(ChatActivity.this)
                    .load("https://chat.example/api/uploads/avatars/thumbs/" + getIntent().getStringExtra("avatar"))
                    .error(R.drawable.noavatar)
                    .placeholder(getDrawable(R.drawable.loader))
                    .into(profile_img);
            avatar = getIntent().getStringExtra("avatar");
            // Called after postId and orderId are set, because the request includes whichever of
            // them is non-empty.
            emitDataToGetRoomId(getIntent().getStringExtra("to_user_id"));
        } else {
            Log.d(TAG, "onCreate:else");
        }
    }

    /**
     * Handles one "new message" socket event. It parses the first argument as a chatMessage, marks
     * messages from the other user as seen, and hands the message to the adapter with addMsg.
     */
    public void addData(Object... response) {
        if (response != null && response.length > 0) {
            chatMessage newMessage = new Gson().fromJson(response[0].toString(), chatMessage.class);
            if (!lastMsgId.equals(newMessage.getId())) {
                // When the server echoes back this user's own image or map message, the blurred
                // upload preview shown by convertBitmapToString is hidden.
                if (newMessage.getFrom().equals(userdata.getId())) {
                    if (newMessage.getType().equals("image") || newMessage.getType().equals("map")) {
                        upload_img_lyt.setVisibility(View.GONE);
                    }
                }
                try {
                    Log.d("MAS", "add data try: ");
                    Log.d("MAS", "addData: " + newMessage.getFrom() + " user: " + userdata.getId());
                    // Only messages written by the other user are acknowledged. Acknowledging this
                    // user's own echoes would report them as seen by their sender.
                    if (!newMessage.getFrom().equals(userdata.getId())) {
                        messageSeen(newMessage.getId(), newMessage.getFrom());
                    }
                    try {
                        recyclerview.scrollToPosition(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    recyclerViewAdapter.addMsg(newMessage);
                    // lastMsgId is updated only after the adapter accepted the message. A
                    // NullPointerException along the way skips both steps, so the same id is not
                    // blocked the next time.
                    lastMsgId = newMessage.getId();
                } catch (NullPointerException e) {
                    Log.d("MAS", "addData: err " + e.getMessage());
                }
            } else {
                Log.d("MAS", "addData: same id ");
            }
        }
    }

    /**
     * Builds a fresh reversed LinearLayoutManager and a fresh adapter around the given list. The
     * newest item, at index 0, sits at the bottom, and stackFromEnd keeps a short list pinned
     * there.
     */
    public void setup_RecyclerView(List<chatMessage> messagesList) {
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerViewAdapter = new MessagesAdapter(this, messagesList, avatar);
        recyclerview.setAdapter(recyclerViewAdapter);
        recyclerview.scrollToPosition(0);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A negative dy scrolls up, toward older messages in this reversed list.
                // findFirstVisibleItemPosition is an adapter position regardless of reversal. With
                // 15 items loaded, 8 of them visible and the lowest visible position at 7, the sum
                // 8 + 7 = 15 ≥ 15 means the oldest loaded item is on screen, so the next page is
                // fetched.
                if (dy < 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    Log.d(TAG, "onScrolled: " + visibleItemCount + totalItemCount + pastVisibleItems);
                    // getChatMessage sets the refreshing flag and the observer clears it, so this
                    // check also stops a second page request while one is in flight.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && !SwipeRefreshLayout.isRefreshing()) {
                        Log.d(TAG, "Last Item Wow !");
                        start = start + 15;
                        getChatMessage();
                    }
                }
            }
        });
    }

    /**
     * Wires the ViewModel results into the screen. Both the success and error paths stop the
     * refresh spinner, which getChatMessage started.
     */
    private void observeData() {
        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        viewModel.liveData.observe(this, reponse -> {
            SwipeRefreshLayout.setRefreshing(false);
            if (reponse.getError() == null) {
                // For each block entry, a user_id equal to this user means this user blocked the
                // other side (isBlocked); any other user_id means the other side blocked this user
                // (blockedMe). Either one hides the input area. Both flags are only ever set here,
                // never cleared.
                if (reponse.getBlockedArray().size() > 0) {
                    typingView.setVisibility(View.GONE);
                    for (int i = 0; i < reponse.getBlockedArray().size(); i++) {
                        if (reponse.getBlockedArray().get(i).getUser_id().equals(userdata.getId())) {
                            isBlocked = true;
                        } else {
                            blockedMe = true;
                        }
                    }
                } else {
                    typingView.setVisibility(View.VISIBLE);
                }
                // Offset 0, from the first load or from reloadList, replaces the adapter. Any
                // other offset appends an older page to the existing adapter.
                if (start == DEFAULT_VALUE) {
                    setup_RecyclerView(reponse.getChatMessages());
                } else {
                    recyclerViewAdapter.addData(reponse.getChatMessages());
                }
            } else {
                Utilities.ShowToast(ChatActivity.this, reponse.getError());
            }
        });
        viewModel.error.observe(this, error -> {
            SwipeRefreshLayout.setRefreshing(false);
            Utilities.ShowToast(ChatActivity.this, String.valueOf(error));
        });
    }

    /**
     * Adds a second watcher that emits typing:true on every change while the text is non-empty.
     * The Rx stream emits typing:false once the text has been still for one second.
     * RxTextView.textChanges also emits the current text on subscribe, so a stop event follows
     * setup by about a second. The debounced stoptyping runs on RxJava's computation scheduler,
     * not on the UI thread.
     */
    public void addingListenerToSendBtn() {
        message_edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utilities.notNullOrEmpty(message_edt.getText().toString())) {
                    typing();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RxTextView.textChanges(message_edt)
                .debounce(1, TimeUnit.SECONDS)
                .subscribe(charSequence -> stoptyping());
    }

    @OnClick(R.id.send_btn)
    public void send_btn() {
        // The emptiness check runs on the untrimmed text, so input made only of spaces passes, and
        // its trimmed form, an empty string, is sent.
        if (!TextUtils.isEmpty(message_edt.getText().toString())) {
            stoptyping();
            sendTextAndImage("text", message_edt.getText().toString().trim());
            message_edt.setText("");
            // setText("") has already run afterTextChanged, which made voice_btn visible. GONE
            // then removes send_btn from the layout.
            send_btn.setVisibility(View.GONE);
        } else {
            // With an empty field the send button only matters while recording. recordFunc shows
            // it as the stop-and-send control.
            if (isRecording) {
                voiceLayout.setVisibility(View.INVISIBLE);
                message_edt.setVisibility(View.VISIBLE);
                if (mediaRecorder != null) {
                    // The recorder has to be stopped before the file at recordPath is complete
                    // enough for encodeAudio to read.
                    mediaRecorder.stop();
                }
                mediaRecorder.reset();
                mediaRecorder.release();
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.stop();
                voice_btn.setVisibility(View.VISIBLE);
                send_btn.setVisibility(View.INVISIBLE);
                isRecording = false;
                // encodeAudio runs synchronously and fills _audioBase64, which the next line sends
                // as the message body.
                encodeAudio(recordPath);
                sendTextAndImage("voice", _audioBase64);
            }

        }
    }

        /*Socket Connection*/

    public void typing() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", userdata.getId());
            obj.put("room_id", room_id);
            obj.put("typing", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("typing", obj);
    }

    public void stoptyping() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", userdata.getId());
            obj.put("room_id", room_id);
            obj.put("typing", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("typing", obj);
    }

    /**
     * Emits one "chat message" event. A type other than text, image or voice leaves out the "type"
     * key. Nothing is added to the list here; the list only changes when a message arrives on the
     * room_id event and addData handles it.
     */
    public void sendTextAndImage(String type, String message) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userToken", userdata.getAuthenticationCode());
            obj.put("from", userdata.getId());
            obj.put("to", userTo);
            obj.put("conversation_id", room_id);
            // The send time is taken from the device clock in its local time zone, through
            // getDateTime.
            obj.put("date_added", getDateTime());
            if (type.equals("text")) {
                obj.put("type", "text");
            } else if (type.equals("image")) {
                obj.put("type", "image");
            } else if (type.equals("voice")) {
                obj.put("type", "voice");
            }
            obj.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            recyclerview.scrollToPosition(0);
        } catch (Exception r) {
            r.printStackTrace();
        }
        mSocket.emit("chat message", obj);
    }

    /**
     * Sends a location as a "map" message whose body is "lat,lng". The adapter hands such messages
     * back through showLocation.
     */
    public void sendLocation(String lat, String lng) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userToken", userdata.getAuthenticationCode());
            obj.put("from", userdata.getId());
            obj.put("to", userTo);
            obj.put("conversation_id", room_id);
            obj.put("date_added", getDateTime());
            obj.put("message", lat + "," + lng);
            obj.put("type", "map");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recyclerview.scrollToPosition(0);
        mSocket.emit("chat message", obj);
    }

    /**
     * The event name is the given state, either "join" or "leave from room", and the payload key
     * "resever_id" is sent exactly as spelled.
     */
    public void enterAndLeaveFromRoom(String state) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("roomID", room_id);
            obj.put("resever_id", userTo);
            obj.put("user_id", userdata.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit(state, obj);
    }

    /**
     * Runs from both onPause and onDestroy. A receiver that is no longer registered makes
     * unregisterReceiver throw IllegalArgumentException, which is caught here.
     */
    public void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving the room is emitted before disconnect so that it goes out on the live connection.
     * The socket listeners are then removed so that no callback reaches this screen while it is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkChanges();
        enterAndLeaveFromRoom("leave from room");
        mSocket.disconnect();
        try {
            mSocket.off(room_id, onNewMessage);
            mSocket.off("display" + room_id, Typing);
            mSocket.off("messageseen", messageSeenEvent);
            mSocket.off("refresh" + userdata.getId(), Refresh);
            mSocket.off("delete conversation", deleteChat);
            mSocket.off("user blocked conversation", blockUser);
            mSocket.off("getMyRoomId", getRoomId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "onPause: ");
        recyclerViewAdapter.stopPlayer();
        // A recording in progress is stopped and thrown away through stopRecord without being
        // sent. Otherwise any leftover recorder is released.
        if (isRecording) {
            stopRecord();
        } else if (mediaRecorder != null) {
            mediaRecorder.release();
        }
    }

    /**
     * Connects, joins and registers the room listeners again after each pause. On the to_user_id
     * path room_id may still be unset here, and handleRoomIdResponse repeats the join and the
     * registrations once the id is known.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Log.d("MAS", "onResume: ");
            mSocket.connect();
            enterAndLeaveFromRoom("join");
            mSocket.on(room_id, onNewMessage);
            mSocket.on("display" + room_id, Typing);
            mSocket.on("messageseen", messageSeenEvent);//to seen event
            mSocket.on("refresh" + userdata.getId(), Refresh);//to refresh event
            mSocket.on("delete conversation", deleteChat);//to delete chat event
            mSocket.on("user blocked conversation", blockUser);//to block user event
        } catch (Exception e) {
            Log.d(TAG, "onResume: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkChanges();
        enterAndLeaveFromRoom("leave from room");
        mSocket.disconnect();
        try {
            mSocket.off(room_id, onNewMessage);
            mSocket.off("display" + room_id, Typing);
            mSocket.off("messageseen", messageSeenEvent);
            mSocket.off("refresh" + userdata.getId(), Refresh);
            mSocket.off("delete conversation", deleteChat);
            mSocket.off("user blocked conversation", blockUser);
            mSocket.off("getMyRoomId", getRoomId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request is emitted before its reply listener is attached. The reply goes to
     * handleRoomIdResponse on the UI thread.
     */
    private void emitDataToGetRoomId(String to_user_id) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userToken", userdata.getAuthenticationCode());
            obj.put("user_id", userdata.getId());
            obj.put("to_user_id", to_user_id);
            if (!postId.isEmpty()) {
                obj.put("post_id", postId);
            }
            if (!orderId.isEmpty()) {
                obj.put("order_id", orderId);
            }
        } catch (JSONException e) {
            Log.d("MAS", "emit data to get room id error " + e.getMessage());
        }
        mSocket.emit("getMyRoomId", obj);
        mSocket.on("getMyRoomId", getRoomId);
    }

    /**
     * Socket callbacks are posted to the UI thread because their handlers update views and adapter
     * data.
     */
    private Emitter.Listener onNewMessage = args -> runOnUiThread(() -> addData(args));

    /**
     * Shows the typing indicator while the other user reports typing:true and hides it on false.
     * Events carrying this user's own id are ignored.
     */
    private Emitter.Listener Typing = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(() -> {
                try {
                    JSONObject data = new JSONObject(args[0].toString());
                    if (!data.getString("user_id").equals(userdata.getId())) {
                        typing_linear_lyt.setVisibility(data.getBoolean("typing") ? View.VISIBLE : View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    };

    private Emitter.Listener messageSeenEvent = args -> runOnUiThread(() -> handleMessageSeen(args));

    /**
     * Tells the server that message id, written by user_id, was seen by this user. The sender's
     * copy is updated through the "messageseen" event and handleMessageSeen.
     */
    public void messageSeen(String id, String user_id) {
        Log.d("MAS", "messageSeen: ");
        JSONObject obj = new JSONObject();
        try {
            obj.put("userToken", userdata.getAuthenticationCode());
            obj.put("id", id);
            obj.put("message_owner_id", user_id);
            obj.put("user_id", userdata.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("message has seen", obj);
    }


    /**
     * Listens on "refresh" plus this user's id and reloads history from the first page.
     */
    private Emitter.Listener Refresh = args -> runOnUiThread(() -> reloadList());

    /**
     * Requests one page of 15 messages starting at the current offset. The spinner set here is
     * cleared by the observer on both success and error. Without a connection only a toast is
     * shown and no request is made.
     */
    private void getChatMessage() {
        SwipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.setOnRefreshListener(refreshListener);
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userdata.getId());
        json.addProperty("to", userTo);
        json.addProperty("conversation_id", room_id);
        json.addProperty("start", start);
        json.addProperty("limit", 15);
        if (Utilities.checkNetworkConnection(this)) {
            viewModel.getChatMessages(userdata.getAuthenticationCode(),
                    Utilities.getLang(ChatActivity.this),
                    json);
        } else {
            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.no_connection));
        }
    }


    /**
     * Any "delete conversation" event closes the screen. The payload is not read.
     */
    private Emitter.Listener deleteChat = args -> runOnUiThread(() -> finish());

    /**
     * Asks the server to delete this conversation. The screen closes only when the deleteChat
     * listener receives the event.
     */
    private void deleteChat() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userToken", userdata.getAuthenticationCode());
            obj.put("conversation_id", room_id);
            obj.put("user_id", userdata.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("delete conversation", obj);
    }

    /**
     * The same payload serves both block and unblock, and it does not say which one is meant. The
     * reply's "data" field, read in handleBlockEvent, reports what happened.
     */
    private void blockUnBlockUser() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userToken", userdata.getAuthenticationCode());
            obj.put("user_blocked_id", userTo);
            obj.put("user_id", userdata.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("MAS", "blockUnBlockUser: ");
        mSocket.emit("user blocked conversation", obj);
    }

    private Emitter.Listener blockUser = args -> runOnUiThread(() -> handleBlockEvent(args));

    private Emitter.Listener getRoomId = args -> runOnUiThread(() -> handleRoomIdResponse(args));

    @OnClick(R.id.goback)
    public void goback() {
        finish();
    }

    public void setupInternetBroadCast() {
        mNetworkReceiver = new NetworkChangeReceiver(this);
        registerNetworkBroadcastForNougat();
    }

    /**
     * Registers for CONNECTIVITY_ACTION at runtime, because from API 24 manifest-declared
     * receivers no longer get this broadcast. Below API 23 neither branch runs and no receiver is
     * registered.
     */
    private void registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * The popup offers unblock or block, along with delete, depending on isBlocked. Item clicks go
     * to handleMenuItem.
     */
    @OnClick(R.id.openmenu)
    public void openMenu() {
        Log.d(TAG, "openMenu: " + isBlocked);
        PopupMenu popup = new PopupMenu(ChatActivity.this, popupMenu);
        MenuInflater inflater = popup.getMenuInflater();
        if (isBlocked) {
            inflater.inflate(R.menu.unblock_delete, popup.getMenu());
        } else {
            inflater.inflate(R.menu.block_delete, popup.getMenu());
        }
        popup.setOnMenuItemClickListener(this::handleMenuItem);
        popup.setOnDismissListener(menu -> {
        });
        popup.show();
    }

    /**
     * Returns the order id, or else the post id, to the caller with RESULT_OK and closes. If both
     * ids are empty, an empty post_id is returned. With finishEnabled the screen closes without
     * setting a result.
     */
    @OnClick(R.id.gotoorderdetails)
    public void gotoOrderDetails() {
        if (finishEnabled) {
            finish();
        } else {
            if (!orderId.isEmpty()) {
                Intent returnIntent = new Intent();
                Log.d("MAS", "gotoOrderDetails: " + orderId);
                returnIntent.putExtra("order_id", orderId);
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                Intent returnIntent = new Intent();
                Log.d("MAS", "gotoOrderDetails: " + postId);
                returnIntent.putExtra("post_id", postId);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    /**
     * RC is the request code and RQC is the result code. Code 1 is the gallery pick, code 2 is the
     * camera capture, and code 22 is Choose_Location_Code. Cancelled results change nothing; any
     * OK result also hides the share panel.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int RC, int RQC, @Nullable Intent I) {

        super.onActivityResult(RC, RQC, I);
        if (RQC == RESULT_OK) {
            switch (RC) {
                case 1:
                    handleSelectedImage(I.getData());
                    break;
                case 2:
                    handleCapturedImage(I);
                    break;
                case 22:
                    // The picker returns the coordinates in a SelectedLocationModel parcel.
                    // Latitude goes first to match the "lat,lng" body built by sendLocation.
                    SelectedLocationModel selectedLocationModel = I.getParcelableExtra("selectedLocationModel");
                    Log.d("MASChooseLocation", selectedLocationModel.getLan() + selectedLocationModel.getLat());
                    sendLocation(selectedLocationModel.getLat(), selectedLocationModel.getLan());
                    break;
            }
            share_lyt.setVisibility(View.GONE);
        }


    }

    /**
     * Also bound to the on-screen back control. For example, after close_zoom_img sets state to 1,
     * the first press drops it to 0 and hides both overlays, and the second press drops it to -1
     * and closes the screen.
     */
    @OnClick(R.id.back)
    @Override
    public void onBackPressed() {
        state--;
        switch (state) {
            case -1:
                // Typing is cleared before closing so that the other user's indicator does not
                // stay on.
                stoptyping();
                finish();
                break;
            case 0:
                share_lyt.setVisibility(View.GONE);
                zoom_img_lyt.setVisibility(View.GONE);
                break;
        }
    }


    @OnClick(R.id.capturefromcamera_txt)
    public void capturefromcamera_txt() {
        capturefromcamera();
    }

    @OnClick(R.id.cancel_img_zoom)
    public void close_zoom_img() {
        // Leaves state at 1 even though the zoom view is hidden, so the next back press only
        // resets the overlays.
        state = 1;
        zoom_img_lyt.setVisibility(View.GONE);
    }

    @OnClick(R.id.share_lyt)
    public void openShareDialog() {
        share_lyt.setVisibility(View.VISIBLE);
        // State 1 lets the next back press hide the panel instead of closing the screen.
        state = 1;
    }

    /**
     * The cancel_lyt view is bound to the gallery chooser.
     */
    @OnClick(R.id.cancel_lyt)
    public void capturefromgallery() {
        chooseImage();
    }


    @OnClick(R.id.sharelocation)
    public void sharelocation() {
        // Opens the map in selection mode. The chosen point returns to onActivityResult under
        // request code 22.
        Intent intent = new Intent(ChatActivity.this, GoogleMapActivity.class);
        intent.putExtra("type", "selectLocation");
        startActivityForResult(intent, Choose_Location_Code);
    }

    /**
     * Reports whether Google Play services can be used on this device and logs the platform's
     * error string when they cannot.
     */
    private boolean checkGooglePlayServicesAvailable() {
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ChatActivity.this);
        if (status != ConnectionResult.SUCCESS) {
            Log.e(TAG, "Google Play Services not available: "
                    + GoogleApiAvailability.getInstance().getErrorString(status));
            return false;
        } else {
            return true;
        }
    }

    /**
     * On API 23 and above, the gallery opens only through the runtime permission check. Older
     * versions open the picker directly with request code 1.
     */
    public void chooseImage() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Launches the camera with request code 2 only when both GrantPermissions checks return true.
     * Without EXTRA_OUTPUT the camera app returns a small thumbnail in the "data" extra.
     */
    public void capturefromcamera() {
        if (GrantPermissions.isCameraePermissionGranted(ChatActivity.this))
            if (GrantPermissions.isReadStoragePermissionGranted(ChatActivity.this)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 2);
            }
    }


    //Here we are handling the image choosen from gallery
    public void handleSelectedImage(Uri imguri) {

        Log.e("handleSelectedImage", "---------------");
        InputStream image_stream = null;
        try {
            // If the content URI cannot be opened, nothing is sent and the upload overlay is not
            // shown.
            image_stream = getContentResolver().openInputStream(imguri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // The stream is decoded at full resolution before it is re-encoded as JPEG in
        // convertBitmapToString.
        Bitmap selectedImage = BitmapFactory.decodeStream(image_stream);
        sendTextAndImage("image", convertBitmapToString(selectedImage));

    }

    public void handleCapturedImage(Intent imgintent) {
        Bundle extras = imgintent.getExtras();
        // Reads the thumbnail Bitmap that ACTION_IMAGE_CAPTURE puts in the "data" extra.
        Bitmap bitmap = (Bitmap) extras.get("data");
        sendTextAndImage("image", convertBitmapToString(bitmap));

    }

    //Here we converting the choosen or captured image from gallery or camera to string format
    public String convertBitmapToString(Bitmap bitmap) {

        // Encodes the image, then shows a blurred copy in the upload overlay. addData hides the
        // overlay when the server echoes this user's image.
        String converted_image = encodeToBase64(bitmap);
        Blurry.with(this).radius(10).sampling(4).from(bitmap).into(image_blurred);
        upload_img_lyt.setVisibility(View.VISIBLE);
        return converted_image;
    }

    public static String encodeToBase64(Bitmap image) {
        Bitmap immagex = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compression uses JPEG at quality 100, so a PNG or a transparent source loses its alpha
        // channel.
        immagex.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] b = baos.toByteArray();
        // The DEFAULT flag wraps the Base64 output with line breaks, and the result is sent as is
        // as the message body.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        Log.e("LOOK", imageEncoded);
        return imageEncoded;
    }

    private String getDateTime() {
        // Gives 24-hour local time as year/month/day hour:minute:second, formatted with the
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    public void reloadList() {
        // Resetting start to 0 makes the observer rebuild the adapter with the fresh first page
        // instead of appending to the old list.
        start = 0;
        getChatMessage();
        recyclerViewAdapter.notifyDataSetChanged();
    }

    public void setupTypingLoader() {
        // The three color arguments are identical, so all three dots share loader_selected. The
        // delays of 100 ms and 200 ms stagger the second and third dots within a 500 ms animation.
        LazyLoader loader = new LazyLoader(ChatActivity.this, 10, 10,
                ContextCompat.getColor(this, R.color.loader_selected),
                ContextCompat.getColor(this, R.color.loader_selected),
                ContextCompat.getColor(this, R.color.loader_selected));
        loader.setAnimDuration(500);
        loader.setFirstDelayDuration(100);
        loader.setSecondDelayDuration(200);
        loader.setInterpolator(new LinearInterpolator());
        typingloader.addView(loader);
    }

    /**
     * Opens the picker only when both storage permissions are granted. Otherwise it requests both
     * with code 1 and lets onRequestPermissionsResult open the picker.
     */
    private void checkPermissions() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int RC, @NonNull String[] per, @NonNull int[] pr) {
        super.onRequestPermissionsResult(RC, per, pr);
        switch (RC) {
            case 1:
                // Code 1 comes from checkPermissions. The picker opens only if the storage
                // permissions were granted; otherwise a toast explains that gallery access is
                // required.
                if ((pr.length > 0) && (pr[0] == PackageManager.PERMISSION_GRANTED) && (pr[1] == PackageManager.PERMISSION_GRANTED)) {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, 1);
                } else
                    Toast.makeText(ChatActivity.this, getString(R.string.you_should_agree_gallery_permission), Toast.LENGTH_LONG).show();
                break;
            case 1000:
                // The microphone is the last permission of both requests under this code.
                if (pr.length > 0 && pr[0] == PackageManager.PERMISSION_GRANTED && pr[pr.length - 1] == PackageManager.PERMISSION_GRANTED) {
                    // Recording starts again now that the permissions are granted. The request
                    // came either from startRecord or from recordFunc's own check on API 29 and
                    // above.
                    recordFunc();
                } else {
                    Toast.makeText(this, R.string.cannot_record, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void result(boolean result) {

        // A true result reloads the first page of history; false is ignored.
        if (result) {
            reloadList();
        }

    }

    @Override
    public void showLocation(String lat, String lan) {
        Log.d("MAS", "lat in show location: " + lat);
        Intent intent = new Intent(ChatActivity.this, GoogleMapActivity.class);
        intent.putExtra("type", "showLocation");
        intent.putExtra("lat", lat);
        intent.putExtra("lan", lan);
        startActivity(intent);
    }

    @Override
    public void showZoomImage(Bitmap bitmap) {
        // State 1 makes back close the zoom view. A new PhotoViewAttacher adds pinch zoom to the
        // image view each time an image is shown.
        state = 1;
        zoom_img_lyt.setVisibility(View.VISIBLE);
        showImagezoom.setImageBitmap(bitmap);
        PhotoViewAttacher pAttacher = new PhotoViewAttacher(showImagezoom);
        pAttacher.update();
    }

    /**
     * Parses the seen event as a chatMessage and passes it to the adapter's updateStatus. Parsing
     * errors are printed and leave the list unchanged.
     */
    public void handleMessageSeen(Object... response) {
        if (response != null && response.length > 0 && response[0] != null) {
            try {
                chatMessage dataArray = chatMessage.class.cast(new Gson().fromJson(response[0].toString(), chatMessage.class));
                recyclerViewAdapter.updateStatus(dataArray);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }

    }

    /**
     * A "data" value of "add" sets isBlocked and hides the input. A value of "delete" clears
     * isBlocked and shows the input again only if blockedMe is false. Any other value changes
     * nothing.
     */
    public void handleBlockEvent(Object[] args) {
        Log.d("MAS", args[0].toString());
        try {
            JSONObject data = new JSONObject(args[0].toString());
            String blockData = data.getString("data");
            if (blockData.equals("delete")) {
                isBlocked = false;
                if (!blockedMe) {
                    typingView.setVisibility(View.VISIBLE);
                }
            } else if (blockData.equals("add")) {
                isBlocked = true;
                typingView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gotoProfile(String profileId) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("profile_id", profileId);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The room id arrives in the "data" field. History is then loaded at offset 0, and the room is
     * joined with the same listeners onResume would register, because onResume ran before the id
     * existed.
     */
    public void handleRoomIdResponse(Object[] args) {
        Log.d("MAS", "get room id" + args[0].toString());
        try {
            JSONObject data = new JSONObject(args[0].toString());
            room_id = data.getString("data");
            Log.d("MAS", "get room id" + room_id);
            getChatMessage();
            enterAndLeaveFromRoom("join");
            mSocket.on(room_id, onNewMessage);
            mSocket.on("display" + room_id, Typing);
            mSocket.on("messageseen", messageSeenEvent);//to seen event
            mSocket.on("refresh" + userdata.getId(), Refresh);//to refresh event
            mSocket.on("delete conversation", deleteChat);//to delete chat event
            mSocket.on("user blocked conversation", blockUser);//to block user event
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Block and unblock send the same emit. Every click is reported as handled by returning true.
     */
    public boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                deleteChat();
                break;
            case R.id.block:
                blockUnBlockUser();
                break;
            case R.id.unblock:
                blockUnBlockUser();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Settings go in the order MediaRecorder requires: source, then output format, then encoder,
     * then output file. The result is 3GPP with AMR-NB audio written to recordPath. The method
     * returns the same object it stores in mediaRecorder.
     */
    private MediaRecorder setupMediaRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(recordPath);
        return mediaRecorder;
    }


    @OnClick(R.id.voice_btn)
    public void startRecord() {
        // Recording needs both storage write access and the microphone. If either is missing, both
        // are requested with code 1000.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            recordFunc();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1000);
        }
    }

    /**
     * Switches the bar into recording mode: the text field is cleared and hidden, and the send
     * button takes over as stop-and-send through its isRecording branch. The timer restarts from
     * zero. The recorder starts, and isRecording is set only after start succeeds.
     */
    private void recordFunc() {
        voiceLayout.setVisibility(View.VISIBLE);
        message_edt.setText("");
        message_edt.setVisibility(View.INVISIBLE);
        voice_btn.setVisibility(View.INVISIBLE);
        send_btn.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        // On API 29 and above the file is created through MediaStore under Music/Recordings, and
        // URIPathHelper turns the new URI into the file path MediaRecorder writes to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1000);
            } else {
                ContentValues cv = new ContentValues(4);
                cv.put(MediaStore.MediaColumns.TITLE, UUID.randomUUID().toString() + "_audio" + "_record.mpeg");
                // DATE_ADDED is stored in seconds, so the millisecond clock is divided by 1000;
                // for example, 5000 ms becomes 5.
                cv.put(MediaStore.Audio.Media.DATE_ADDED, (int) (System.currentTimeMillis() / 1000));
                cv.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
                cv.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/Recordings/");
                Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cv);
                String realPathFromURI =
                        new URIPathHelper(this).getPath(uri);
                recordPath = realPathFromURI;

                try {
                    getContentResolver().
                            openFileDescriptor(uri, "w");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Below API 29 the recording goes to the root of external storage under a random UUID
            // name with a .3gp extension.
            recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + UUID.randomUUID().toString() + "_audio_record.3gp";

        }
        try {
            MediaRecorder mediaRecorder1 = setupMediaRecorder();
            if (mediaRecorder1 != null) {
                mediaRecorder1.prepare();
                mediaRecorder1.start();
                isRecording = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this, R.string.recording, Toast.LENGTH_LONG).show();
        chronometer.start();

    }

    private void setupMediaRecorder(ParcelFileDescriptor fileDescriptor) {
        // Builds the same 3GPP AMR-NB recorder as the other setupMediaRecorder, but writes to an
        // open file descriptor instead of a path.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(fileDescriptor.getFileDescriptor());
    }

    @OnClick(R.id.cancel_voice)
    public void stopRecord() {
        voiceLayout.setVisibility(View.INVISIBLE);
        message_edt.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.stop();
        mediaRecorder.stop();
        mediaRecorder.release();
        voice_btn.setVisibility(View.VISIBLE);
        send_btn.setVisibility(View.INVISIBLE);
        isRecording = false;
    }

    /**
     * Reads the whole recording into memory in 1024-byte chunks and stores it Base64-encoded in
     * _audioBase64. If reading fails, the error is logged and _audioBase64 keeps its previous
     * value.
     */
    private void encodeAudio(String path) {

        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            final FileInputStream inputStream = new FileInputStream(new File(path));
            int buf_size = 1024;
            final byte[] buffer = new byte[buf_size];
            int len = 0;
            while (-1 != (len = inputStream.read(buffer))) {
                bos.write(buffer, 0, len);
            }
            _audioBase64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (final Exception ex) {
            Log.d(TAG, "encodeAudio: " + ex.getMessage());
        }
    }
}
