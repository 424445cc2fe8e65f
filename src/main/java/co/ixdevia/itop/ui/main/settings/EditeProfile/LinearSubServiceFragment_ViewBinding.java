package co.ixdevia.itop.ui.main.settings.EditeProfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class LinearSubServiceFragment_ViewBinding implements Unbinder {
    private LinearSubServiceFragment target;
    private View view7f090071;

    @UiThread
    public LinearSubServiceFragment_ViewBinding(final LinearSubServiceFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backbtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LinearSubServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;

        view7f090071.setOnClickListener(null);
        view7f090071 = null;
    }
}
