/*
 * Backs an ExpandableListView with a list of region groups, each holding its cities in
 * getHeadList. Counts and items are read live from that list, which is kept by reference, so the
 * caller's changes show once the adapter is notified. Group rows show getAlias and child rows show
 * getInclude.
 */
package com.tellevik.upbc.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonLoginCityHeadInfo;
import com.Telvirex.Driver.json.JsonLoginCityInfo;

import java.util.List;

/**
 * City list: groups show region names, children show city names
 */
public class CityListAdapter extends BaseExpandableListAdapter {
    private final List<JsonLoginCityHeadInfo> groups;
    private final Context context;

    public CityListAdapter(List<JsonLoginCityHeadInfo> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires getHeadList to be non-null for every group.
        return groups.get(groupPosition).getHeadList().size();
    }

    @Override
    public JsonLoginCityHeadInfo getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public JsonLoginCityInfo getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getHeadList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which fits hasStableIds returning false: they shift whenever
        // the list changes, and child ids repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled one is given, and the text is set every time
        // because a reused row still shows its previous group.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.city_group_name)).setText(getGroup(groupPosition).getAlias());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.city_child_name)).setText(getChild(groupPosition, childPosition).getInclude());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on a city reach the list's child click listener.
        return true;
    }
}
