/*
 * Gives typed access to the required views of fragment_home, whose root is a SwipeRefreshLayout,
 * including the market RecyclerView and an ImageCarousel from the whynotimagecarousel library.
 * inflate builds the tree and delegates to bind. bind checks each child id in turn, breaks out of
 * its labeled block at the first absent one and throws with that view's resource name; otherwise
 * it builds the binding. The root is exposed both through getRoot() and as homePageSwipe, which
 * are the same object. All fields are final and set once in the private constructor.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import main.bazar.app.R;

/**
 * View binding for fragment_home. homePageSwipe is the root itself.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same instance as homePageSwipe. getRoot returns it typed as SwipeRefreshLayout, so callers
   * need no cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout addPointLy;

  @NonNull
  public final LinearLayout addWithdrawLy;

  @NonNull
  public final LinearLayout bettingStatusLy;

  /**
   * This view type comes from a third-party library. The generic lookup in bind casts to
   * ImageCarousel, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final SwipeRefreshLayout homePageSwipe;

  @NonNull
  public final LinearLayout imgview;

  @NonNull
  public final LinearLayout jackpotLy;

  @NonNull
  public final RecyclerView marketListRv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final LinearLayout pointLy;

  @NonNull
  public final LinearLayout starLineLy;

  @NonNull
  public final TextView teleContactMoTv;

  @NonNull
  public final LinearLayout teleLy;

  @NonNull
  public final TextView waContactMoTv;

  @NonNull
  public final LinearLayout waLy;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout addPointLy, @NonNull LinearLayout addWithdrawLy,
      @NonNull LinearLayout bettingStatusLy, @NonNull ImageCarousel carousel,
      @NonNull SwipeRefreshLayout homePageSwipe, @NonNull LinearLayout imgview,
      @NonNull LinearLayout jackpotLy, @NonNull RecyclerView marketListRv,
      @NonNull TextView noticeTv, @NonNull LinearLayout pointLy, @NonNull LinearLayout starLineLy,
      @NonNull TextView teleContactMoTv, @NonNull LinearLayout teleLy,
      @NonNull TextView waContactMoTv, @NonNull LinearLayout waLy) {
    this.rootView = rootView;
    this.addPointLy = addPointLy;
    this.addWithdrawLy = addWithdrawLy;
    this.bettingStatusLy = bettingStatusLy;
    this.carousel = carousel;
    this.homePageSwipe = homePageSwipe;
    this.imgview = imgview;
    this.jackpotLy = jackpotLy;
    this.marketListRv = marketListRv;
    this.noticeTv = noticeTv;
    this.pointLy = pointLy;
    this.starLineLy = starLineLy;
    this.teleContactMoTv = teleContactMoTv;
    this.teleLy = teleLy;
    this.waContactMoTv = waContactMoTv;
    this.waLy = waLy;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is built with parent's layout
    // params and attached by addView below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id of the view whose lookup returned null, because id is
    // assigned just before each search.
    missingId: {
      id = R.id.addPointLy;
      LinearLayout addPointLy = ViewBindings.findChildViewById(rootView, id);
      if (addPointLy == null) {
        break missingId;
      }

      id = R.id.addWithdrawLy;
      LinearLayout addWithdrawLy = ViewBindings.findChildViewById(rootView, id);
      if (addWithdrawLy == null) {
        break missingId;
      }

      id = R.id.bettingStatusLy;
      LinearLayout bettingStatusLy = ViewBindings.findChildViewById(rootView, id);
      if (bettingStatusLy == null) {
        break missingId;
      }

      id = R.id.carousel;
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // The root itself: findChildViewById searches only below rootView.
      SwipeRefreshLayout homePageSwipe = (SwipeRefreshLayout) rootView;

      // After the cast above, id still holds R.id.carousel. This has no effect, because this line
      // overwrites id before the next possible break.
      id = R.id.imgview;
      LinearLayout imgview = ViewBindings.findChildViewById(rootView, id);
      if (imgview == null) {
        break missingId;
      }

      id = R.id.jackpotLy;
      LinearLayout jackpotLy = ViewBindings.findChildViewById(rootView, id);
      if (jackpotLy == null) {
        break missingId;
      }

      id = R.id.marketListRv;
      RecyclerView marketListRv = ViewBindings.findChildViewById(rootView, id);
      if (marketListRv == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.pointLy;
      LinearLayout pointLy = ViewBindings.findChildViewById(rootView, id);
      if (pointLy == null) {
        break missingId;
      }

      id = R.id.starLineLy;
      LinearLayout starLineLy = ViewBindings.findChildViewById(rootView, id);
      if (starLineLy == null) {
        break missingId;
      }

      id = R.id.teleContactMoTv;
      TextView teleContactMoTv = ViewBindings.findChildViewById(rootView, id);
      if (teleContactMoTv == null) {
        break missingId;
      }

      id = R.id.teleLy;
      LinearLayout teleLy = ViewBindings.findChildViewById(rootView, id);
      if (teleLy == null) {
        break missingId;
      }

      id = R.id.waContactMoTv;
      TextView waContactMoTv = ViewBindings.findChildViewById(rootView, id);
      if (waContactMoTv == null) {
        break missingId;
      }

      id = R.id.waLy;
      LinearLayout waLy = ViewBindings.findChildViewById(rootView, id);
      if (waLy == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as homePageSwipe. The cast throws
      // ClassCastException if the root is not a SwipeRefreshLayout.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, addPointLy, addWithdrawLy,
          bettingStatusLy, carousel, homePageSwipe, imgview, jackpotLy, marketListRv, noticeTv,
          pointLy, starLineLy, teleContactMoTv, teleLy, waContactMoTv, waLy);
    }
    // For example, if only noticeTv is absent, the seven earlier lookups succeed and id ends as
    // R.id.noticeTv. The message then ends with id/noticeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
