/*
 * Builds the promotion screen: onCreate asks the presenter for the post's packages and for the
 * payment ways, and the presenter answers through setPackages and setPaymentWays, which fill a
 * radio group and two lists. The chosen package is read from the checked radio button's tag, while
 * the chosen payment way arrives through setSelectedMethod. Both must be set before the promote
 * button opens the confirmation dialog, whose positive button hands everything to
 * presenter.promotePost. The presenter ends the screen through finishPromotionActivity.
 */
package co.ixdevia.itop.ui.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.PaymentPackages.Datum;
import co.ixdevia.itop.utilities.Utilities;

import java.util.List;

import promotion.PromotionSetupDismissListener;

/**
 * Promotes one post: the user picks a package and a payment way, confirms, and gets a Fawry
 * reference to pay with. Started with the extras "post_id" and "post_type".
 */
public class PromotionSetupActivity extends AppCompatActivity implements PromotionContractor.setupView {
    public static final int requestCode = 1;
    private PromotionContractor.presenter presenter;
    private String postId, postType;
    private RadioGroup packagesGroup;
    private RecyclerView paymentNamesRecycler, paymentImagesRecycler;
    private ProgressBar progressBar;
    /**
     * Null until a package radio button is checked.
     */
    private Datum selectedPackage;
    /**
     * Set only through setSelectedMethod and null until then, which keeps the promote button
     * showing the fill-all message.
     */
    private co.ixdevia.itop.data.Remote.Models.PaymentWays.Datum selectedMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_setup);
        ImageView back = findViewById(R.id.backbtn);
        Button promote = findViewById(R.id.promoteBtn);
        packagesGroup = findViewById(R.id.packagesGroup);
        paymentNamesRecycler = findViewById(R.id.paymentNamesRecycler);
        paymentImagesRecycler = findViewById(R.id.paymentImagesRecycler);
        progressBar = findViewById(R.id.progress_bar);
        postId = getIntent().getStringExtra("post_id");
        // post_type is null when the caller never set it; it is sent as is.
        postType = getIntent().getStringExtra("post_type");

        presenter = new PromotionPresenter(this, this);
        // Without a connection both requests are skipped, so neither callback runs and no package
        // or payment way can be picked until the screen is opened again.
        if (Utilities.checkNetworkConnection(this)) {
            presenter.getPackages(postId);
            presenter.getPaymentWays();
        } else
            Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();

        // Each package button carries its package as the tag.
        packagesGroup.setOnCheckedChangeListener((group, checkedId) ->
                selectedPackage = (Datum) group.findViewById(checkedId).getTag());
        back.setOnClickListener(v -> finish());
        promote.setOnClickListener(v -> {
            // Both picks are required here; this check is what lets the dialog's positive button
            // read their ids without a null check of its own.
            if (selectedPackage == null || selectedMethod == null)
                Toast.makeText(this, R.string.make_sure_fill_all, Toast.LENGTH_LONG).show();
            else
                showDialog();
        });
    }

    @Override
    public void setPackages(List<Datum> data) {
        // Both callbacks hide the same progress bar, so it goes away when the first of the two
        // requests answers.
        progressBar.setVisibility(View.GONE);
        packagesGroup.removeAllViews();
        for (Datum datum : data) {
            RadioButton radioButton = new RadioButton(this);
            // A fresh id per button lets the checked-change listener find the button, and so its
            // tag, from checkedId alone.
            radioButton.setId(View.generateViewId());
            radioButton.setTag(datum);
            // A package with showing number 3, showing type "X" and price 50 is labelled "3 X -
            // 50".
            radioButton.setText(datum.getShowingNumber() + " " + datum.getShowingType() + " - " + datum.getPrice());
            packagesGroup.addView(radioButton);
        }
    }

    @Override
    public void setPaymentWays(List<co.ixdevia.itop.data.Remote.Models.PaymentWays.Datum> data) {
        progressBar.setVisibility(View.GONE);
        // The names list is vertical and the images list horizontal; both adapters get the same
        // list and this activity.
        paymentNamesRecycler.setLayoutManager(new LinearLayoutManager(this));
        paymentNamesRecycler.setAdapter(new PaymentNamesAdapter(data, this));
        paymentImagesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        paymentImagesRecycler.setAdapter(new PaymentImagesAdapter(this, data));
    }

    /**
     * Asks the user to confirm before the promotion is recorded.
     */
    @Override
    public void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.promotion)
                .setIcon(R.drawable.promotion)
                .setMessage(R.string.promote_post)
                .setNegativeButton(R.string.cancel, PromotionSetupDismissListener.INSTANCE)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    // The connection is checked again because the dialog may be confirmed long
                    // after onCreate; the package goes to the presenter both as its id and as the
                    // whole object.
                    if (Utilities.checkNetworkConnection(this))
                        presenter.promotePost(postType, selectedMethod.getId(), "android", postId, selectedPackage.getId(), selectedPackage);
                    else
                        Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();
                })
                .show();
    }

    @Override
    public void setSelectedMethod(co.ixdevia.itop.data.Remote.Models.PaymentWays.Datum selectedMethod) {
        this.selectedMethod = selectedMethod;
    }

    @Override
    public void finishPromotionActivity() {
        finish();
    }
}
