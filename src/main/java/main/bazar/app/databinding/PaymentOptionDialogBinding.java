/*
 * Gives typed access to the five LinearLayout options of the payment_option_dialog layout, which
 * also has a LinearLayout root. A caller gets an instance from inflate or from bind on an existing
 * view. bind finds each option by id in field order and constructs the object only when all five
 * exist. A missing id ends in a NullPointerException naming the first absent one.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

@SuppressWarnings("unused")
public final class PaymentOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Capitalised to match the Payment_paytmpay id it is bound from; the other four follow
   * lower-case ids.
   */
  @NonNull
  public final LinearLayout PaymentPaytmpay;

  @NonNull
  public final LinearLayout paymentAmazonpay;

  @NonNull
  public final LinearLayout paymentGpay;

  @NonNull
  public final LinearLayout paymentPhonepay;

  @NonNull
  public final LinearLayout paymentWhatsapppay;

  private PaymentOptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PaymentPaytmpay, @NonNull LinearLayout paymentAmazonpay,
      @NonNull LinearLayout paymentGpay, @NonNull LinearLayout paymentPhonepay,
      @NonNull LinearLayout paymentWhatsapppay) {
    this.rootView = rootView;
    this.PaymentPaytmpay = PaymentPaytmpay;
    this.paymentAmazonpay = paymentAmazonpay;
    this.paymentGpay = paymentGpay;
    this.paymentPhonepay = paymentPhonepay;
    this.paymentWhatsapppay = paymentWhatsapppay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView rather than by the inflater, so the value handed to bind is
   * always the dialog root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static PaymentOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so a break carries the id of the missing option. For
    // example, if only payment_gpay is absent, the first two checks pass and the exception names
    // payment_gpay.
    missingId: {
      id = R.id.Payment_paytmpay;
      LinearLayout PaymentPaytmpay = ViewBindings.findChildViewById(rootView, id);
      if (PaymentPaytmpay == null) {
        break missingId;
      }

      id = R.id.payment_amazonpay;
      LinearLayout paymentAmazonpay = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmazonpay == null) {
        break missingId;
      }

      id = R.id.payment_gpay;
      LinearLayout paymentGpay = ViewBindings.findChildViewById(rootView, id);
      if (paymentGpay == null) {
        break missingId;
      }

      id = R.id.payment_phonepay;
      LinearLayout paymentPhonepay = ViewBindings.findChildViewById(rootView, id);
      if (paymentPhonepay == null) {
        break missingId;
      }

      id = R.id.payment_whatsapppay;
      LinearLayout paymentWhatsapppay = ViewBindings.findChildViewById(rootView, id);
      if (paymentWhatsapppay == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PaymentOptionDialogBinding((LinearLayout) rootView, PaymentPaytmpay,
          paymentAmazonpay, paymentGpay, paymentPhonepay, paymentWhatsapppay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
