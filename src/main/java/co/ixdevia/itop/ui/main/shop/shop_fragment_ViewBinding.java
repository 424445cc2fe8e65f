package co.ixdevia.itop.ui.main.shop;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class shop_fragment_ViewBinding implements Unbinder {
    private shop_fragment target;

    private View view7f090070;

    @UiThread
    public shop_fragment_ViewBinding(final shop_fragment target, View source) {
        this.target = target;

        View view;
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.headerTool = Utils.findRequiredViewAsType(source, R.id.headerToolbar, "field 'headerTool'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.backSub, "method 'back'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        shop_fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressbar = null;
        target.recyclerView = null;
        target.headerTool = null;

        view7f090070.setOnClickListener(null);
        view7f090070 = null;
    }
}
