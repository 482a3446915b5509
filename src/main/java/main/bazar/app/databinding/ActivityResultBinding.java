package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView dateLy;

  @NonNull
  public final ConstraintLayout mainTitle;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final TextView priceLy;

  /**
   * bind only finds this RecyclerView and sets nothing on it, such as an adapter.
   */
  @NonNull
  public final RecyclerView statementRv;

  @NonNull
  public final TextView titleLy;

  @NonNull
  public final ImageView walletIv;

  @NonNull
  public final TextView walletTv;

  private ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView dateLy, @NonNull ConstraintLayout mainTitle,
      @NonNull RelativeLayout mainTool, @NonNull TextView priceLy,
      @NonNull RecyclerView statementRv, @NonNull TextView titleLy, @NonNull ImageView walletIv,
      @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateLy = dateLy;
    this.mainTitle = mainTitle;
    this.mainTool = mainTool;
    this.priceLy = priceLy;
    this.statementRv = statementRv;
    this.titleLy = titleLy;
    this.walletIv = walletIv;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind expects;
    // attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Set before each search so that, on a break, it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dateLy;
      TextView dateLy = ViewBindings.findChildViewById(rootView, id);
      if (dateLy == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      // A ConstraintLayout found under the root, distinct from the root itself; a view with this
      // id of another class throws ClassCastException here.
      ConstraintLayout mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.main_tool;
      RelativeLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.priceLy;
      TextView priceLy = ViewBindings.findChildViewById(rootView, id);
      if (priceLy == null) {
        break missingId;
      }

      id = R.id.statementRv;
      RecyclerView statementRv = ViewBindings.findChildViewById(rootView, id);
      if (statementRv == null) {
        break missingId;
      }

      id = R.id.titleLy;
      TextView titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      id = R.id.walletIv;
      ImageView walletIv = ViewBindings.findChildViewById(rootView, id);
      if (walletIv == null) {
        break missingId;
      }

      id = R.id.wallet_tv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      return new ActivityResultBinding((ConstraintLayout) rootView, backBtn, dateLy, mainTitle,
          mainTool, priceLy, statementRv, titleLy, walletIv, walletTv);
    }
    // Example: with every view present except titleLy, the block breaks after statementRv, id
    // equals R.id.titleLy, and the message ends with its resource name, id/titleLy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
