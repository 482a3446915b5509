/*
 * Binds the session_expired_dialog layout: a RelativeLayout root with three TextViews for the
 * description, the logout button and the title. inflate creates the layout and passes it to bind,
 * which looks the three up in the order dialog_dec, dialog_logout_btn, dialog_title. A missing one
 * stops the lookup, and its resource name goes into a NullPointerException.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

@SuppressWarnings("unused")
public final class SessionExpiredDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogDec;

  @NonNull
  public final TextView dialogLogoutBtn;

  @NonNull
  public final TextView dialogTitle;

  private SessionExpiredDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogDec,
      @NonNull TextView dialogLogoutBtn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogDec = dialogDec;
    this.dialogLogoutBtn = dialogLogoutBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static SessionExpiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_expired_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionExpiredDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, a break carries the id of the first null view,
    // such as R.id.dialog_logout_btn when only that one is absent.
    missingId: {
      id = R.id.dialog_dec;
      TextView dialogDec = ViewBindings.findChildViewById(rootView, id);
      if (dialogDec == null) {
        break missingId;
      }

      id = R.id.dialog_logout_btn;
      TextView dialogLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoutBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new SessionExpiredDialogBinding((RelativeLayout) rootView, dialogDec, dialogLogoutBtn,
          dialogTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
