/*
 * Holds typed, non-null references to the views of the activity_add_fund layout, so callers need
 * neither findViewById nor casts. The inflate overloads inflate the layout, optionally attach it,
 * and pass the root to bind. bind looks up every required child by id and builds the binding only
 * if all are found; otherwise it stops at the first missing id and throws with that id's resource
 * name, so a layout that lacks a view fails when bound rather than later.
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
 * View binding for activity_add_fund.
 */
public final class ActivityAddFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvPayNowBtn;

  @NonNull
  public final TextView add1000;

  @NonNull
  public final TextView add10000;

  @NonNull
  public final TextView add500;

  @NonNull
  public final TextView add5000;

  /**
   * Field names are the camel-case form of the layout ids, e.g. back_btn becomes backBtn and
   * wallet_tv becomes walletTv.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView contactUsTv;

  @NonNull
  public final EditText etPointFive;

  @NonNull
  public final EditText etPointFour;

  @NonNull
  public final EditText etPointOne;

  @NonNull
  public final EditText etPointThree;

  @NonNull
  public final EditText etPointTwo;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView walletTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityAddFundBinding(@NonNull LinearLayout rootView, @NonNull TextView TvPayNowBtn,
      @NonNull TextView add1000, @NonNull TextView add10000, @NonNull TextView add500,
      @NonNull TextView add5000, @NonNull ImageView backBtn, @NonNull TextView contactUsTv,
      @NonNull EditText etPointFive, @NonNull EditText etPointFour, @NonNull EditText etPointOne,
      @NonNull EditText etPointThree, @NonNull EditText etPointTwo, @NonNull TextView noticeTv,
      @NonNull TextView phoneNumberTv, @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.TvPayNowBtn = TvPayNowBtn;
    this.add1000 = add1000;
    this.add10000 = add10000;
    this.add500 = add500;
    this.add5000 = add5000;
    this.backBtn = backBtn;
    this.contactUsTv = contactUsTv;
    this.etPointFive = etPointFive;
    this.etPointFour = etPointFour;
    this.etPointOne = etPointOne;
    this.etPointThree = etPointThree;
    this.etPointTwo = etPointTwo;
    this.noticeTv = noticeTv;
    this.phoneNumberTv = phoneNumberTv;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards, so the returned root is the
    // layout's own root, not the parent; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_add_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, when a lookup fails, the code after the block
    // still knows which id was missing.
    int id;
    // Each failed lookup leaves this block with break, skipping the constructor; only the path
    // where all fifteen views are found returns.
    missingId: {
      id = R.id.TvPayNowBtn;
      // A null here means no view with this id was found under rootView.
      TextView TvPayNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (TvPayNowBtn == null) {
        break missingId;
      }

      id = R.id.add1000;
      TextView add1000 = ViewBindings.findChildViewById(rootView, id);
      if (add1000 == null) {
        break missingId;
      }

      id = R.id.add10000;
      TextView add10000 = ViewBindings.findChildViewById(rootView, id);
      if (add10000 == null) {
        break missingId;
      }

      id = R.id.add500;
      TextView add500 = ViewBindings.findChildViewById(rootView, id);
      if (add500 == null) {
        break missingId;
      }

      id = R.id.add5000;
      TextView add5000 = ViewBindings.findChildViewById(rootView, id);
      if (add5000 == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.contactUsTv;
      TextView contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.etPointFive;
      EditText etPointFive = ViewBindings.findChildViewById(rootView, id);
      if (etPointFive == null) {
        break missingId;
      }

      id = R.id.etPointFour;
      EditText etPointFour = ViewBindings.findChildViewById(rootView, id);
      if (etPointFour == null) {
        break missingId;
      }

      id = R.id.etPointOne;
      EditText etPointOne = ViewBindings.findChildViewById(rootView, id);
      if (etPointOne == null) {
        break missingId;
      }

      id = R.id.etPointThree;
      EditText etPointThree = ViewBindings.findChildViewById(rootView, id);
      if (etPointThree == null) {
        break missingId;
      }

      id = R.id.etPointTwo;
      EditText etPointTwo = ViewBindings.findChildViewById(rootView, id);
      if (etPointTwo == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.phoneNumberTv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.wallet_tv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      return new ActivityAddFundBinding((LinearLayout) rootView, TvPayNowBtn, add1000, add10000,
          add500, add5000, backBtn, contactUsTv, etPointFive, etPointFour, etPointOne, etPointThree,
          etPointTwo, noticeTv, phoneNumberTv, walletTv);
    }
    // Reached only through break; getResourceName turns the numeric id into its package-qualified
    // name, e.g. one ending in id/back_btn, which is clearer in the error than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
