/*
 * Shows a promotion dialog for one post, and the dialog's content depends on the post's last
 * promotion record. With no record, or a status of "2", the dialog offers to start a promotion
 * through the view holder. Otherwise it shows a status message and a details button that navigates
 * through the contract view. The four references are captured at construction, and the dialog is
 * built afresh on each click.
 */
package app.ui.videos.actions;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import co.ixdevia.itop.R;
import co.ixdevia.itop.ui.main.videos.VideoPlayerViewHolder;
import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.ui.main.videos.model.Datum;

public final class PromotionClickListener implements View.OnClickListener {

    public final VideoPlayerViewHolder viewHolder;
    public final Context context;
    public final Datum datum;
    public final VideosContractor.view contractorView;

    public PromotionClickListener(VideoPlayerViewHolder viewHolder, Context context, Datum datum, VideosContractor.view contractorView) {
        this.viewHolder = viewHolder;
        this.context = context;
        this.datum = datum;
        this.contractorView = contractorView;
    }

    @Override
    public final void onClick(View it) {
        VideoPlayerViewHolder viewHolder = this.viewHolder;
        // The locals are final so the positive-button lambda can capture them.
        final Context context = this.context;
        final Datum datum = this.datum;
        final VideosContractor.view contractorView = this.contractorView;

        {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.promotion);
            // The null test comes first so that || short-circuits before getStatus() is called on
            // a missing record.
            if ((datum.getLastPromotionDataForPost() == null) || (datum.getLastPromotionDataForPost().getStatus().equals("2"))) {
                builder.setMessage(R.string.you_can_promote);
                builder.setIcon(R.drawable.promotion);
                // Cancel only dismisses the dialog, through the shared stateless listener.
                builder.setNegativeButton(R.string.cancel, VideoPlayerDismissListener.INSTANCE);
                // Confirming has the view holder open PromotionSetupActivity for the post.
                builder.setPositiveButton(context.getString(R.string.sure), (dialog, which) -> viewHolder.startPromotionSetup(context, datum, dialog, which));

                builder.show();
            } else {
                // Status "0" and "1" pick different messages. Any other status reaches this point
                // with a title, icon and details button but no message.
                if (datum.getLastPromotionDataForPost().getStatus().equals("0")) {
                    builder.setMessage(R.string.waiting_promotion);
                } else if (datum.getLastPromotionDataForPost().getStatus().equals("1")) {
                    builder.setMessage(R.string.in_promotion);
                }
                builder.setIcon(R.drawable.promotion);
                builder.setNeutralButton(R.string.details, new PromotionDetailsClickListener(contractorView, datum));
                builder.show();
            }
        }
    }
}
