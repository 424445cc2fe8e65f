/*
 * Supplies a RecyclerView with chat messages in two row types: messages whose sender id equals the
 * cached user's id use ViewHolder1, and all others use ViewHolder2. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all apply that same test, so the casts in binding match
 * the holder that was created. Each holder's setData switches on the message type (image, text,
 * map or voice), shows one content area and hides the rest, then fills in the relative date and
 * the avatar, and ViewHolder1 also sets the read ticks. Voice rows create a MediaPlayer on each
 * bind, prepare it asynchronously and update a seek bar from a Handler. Every player is also added
 * to the shared mediaPlayerList, so stopPlayer can stop and release them together. The host
 * Context must implement Communicator, which receives profile, zoom and location requests.
 */
package co.ixdevia.itop.ui.chat.messages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Chat.chatMessage;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.ocpsoft.prettytime.PrettyTime;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by both holder types; players are added in setData and only stopPlayer stops and
     * releases them. Nothing removes entries, so the list only grows.
     */
    private List<MediaPlayer>mediaPlayerList=new ArrayList<>();
    private List<chatMessage> list;
    private Context context;
    private  Communicator communicator;
    /**
     * The cached signed-in user. Its id decides the row type, and ViewHolder1 shows its avatar.
     */
    private Data userData;
    private String avatar;
    /**
     * The cast throws ClassCastException if context does not implement Communicator. The user data
     * is read once here and reused for every sender check.
     */
    public MessagesAdapter(Context context, List<chatMessage> list, String avatar) {
        this.context = context;
        this.list = list;
        this.communicator=(Communicator)context;
        this.userData= UserData.RetrieveUserData(context);
        this.avatar=avatar;
    }
    /**
     * Appends to the list passed to the constructor, so the caller's list changes as well, then
     * redraws every row.
     */
    public void addData(List<chatMessage> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Inserting at index 0 keeps the list newest first; the whole list is redrawn rather than one
     * item.
     */
    public void addMsg(chatMessage chatMessage){
        this.list.add(0,chatMessage);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    // 1 = message sent by the current user, 2 = message from the other side
    @Override
    public int getItemViewType(int position) {
        // A null sender id would throw NullPointerException here.
        if (list.get(position).getFrom().equals(userData.getId())){
            return 1;
        }else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Repeats the getItemViewType test, so each cast matches the holder created for this
        // position's view type.
        if (list.get(position).getFrom().equals(userData.getId())){
            ((ViewHolder1)holder).setData(list.get(position));
        }else {
            ((ViewHolder2)holder).setData(list.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 1 selects the own-message layout; any other value falls through to the incoming
        // layout.
        if (viewType==1){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_cell1_item,parent,false);
            return new ViewHolder1(view);
        }
        else {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_cell2_item,parent,false);
            return new ViewHolder2(view);
        }
    }

    /**
     * Row for messages sent by the current user. Besides its views, it owns this row's playback
     * state, which setData resets on each voice bind.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView (R.id.profile_img) public ImageView profile_img;
        @BindView (R.id.location_img) public ImageView location_img;
        @BindView (R.id.location_card) public CardView location_card;

        @BindView (R.id.date_text) public TextView date_txt;
        @BindView (R.id.image_card) public CardView image_card;
        @BindView (R.id.image) public ImageView image;
        @BindView (R.id.message_txt) public TextView message_txt;
        @BindView(R.id.chat_status)public ImageView chat_status;
        @BindView(R.id.chat_status1)public ImageView chat_status1;
        @BindView(R.id.audio_lyt)public View audio_lyt;
        @BindView(R.id.txtSongTime)public TextView songTime;
        @BindView(R.id.sBar)public SeekBar songProgress;
        @BindView(R.id.progressPlayer)public ProgressBar progressBar;
        @BindView(R.id.btnPlay) public ImageButton btnPlay;
        private MediaPlayer mPlayer;
        private boolean isPlaying=false, isPrepared=false;
        /**
         * oTime is a once flag: 0 until the seek bar max has been set for the current player.
         * sTime is the playback position and eTime the clip length, both in milliseconds.
         */
        private int oTime =0, sTime =0, eTime =0;
        /**
         * Created on the thread that builds the holder, so UpdateSongTime runs on that thread's
         * looper.
         */
        private Handler hdlr = new Handler();
        // Refreshes the elapsed time and seek bar every 100 ms while playing
        private Runnable UpdateSongTime = new Runnable() {
            @Override
            public void run() {
                try {
                    sTime = mPlayer.getCurrentPosition();
                    // Minutes and seconds are not zero padded: 65000 ms gives 1 minute and 65 − 60
                    // = 5 seconds, shown as "1:5".
                    songTime.setText(String.format(Locale.ENGLISH,"%d:%d",
                            TimeUnit.MILLISECONDS.toMinutes(sTime),
                            TimeUnit.MILLISECONDS.toSeconds(sTime) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                            toMinutes(sTime)))
                    );
                    songProgress.setProgress(sTime);

                    // The runnable posts itself again, and only removeCallbacks in setData stops
                    // it; pausing does not. If an exception is thrown, this repost is skipped and
                    // the loop ends.
                    hdlr.postDelayed(this, 100);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        public ViewHolder1( @NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields and the two @OnClick handlers through
            // MessagesAdapter$ViewHolder1_ViewBinding.
            ButterKnife.bind(this,itemView);

        }
        /**
         * mPlayer is only assigned for voice rows. A tap before a voice message's player has been
         * prepared is ignored.
         */
        @OnClick(R.id.btnPlay)
        public void play(){
            if (isPlaying){
                btnPlay.setImageResource(android.R.drawable.ic_media_play);
                mPlayer.pause();
                isPlaying =false;
            }
            else {
                if (!isPrepared) return;
                btnPlay.setImageResource(android.R.drawable.ic_media_pause);
                isPlaying =true;
                mPlayer.start();

                sTime = mPlayer.getCurrentPosition();
                // Play waits for onPrepared, so eTime holds the duration when the max is set.
                if (oTime == 0) {
                    songProgress.setMax((int) eTime);
                    oTime =1;
                }
                // Progress starts from the current position, so a paused clip resumes where it
                // stopped.
                songProgress.setProgress((int)sTime);
                hdlr.postDelayed(UpdateSongTime,100);
            }
        }
        @SuppressLint("DefaultLocale")
        public void setData(chatMessage chatMessage){
            switch (chatMessage.getType()){
                case "image":
                    message_txt.setVisibility(View.GONE);
                    image_card.setVisibility(View.VISIBLE);
                    location_card.setVisibility(View.GONE);
                    audio_lyt.setVisibility(View.GONE);
                    // The message text is a file name appended to the chat uploads path.
                    Picasso.get()
                            .load("https://app.example/api/uploads/chats/"+chatMessage.getMessage())
                            .into(image);

                    break;
                case "text":
                    // Text messages are rendered as HTML.
                    message_txt.setText(Html.fromHtml(chatMessage.getMessage()));
                    message_txt.setVisibility(View.VISIBLE);
                    image_card.setVisibility(View.GONE);
                    location_card.setVisibility(View.GONE);
                    audio_lyt.setVisibility(View.GONE);

                    break;
                case "map":message_txt.setVisibility(View.GONE);
                    image_card.setVisibility(View.GONE);
                    location_card.setVisibility(View.VISIBLE);
                    audio_lyt.setVisibility(View.GONE);
                    // message holds "lat,lng"
                    String[]latLng1=chatMessage.getMessage().split(",");
                    // A message with no comma is treated as a stored map image name, not as
                    // coordinates. That branch loads into the location view shown by
                    // location_card.
                    if (latLng1.length>1){
                        Uri locationUri1=Uri.parse("https://maps.googleapis.com/maps/api/staticmap?size=700x512&maptype=roadmap\\%20&markers=size:mid%7Ccolor:red%7C|"+latLng1[0]+","+latLng1[1]+"&key=YOUR_GOOGLE_MAPS_API_KEY");
                        Glide.with(context).load(locationUri1).into(location_img);

                        Log.d("MAS","lat in length condintion : "+latLng1[0]);
                        // The location tap listener is set only in the coordinates branch and
                        // captures this bind's latitude and longitude.
                        location_card.setOnClickListener(v -> communicator.showLocation(latLng1[0],latLng1[1]));}
                    else
                        Picasso.get()
                                .load("https://app.example/api/uploads/order_map_imgs/"+chatMessage.getMessage())
                                .error(R.drawable.thumb_not_available)
                                .into(location_img);
                    break;
                case "voice":
                    // A new player is created on every bind of a voice row. The previous player on
                    // this holder is released here before it is replaced.
                    if (mPlayer != null) {
                        hdlr.removeCallbacks(UpdateSongTime);
                        mPlayer.release();
                    }
                    // Reset so a recycled holder starts stopped and unprepared, with the seek bar
                    // max set again on the next first play.
                    oTime = 0;
                    isPlaying = false;
                    isPrepared = false;
                    btnPlay.setImageResource(android.R.drawable.ic_media_play);
                    mPlayer = new MediaPlayer();
                    // Registered so stopPlayer can reach this player even after the row is
                    // recycled.
                    mediaPlayerList.add(mPlayer);
                    message_txt.setVisibility(View.GONE);
                    image_card.setVisibility(View.GONE);
                    location_card.setVisibility(View.GONE);
                    audio_lyt.setVisibility(View.VISIBLE);
                    try {
                        mPlayer.setDataSource("https://app.example/api/uploads/chats/"+chatMessage.getMessage());
                        // prepareAsync returns at once. Until onPrepared sets isPrepared, play
                        // ignores taps, and only onPrepared hides the loading bar.
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(mp -> {
                            isPrepared = true;
                            progressBar.setVisibility(View.GONE);
                            songTime.setVisibility(View.VISIBLE);
                            // The clip length in ms; it becomes the seek bar max on the first play
                            // and is shown as the time label until then.
                            eTime = mPlayer.getDuration();

                            songTime.setText(String.format("%d:%d",
                                    TimeUnit.MILLISECONDS.toMinutes(eTime),
                                    TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                                    toMinutes(eTime)))
                            );}
                        );
                        // Rewinds to 0 and shows the full length again, so the next tap on play
                        // starts the clip from the beginning.
                        mPlayer.setOnCompletionListener(mp -> {
                                isPlaying = false;
                                btnPlay.setImageResource(android.R.drawable.ic_media_play);
                                mPlayer.seekTo((int) 0);
                                songTime.setText(String.format("%d:%d",
                                        TimeUnit.MILLISECONDS.toMinutes(eTime),
                                        TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                                        toMinutes(eTime)))
                                );
                            }
                        );
                    } catch (IOException e) {
                        // On IOException from setDataSource the error is only logged. isPrepared
                        // then stays false, so play does nothing.
                        e.printStackTrace();
                    }
                    break;
            }

            // PrettyTime formats the date relative to now in the app's chosen language.
            PrettyTime p= new PrettyTime(new Locale(Utilities.getLang(context)));

            // kk is the 1–24 hour field. The pattern is parsed with the device's default locale
            // and time zone.
            SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            try {
                // If the text does not match the pattern, the ParseException is only logged and
                // date_txt keeps its previous text.
                Date date = fmt1.parse(chatMessage.getDateAdded());
                date_txt.setText(p.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only "0" and "1" are handled. Any other value leaves the recycled tick images
            // unchanged.
            if (chatMessage.getSeenIt().equals("0")) {
                chat_status.setImageResource(R.drawable.ic_not_checked);
                chat_status1.setImageResource(R.drawable.ic_not_checked);
            } else if (chatMessage.getSeenIt().equals("1")){
                chat_status.setImageResource(R.drawable.ic_check_black_24dp);
                chat_status1.setImageResource(R.drawable.ic_check_black_24dp);
            }
            // Own rows always show the cached user's avatar, with a loader while fetching and
            // noavatar on failure.
            Glide.with(context).load("https://app.example/api/uploads/avatars/thumbs/"+userData.getAvatar())
                    .dontAnimate()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(profile_img);
        }

        /**
         * Does nothing on an empty image view. Otherwise it needs a BitmapDrawable, as the cast
         * shows, and passes its bitmap to the host.
         */
        @OnClick(R.id.image)public void ZoomImage(){
            if (image.getDrawable()!=null){
                communicator.showZoomImage(((BitmapDrawable)image.getDrawable()).getBitmap());
            }
        }
    }

    /**
     * Row for messages from the other side. It repeats ViewHolder1's playback logic but has no
     * read ticks, uses the adapter's avatar, and opens the sender's profile when the avatar is
     * tapped.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView (R.id.profile_img) public ImageView profile_img;
        @BindView (R.id.location_img) public ImageView location_img;
        @BindView (R.id.location_card) public CardView location_card;

        @BindView (R.id.date_text) public TextView date_txt;
        @BindView (R.id.image_card) public CardView image_card;
        @BindView (R.id.image) public ImageView image;
        @BindView (R.id.message_txt) public TextView message_txt;
        @BindView(R.id.typing_linear_lyt)public LinearLayout typing_linear_lyt;
        @BindView(R.id.audio_lyt)public View audio_lyt;
        @BindView(R.id.txtSongTime)public TextView songTime;
        @BindView(R.id.sBar)public SeekBar songProgress;
        @BindView(R.id.btnPlay) public ImageButton btnPlay;
        @BindView(R.id.progressPlayer)public ProgressBar progressBar;
        private MediaPlayer mPlayer;
        private boolean isPlaying=false, isPrepared=false;
        private int oTime =0, sTime =0, eTime =0;
        /**
         * Created on the thread that builds the holder, so the refresh runnable posts back to that
         * thread.
         */
        private Handler hdlr = new Handler();

        // Refreshes the elapsed time and seek bar every 100 ms while playing
        private Runnable UpdateSongTime = new Runnable() {
            @Override
            public void run() {
                try {
                    sTime = mPlayer.getCurrentPosition();
                    songTime.setText(String.format(Locale.ENGLISH,"%d:%d",
                            TimeUnit.MILLISECONDS.toMinutes(sTime),
                            TimeUnit.MILLISECONDS.toSeconds(sTime) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                            toMinutes(sTime)))
                    );
                    // Position is in ms, matching the max of eTime set in play; for example, 30000
                    // out of 60000 puts the thumb at half.
                    songProgress.setProgress(sTime);

                    hdlr.postDelayed(this, 100);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            // Binding goes through MessagesAdapter$ViewHolder2_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
        @OnClick(R.id.btnPlay)
        public void play(){
            if (isPlaying){
                mPlayer.pause();
                isPlaying =false;
                btnPlay.setImageResource(android.R.drawable.ic_media_play);
            }
            else {
                // Taps before onPrepared are ignored, as in ViewHolder1.
                if (!isPrepared) return;
                btnPlay.setImageResource(android.R.drawable.ic_media_pause);
                isPlaying =true;
                mPlayer.start();
                sTime = mPlayer.getCurrentPosition();
                // The seek bar max is set once per player, on the first play after the player is
                // prepared.
                if (oTime == 0) {
                    songProgress.setMax((int) eTime);
                    oTime =1;
                }
                songProgress.setProgress((int)sTime);
                hdlr.postDelayed(UpdateSongTime,100);
            }
        }
        /**
         * Uses the same type switch as ViewHolder1, except that image and text also force date_txt
         * visible. Voice and map leave its visibility as it was.
         */
        public void setData(chatMessage chatMessage){
            switch (chatMessage.getType()){
                case "image":
                    date_txt.setVisibility(View.VISIBLE);
                    message_txt.setVisibility(View.GONE);
                    image_card.setVisibility(View.VISIBLE);
                    location_card.setVisibility(View.GONE);
                    audio_lyt.setVisibility(View.GONE);
                    // Glide shows the loader while fetching and the noavatar drawable if the load
                    // fails.
                    Glide.with(context)
                            .load("https://app.example/api/uploads/chats/"+chatMessage.getMessage())
                            .placeholder(R.drawable.loader)
                            .error(R.drawable.noavatar)
                            .into(image);
                    break;
                case "text":
                    date_txt.setVisibility(View.VISIBLE);
                    message_txt.setText(Html.fromHtml(chatMessage.getMessage()));
                    message_txt.setVisibility(View.VISIBLE);
                    image_card.setVisibility(View.GONE);
                    location_card.setVisibility(View.GONE);
                    audio_lyt.setVisibility(View.GONE);
                    break;
                case "voice":
                    // Releases this holder's previous player and stops its refresh loop before a
                    // new player replaces it.
                    if (mPlayer != null) {
                        hdlr.removeCallbacks(UpdateSongTime);
                        mPlayer.release();
                    }
                    oTime = 0;
                    isPlaying = false;
                    isPrepared = false;
                    btnPlay.setImageResource(android.R.drawable.ic_media_play);
                    mPlayer = new MediaPlayer();
                    // Added to the shared list so stopPlayer can release it later.
                    mediaPlayerList.add(mPlayer);
                    message_txt.setVisibility(View.GONE);
                    image_card.setVisibility(View.GONE);
                    location_card.setVisibility(View.GONE);
                    audio_lyt.setVisibility(View.VISIBLE);
                    try {
                        mPlayer.setDataSource("https://app.example/api/uploads/chats/"+chatMessage.getMessage());
                        mPlayer.prepareAsync();
                        // Sets isPrepared, hides the loading bar and shows the clip length once
                        // the player is ready.
                        mPlayer.setOnPreparedListener(mp -> {
                            isPrepared = true;
                            progressBar.setVisibility(View.GONE);
                            songTime.setVisibility(View.VISIBLE);
                            eTime = mPlayer.getDuration();

                            songTime.setText(String.format("%d:%d",
                                    TimeUnit.MILLISECONDS.toMinutes(eTime),
                                    TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                                    toMinutes(eTime)))
                            );}
                        );
                        // Rewinds the player and shows the full length again, so the next tap on
                        // play starts from the beginning.
                        mPlayer.setOnCompletionListener(mp -> {
                                    isPlaying = false;
                                    btnPlay.setImageResource(android.R.drawable.ic_media_play);
                                    mPlayer.seekTo((int) 0);
                                    songTime.setText(String.format("%d:%d",
                                            TimeUnit.MILLISECONDS.toMinutes(eTime),
                                            TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                                            toMinutes(eTime)))
                                    );
                                }
                        );
                    } catch (IOException e) {
                        // The error is only logged and the row stays unprepared, so play ignores
                        // taps.
                        e.printStackTrace();
                    }
                    break;
                case "map":message_txt.setVisibility(View.GONE);
                    image_card.setVisibility(View.GONE);
                    location_card.setVisibility(View.VISIBLE);
                    audio_lyt.setVisibility(View.GONE);
                    // message holds "lat,lng"
                    String[]latLng=chatMessage.getMessage().split(",");
                    // Fewer than two comma-separated parts means there are no coordinates, so the
                    // message is loaded as a stored map image name.
                    if (latLng.length>1){
                        Uri locationUri=Uri.parse("https://maps.googleapis.com/maps/api/staticmap?size=700x512&maptype=roadmap\\%20&markers=size:mid%7Ccolor:red%7C|"+latLng[0]+","+latLng[1]+"&key=YOUR_GOOGLE_MAPS_API_KEY");
                        Glide.with(context).load(locationUri).into(location_img);
                        // latLng is effectively final, so the lambda keeps this bind's
                        // coordinates.
                        location_card.setOnClickListener(v -> communicator.showLocation(latLng[0],latLng[1]));}
                    else
                        Picasso.get()
                                .load("https://app.example/api/uploads/order_map_imgs/"+chatMessage.getMessage())
                                .error(R.drawable.thumb_not_available)
                                .into(location_img);
                    break;
            }


            // The avatar comes from the adapter constructor, so every incoming row shows the same
            // picture.
            Glide.with(context).load("https://app.example/api/uploads/avatars/thumbs/"+avatar)
                    .dontAnimate()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(profile_img);

            PrettyTime p= new PrettyTime(new Locale(Utilities.getLang(context)));

            SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            try {
                Date date = fmt1.parse(chatMessage.getDateAdded());
                // The date is shown relative to now; if parsing fails, the previous text stays.
                date_txt.setText(p.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Tapping the avatar sends the sender id to the host. The listener is replaced on
            // every bind.
            profile_img.setOnClickListener(v -> communicator.gotoProfile(chatMessage.getFrom()));
        }
        @OnClick(R.id.image)public void ZoomImage(){
            if (image.getDrawable()!=null){
                communicator.showZoomImage(((BitmapDrawable)image.getDrawable()).getBitmap());
            }
        }
    }

    /**
     * Stops and releases every player this adapter has created. Each player has its own try, so if
     * one throws, for example because it was already released, the rest are still handled. The
     * list is not cleared afterwards.
     */
    public void stopPlayer(){
        try {
            for(int i=0;i<mediaPlayerList.size();i++){
                try {
                    mediaPlayerList.get(i).stop();
                    mediaPlayerList.get(i).release();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            Log.d("MAS","stopPlayer: "+e.getMessage());
        }
    }

    /**
     * Callbacks the host Context must implement; the constructor casts the context to this type.
     */
    public interface Communicator{
        void gotoProfile(String id);
        void showZoomImage(Bitmap bitmap);
        void showLocation(String lat,String lng);
    }

    /**
     * Finds the first message with the same id, copies its seen flag and redraws. An unknown id
     * changes nothing, and later duplicates of that id keep their old flag.
     */
    public void updateStatus(chatMessage chatMessage) {
        for (int i=0;i<list.size();i++){
            if (chatMessage.getId().equals(list.get(i).getId())){
                list.get(i).setSeenIt(chatMessage.getSeenIt());
                notifyDataSetChanged();
                break;
            }
        }
    }
}
