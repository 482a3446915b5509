/*
 * Wraps the inflated jackpot screen layout and gives typed references to its back button,
 * game-rate row, market list, toolbar and three text views. Either inflate overload builds the
 * view tree and passes it to bind, which looks up each required child once and stops at the first
 * one that is absent. The binding holds only these final references, so one instance stays tied to
 * one inflated tree.
 */
package main.bazar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.bazar.app.R;

public final class ActivityJackpotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ConstraintLayout gameRateLy;

    @NonNull
    public final RecyclerView listDelhiMarket;

    /**
     * Not found by ID: bind takes it from the root itself, so it can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout main_2;

    @NonNull
    public final ConstraintLayout mainTool;

    @NonNull
    public final TextView tvGameRate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNavTitle;

    private ActivityJackpotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
            @NonNull ConstraintLayout gameRateLy, @NonNull RecyclerView listDelhiMarket,
            @NonNull ConstraintLayout main, @NonNull ConstraintLayout mainTool,
            @NonNull TextView tvGameRate, @NonNull TextView tvName, @NonNull TextView tvNavTitle) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.gameRateLy = gameRateLy;
        this.listDelhiMarket = listDelhiMarket;
        this.main_2 = main;
        this.mainTool = mainTool;
        this.tvGameRate = tvGameRate;
        this.tvName = tvName;
        this.tvNavTitle = tvNavTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJackpotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJackpotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with false and attaches by hand below, so the parent only shapes layout
        // params; attachToParent true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.activity_jackpot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJackpotBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still set to the ID just tried, so the
        // code after the block knows which view was missing.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.gameRateLy;
            ConstraintLayout gameRateLy = ViewBindings.findChildViewById(rootView, id);
            if (gameRateLy == null) {
                break missingId;
            }

            id = R.id.listDelhiMarket;
            RecyclerView listDelhiMarket = ViewBindings.findChildViewById(rootView, id);
            if (listDelhiMarket == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout; id is left
            // unchanged here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.main_tool;
            ConstraintLayout mainTool = ViewBindings.findChildViewById(rootView, id);
            if (mainTool == null) {
                break missingId;
            }

            id = R.id.tvGameRate;
            TextView tvGameRate = ViewBindings.findChildViewById(rootView, id);
            if (tvGameRate == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNavTitle;
            TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNavTitle == null) {
                break missingId;
            }

            return new ActivityJackpotBinding((ConstraintLayout) rootView, backBtn, gameRateLy,
                    listDelhiMarket, main, mainTool, tvGameRate, tvName, tvNavTitle);
        }
        // For example, if only tvGameRate is absent, the first lookups succeed, id holds
        // R.id.tvGameRate, and the message ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
