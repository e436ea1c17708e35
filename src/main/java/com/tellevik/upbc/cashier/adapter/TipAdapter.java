/*
 * Feeds a ListView with TipItem rows, each showing the tip's name and address in the
 * route_search_item layout. The list is kept by reference, so the caller changes it and then
 * notifies the adapter.
 */
package com.tellevik.upbc.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Telvirex.Driver.R;
import com.tellevik.upbc.cashier.bean.TipItem;

import java.util.List;

/**
 * The address search's list (RouteSearchActivity): each input tip's name with its address below
 */
public class TipAdapter extends BaseAdapter {
    private final Context context;
    private final List<TipItem> tips;

    public TipAdapter(Context context, List<TipItem> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a position.
        return tips == null ? 0 : tips.size();
    }

    @Override
    public Object getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given, and both texts are overwritten, so no values from
        // the previous row remain.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.route_search_item, parent, false);
        TipItem tip = tips.get(position);
        ((TextView) view.findViewById(R.id.search_city)).setText(tip.getName());
        ((TextView) view.findViewById(R.id.search_city_address)).setText(tip.getAddress());
        return view;
    }
}
