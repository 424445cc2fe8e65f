/*
 * Attaches the view fields and back button of AllPagesDetails to the views of its layout, and
 * releases them again. The one-argument constructor uses the activity's window decor view as the
 * lookup root. The two-argument one resolves each required view by id and type, assigns it to the
 * activity's field and wires the back button to goback.
 */
package co.ixdevia.itop.ui.main.settings.AllPagesDetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class AllPagesDetails_ViewBinding implements Unbinder {
    private AllPagesDetails target;

    private View view7f090071;

    @UiThread
    public AllPagesDetails_ViewBinding(AllPagesDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllPagesDetails_ViewBinding(final AllPagesDetails target, View source) {
        this.target = target;

        View view;
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
        // Kept in view7f090071 so unbind can remove the listener later.
        view = Utils.findRequiredView(source, R.id.backbtn, "method 'goback'");
        view7f090071 = view;
        // DebouncingOnClickListener ignores repeated rapid clicks, so one burst of taps calls
        // goback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllPagesDetails target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressbar = null;
        target.webview = null;
        target.title_txt = null;

        view7f090071.setOnClickListener(null);
        view7f090071 = null;
    }
}
