/*
 * Holds typed references to the views of the nav_header_main layout so callers reach them without
 * repeated id lookups. A caller either calls inflate, which inflates that layout and hands its
 * root to bind, or calls bind directly on a view tree it already has. bind looks up each child by
 * id in a fixed order and builds the object only when every one is found. The first missing id
 * stops the lookup and is reported by name. Once built, every field is final and points into the
 * one tree whose top is the LinearLayout returned by getRoot.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

/**
 * Callers need not read every public field, so this keeps the ones they skip from raising
 * warnings.
 */
@SuppressWarnings("unused")
public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * Top of the bound view tree; navHeader holds this same object, since bind takes both from the
   * root it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUsLy;

  @NonNull
  public final LinearLayout changePassLy;

  @NonNull
  public final ImageView closeNav;

  @NonNull
  public final LinearLayout deleteAccLy;

  @NonNull
  public final LinearLayout homeLy;

  @NonNull
  public final LinearLayout howToGuideLy;

  @NonNull
  public final LinearLayout liveUpdateLy;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final LinearLayout logoutLy;

  @NonNull
  public final LinearLayout marketRateLy;

  /**
   * Not a looked-up child: bind fills it with the root itself, so this field and getRoot refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout navHeader;

  @NonNull
  public final LinearLayout noticeLy;

  @NonNull
  public final LinearLayout privacyPolicyLy;

  @NonNull
  public final LinearLayout profileLy;

  @NonNull
  public final LinearLayout termsAndConditionLy;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUsLy,
      @NonNull LinearLayout changePassLy, @NonNull ImageView closeNav,
      @NonNull LinearLayout deleteAccLy, @NonNull LinearLayout homeLy,
      @NonNull LinearLayout howToGuideLy, @NonNull LinearLayout liveUpdateLy,
      @NonNull ImageView logoImg, @NonNull LinearLayout logoutLy,
      @NonNull LinearLayout marketRateLy, @NonNull LinearLayout navHeader,
      @NonNull LinearLayout noticeLy, @NonNull LinearLayout privacyPolicyLy,
      @NonNull LinearLayout profileLy, @NonNull LinearLayout termsAndConditionLy,
      @NonNull TextView tvMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.aboutUsLy = aboutUsLy;
    this.changePassLy = changePassLy;
    this.closeNav = closeNav;
    this.deleteAccLy = deleteAccLy;
    this.homeLy = homeLy;
    this.howToGuideLy = howToGuideLy;
    this.liveUpdateLy = liveUpdateLy;
    this.logoImg = logoImg;
    this.logoutLy = logoutLy;
    this.marketRateLy = marketRateLy;
    this.navHeader = navHeader;
    this.noticeLy = noticeLy;
    this.privacyPolicyLy = privacyPolicyLy;
    this.profileLy = profileLy;
    this.termsAndConditionLy = termsAndConditionLy;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller adds it wherever needed.
   */
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root by hand afterwards. When
   * attaching, the inflater would return the parent, so this keeps bind working on the layout's
   * own root. Passing parent still lets the inflater build layout params that suit it. When
   * attachToParent is true, parent must not be null, or addView fails.
   */
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id in id before its lookup, so a break leaves id naming exactly the
    // view that was not found. For example, with changePassLy absent, the aboutUsLy check passes,
    // the break happens with id set to R.id.changePassLy, and later views are never looked up.
    missingId: {
      id = R.id.aboutUsLy;
      LinearLayout aboutUsLy = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLy == null) {
        break missingId;
      }

      id = R.id.changePassLy;
      LinearLayout changePassLy = ViewBindings.findChildViewById(rootView, id);
      if (changePassLy == null) {
        break missingId;
      }

      id = R.id.closeNav;
      ImageView closeNav = ViewBindings.findChildViewById(rootView, id);
      if (closeNav == null) {
        break missingId;
      }

      id = R.id.deleteAccLy;
      LinearLayout deleteAccLy = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccLy == null) {
        break missingId;
      }

      id = R.id.homeLy;
      LinearLayout homeLy = ViewBindings.findChildViewById(rootView, id);
      if (homeLy == null) {
        break missingId;
      }

      id = R.id.how_to_guide_ly;
      LinearLayout howToGuideLy = ViewBindings.findChildViewById(rootView, id);
      if (howToGuideLy == null) {
        break missingId;
      }

      id = R.id.liveUpdateLy;
      LinearLayout liveUpdateLy = ViewBindings.findChildViewById(rootView, id);
      if (liveUpdateLy == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.logout_ly;
      LinearLayout logoutLy = ViewBindings.findChildViewById(rootView, id);
      if (logoutLy == null) {
        break missingId;
      }

      id = R.id.market_rate_ly;
      LinearLayout marketRateLy = ViewBindings.findChildViewById(rootView, id);
      if (marketRateLy == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout navHeader = (LinearLayout) rootView;

      id = R.id.noticeLy;
      LinearLayout noticeLy = ViewBindings.findChildViewById(rootView, id);
      if (noticeLy == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLy;
      LinearLayout privacyPolicyLy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLy == null) {
        break missingId;
      }

      id = R.id.profileLy;
      LinearLayout profileLy = ViewBindings.findChildViewById(rootView, id);
      if (profileLy == null) {
        break missingId;
      }

      id = R.id.termsAndConditionLy;
      LinearLayout termsAndConditionLy = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionLy == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all lookups succeed.
      return new NavHeaderMainBinding((LinearLayout) rootView, aboutUsLy, changePassLy, closeNav,
          deleteAccLy, homeLy, howToGuideLy, liveUpdateLy, logoImg, logoutLy, marketRateLy,
          navHeader, noticeLy, privacyPolicyLy, profileLy, termsAndConditionLy, tvMobile, tvName);
    }
    // Turns the int id into its full resource name (package:type/entry form) so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
