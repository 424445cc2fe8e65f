/*
 * Connects HuaweiActivity's annotated fields and click methods to views in its layout. The
 * constructor finds choose, location_text and gobackbtn under the source view, assigns the fields
 * and attaches debounced listeners that call choose() and goBack(). unbind() reverses all of this.
 */
package co.ixdevia.itop.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class HuaweiActivity_ViewBinding implements Unbinder {
    private HuaweiActivity target;

    private View view7f0900b8;

    private View view7f09019c;

    @UiThread
    public HuaweiActivity_ViewBinding(HuaweiActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuaweiActivity_ViewBinding(final HuaweiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing; the same view
        // serves as both the choose field and a click target.
        view = Utils.findRequiredView(source, R.id.choose, "field 'choose' and method 'choose'");
        target.choose = Utils.castView(view, R.id.choose, "field 'choose'", ImageView.class);
        // Kept so unbind() can detach its listener.
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose();
            }
        });
        target.location_text = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'location_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gobackbtn, "method 'goBack'");
        view7f09019c = view;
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
        HuaweiActivity target = this.target;
        // A second unbind() call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.choose = null;
        target.location_text = null;

        // Listeners are cleared so the views stop calling into the activity after unbinding.
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f09019c.setOnClickListener(null);
        view7f09019c = null;
    }
}
