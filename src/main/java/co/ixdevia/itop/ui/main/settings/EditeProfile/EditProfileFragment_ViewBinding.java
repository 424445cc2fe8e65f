/*
 * Connects an edit-profile fragment to its layout. The constructor looks up each required view in
 * the given root, stores it in the fragment's fields and wires eight click targets to fragment
 * methods through debouncing listeners. Each click target is also kept in a field here so that
 * unbind can detach its listener. unbind clears the fragment's view fields and every listener, and
 * can run only once per binding.
 */
package co.ixdevia.itop.ui.main.settings.EditeProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second call is
   * detected.
   */
  private EditProfileFragment target;

  /**
   * Kept so unbind can remove the image view's listener, even though the fragment's img field is
   * cleared before that step.
   */
  private View viewImg;

  private View viewBackbtn;

  private View viewSave;

  private View viewChangeService;

  private View viewChooseImg;

  private View viewCancelLyt;

  private View viewCaptureFromGallery;

  private View viewCaptureFromCamera;

  /**
   * Must run on the UI thread because it reads views and sets listeners on them.
   */
  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    target.countryArrow = Utils.findRequiredViewAsType(source, R.id.country_arrow, "field 'countryArrow'", ImageView.class);
    target.fullname = Utils.findRequiredViewAsType(source, R.id.fullname, "field 'fullname'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.bio = Utils.findRequiredViewAsType(source, R.id.bio, "field 'bio'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.conPassword = Utils.findRequiredViewAsType(source, R.id.pass_con, "field 'conPassword'", EditText.class);
    // The image view is both a field and a click target, so it is found once and then cast; a tap
    // on it and a tap on the chooseImg view below both call chooseImg.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'chooseImg'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", CircleImageView.class);
    viewImg = view;
    // Debouncing listeners ignore taps that follow one another too quickly, so a double tap does
    // not run the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseImg();
      }
    });
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.pickImgLayout = Utils.findRequiredViewAsType(source, R.id.pickImgLayout, "field 'pickImgLayout'", LinearLayout.class);
    target.countryCodeError = Utils.findRequiredViewAsType(source, R.id.country_code_error, "field 'countryCodeError'", TextView.class);
    target.nameCodeError = Utils.findRequiredViewAsType(source, R.id.name_code_error, "field 'nameCodeError'", TextView.class);
    target.apiError = Utils.findRequiredViewAsType(source, R.id.api_error, "field 'apiError'", TextView.class);
    // The back, save, service, cancel, gallery and camera views are click targets only; the
    // fragment has no field for them, so they are held only here.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    viewBackbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeService, "method 'editService'");
    viewChangeService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editService();
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseImg, "method 'chooseImg'");
    viewChooseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseImg();
      }
    });
    // A tap on the cancel_lyt view calls openShareDialog, not a method named after cancel.
    view = Utils.findRequiredView(source, R.id.cancel_lyt, "method 'openShareDialog'");
    viewCancelLyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openShareDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.capturefromgallery_txt, "method 'capturefromgallery'");
    viewCaptureFromGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.capturefromgallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.capturefromcamera_txt, "method 'capturefromcamera_txt'");
    viewCaptureFromCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.capturefromcamera_txt();
      }
    });
  }

  /**
   * CallSuper requires any override to call this method, so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released while the fragment object stays alive, for
    // example on the back stack.
    target.title = null;
    target.service = null;
    target.countryCode = null;
    target.countryName = null;
    target.countryArrow = null;
    target.fullname = null;
    target.phone = null;
    target.bio = null;
    target.password = null;
    target.conPassword = null;
    target.img = null;
    target.progress_bar = null;
    target.pickImgLayout = null;
    target.countryCodeError = null;
    target.nameCodeError = null;
    target.apiError = null;

    // Listeners are removed because each anonymous listener holds a reference to the fragment.
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewBackbtn.setOnClickListener(null);
    viewBackbtn = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewChangeService.setOnClickListener(null);
    viewChangeService = null;
    viewChooseImg.setOnClickListener(null);
    viewChooseImg = null;
    viewCancelLyt.setOnClickListener(null);
    viewCancelLyt = null;
    viewCaptureFromGallery.setOnClickListener(null);
    viewCaptureFromGallery = null;
    viewCaptureFromCamera.setOnClickListener(null);
    viewCaptureFromCamera = null;
  }
}
