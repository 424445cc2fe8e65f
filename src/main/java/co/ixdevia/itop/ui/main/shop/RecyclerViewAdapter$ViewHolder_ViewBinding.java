package co.ixdevia.itop.ui.main.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecyclerViewAdapter.ViewHolder target;

    @UiThread
    public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        target.service_item_img = Utils.findRequiredViewAsType(source, R.id.service_item_img, "field 'service_item_img'", ImageView.class);
        target.service_item_text = Utils.findRequiredViewAsType(source, R.id.service_item_text, "field 'service_item_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.service_item_img = null;
        target.service_item_text = null;
    }
}
