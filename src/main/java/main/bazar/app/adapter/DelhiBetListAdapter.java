/*
 * Reports one row per DelhiBet in the list it was given, reading betList.size() on each call, so a
 * null list fails there. Rows are bare TextViews built in code from the parent's context; the
 * empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
 */
package main.bazar.app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import main.bazar.app.model.DelhiBet;

/**
 * Only PlayGameActivity's field type; nothing builds it.
 */
public class DelhiBetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<DelhiBet> betList;

    public DelhiBetListAdapter(List<DelhiBet> betList) {
        this.betList = betList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return betList.size();
    }
}
