/*
 * Lets the driver pick a city from a server-supplied list and hands the choice back to the caller.
 * initView sends the getCityLists request and shows a wait dialog. onSuccess parses the response
 * into cityHeadList, one group per data key with its cities as children, then calls showCityList.
 * That method shows the groups fully expanded and fixed open. A child tap saves the city's include
 * and city_tag to preferences, returns include as "currentCity" with result code 0 and closes the
 * screen. cityHeadList is filled by onSuccess and read by both showCityList and the child click
 * listener.
 */
package com.Telvirex.Driver.aty;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonLoginCityHeadInfo;
import com.Telvirex.Driver.json.JsonLoginCityInfo;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.tellevik.upbc.cashier.adapter.CityListAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityLocationActivity extends BaseActivity {
    @BindView(R.id.city_list_view)
    public ExpandableListView city_list_view;
    @BindView(R.id.city_refresh)
    public SmartRefreshLayout city_refresh;

    public CityListAdapter adapter;
    /**
     * Group and child positions from the list view index straight into this list, so it must match
     * what the adapter shows.
     */
    public List<JsonLoginCityHeadInfo> cityHeadList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.city_location_activity;
    }

    @Override
    public void initView() {
        helper = new DriverApiClient(this, this);
        // The request runs ahead of the wait dialog, and its answer comes back through onSuccess.
        helper.getCityLists();

        titleView.setText("选择城市");

        showWaitDialog("获取城市列表中...", true, this);
        // Pull-to-refresh is off, so the list loads only once, from initView.
        city_refresh.setEnableRefresh(false);

    }


    public final void showCityList() {
        // The list is empty when the response has no groups or every group is skipped for its
        // alias, and then nothing is bound.
        if (cityHeadList == null || cityHeadList.size() == 0) {
            ToastUtil.show("城市列表获取失败，请重新获取");
            return;
        }
        if (adapter == null) {
            // The adapter is built once around this same list object, so a later clear and refill
            // only needs notifyDataSetChanged.
            adapter = new CityListAdapter(cityHeadList, this);
        }
        if (city_list_view != null) {
            city_list_view.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        city_list_view.setGroupIndicator(null);

        //展开所有的组
        int groupCount = city_list_view.getCount();
        for (int i = 0; i < groupCount; i++) {
            city_list_view.expandGroup(i);
        }

        city_list_view.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so the groups expanded above cannot be
                // collapsed.
                return true;
            }
        });

        city_list_view.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                PrefsUtil.putString(CityLocationActivity.this,"city_provice",cityHeadList.get(groupPosition).getHeadList().get(childPosition).getInclude());
                PrefsUtil.putString(CityLocationActivity.this,"city_tag",cityHeadList.get(groupPosition).getHeadList().get(childPosition).getCity_tag());

                Intent intent = new Intent(CityLocationActivity.this, LoginActivity.class);
                intent.putExtra("currentCity", cityHeadList.get(groupPosition).getHeadList().get(childPosition).getInclude());
                // The caller reads the chosen city from the "currentCity" extra, sent with result
                // code 0.
                setResult(0, intent);
                finish();
                return true;
            }
        });
    }



    @Override
    public void onSuccess(String url, String msg) {
        super.onSuccess(url, msg);
        // Responses are matched by a substring of the request URL.
        if (url.contains("getCityLists")) {
            try {
                if (cityHeadList != null && cityHeadList.size() > 0) {
                    // Clearing first stops a repeated response from adding duplicate groups.
                    cityHeadList.clear();
                }
                JSONObject jsonObject = new JSONObject(msg);
                String data = jsonObject.getString("data");
                // "data" holds a JSON object. Each key is one group, and its value is an array of
                // city objects.
                JSONObject dataArray = new JSONObject(data);
                Iterator<String> iterator = dataArray.keys();
                while (iterator.hasNext()) {
                    JsonLoginCityHeadInfo headInfo = new JsonLoginCityHeadInfo();
                    String key = iterator.next();
                    JSONArray array = new JSONArray(dataArray.get(key).toString());

                    List<JsonLoginCityInfo> cityInfos = new ArrayList<>();
                    // The alias of the first element names the whole group. An empty array throws
                    // JSONException here, which ends the whole parse.
                    JSONObject headerObject = array.getJSONObject(0);
                    String alias = headerObject.getString("alias");
                    if ("主库".equals(alias)) {
                        // A group whose first alias equals this fixed value is left out
                        // completely, cities included.
                        continue;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        JsonLoginCityInfo cityInfo = new JsonLoginCityInfo();
                        JSONObject object = array.getJSONObject(i);
                        String include = object.getString("include");
                        // Every element needs both "include" and "city_tag". A missing one throws,
                        // and the list is then never shown.
                        String city_tag = object.getString("city_tag");
                        cityInfo.setInclude(include);
                        cityInfo.setCity_tag(city_tag);

                        cityInfos.add(cityInfo);
                        headInfo.setHeadList(cityInfos);
                    }
                    headInfo.setAlias(alias);
                    cityHeadList.add(headInfo);
                }
                showCityList();
            } catch (JSONException e) {
                // On a parse failure the groups added so far remain in cityHeadList, but
                // showCityList is not called.
                e.printStackTrace();
            }
        }
    }

}
