/*
 * Loads one order from the server and lets the viewer act on it: the owner can delete it from a
 * popup menu, and anyone else can add an offer, call the owner or chat with them. onViewCreated
 * binds the views, loads the cached user into currentUser and calls getOrderDetails. That
 * request's callback sets mine by comparing the order's user id with the current user, then passes
 * the response to handelUI, which stores it in orderDetailsModel and fills the views and the offer
 * list. The profile, call, chat and notification paths all read orderDetailsModel, so they depend
 * on that first request having succeeded. Every request sends the user's authentication headers
 * and language, and each Retrofit callback switches between progressBar, content_lyt and
 * nodatatoshow.
 */
package co.ixdevia.itop.ui.orders.OrderDetails;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.orders.details.listeners.OrderDetailsBackKeyListener;
import app.orders.details.listeners.OrderDetailsDismissClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.AddOffer.AddOfferResponse;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Order.AddOrder;
import co.ixdevia.itop.data.Remote.Models.Order.DeleteOrder.DeleteOrder;
import co.ixdevia.itop.data.Remote.Models.Order.MyOrders.Datum;
import co.ixdevia.itop.data.Remote.Models.Order.OrderDetails.Offer;
import co.ixdevia.itop.data.Remote.Models.Order.OrderDetails.OrderDetailsModel;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.orders.OrderContractor;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the listener for its own popup menu. handleRecyclerView also hands this
 * fragment to RecyclerViewAdapter twice, so the adapter holds a reference through which the
 * overridden call(String) and increaseApplicantsCount can be reached from the offer rows.
 */
public class order_details_fragment extends Fragment implements PopupMenu.OnMenuItemClickListener, RecyclerViewAdapter.Communicatior, OrderContractor {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.user_img)
    public ImageView user_img;

    @BindView(R.id.trusted)
    public ImageView trusted;

    @BindView(R.id.user_name)
    public TextView user_name;

    @BindView(R.id.order_time)
    public TextView order_time;

    @BindView(R.id.order_img)
    public ImageView order_img;

    @BindView(R.id.order_name)
    public TextView order_name;

    @BindView(R.id.order_description)
    public TextView order_description;

    @BindView(R.id.opentlocation)
    public TextView opentlocation;

    @BindView(R.id.applicants_count)
    public TextView applicants_count;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    @BindView(R.id.progressbar)
    public ProgressBar progressBar;

    @BindView(R.id.nodatatoshow)
    public LinearLayout nodatatoshow;

    @BindView(R.id.content)
    public LinearLayout content_lyt;

    @BindView(R.id.actions_lyt)
    public LinearLayout actions_lyt;

    @BindView(R.id.addoffer)
    public Button addoffer;


    @BindView(R.id.removeorder)
    public Button removeorder;

    @BindView(R.id.showmenu)
    public ImageView showmenu;

    @BindView(R.id.order_deleted)
    public LinearLayout order_deleted;


    @BindView(R.id.chat)
    public ImageView chat;

    @BindView(R.id.call)
    public ImageView call;

    /**
     * Loaded from UserData in onViewCreated before any request is made. Its id goes into each
     * request body and its authentication code into each request's headers.
     */
    public Data currentUser;

    /**
     * Holds the call and chat icons. It is hidden when the viewer owns the order, so owners cannot
     * call or chat with themselves.
     */
    @BindView(R.id.contact_lyt)
    public LinearLayout contact_lyt;
    /**
     * Created in handleRecyclerView once the details arrive. addOrderOffer's success path appends
     * the new offer to it.
     */
    private RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Set only by the three-argument constructor. deleteOrder passes this object to
     * communicator.deleteOrder, so when the fragment was built with the two-argument constructor,
     * that call receives null.
     */
    public Datum order;
    /**
     * Sent as order_id in every request. Either non-default constructor sets it, but the
     * no-argument constructor leaves it null.
     */
    private String orderId;
    /**
     * Host callback for profile navigation and order deletion. It is also passed into the adapter.
     */
    public Communicator communicator;
    /**
     * The last successful details response, stored by handelUI. The click handlers and
     * sendNotification read it.
     */
    private OrderDetailsModel orderDetailsModel;
    /**
     * True when the current user owns the order. The three-argument constructor gives it a
     * starting value, but each successful getOrderDetails response overwrites it before handelUI
     * reads it.
     */
    private boolean mine;




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An app language of "ar" makes the root view lay out right-to-left, and any other
        // language makes it left-to-right, so the whole child layout mirrors with it.
        if (LocalizationHelper.getLanguage(getActivity()).equals("ar")) {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        } else {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        }

        // The binding must happen before any bound field is touched below. currentUser must also
        // be loaded before getOrderDetails builds its request.
        ButterKnife.bind(this, view);

        // The root view has to be focusable and focused so that key events, including Back, reach
        // the key listener attached next.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new OrderDetailsBackKeyListener(this));

        title.setText(getContext().getResources().getString(R.string.orderdetails));
        currentUser = UserData.RetrieveUserData(getContext());

        getOrderDetails();


    }

    /**
     * Sends a removeOrder request carrying the user and order ids. On HTTP 200 with a true data
     * flag, it pops this fragment off the back stack. A false flag shows an error toast, while a
     * non-200 status changes nothing and shows no message.
     */
    @OnClick(R.id.removeorder)

    public void removeorder() {

        if (Utilities.checkNetworkConnection(getContext())) {

            // A service proxy is created from the shared Retrofit instance for each request rather
            // than kept in a field.
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", currentUser.getId());
            jsonObject.addProperty("order_id", orderId);
            Call<DeleteOrder> call = service.removeOrder(Utilities.getAllHeaders(currentUser.getAuthenticationCode()), Utilities.getLang(getContext()), jsonObject);
            call.enqueue(new Callback<DeleteOrder>() {
                @Override
                public void onResponse(Call<DeleteOrder> call, Response<DeleteOrder> response) {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        Log.d("MAS", "onResponse: " + response.body().isData());


                        if (response.body().isData()) {
                            getFragmentManager().popBackStack();


                        } else {
                            Utilities.ShowToast(getActivity(), getString(R.string.someerrorhappen));
                        }
                    }
                }

                @Override
                public void onFailure(Call<DeleteOrder> call, Throwable t) {
                    Utilities.ShowToast(getActivity(), t.getMessage());
                }
            });
        } else {
            Utilities.ShowToast(getActivity(), getString(R.string.no_connection));
        }

    }

    /**
     * Opens a dialog with a text field. Confirm sends the text as an offer and closes the dialog.
     * Empty text keeps the dialog open and shows a toast instead. Only a length of zero counts as
     * empty, so text made only of spaces is sent.
     */
    @OnClick(R.id.addoffer)
    public void addoffer() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mView = getLayoutInflater().inflate(R.layout.alert_label_editor, null);
        mBuilder.setView(mView);
        final EditText offer_description = mView.findViewById(R.id.offer_desc);
        Button confirm = mView.findViewById(R.id.confirm);
        Button cancel = mView.findViewById(R.id.cancel);
        final AlertDialog dialog = mBuilder.create();
        dialog.show();
        cancel.setOnClickListener(new OrderDetailsDismissClickListener(dialog));
        confirm.setOnClickListener(v -> {
            if (!offer_description.getText().toString().isEmpty()) {


                addOrderOffer(offer_description.getText().toString());
                dialog.dismiss();
            } else {
                Toast.makeText(getActivity(), R.string.you_should_write_offer, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Both the owner's name and avatar open the owner's profile, using the user id from the loaded
     * details.
     */
    @OnClick({R.id.user_name, R.id.user_img})
    public void NavigateToProfile() {

        communicator.navigatetoProfile(orderDetailsModel.getData().getUserId());
    }


    /**
     * Dials the given number directly. If CALL_PHONE is not yet granted, it requests the
     * permission with request code 25 and does not dial during this invocation. Dialing happens
     * only when the permission is already held.
     */
    @Override
    public void call(String phone) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 25);
        } else {

            // ACTION_CALL with a tel: URI places the call without stopping at the dialer. For
            // example, a phone of "0500" gives the URI "tel:0500".
            String dial = "tel:" + phone;
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
        }
    }

    /**
     * Follows the same permission-then-dial steps as call(String), but uses the owner's mobile
     * number from the loaded details.
     */
    @OnClick(R.id.call)
    public void callOrderOwner() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 25);
        } else {

            String dial = "tel:" + orderDetailsModel.getData().getMobile();
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
        }
    }

    /**
     * Opens ChatActivity with the order owner's id, name and avatar and this order's id, marked as
     * type "order" with finish_enabled set to true.
     */
    @OnClick(R.id.chat)
    public void chatOrderOwner() {
        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
        chatIntent.putExtra("to_user_id", orderDetailsModel.getData().getUserId());
        chatIntent.putExtra("username", orderDetailsModel.getData().getUserName());
        chatIntent.putExtra("avatar", orderDetailsModel.getData().getAvatar());
        chatIntent.putExtra("order_id", orderDetailsModel.getData().getId());
        chatIntent.putExtra("finish_enabled", true);
        chatIntent.putExtra("type", "order");

        startActivity(chatIntent);
    }


    /**
     * Only the delete item is handled. Returning true marks that click as consumed, and any other
     * item returns false so it falls through.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                deleteOrder();
                return true;
        }
        return false;
    }

    /**
     * The popup is anchored to the showmenu icon and routes clicks back to onMenuItemClick.
     * getOrderDetails hides that icon for non-owners, so only the owner can reach delete.
     */
    @OnClick(R.id.showmenu)
    public void showmenu() {
        PopupMenu popup = new PopupMenu(getContext(), showmenu);

        popup.getMenuInflater().inflate(R.menu.order_details, popup.getMenu());

        popup.setOnMenuItemClickListener(this);
        popup.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot set to false because the fragment manager adds
        // the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        return view;
    }

/**
 * Implemented by the host. navigatetoProfile receives the owner's user id, and deleteOrder
 * receives the Datum given to the constructor after the server confirms the deletion.
 */
public  interface Communicator{
        public void navigatetoProfile(String userid);
        public  void deleteOrder(Datum datum);
}

    /**
     * The framework uses this no-argument constructor when it re-creates the fragment, which
     * leaves orderId, communicator and order unset.
     */
    public order_details_fragment() {
    }

    public order_details_fragment(Communicator communicator, String orderId) {
        this.orderId = orderId;
        this.communicator = communicator;
    }

    /**
     * Takes the order id from the list item and keeps the item itself so it can be handed back on
     * deletion.
     */
    public order_details_fragment(Communicator communicator,Datum datum,boolean mine) {
        this.order = datum;
        this.orderId = datum.getId();
        this.communicator = communicator;
        this.mine = mine;
    }

    /**
     * Posts order_id and user_id to fetch the order. On HTTP 200 with a body, it sets mine, hides
     * the owner-specific or visitor-specific controls and calls handelUI. A 200 with a null body,
     * or any other status, shows nodatatoshow. A transport failure only shows a toast.
     */
    public void getOrderDetails() {
        if (Utilities.checkNetworkConnection(getContext())) {
            progressBar.setVisibility(View.VISIBLE);
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("order_id", orderId);
            {
                jsonObject.addProperty("user_id", currentUser.getId());

            }
            Call<OrderDetailsModel> call = service.getOrderDetails(Utilities.getAllHeaders(currentUser.getAuthenticationCode()), Utilities.getLang(getContext()), jsonObject);
            call.enqueue(new Callback<OrderDetailsModel>() {
                @Override
                public void onResponse(Call<OrderDetailsModel> call, Response<OrderDetailsModel> response) {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        progressBar.setVisibility(View.GONE);
                        content_lyt.setVisibility(View.VISIBLE);


                        if (response.body() != null) {

                            Log.d("MAS", "onResponse: " + response.body().getData());
                            // Ownership is decided here, before handelUI runs. The owner loses the
                            // contact row, and a visitor loses the menu icon that leads to delete.
                            if (response.body().getData().getUserId().equals(currentUser.getId())) {
                                mine = true;
                                contact_lyt.setVisibility(View.GONE);
                            } else {
                                mine = false;
                                showmenu.setVisibility(View.GONE);
                            }

                            handelUI(response.body());

                        } else {
                            progressBar.setVisibility(View.GONE);
                            nodatatoshow.setVisibility(View.VISIBLE);

                        }
                    } else {

                        progressBar.setVisibility(View.GONE);
                        nodatatoshow.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void onFailure(Call<OrderDetailsModel> call, Throwable t) {
                    Utilities.ShowToast(getActivity(), t.getMessage());
                }
            });


        } else {
            Utilities.ShowToast(getActivity(), getString(R.string.no_connection));

        }

    }

    /**
     * Stores the model first because the listeners set up below, and the later click handlers,
     * read this field. For the owner, or when the order type equals "acceptedOrder", the add-offer
     * and remove buttons are hidden. Otherwise they keep their layout visibility.
     */
    public void handelUI(OrderDetailsModel orderDetailsModel) {


        this.orderDetailsModel = orderDetailsModel;
        if (mine) {

            addoffer.setVisibility(View.GONE);
            removeorder.setVisibility(View.GONE);

        } else if (orderDetailsModel.getData().getOrderType().equals("acceptedOrder")) {

            addoffer.setVisibility(View.GONE);
            removeorder.setVisibility(View.GONE);

        }

        // For visitors, the chat and call icons are hidden only when their flag is exactly the
        // string "false". Any other value leaves them shown.
        if (!mine) {
            if (orderDetailsModel.getData().getOpenChat().equals("false")) {
                chat.setVisibility(View.GONE);
            }

            if (orderDetailsModel.getData().getOpenMobile().equals("false")) {
                call.setVisibility(View.GONE);
            }
        }


        // A non-empty avatar name is appended to a fixed thumbnail path and loaded by Picasso. A
        // null or empty name loads the bundled placeholder drawable instead.
        if (orderDetailsModel.getData().getAvatar() != null && !TextUtils.isEmpty(orderDetailsModel.getData().getAvatar()))
            Picasso.get().load("https://orders.example/api/uploads/avatars/thumbs/" + orderDetailsModel.getData().getAvatar()).into(user_img);
        else {
            Picasso.get().load(R.drawable.noavatar).into(user_img);
        }

        // The trusted badge appears only when the field is exactly "true", and it is hidden for
        // every other value.
        if (orderDetailsModel.getData().getTrusted().equals("true")) {
            trusted.setVisibility(View.VISIBLE);
        } else {
            trusted.setVisibility(View.GONE);
        }

        user_name.setText(orderDetailsModel.getData().getUserName());
        // PrettyTime renders relative wording in the app language. For example, a timestamp three
        // hours old reads like "3 hours ago".
        PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(getContext())));

        try {
            // The pattern uses kk, which is hour 1 to 24, and the parse uses the device's default
            // time zone. If parsing fails, the time view keeps whatever text it had.
            order_time.setText(prettyTime.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(orderDetailsModel.getData().getDateAdded())));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The service image name is appended to a fixed uploads path. Unlike the avatar, it has no
        // empty check before loading.
        Picasso.get().load("https://orders.example/api/uploads/services/" + orderDetailsModel.getData().getSerImage()).into(order_img);
        order_name.setText(orderDetailsModel.getData().getOrderTitle());
        order_description.setText(orderDetailsModel.getData().getOrderDesc());
        // Builds a geo URI that centres the map on the order and drops a pin labelled with its
        // title. For example, latitude 24.7, longitude 46.7 and title "Paint" give
        // geo:24.7,46.7?q=24.7,46.7(Paint).
        opentlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(

                        "geo:"
                                + orderDetailsModel.getData().getLatitude()
                                + ","
                                + orderDetailsModel.getData().getLongitude()
                                + "?q="
                                + orderDetailsModel.getData().getLatitude()
                                + ","
                                + orderDetailsModel.getData().getLongitude()
                                + "("
                                + orderDetailsModel.getData().getOrderTitle()
                                + ")"));


                startActivity(intent);
            }
        });

        // Concatenating with "" turns the count into text. increaseApplicantsCount later parses
        // this text back, so it must stay a plain integer.
        applicants_count.setText("" + orderDetailsModel.getData().getOffersCount());


        handleRecyclerView(orderDetailsModel.getData().getOffers());


    }

    /**
     * A GridLayoutManager with a span count of 1 lays the offers out as a single column. Each call
     * builds a new adapter and replaces the previous one, so earlier rows are dropped.
     */
    public void handleRecyclerView(List<Offer> offers) {
        recyclerview.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerview.setLayoutManager(layoutManager);

        recyclerViewAdapter = new RecyclerViewAdapter(getContext(), this, offers, false, communicator, this);
        recyclerview.setAdapter(recyclerViewAdapter);
        recyclerview.setVisibility(View.VISIBLE);
    }
    /**
     * Posts the offer together with the current user's avatar, id and name, the order id and a
     * local timestamp. On HTTP 200 with no error, it appends the returned offer, hides the action
     * buttons so no second offer can be sent from this screen, and then sends a notification. A
     * non-200 status shows nothing.
     */
    private void addOrderOffer(String offerDescription) {
        if (Utilities.checkNetworkConnection(getContext())) {

            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            JsonObject jsonObject = new JsonObject();
            Log.d("MAS", "addOrderOffer: " + currentUser.getAvatar());
            jsonObject.addProperty("avatar", currentUser.getAvatar());
            jsonObject.addProperty("user_id", currentUser.getId());
            jsonObject.addProperty("order_id", orderId);
            jsonObject.addProperty("offer_details", offerDescription);
            jsonObject.addProperty("user_name", currentUser.getUserName());
            jsonObject.addProperty("date_added", getDateTime());


            Call<AddOfferResponse> call = service.addOffer(Utilities.getAllHeaders(currentUser.getAuthenticationCode()), Utilities.getLang(getContext()), jsonObject);
            call.enqueue(new Callback<AddOfferResponse>() {
                @Override
                public void onResponse(Call<AddOfferResponse> call, Response<AddOfferResponse> response) {

                    int statusCode = response.code();
                    if (statusCode == 200) {

                        // A successful reply carries no error; any other error adds nothing.
                        String error = response.body().getError();
                        if (error == null) {
                            // no error in the response means the offer was added
                            recyclerViewAdapter.addItem(response.body().getData());
                            actions_lyt.setVisibility(View.GONE);
                            sendNotification(response.body().getData());
                        } else if (error.equals("youAddOfferAlredy")) {
                            Toast.makeText(getActivity(), R.string.already_added_offer, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                        }


                    }
                }

                @Override
                public void onFailure(Call<AddOfferResponse> call, Throwable t) {
                    Utilities.ShowToast(getActivity(), t.getMessage());
                }
            });

        } else {
            Utilities.ShowToast(getActivity(), getString(R.string.no_connection));
        }
    }

    /**
     * Formats the current local time as "yyyy/MM/dd HH:mm:ss". For example, 2:05:09 in the
     * afternoon gives "14:05:09" in the time part. This slash-and-HH form differs from the
     * dash-and-kk pattern handelUI parses.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");

        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Builds an "addOffer" notification payload from the offer the server returned, plus the order
     * title and owner id from orderDetailsModel, and posts it. The connectivity check runs only
     * after the payload is built. The response is not inspected, and a failure only shows a toast.
     */
    private void sendNotification(Offer offer) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("avatar", offer.getAvatar());
        jsonObject.addProperty("date_added", offer.getDateAdded());

        jsonObject.addProperty("id", offer.getId());
        jsonObject.addProperty("mobile", offer.getMobile());

        jsonObject.addProperty("notificationType", "addOffer");
        jsonObject.addProperty("offer_details", offer.getOfferDetails());
        jsonObject.addProperty("order_id", offer.getOrderId());
        jsonObject.addProperty("order_title",orderDetailsModel.getData().getOrderTitle());
        jsonObject.addProperty("ownerOrder_user_id",orderDetailsModel.getData().getUserId());

        jsonObject.addProperty("user_id", offer.getUserId());
        jsonObject.addProperty("user_name", offer.getUserName());
        if (Utilities.checkNetworkConnection(getContext())) {

            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<AddOrder> call = service.sendNotification(Utilities.getAllHeaders(currentUser.getAuthenticationCode()), Utilities.getLang(getContext()), jsonObject);
            call.enqueue(new Callback<AddOrder>() {
                @Override
                public void onResponse(Call<AddOrder> call, Response<AddOrder> response) {

                    response.code();
                }

                @Override
                public void onFailure(Call<AddOrder> call, Throwable t) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();


        }

    }

    /**
     * The owner's delete path, reached from the popup menu. When offline it does nothing and shows
     * no toast. On a network failure it also shows nothing.
     */
    private void deleteOrder() {
        if (Utilities.checkNetworkConnection(getContext())) {
            progressBar.setVisibility(View.VISIBLE);


            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("order_id", orderId);
            jsonObject.addProperty("user_id", currentUser.getId());

            Call<DeleteOrder> call = service.deleteOrder(Utilities.getAllHeaders(currentUser.getAuthenticationCode()), Utilities.getLang(getContext()), jsonObject);
            call.enqueue(new Callback<DeleteOrder>() {
                @Override
                public void onResponse(Call<DeleteOrder> call, Response<DeleteOrder> response) {

                    int statusCode = response.code();
                    if (statusCode == 200) {
                        progressBar.setVisibility(View.GONE);
                        // Every 200 response first restores the content. A confirmed deletion then
                        // replaces it with the order_deleted panel, tells the host and shows a
                        // toast. A false flag leaves the content visible with no message.
                        content_lyt.setVisibility(View.VISIBLE);
                        if (response.body() != null) {

                            if (response.body().isData()) {
                                communicator.deleteOrder(order);
                                order_deleted.setVisibility(View.VISIBLE);
                                content_lyt.setVisibility(View.GONE);

                                progressBar.setVisibility(View.GONE);
                                nodatatoshow.setVisibility(View.GONE);
                                Utilities.ShowToast(getContext(), getContext().getResources().getString(R.string.orderdeleted));

                            }

                        } else {
                            // A 200 response without a body falls back to the no-data view.
                            progressBar.setVisibility(View.GONE);
                            nodatatoshow.setVisibility(View.VISIBLE);
                        }
                    } else {

                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<DeleteOrder> call, Throwable t) {
                }
            });



        }
    }

    /**
     * Reads the displayed applicant count and adds one, so the text "4" becomes "5". The text must
     * be the integer set by handelUI, because non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    @Override
    public void increaseApplicantsCount() {
        int nop = Integer.parseInt(applicants_count.getText().toString());
        applicants_count.setText("" + (nop + 1));
    }
}
