/*
 * Holds the RelativeLayout root of the qr_dialog layout together with its title TextView and image
 * view. Instances come from inflate, which inflates the layout and calls bind, or from bind on an
 * existing view. bind finds fundTitle and then qrIv, and builds the object only when both are
 * found.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

@SuppressWarnings("unused")
public final class QrDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fundTitle;

  @NonNull
  public final ImageView qrIv;

  private QrDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView fundTitle,
      @NonNull ImageView qrIv) {
    this.rootView = rootView;
    this.fundTitle = fundTitle;
    this.qrIv = qrIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does, so parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static QrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // fundTitle is checked first, so if both views are missing the exception names fundTitle.
    missingId: {
      id = R.id.fundTitle;
      TextView fundTitle = ViewBindings.findChildViewById(rootView, id);
      if (fundTitle == null) {
        break missingId;
      }

      id = R.id.qrIv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      // Casting requires the root to be a RelativeLayout.
      return new QrDialogBinding((RelativeLayout) rootView, fundTitle, qrIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
