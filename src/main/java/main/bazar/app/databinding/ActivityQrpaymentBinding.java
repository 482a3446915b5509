/*
 * Binds the activity_qrpayment layout, a ConstraintLayout root, into one object with sixteen
 * public view fields. Calls run inflate, then bind, then the private constructor. bind checks each
 * id under the root in order and stops at the first one it cannot find, throwing with that id's
 * resource name, so a returned binding has every field set. The root is held both as rootView and
 * as main_2.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

public final class ActivityQrpaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPointNoticeTv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottombtns;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final TextView copyTxt;

  @NonNull
  public final LinearLayout copyUpiLy;

  @NonNull
  public final LinearLayout detailsLy;

  @NonNull
  public final TextView downloadQrBtn;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etTransactionID;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup, so it is a typed
   * alias of what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main_2;

  /**
   * Here main_tool is a ConstraintLayout, while the play-game binding types the same id as a
   * RelativeLayout. Each binding's type follows its own layout, so code shared between screens
   * cannot assume one type for mainTool.
   */
  @NonNull
  public final ConstraintLayout mainTool;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final ImageView qrImg;

  @NonNull
  public final TextView sendReqBtn;

  @NonNull
  public final LinearLayout uploadSSBtn;

  private ActivityQrpaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPointNoticeTv, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottombtns, @NonNull ImageView copyImg, @NonNull TextView copyTxt,
      @NonNull LinearLayout copyUpiLy, @NonNull LinearLayout detailsLy,
      @NonNull TextView downloadQrBtn, @NonNull EditText etAmount,
      @NonNull EditText etTransactionID, @NonNull ConstraintLayout main2,
      @NonNull ConstraintLayout mainTool, @NonNull LinearLayout options, @NonNull ImageView qrImg,
      @NonNull TextView sendReqBtn, @NonNull LinearLayout uploadSSBtn) {
    this.rootView = rootView;
    this.addPointNoticeTv = addPointNoticeTv;
    this.backBtn = backBtn;
    this.bottombtns = bottombtns;
    this.copyImg = copyImg;
    this.copyTxt = copyTxt;
    this.copyUpiLy = copyUpiLy;
    this.detailsLy = detailsLy;
    this.downloadQrBtn = downloadQrBtn;
    this.etAmount = etAmount;
    this.etTransactionID = etTransactionID;
    this.main_2 = main2;
    this.mainTool = mainTool;
    this.options = options;
    this.qrImg = qrImg;
    this.sendReqBtn = sendReqBtn;
    this.uploadSSBtn = uploadSSBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation; attaching happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrpayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrpaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the earliest in this
    // sequence is reported. For example, with both etAmount and qrImg missing, the message names
    // etAmount.
    missingId: {
      id = R.id.addPointNoticeTv;
      TextView addPointNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (addPointNoticeTv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottombtns;
      LinearLayout bottombtns = ViewBindings.findChildViewById(rootView, id);
      if (bottombtns == null) {
        break missingId;
      }

      id = R.id.copy_img;
      ImageView copyImg = ViewBindings.findChildViewById(rootView, id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.copy_txt;
      TextView copyTxt = ViewBindings.findChildViewById(rootView, id);
      if (copyTxt == null) {
        break missingId;
      }

      id = R.id.copyUpiLy;
      LinearLayout copyUpiLy = ViewBindings.findChildViewById(rootView, id);
      if (copyUpiLy == null) {
        break missingId;
      }

      id = R.id.detailsLy;
      LinearLayout detailsLy = ViewBindings.findChildViewById(rootView, id);
      if (detailsLy == null) {
        break missingId;
      }

      id = R.id.downloadQrBtn;
      TextView downloadQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadQrBtn == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etTransactionID;
      EditText etTransactionID = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionID == null) {
        break missingId;
      }

      // Taken from the parameter without a null check, because findChildViewById looks only
      // beneath the root and could not find the root by its own id.
      ConstraintLayout main2 = (ConstraintLayout) rootView;

      id = R.id.main_tool;
      ConstraintLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.qrImg;
      ImageView qrImg = ViewBindings.findChildViewById(rootView, id);
      if (qrImg == null) {
        break missingId;
      }

      id = R.id.sendReqBtn;
      TextView sendReqBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendReqBtn == null) {
        break missingId;
      }

      id = R.id.uploadSSBtn;
      LinearLayout uploadSSBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadSSBtn == null) {
        break missingId;
      }

      // rootView and main2 receive the same root view, cast separately to ConstraintLayout.
      return new ActivityQrpaymentBinding((ConstraintLayout) rootView, addPointNoticeTv, backBtn,
          bottombtns, copyImg, copyTxt, copyUpiLy, detailsLy, downloadQrBtn, etAmount,
          etTransactionID, main2, mainTool, options, qrImg, sendReqBtn, uploadSSBtn);
    }
    // Runs only after a break, with id set to the first view found missing. The name from
    // getResourceName makes the exception message readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
