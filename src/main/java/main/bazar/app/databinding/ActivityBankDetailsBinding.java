/*
 * Binds the activity_bank_details layout: a back button, eight text inputs for account and payment
 * details, an update button and a wallet text, all as typed, non-null fields. inflate creates the
 * layout and calls bind, which looks up each child in order. It either builds the binding with all
 * eleven views or throws naming the first id it could not find.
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
 * View binding for activity_bank_details.
 */
public final class ActivityBankDetailsBinding implements ViewBinding {
  /**
   * The root's type is LinearLayout, and bind casts the view it is given to that type, so binding
   * a view of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText etAccNumber;

  @NonNull
  public final EditText etBankNameNo;

  @NonNull
  public final EditText etBranchNameNo;

  @NonNull
  public final EditText etGPayNo;

  @NonNull
  public final EditText etHolderName;

  @NonNull
  public final EditText etIFSC;

  @NonNull
  public final EditText etPaytmNo;

  @NonNull
  public final EditText etPhonePeNo;

  @NonNull
  public final TextView upiUpdateBtn;

  @NonNull
  public final TextView walletTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null as
   * annotated.
   */
  private ActivityBankDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText etAccNumber, @NonNull EditText etBankNameNo,
      @NonNull EditText etBranchNameNo, @NonNull EditText etGPayNo, @NonNull EditText etHolderName,
      @NonNull EditText etIFSC, @NonNull EditText etPaytmNo, @NonNull EditText etPhonePeNo,
      @NonNull TextView upiUpdateBtn, @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.etAccNumber = etAccNumber;
    this.etBankNameNo = etBankNameNo;
    this.etBranchNameNo = etBranchNameNo;
    this.etGPayNo = etGPayNo;
    this.etHolderName = etHolderName;
    this.etIFSC = etIFSC;
    this.etPaytmNo = etPaytmNo;
    this.etPhonePeNo = etPhonePeNo;
    this.upiUpdateBtn = upiUpdateBtn;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only on request; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankDetailsBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, which is the missing one whenever the block below is left
    // early.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first in
      // this order, back_btn before etAccNumber and so on.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.etAccNumber;
      EditText etAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.etBankNameNo;
      EditText etBankNameNo = ViewBindings.findChildViewById(rootView, id);
      if (etBankNameNo == null) {
        break missingId;
      }

      id = R.id.etBranchNameNo;
      EditText etBranchNameNo = ViewBindings.findChildViewById(rootView, id);
      if (etBranchNameNo == null) {
        break missingId;
      }

      id = R.id.etGPayNo;
      EditText etGPayNo = ViewBindings.findChildViewById(rootView, id);
      if (etGPayNo == null) {
        break missingId;
      }

      id = R.id.etHolderName;
      EditText etHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etHolderName == null) {
        break missingId;
      }

      id = R.id.etIFSC;
      EditText etIFSC = ViewBindings.findChildViewById(rootView, id);
      if (etIFSC == null) {
        break missingId;
      }

      id = R.id.etPaytmNo;
      EditText etPaytmNo = ViewBindings.findChildViewById(rootView, id);
      if (etPaytmNo == null) {
        break missingId;
      }

      id = R.id.etPhonePeNo;
      EditText etPhonePeNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhonePeNo == null) {
        break missingId;
      }

      id = R.id.upiUpdateBtn;
      TextView upiUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (upiUpdateBtn == null) {
        break missingId;
      }

      // Layout id wallet_tv maps to the field walletTv.
      id = R.id.wallet_tv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      return new ActivityBankDetailsBinding((LinearLayout) rootView, backBtn, etAccNumber,
          etBankNameNo, etBranchNameNo, etGPayNo, etHolderName, etIFSC, etPaytmNo, etPhonePeNo,
          upiUpdateBtn, walletTv);
    }
    // Reached only by break from the block above; the message gives the id's resource name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
