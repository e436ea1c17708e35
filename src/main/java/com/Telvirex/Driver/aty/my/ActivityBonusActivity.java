/*
 * Shows a paged list of bonus records with pull-to-refresh and load-more. pageNo is the shared
 * page cursor: refresh and reload reset it to 1, load-more increments it, and an error undoes that
 * increment. Every request asks for 10 rows. onSuccess replaces the list for page 1 or appends to
 * it otherwise, and compares against the server's total count to decide whether more pages remain.
 */
package com.Telvirex.Driver.aty.my;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.BonusAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonBonusAtyInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 活动奖励金
 */
public class ActivityBonusActivity extends BaseActivity {

	@BindView(R.id.bonus_recy)
	public RecyclerView bonus_recy;

	@BindView(R.id.bonus_refresh)
	public SmartRefreshLayout bonus_refresh;

	public BonusAdapter adapter;

	/**
	 * 1-based page number of the most recent request; onSuccess reads it to choose between
	 * replacing and appending.
	 */
	public int pageNo = 1;


	@Override
	public int getLayoutId() {
		return R.layout.activity_bonus_activity;
	}

	@Override
	public void initView() {
		titleView.setText("活动奖励金");
		helper = new DriverApiClient(this, this);

		setupRefreshLayout(bonus_refresh);

		showWaitDialog("加载中", true, this);

		helper.getDriverOrderConnectRecordLists(pageNo, "10");

		bonus_recy.setLayoutManager(new LinearLayoutManager(this));
		adapter = new BonusAdapter();
		bonus_recy.setAdapter(adapter);
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		super.onLoadMore(refreshLayout);
		pageNo++;
		helper.getDriverOrderConnectRecordLists(pageNo, "10");
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		super.onRefresh(refreshLayout);
		pageNo = 1;
		helper.getDriverOrderConnectRecordLists(1, "10");
	}

	@Override
	public void onSuccess(String apiName, String data) {
		super.onSuccess(apiName, data);

		// Both indicators are stopped first, so they end even when the reply parses to null.
		bonus_refresh.finishLoadMore();
		bonus_refresh.finishRefresh();

		JsonBonusAtyInfo jsonBonusAtyInfo = gson.fromJson(data, JsonBonusAtyInfo.class);

		if (jsonBonusAtyInfo == null) {
			return;
		}

		int total = jsonBonusAtyInfo.getCount();
		if (pageNo == 1) {
			adapter.setNewData(jsonBonusAtyInfo.getData());
			if (jsonBonusAtyInfo.getData().size() > 0) {

				bonus_recy.smoothScrollToPosition(adapter.getItemPosition(jsonBonusAtyInfo.getData().get(0)));
			}
		} else {
			adapter.addData(jsonBonusAtyInfo.getData());
		}
		adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

		if (jsonBonusAtyInfo.getData().size() == 0) {
			adapter.setEmptyView(R.layout.layout_empty_view);
		}
		// More pages remain while the loaded rows differ from the total. For example, total 25
		// after pages of 10, 10 and 5 gives 25 rows and stops load-more, while total 0 keeps it
		// enabled.
		if (total == 0 || adapter.getData().size() != total) {
			bonus_refresh.resetNoMoreData();
		} else {
			bonus_refresh.finishLoadMoreWithNoMoreData();
		}

		// Once an empty view has been set, both gestures are turned off.
		if (adapter.hasEmptyView()) {
			bonus_refresh.setEnableRefresh(false);
			bonus_refresh.setEnableLoadMore(false);
		} else {
			bonus_refresh.setEnableRefresh(true);
			bonus_refresh.setEnableLoadMore(true);
		}


	}

	@Override
	public void onReload() {
		pageNo = 1;
		helper.getDriverOrderConnectRecordLists(1, "10");
	}

	@Override
	public void onError(String errMsg) {
		super.onError(errMsg);
		// A failed load-more steps its page back, so the next one asks for that page again.
		if (pageNo > 1) {
			pageNo--;
		}
	}
}
