/*
 * Shows one order's recorded routes on an AMap map. onCreate reads the order code from the
 * arguments, shows a wait dialog and asks DriverApiClient for city details and for the order's
 * details. onCreateView binds the TextureMapView and takes its AMap, and onActivityCreated caps
 * zoom and turns off gestures. Replies come back through the HttpListener callbacks, and onSuccess
 * parses the order reply with Gson, places driver and order markers, draws a green driver polyline
 * and a blue order polyline, then fits the camera around the order start. onSuccess and
 * onActivityCreated use aMap without a null check, so both rely on onCreateView having run first.
 */
package com.Telvirex.Driver.fgt;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonCityRail;
import com.Telvirex.Driver.json.JsonTrackInfo;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.http.HttpListener;
import com.tellevik.upbc.cashier.json.GsonUtil;
import com.tellevik.upbc.cashier.ui.PathSmoother;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class TrackInfoFragment extends Fragment implements HttpListener {


	/**
	 * Read from the "order_code" argument in onCreate and sent with the order-details request.
	 */
	public String orderCode;
	public Unbinder unbinder;
	public View rootView;
	public DriverApiClient apiClient;

	//===========================================订单轨迹=============================
	//定义起点 结束点
	public double orderStartLat = 0.00;
	/**
	 * Order start and end coordinates parsed in onSuccess; each stays 0.0 when the reply holds no
	 * value for that point.
	 */
	public double orderStartLng = 0.00;
	public double orderEndLat = 0.00;
	public double orderEndLng = 0.00;
	@BindView(R.id.track_map)
	public TextureMapView track_map;
	/**
	 * Taken from track_map in onCreateView; every marker, polyline and camera move goes through
	 * it.
	 */
	public AMap aMap;            //地图对象
	public LatLng orderStartPoint;
	public LatLng orderEndPoint;
	public List<JsonTrackInfo.DataBean.OrderSynchronizationBean.OrderGoCoordinateBean.ValBeanX> orderCoords; // 从网络获取的坐标集
	/**
	 * Created on first use and only appended to, so a second order reply would add its points
	 * after the first ones.
	 */
	public List<LatLng> orderPoints; //存放显示在地图上的坐标
	public Polyline orderPolyline;
	/**
	 * Driver start and end positions, set only when the reply carries a value for them.
	 */
	public LatLng driverStartPoint;
	public LatLng driverEndPoint;
	public List<JsonTrackInfo.DataBean.OrderSynchronizationBean.DriverGoCoordinateBean.ValBeanXXXXX> driverCoords; // 从网络获取的坐标集
	/**
	 * Like orderPoints, created once and only appended to; feeds the green driver polyline.
	 */
	public List<LatLng> driverPoints; //存放显示在地图上的坐标
	public Polyline driverPolyline;
	public double driverStartLat;
	public double driverStartLng;
	public double driverEndLat;
	public double driverEndLng;
	public Gson gson = GsonUtil.getGson();


	// 以中心点为对称, 将每个轨迹点及其镜像点都纳入范围
	public final LatLngBounds buildBounds(LatLng center, List<LatLng> trailPoints) {
		// Mirroring each point through center makes center the middle of the bounds, so a camera
		// fitted to them is centred on it and still shows every point. With a null center nothing
		// is included before build.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		if (center != null) {
			for (int i = 0; i < trailPoints.size(); i++) {
				LatLng next = trailPoints.get(i);
				// Mirror point is 2 × center − point. For example, center (30.0, 120.0) and point
				// (30.2, 120.1) give (29.8, 119.9).
				LatLng previous = new LatLng((center.latitude * 2 - next.latitude),
						(center.longitude * 2 - next.longitude));
				builder.include(next);
				builder.include(previous);
			}
		}
		return builder.build();
	}

	@Override
	public void onSuccess(String url, String data) {
		// The city-details reply is parsed only to stop early when its data is null; nothing from
		// it is kept. Both replies reach this method and are told apart by URL.
		if (url.contains("getCityDetails")) {
			try {
				JsonCityRail jsonCityRail = gson.fromJson(data, JsonCityRail.class);
				if (jsonCityRail.getData() == null) {
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (url.contains("getDriverOrderDetails")) {
			try {
				// Called before parsing, so it runs even when the data later turns out null.
				TipDialog.dismiss();
				JsonTrackInfo trackInfo = gson.fromJson(data, JsonTrackInfo.class);
				//订单轨迹
				JsonTrackInfo.DataBean dataBean = trackInfo.getData();
				// A missing data or synchronization block returns with nothing drawn and the
				// camera left where it was.
				if (dataBean == null) {
					return;
				}
				JsonTrackInfo.DataBean.OrderSynchronizationBean orderTrack = dataBean.getOrderSynchronization();
				if (orderTrack == null) {
					return;
				}
				//司机出发点
				if (orderTrack.getDriverGoCoordinateStart().getVal() != null) {
					driverStartLat = Double.parseDouble(orderTrack.getDriverGoCoordinateStart().getVal().getLat());
					driverStartLng = Double.parseDouble(orderTrack.getDriverGoCoordinateStart().getVal().getLng());
					driverStartPoint = new LatLng(driverStartLat, driverStartLng);
					// A marker is added only when the name bean is present. Its title is
					// "alias:value", so the point still counts for the route even without a
					// marker.
					if (orderTrack.getDriverGoCoordinateStartName() != null) {
						String name = orderTrack.getDriverGoCoordinateStartName().getVal();
						String str = orderTrack.getDriverGoCoordinateStartName().getAlias();
						aMap.addMarker(new MarkerOptions().position(driverStartPoint).icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_start_driver)).title(str+":"+name).draggable(false).setFlat(true));
					}
				}
				//司机设置结束点
				if (orderTrack.getDriverGoCoordinateEnd().getVal() != null) {
					driverEndLat = Double.parseDouble(orderTrack.getDriverGoCoordinateEnd().getVal().getLat());
					driverEndLng = Double.parseDouble(orderTrack.getDriverGoCoordinateEnd().getVal().getLng());
					driverEndPoint = new LatLng(driverEndLat, driverEndLng);
					if (orderTrack.getDriverGoCoordinateEndName() != null) {
						String name = orderTrack.getDriverGoCoordinateEndName().getVal();
						String str = orderTrack.getDriverGoCoordinateEndName().getAlias();
						aMap.addMarker(new MarkerOptions().position(driverEndPoint).icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_stop_driver)).title(str+":"+name).draggable(false).setFlat(true));
					}
				}
				//司机轨迹
				if (orderTrack.getDriverGoCoordinate().getVal() != null) {
					driverCoords = orderTrack.getDriverGoCoordinate().getVal();
					if (driverPoints == null) {
						driverPoints = new ArrayList<LatLng>();
					}
					for (JsonTrackInfo.DataBean.OrderSynchronizationBean.DriverGoCoordinateBean.ValBeanXXXXX o : driverCoords) {
						double lat = Double.parseDouble(o.getLat());
						double lng = Double.parseDouble(o.getLng());
						driverPoints.add(new LatLng(lat, lng));
					}
					// Driver route is drawn from the raw points, unsmoothed, in green at width 15.
					driverPolyline = aMap.addPolyline(new PolylineOptions().addAll(driverPoints).color(Color.argb(255, 50, 205, 50)));
					driverPolyline.setWidth(15f);
				}
				//设置订单结束点
				if (orderTrack.getOrderGoCoordinateEnd().getVal() != null) {
					orderEndLat = Double.parseDouble(orderTrack.getOrderGoCoordinateEnd().getVal().getLat());
					orderEndLng = Double.parseDouble(orderTrack.getOrderGoCoordinateEnd().getVal().getLng());
					orderEndPoint = new LatLng(orderEndLat, orderEndLng);
					if (orderTrack.getOrderGoCoordinateEndName() != null) {
						// Here name holds the alias and str the value, so the title is still
						// "alias:value" as for the driver markers.
						String name = orderTrack.getOrderGoCoordinateEndName().getAlias();
						String str = orderTrack.getOrderGoCoordinateEndName().getVal();
						aMap.addMarker(new MarkerOptions().position(orderEndPoint).icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_end)).title(name+":"+str).draggable(false).setFlat(true));
					}

				}
				//设置订单出发点
				if (orderTrack.getOrderGoCoordinateStart().getVal() != null) {
					orderStartLat = Double.parseDouble(orderTrack.getOrderGoCoordinateStart().getVal().getLat());
					orderStartLng = Double.parseDouble(orderTrack.getOrderGoCoordinateStart().getVal().getLng());
					orderStartPoint = new LatLng(orderStartLat, orderStartLng);
					if (orderTrack.getOrderGoCoordinateStartName() != null) {
						String name = orderTrack.getOrderGoCoordinateStartName().getAlias();
						String str = orderTrack.getOrderGoCoordinateStartName().getVal();
						aMap.addMarker(new MarkerOptions().position(orderStartPoint).icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_start)).title(name+":"+str).draggable(false).setFlat(true));
					}
				}

				// 订单轨迹
				JsonTrackInfo.DataBean.OrderSynchronizationBean.OrderGoCoordinateBean coordinateOrderBean = orderTrack.getOrderGoCoordinate();
				// Order points are parsed from the order coordinate bean, then smoothed before
				// drawing.
				if (coordinateOrderBean != null) {
					orderCoords = coordinateOrderBean.getVal();
					if (orderPoints == null) {
						orderPoints = new ArrayList<LatLng>();
					}
					for (JsonTrackInfo.DataBean.OrderSynchronizationBean.OrderGoCoordinateBean.ValBeanX o : orderCoords) {
						double lat = Double.parseDouble(o.getLat());
						double lng = Double.parseDouble(o.getLng());
						orderPoints.add(new LatLng(lat, lng));
					}

					// The smoothed list is drawn only when it has more than two points. For
					// example, if five raw points smooth down to two, the five raw points are
					// drawn instead.
					List<LatLng> list = new PathSmoother().smooth(orderPoints);
					if (list.size()<=2) {
						orderPolyline = aMap.addPolyline(new PolylineOptions().addAll(orderPoints).color(Color.argb(255, 64, 158, 255)));
					}else{
						orderPolyline = aMap.addPolyline(new PolylineOptions().addAll(list).color(Color.argb(255, 64, 158, 255)));
					}
					orderPolyline.setWidth(15f);

					//===============移动正常比例以及中心点======================

					if (orderPoints != null && orderStartPoint != null) {
						moveCameraToFit(aMap, orderPoints, orderStartPoint);
					}
				}

			} catch (Exception e) {
				// On any parse or map failure, shows a toast and centres the map on the location
				// held in AppState.
				ToastUtil.show("轨迹列表有误");
				aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude)));
				e.printStackTrace();
			}
		}
	}


	/**
	 * Returns without moving when there are no points or no map. Otherwise it fits the mirrored
	 * bounds from buildBounds with a padding of 200.
	 */
	public void moveCameraToFit(AMap mAMap, List<LatLng> trailPoints, LatLng center) {
		if (trailPoints == null || trailPoints.size() <= 0) {
			return;
		}
		if (mAMap == null) {
			return;
		}
		LatLngBounds build = buildBounds(center, trailPoints);
		mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(build, 200));
	}

	/**
	 * On a network failure, closes the tip dialog and shows the error message as a toast.
	 */
	@Override
	public void onError(String errorMsg) {
		TipDialog.dismiss();
		ToastUtil.show(errorMsg);
	}

	/**
	 * Status codes are ignored.
	 */
	@Override
	public void onStatusCode(int code) {

	}

	/**
	 * Limits zoom to 13.5 and disables rotation, tilt and the zoom buttons. It depends on aMap
	 * from onCreateView.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		UiSettings uiSettings = aMap.getUiSettings();
		aMap.setMaxZoomLevel(13.5f);
		uiSettings.setRotateGesturesEnabled(false);
		//设置为true表示启用地图旋转手势，false表示禁用地图旋转手势。
		uiSettings.setTiltGesturesEnabled(false);
		//设置为true表示启用地图倾斜手势，false表示禁用地图倾斜手势。
		uiSettings.setZoomControlsEnabled(false); //隐藏缩放按钮
	}


	/**
	 * Stores the order id under "order_code", the key onCreate reads back.
	 */
	public static TrackInfoFragment newInstance(String order_id) {
		TrackInfoFragment fragment = new TrackInfoFragment();
		Bundle args = new Bundle();
		args.putString("order_code", order_id);
		fragment.setArguments(args);
		return fragment;
	}


	/**
	 * Both requests go out before the view exists. Their replies reach onSuccess, which needs aMap
	 * set by then. The wait dialog can be cancelled by the user.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			orderCode = getArguments().getString("order_code");
		}
		apiClient = new DriverApiClient(getActivity(), this);
		apiClient.getCityDetails();
		WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(true);
		apiClient.getDriverOrderDetails(orderCode, "1", "1", "0");

	}

	/**
	 * The map view gets savedInstanceState in its own onCreate right after binding, and aMap is
	 * taken from it here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_track_info, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		track_map.onCreate(savedInstanceState);
		if (track_map != null) {
			aMap = track_map.getMap();
		}
		return rootView;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The map view is destroyed and the bindings released with the view, not in onDestroy.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (track_map != null) {
			track_map.onDestroy();
		}
		if(unbinder!=null){
			unbinder.unbind();
		}
	}


	/**
	 * Pause is forwarded to the map view; it must mirror onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		track_map.onPause();
	}

	/**
	 * Resume is forwarded to the map view so it restarts rendering.
	 */
	@Override
	public void onResume() {
		super.onResume();
		track_map.onResume();
	}
}
