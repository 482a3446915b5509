/*
 * Binds the wallet_transection layout: a root RelativeLayout plus an icon, a divider view, a
 * LinearLayout and three text views for date, message and points. The inflate overloads create the
 * tree and hand it to bind, which needs all six children. The first child not found makes bind
 * throw a NullPointerException carrying that view's resource name, so a binding either has every
 * field set or is never made.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

public final class WalletTransectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView creditDebitIv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPoints;

  private WalletTransectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView creditDebitIv, @NonNull View line, @NonNull LinearLayout linearLayout6,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.creditDebitIv = creditDebitIv;
    this.line = line;
    this.linearLayout6 = linearLayout6;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params suited to it, but it is added to
    // the parent by hand, and only when asked.
    View root = inflater.inflate(R.layout.wallet_transection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups run in a fixed order. On a miss, break leaves the block with id set to the view
    // that failed, so a layout lacking both tvDate and tvMessage reports R.id.tvDate.
    missingId: {
      id = R.id.creditDebitIv;
      ImageView creditDebitIv = ViewBindings.findChildViewById(rootView, id);
      if (creditDebitIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type makes this
      // throw a ClassCastException instead of the missing-view error.
      return new WalletTransectionBinding((RelativeLayout) rootView, creditDebitIv, line,
          linearLayout6, tvDate, tvMessage, tvPoints);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
