package main.bazar.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import main.bazar.app.R;
import main.bazar.app.interfaces.ListViewActionsInterface;
import main.bazar.app.model.StarLineMarket;

public class StarlineMarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.ViewHolder> {

    List<StarLineMarket> marketList;
    ListViewActionsInterface listener;

    public StarlineMarketListAdapter(List<StarLineMarket> marketList, ListViewActionsInterface listener) {
        this.marketList = marketList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MarketListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MarketListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MarketListAdapter.ViewHolder holder, int position) {
        StarLineMarket market = marketList.get(position);
        holder.bind(market, market.getOpenTime(), listener);
    }

    @Override
    public int getItemCount() {
        return marketList.size();
    }
}
