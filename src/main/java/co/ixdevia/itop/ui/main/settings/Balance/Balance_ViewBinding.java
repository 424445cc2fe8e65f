/*
 * Attaches the three view fields and the back button of Balance to the layout views, and detaches
 * them again. The one-argument constructor uses the activity's window decor view as the lookup
 * root. The two-argument one resolves each required view by id and type, stores the back button in
 * view7f090071 and routes its debounced clicks to goBack. unbind nulls the fields, removes the
 * click listener and rejects a second call.
 */
package co.ixdevia.itop.ui.main.settings.Balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class Balance_ViewBinding implements Unbinder {
    private Balance target;

    private View view7f090071;

    @UiThread
    public Balance_ViewBinding(Balance target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Balance_ViewBinding(final Balance target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view has another type,
        // naming the field in the message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.total_txt = Utils.findRequiredViewAsType(source, R.id.total_txt, "field 'total_txt'", TextView.class);
        target.error_txt = Utils.findRequiredViewAsType(source, R.id.error_txt, "field 'error_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backbtn, "method 'goBack'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Balance target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.total_txt = null;
        target.error_txt = null;

        // The listener is removed so the back button no longer refers to the released activity.
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
    }
}
