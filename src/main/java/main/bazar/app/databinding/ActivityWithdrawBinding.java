/*
 * Binds activity_withdraw, a LinearLayout root, to five required child views, among them the
 * amount EditText and the submit TextView. Both inflate overloads end in bind. bind checks each id
 * in turn and throws naming the first absent view, so a returned binding never holds null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView payoutMethodTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView walletTv;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText etAmount, @NonNull TextView payoutMethodTv, @NonNull TextView submitBtn,
      @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.etAmount = etAmount;
    this.payoutMethodTv = payoutMethodTv;
    this.submitBtn = submitBtn;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching turned off lets the root take layout params suited to that
    // parent. A true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when a break leaves the block, id names
    // the view just searched for. For example, id is R.id.etAmount if the EditText is absent.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.payoutMethodTv;
      TextView payoutMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // This layout's wallet text uses the id walletTv, not the wallet_tv read by the home and
      // win-history bindings.
      id = R.id.walletTv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, backBtn, etAmount,
          payoutMethodTv, submitBtn, walletTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
