/*
 * Binds fragment_enquiry, a LinearLayout root, to two LinearLayout containers and two TextViews,
 * paired as callCaLy with tvCallNo and chatCaLy with tvChatNo. inflate creates the view tree and
 * always finishes in bind, which returns a binding only if all four children exist.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

/**
 * View binding for fragment_enquiry.
 */
public final class FragmentEnquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callCaLy;

  @NonNull
  public final LinearLayout chatCaLy;

  @NonNull
  public final TextView tvCallNo;

  @NonNull
  public final TextView tvChatNo;

  private FragmentEnquiryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout callCaLy,
      @NonNull LinearLayout chatCaLy, @NonNull TextView tvCallNo, @NonNull TextView tvChatNo) {
    this.rootView = rootView;
    this.callCaLy = callCaLy;
    this.chatCaLy = chatCaLy;
    this.tvCallNo = tvCallNo;
    this.tvChatNo = tvChatNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but never attached here. When
    // attachToParent is true, the root is added to parent afterwards, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.fragment_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnquiryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is callCaLy, chatCaLy, tvCallNo, then tvChatNo. The first one not found
    // ends the block with id still set to that view's id.
    missingId: {
      id = R.id.callCaLy;
      LinearLayout callCaLy = ViewBindings.findChildViewById(rootView, id);
      if (callCaLy == null) {
        break missingId;
      }

      id = R.id.chatCaLy;
      LinearLayout chatCaLy = ViewBindings.findChildViewById(rootView, id);
      if (chatCaLy == null) {
        break missingId;
      }

      id = R.id.tvCallNo;
      TextView tvCallNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNo == null) {
        break missingId;
      }

      id = R.id.tvChatNo;
      TextView tvChatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNo == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. Throws ClassCastException if rootView is not
      // a LinearLayout.
      return new FragmentEnquiryBinding((LinearLayout) rootView, callCaLy, chatCaLy, tvCallNo,
          tvChatNo);
    }
    // Resolves the id to a readable resource name, so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
