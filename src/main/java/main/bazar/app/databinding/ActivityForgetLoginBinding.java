/*
 * Binds activity_forget_login, whose root is a RelativeLayout, to typed fields for a back button,
 * a toolbar layout, a details container, two text inputs, a submit button and a title. bind checks
 * all seven children in order and builds the binding only when each exists. Otherwise it throws
 * naming the missing id, so callers never get a partly bound object.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

/**
 * Typed views of activity_forget_login, whose root is a RelativeLayout.
 */
public final class ActivityForgetLoginBinding implements ViewBinding {
  /**
   * getRoot returns this exact type, so callers can use RelativeLayout methods on it without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Layouts with ids are bound like any other view, so detailsLy and mainTool must also exist or
   * bind throws.
   */
  @NonNull
  public final LinearLayout detailsLy;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private ActivityForgetLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout detailsLy, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull RelativeLayout mainTool, @NonNull TextView submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.detailsLy = detailsLy;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.mainTool = mainTool;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards on request, so the returned root is always the
    // layout's own RelativeLayout; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_forget_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetLoginBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so control falls through to the throw with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detailsLy;
      LinearLayout detailsLy = ViewBindings.findChildViewById(rootView, id);
      if (detailsLy == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Layout id main_tool becomes the field mainTool.
      id = R.id.main_tool;
      RelativeLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityForgetLoginBinding((RelativeLayout) rootView, backBtn, detailsLy, etMobile,
          etPassword, mainTool, submitBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
