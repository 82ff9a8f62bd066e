// Stand-in for the library sectionedrecyclerviewadapter (io.github.luizgrp), which is not served
// here; only the members this app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over sections laid out one after another, each as its header row (if
 * it has one) and then its items. The view type of a row is its section's index times
 * VIEW_TYPE_COUNT plus its type within the section.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 1;
    private static final int VIEW_TYPE_COUNT = 2;

    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM_LOADED for the row at this adapter position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        boolean header = sections.get(place[0]).hasHeader() && place[1] == 0;
        return place[0] * VIEW_TYPE_COUNT + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / VIEW_TYPE_COUNT);
        boolean header = viewType % VIEW_TYPE_COUNT == VIEW_TYPE_HEADER;
        int layout = header ? section.getHeaderResourceId() : section.getItemResourceId();
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        Section section = sections.get(place[0]);
        if (!section.hasHeader()) {
            section.onBindItemViewHolder(holder, place[1]);
        } else if (place[1] == 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, place[1] - 1);
        }
    }

    /** The index of the section holding this adapter position, and the position's offset in it. */
    private int[] locate(int position) {
        int start = 0;
        for (int index = 0; index < sections.size(); index++) {
            int end = start + sections.get(index).getSectionItemsTotal();
            if (position < end) {
                return new int[]{index, position - start};
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
