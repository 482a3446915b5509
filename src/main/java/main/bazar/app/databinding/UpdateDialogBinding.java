/*
 * Holds typed references to the update_dialog layout's root RelativeLayout and its icon, install
 * button and description views. Both inflate overloads build the view tree and pass it to bind.
 * bind builds the binding only when all three children are found, and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView installBtn;

  @NonNull
  public final TextView updateDec;

  private UpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImg,
      @NonNull TextView installBtn, @NonNull TextView updateDec) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.installBtn = installBtn;
    this.updateDec = updateDec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make layout params for the root, but attaching is
    // left to the next step. That step adds the view only when attachToParent is true, and the
    // result goes through bind either way.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first missing view breaks out of this block with id
    // still holding that view's id. For example, if icon_img is found but installBtn is not, id
    // stays R.id.installBtn.
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.installBtn;
      TextView installBtn = ViewBindings.findChildViewById(rootView, id);
      if (installBtn == null) {
        break missingId;
      }

      id = R.id.update_dec;
      TextView updateDec = ViewBindings.findChildViewById(rootView, id);
      if (updateDec == null) {
        break missingId;
      }

      return new UpdateDialogBinding((RelativeLayout) rootView, iconImg, installBtn, updateDec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
