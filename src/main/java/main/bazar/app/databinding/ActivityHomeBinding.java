/*
 * Holds typed references to every required view of activity_home, including a nested binding for
 * the child with id navView. inflate creates the tree and passes its root to bind. bind walks the
 * ids in order, stops at the first absent one and reports it by resource name; otherwise it
 * constructs the binding through the private constructor. The root DrawerLayout is exposed twice,
 * through getRoot() and through drawerLayout, and both refer to the same object. The fields are
 * final and set once, so a binding refers to the views found at bind time for its whole life.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

/**
 * Typed views of activity_home, whose root is the DrawerLayout. navView binds the included
 * nav_header_main.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for it, because the
   * drawer is the layout's top view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView fundsTv;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final TextView myBidsTv;

  @NonNull
  public final ImageView navBtn;

  @NonNull
  public final ScrollView navScroll;

  /**
   * Not a plain view. bind finds the child with id navView as a View and wraps it with
   * NavHeaderMainBinding.bind, so that child's own views are reached through this field.
   */
  @NonNull
  public final NavHeaderMainBinding navView;

  @NonNull
  public final ImageView notiBtn;

  @NonNull
  public final TextView passbookTv;

  @NonNull
  public final TextView supportTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout walletLy;

  @NonNull
  public final TextView walletTv;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout bottomLy,
      @NonNull FrameLayout container, @NonNull DrawerLayout drawerLayout, @NonNull TextView fundsTv,
      @NonNull TextView homeTv, @NonNull RelativeLayout mainTool, @NonNull TextView myBidsTv,
      @NonNull ImageView navBtn, @NonNull ScrollView navScroll,
      @NonNull NavHeaderMainBinding navView, @NonNull ImageView notiBtn,
      @NonNull TextView passbookTv, @NonNull TextView supportTv, @NonNull TextView titleTv,
      @NonNull LinearLayout walletLy, @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.fundsTv = fundsTv;
    this.homeTv = homeTv;
    this.mainTool = mainTool;
    this.myBidsTv = myBidsTv;
    this.navBtn = navBtn;
    this.navScroll = navScroll;
    this.navView = navView;
    this.notiBtn = notiBtn;
    this.passbookTv = passbookTv;
    this.supportTv = supportTv;
    this.titleTv = titleTv;
    this.walletLy = walletLy;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Adding it afterwards keeps a single path into bind,
    // and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding the id being sought. The code
    // after the block turns that id into the exception message.
    missingId: {
      id = R.id.bottom_ly;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This step has no lookup and no null check, because the root is cast directly. id keeps its
      // previous value here, which has no effect since no break follows this step.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fundsTv;
      TextView fundsTv = ViewBindings.findChildViewById(rootView, id);
      if (fundsTv == null) {
        break missingId;
      }

      id = R.id.homeTv;
      TextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.main_tool;
      RelativeLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.myBidsTv;
      TextView myBidsTv = ViewBindings.findChildViewById(rootView, id);
      if (myBidsTv == null) {
        break missingId;
      }

      id = R.id.navBtn;
      ImageView navBtn = ViewBindings.findChildViewById(rootView, id);
      if (navBtn == null) {
        break missingId;
      }

      id = R.id.navScroll;
      ScrollView navScroll = ViewBindings.findChildViewById(rootView, id);
      if (navScroll == null) {
        break missingId;
      }

      // navView is fetched as a generic View because only its nested binding is stored. A null
      // here breaks out like any other required view.
      id = R.id.navView;
      View navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      // Runs after the null check, so NavHeaderMainBinding.bind only ever receives a view that was
      // found.
      NavHeaderMainBinding binding_navView = NavHeaderMainBinding.bind(navView);

      id = R.id.notiBtn;
      ImageView notiBtn = ViewBindings.findChildViewById(rootView, id);
      if (notiBtn == null) {
        break missingId;
      }

      id = R.id.passbookTv;
      TextView passbookTv = ViewBindings.findChildViewById(rootView, id);
      if (passbookTv == null) {
        break missingId;
      }

      id = R.id.supportTv;
      TextView supportTv = ViewBindings.findChildViewById(rootView, id);
      if (supportTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wallet_ly;
      LinearLayout walletLy = ViewBindings.findChildViewById(rootView, id);
      if (walletLy == null) {
        break missingId;
      }

      id = R.id.wallet_tv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed as the same DrawerLayout instance. The cast throws
      // ClassCastException if bind is given a root of another type.
      return new ActivityHomeBinding((DrawerLayout) rootView, bottomLy, container, drawerLayout,
          fundsTv, homeTv, mainTool, myBidsTv, navBtn, navScroll, binding_navView, notiBtn,
          passbookTv, supportTv, titleTv, walletLy, walletTv);
    }
    // For example, if only wallet_tv is absent, every earlier lookup succeeds and id ends as
    // R.id.wallet_tv. The message then ends with id/wallet_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
