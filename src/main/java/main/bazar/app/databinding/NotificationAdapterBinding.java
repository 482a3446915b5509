/*
 * Holds direct references to the seven child views of the notification_adapter layout, under a
 * RelativeLayout root. inflate builds that layout and passes its root to bind, and bind can also
 * be used on an already inflated item view. bind checks the ids in a fixed order and builds the
 * object only if all are present; otherwise it throws with the name of the first missing one.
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
public final class NotificationAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView confettiImg;

  @NonNull
  public final RelativeLayout mainNotiDetails;

  @NonNull
  public final ImageView notiImg;

  @NonNull
  public final RelativeLayout notiTitle;

  @NonNull
  public final TextView tvNotiDate;

  @NonNull
  public final TextView tvNotiDec;

  @NonNull
  public final TextView tvNotiTitle;

  private NotificationAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView confettiImg, @NonNull RelativeLayout mainNotiDetails,
      @NonNull ImageView notiImg, @NonNull RelativeLayout notiTitle, @NonNull TextView tvNotiDate,
      @NonNull TextView tvNotiDec, @NonNull TextView tvNotiTitle) {
    this.rootView = rootView;
    this.confettiImg = confettiImg;
    this.mainNotiDetails = mainNotiDetails;
    this.notiImg = notiImg;
    this.notiTitle = notiTitle;
    this.tvNotiDate = tvNotiDate;
    this.tvNotiDec = tvNotiDec;
    this.tvNotiTitle = tvNotiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-based layout params and stays
   * unattached.
   */
  @NonNull
  public static NotificationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach, so bind always gets the item root. Attaching is done by
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static NotificationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so on break it names the first view that was null.
    // confetti_img is checked first, so a layout lacking it fails there whatever else is missing.
    missingId: {
      id = R.id.confetti_img;
      ImageView confettiImg = ViewBindings.findChildViewById(rootView, id);
      if (confettiImg == null) {
        break missingId;
      }

      id = R.id.main_noti_details;
      RelativeLayout mainNotiDetails = ViewBindings.findChildViewById(rootView, id);
      if (mainNotiDetails == null) {
        break missingId;
      }

      id = R.id.noti_img;
      ImageView notiImg = ViewBindings.findChildViewById(rootView, id);
      if (notiImg == null) {
        break missingId;
      }

      id = R.id.noti_title;
      RelativeLayout notiTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiTitle == null) {
        break missingId;
      }

      id = R.id.tvNotiDate;
      TextView tvNotiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiDate == null) {
        break missingId;
      }

      id = R.id.tvNotiDec;
      TextView tvNotiDec = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiDec == null) {
        break missingId;
      }

      id = R.id.tvNotiTitle;
      TextView tvNotiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new NotificationAdapterBinding((RelativeLayout) rootView, confettiImg,
          mainNotiDetails, notiImg, notiTitle, tvNotiDate, tvNotiDec, tvNotiTitle);
    }
    // getResourceName maps the numeric id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
