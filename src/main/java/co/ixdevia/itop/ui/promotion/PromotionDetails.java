/*
 * Shows one promotion's details and lets the user cancel it. On view creation it binds the
 * layout's fields, creates a presenter with itself as the details view and, when a network is
 * available, asks for the promotion by id. The presenter answers through setPromotionData, which
 * fills the fields and hides the progress bar. The cancel button sends a cancel request for the
 * same id. Back is handled by the back image and by a key listener on the root view, which is set
 * again whenever the parent back stack changes to a count other than one.
 */
package co.ixdevia.itop.ui.promotion;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.PromotionDetails.Data;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;

import app.common.helpers.JsonHelper;

import promotion.PromotionDetailsBackClickListener;
import promotion.PromotionDetailsBackKeyListener;
import promotion.PromotionDetailsKeyListener;

import java.util.Objects;

public class PromotionDetails extends Fragment implements PromotionContractor.detailsView {
    private TextView createdDate, username, status, packageName, description, price, date, cancelPromotion, payment, postContent;
    private String promotionId;
    private ProgressBar progressBar;
    private ImageView userImg, back;
    private FragmentManager fragmentManager;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    public PromotionDetails() {
    }

    /**
     * The id given here is used both to load the details and to cancel the promotion.
     */
    public PromotionDetails(String promotionId) {
        this.promotionId = promotionId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion, container, false);
        username = view.findViewById(R.id.user_name);
        cancelPromotion = view.findViewById(R.id.cancel_promotion);
        description = view.findViewById(R.id.descEt);
        createdDate = view.findViewById(R.id.pomotionDateEt);
        packageName = view.findViewById(R.id.packageEt);
        payment = view.findViewById(R.id.paymentMethodEt);
        postContent = view.findViewById(R.id.content);
        date = view.findViewById(R.id.post_time);
        userImg = view.findViewById(R.id.user_img);
        price = view.findViewById(R.id.priceEt);
        status = view.findViewById(R.id.statusEt);
        progressBar = view.findViewById(R.id.progress_bar);
        back = view.findViewById(R.id.backbtn);
        // A new presenter is made on each onCreateView; the cancel lambda below captures it, so
        // loading and canceling share this one presenter.
        PromotionContractor.presenter presenter = new PromotionPresenter(this, getActivity());
        // Without a network only a toast is shown and the progress bar stays visible, since only
        // setPromotionData hides it.
        if (Utilities.checkNetworkConnection(Objects.requireNonNull(getActivity())))
            presenter.getPromotionDetails(promotionId);
        else
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        // The connection is checked again at tap time, since it may have changed since the view
        // was made.
        cancelPromotion.setOnClickListener(v -> {
            if (Utilities.checkNetworkConnection(Objects.requireNonNull(getActivity())))
                presenter.cancelPromotion(promotionId);
            else
                Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        });
        back.setOnClickListener(new PromotionDetailsBackClickListener(this));

        fragmentManager = getParentFragmentManager();
        // The root view must be focusable in touch mode and focused to receive key events such as
        // the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new PromotionDetailsBackKeyListener(this));
        // When the back stack changes, another fragment may have taken focus, so focus and the
        // back key handler are set again. A listener is added on every onCreateView and removed in
        // onDestroyView.
        backStackListener = () -> {
            Log.d("MAS", "onBackStackChanged: back stack ");
            JsonHelper.logBackStack(fragmentManager,new StringBuilder().append("onBackStackChanged: countt "),"MAS");
            // With exactly one entry nothing is redone; for any other count the view is refocused
            // and given a PromotionDetailsKeyListener, a different listener from the one set at
            // creation.
            if (fragmentManager.getBackStackEntryCount() != 1) {
                Log.d("MAS", "onViewCreated: not 1 ");
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new PromotionDetailsKeyListener(this));
            }
        };
        fragmentManager.addOnBackStackChangedListener(backStackListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener here keeps the parent manager from calling back into a view that
        // has been destroyed.
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    @Override
    public void setPromotionData(Data data) {
        price.setText(data.getPrice());
        // The status codes are the same as in the posts list; for canceled the user also gets a
        // toast and the cancel button is hidden so the promotion cannot be canceled again.
        switch (data.getStatus()){
            case "0":
                status.setText(R.string.pending);
                break;
            case "1":
                status.setText(R.string.active_promotion);
                break;
            case "2":
                status.setText(R.string.canceled_promotion);
                Toast.makeText(getActivity(),getString(R.string.promotion_has_canceled),Toast.LENGTH_LONG).show();
                cancelPromotion.setVisibility(View.GONE);
                break;
        }
        date.setText(data.getPostDateAdded());
        createdDate.setText(data.getDateAdded());
        username.setText(data.getUserName());
        description.setText(Html.fromHtml(data.getPaymentDescription()));
        packageName.setText(data.getShowingNumber());
        payment.setText(data.getPaymentTitle());
        // The post text may be null, so it is only set when present.
        if (data.getDescription() != null)
            postContent.setText(Html.fromHtml(data.getDescription()));
        // The avatar value is appended to a fixed thumbs path; Glide shows a loader while loading
        // and a no-avatar image on error.
        Glide.with(Objects.requireNonNull(getActivity()))
                .load(JsonHelper.newBuilder("https://promo-app.example/api/uploads/avatars/thumbs/").append(data.getAvatar()).toString())
                .placeholder(R.drawable.loader)
                .error(R.drawable.noavatar)
                .into(userImg);
        // The progress bar is hidden last, after every field has been filled.
        progressBar.setVisibility(View.GONE);
    }
}
