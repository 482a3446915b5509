package main.bazar.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import main.bazar.app.R;
import main.bazar.app.model.GameRate;

public class DelhiGameRateListAdapter extends RecyclerView.Adapter<StarlineGameRateListAdapter.ViewHolder> {

    List<GameRate> rateList;

    public DelhiGameRateListAdapter(List<GameRate> rateList) {
        this.rateList = rateList;
    }

    @NonNull
    @Override
    public StarlineGameRateListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StarlineGameRateListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StarlineGameRateListAdapter.ViewHolder holder, int position) {
        holder.tvGameName.setText(rateList.get(position).getGameName());
        holder.tvGameAmount.setText(rateList.get(position).getGameAmount());
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }
}
