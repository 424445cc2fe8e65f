package co.ixdevia.itop.ui.main.shop;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class shop_view_ViewBinding implements Unbinder {
    private shop_view target;

    private View view7f090050;

    @UiThread
    public shop_view_ViewBinding(final shop_view target, View source) {
        this.target = target;

        View view;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.containerShop, "field 'container'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.addpost, "method 'addpost'");
        view7f090050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addpost();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        shop_view target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.container = null;

        view7f090050.setOnClickListener(null);
        view7f090050 = null;
    }
}
