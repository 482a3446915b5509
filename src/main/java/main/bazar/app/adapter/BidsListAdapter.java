/*
 * Shows a list of BetListModel entries as rows, each giving one bet's number, amount and type in
 * three text views. RecyclerView calls onCreateViewHolder to inflate bid_row through the given
 * Activity's layout inflater, then onBindViewHolder to fill that row from betList at the same
 * position, with getItemCount bounding the positions. The list is kept by reference, not copied,
 * so changes to it show only after the adapter is notified.
 */
package main.bazar.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import main.bazar.app.R;
import main.bazar.app.model.BetListModel;

public class BidsListAdapter extends RecyclerView.Adapter<BidsListAdapter.ViewHolder> {

    Activity activity;
    ArrayList<BetListModel> betList;

    public BidsListAdapter(Activity activity, ArrayList<BetListModel> betList) {
        this.activity = activity;
        this.betList = betList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToParent false applies the row's layout params but leaves
        // attaching to RecyclerView.
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.bid_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BetListModel bet = betList.get(position);
        holder.tvBidNum.setText(bet.getNum());
        holder.tvBidAmount.setText(bet.getAmount());
        holder.tvBidType.setText(bet.getType());
    }

    @Override
    public int getItemCount() {
        return betList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBidNum, tvBidAmount, tvBidType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBidNum = itemView.findViewById(R.id.tvBidNum);
            tvBidAmount = itemView.findViewById(R.id.tvBidAmount);
            tvBidType = itemView.findViewById(R.id.tvBidType);
        }
    }
}
