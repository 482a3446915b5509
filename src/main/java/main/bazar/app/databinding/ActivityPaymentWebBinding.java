/*
 * Holds typed references to the views of a web-based payment screen: a back button, a toolbar, a
 * notice text and a WebView. As in the screen's other binding, the inflate methods route to bind,
 * which looks up each required child by ID and throws naming the first one absent. Unlike the
 * other children, main is the root view itself rather than a looked-up child.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

public final class ActivityPaymentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final TextView notice;

  @NonNull
  public final WebView webUpi;

  private ActivityPaymentWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout mainTool, @NonNull TextView notice,
      @NonNull WebView webUpi) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.main = main;
    this.mainTool = mainTool;
    this.notice = notice;
    this.webUpi = webUpi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater can still use parent's layout parameters while bind
    // receives the root itself.
    View root = inflater.inflate(R.layout.activity_payment_web, parent, false);
    // A true attachToParent with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself cast to ConstraintLayout,
      // so main and rootView refer to the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainTool;
      RelativeLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.webUpi;
      WebView webUpi = ViewBindings.findChildViewById(rootView, id);
      if (webUpi == null) {
        break missingId;
      }

      return new ActivityPaymentWebBinding((ConstraintLayout) rootView, backBtn, main, mainTool,
          notice, webUpi);
    }
    // Only a break reaches here; id holds the last ID searched, so the message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
