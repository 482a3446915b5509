/*
 * Gives direct access to the three TextViews of the result_adapter layout, whose root is a
 * ConstraintLayout. inflate creates the layout and calls bind, and bind can also be applied to an
 * existing item view. Each id is looked up in the order resultDate, resultPrice, resultTitle. The
 * binding exists only when all three are found; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

@SuppressWarnings("unused")
public final class ResultAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultDate;

  @NonNull
  public final TextView resultPrice;

  @NonNull
  public final TextView resultTitle;

  private ResultAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView resultDate,
      @NonNull TextView resultPrice, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.resultDate = resultDate;
    this.resultPrice = resultPrice;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent gives the root layout params that fit it, while attaching stays with
   * addView so bind receives the item root. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ResultAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup. If resultPrice is missing, the break leaves id at
    // R.id.resultPrice and resultTitle is never searched.
    missingId: {
      id = R.id.resultDate;
      TextView resultDate = ViewBindings.findChildViewById(rootView, id);
      if (resultDate == null) {
        break missingId;
      }

      id = R.id.resultPrice;
      TextView resultPrice = ViewBindings.findChildViewById(rootView, id);
      if (resultPrice == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new ResultAdapterBinding((ConstraintLayout) rootView, resultDate, resultPrice,
          resultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
