/*
 * Lets the user pick a place by typing: each edit of the search box sends an AMap input-tips query
 * scoped to the city saved under "sp_city", and the asynchronous reply in onGetInputtips rebuilds
 * tipList and the list adapter. Tapping a row returns that tip's name, latitude and longitude to
 * the caller through setResult, then closes the screen. The result code is chosen from the
 * startCode and endCode extras. tipList is the state shared by the reply callback and the row
 * click, and it is cleared on destroy.
 */
package com.Telvirex.Driver.aty.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.tellevik.upbc.cashier.adapter.TipAdapter;
import com.tellevik.upbc.cashier.bean.TipItem;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/routesearch/RouteSearchAty")
public class RouteSearchActivity extends BaseNoTitleActivity implements Inputtips.InputtipsListener {

	@BindView(R.id.search)
	public AppCompatEditText search;
	@BindView(R.id.search_list)
	public ListView searchList;
	/**
	 * Rebuilt on every successful tips reply; row positions in the list index straight into it.
	 */
	public List<TipItem> tipList;
	public TipAdapter adapter;

	@BindView(R.id.current_city_tv)
	public TextView current_city_tv;

	@BindView(R.id.cancel_btn)
	public TextView cancel_btn;

	/**
	 * Read from the launching intent; a missing extra becomes 0, which counts as not set.
	 */
	public int startCode;
	public int endCode;


	@Override
	public int getLayoutId() {
		return R.layout.route_search_activity;
	}

	@Override
	public void initViews() {
		focusInput(this,search);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startCode = getIntent().getIntExtra("startCode",0);
		endCode = getIntent().getIntExtra("endCode",0);


		// Shows the same saved city that scopes every tips query.
		current_city_tv.setText(PrefsUtil.getString(this,
				"sp_city"));

		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent entityIntent = new Intent();
				entityIntent.putExtra("city", tipList.get(position).getName());
				entityIntent.putExtra("lat", tipList.get(position).getPoint().getLatitude());
				entityIntent.putExtra("lng", tipList.get(position).getPoint().getLongitude());
				// 102：起点，103：终点
				if(startCode != 0){
					if(tipList != null) {
						setResult(102, entityIntent);
					}
				}
				if(endCode != 0){
					if(tipList != null) {
						setResult(103, entityIntent);
					}
				}

				if(startCode == 0 && tipList != null) {
					setResult(103, entityIntent);
				}

				finish();
			}
		});
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every keystroke, including when the box becomes empty, and each call
				// starts a new request whose reply replaces the whole list.
				String newText = s.toString().trim();
				InputtipsQuery inputquery = new InputtipsQuery(newText, PrefsUtil.getString(RouteSearchActivity.this,
						"sp_city"));
				Inputtips inputTips = new Inputtips(RouteSearchActivity.this, inputquery);
				inputTips.setInputtipsListener(RouteSearchActivity.this);
				inputTips.requestInputtipsAsyn();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if(tipList != null){
			tipList.clear();
			tipList = null;
		}
	}

	/**
	 * 根据关键字返回的输入提示填充列表
	 */
	@Override
	public void onGetInputtips(List<Tip> tipList, int rCode) {
		if (rCode == 1000) {// 正确返回
			this.tipList = new ArrayList<TipItem>();// 关键字提示集合，填充搜索列表
			// 并且设置下拉项的地址信息
			if (tipList != null) {
				int size = tipList.size();
				for (int i = 0; i < size; i++) {
					Tip tip = tipList.get(i);
					// Tips without a coordinate are dropped, because a row click reads getPoint()
					// for lat and lng.
					if (tip != null && tip.getPoint() != null) {
						TipItem s = new TipItem();

						s.setName(tip.getName());
						s.setPoint(tip.getPoint());//设置地址LatLonPoint
						// District and address are joined with no separator.
						s.setAddress(tip.getDistrict()+tip.getAddress());//设置地址string
						this.tipList.add(s);
					}

				}
				adapter = new TipAdapter(this, this.tipList);
				searchList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			} else {
				ToastUtil.show("暂无数据");
			}
		}
	}
}
