/*
 * Models one row of an inspect order list, holding codes, endpoints, amounts, people, images and
 * prices, and it borrows nested types from JsonInspectDriverLink and JsonRunRelinkInfo. Every
 * money field is a String, so any arithmetic needs conversion, and the caller must handle a failed
 * parse. Only estimate_end_time_stamp is a Long, while order_time keeps its stamp as a String.
 */
package com.Telvirex.Driver.json.inspect

import com.Telvirex.Driver.json.run.JsonRunRelinkInfo

/**
 * The three product_img fields each have their own type rather than sharing a list, so code that
 * walks the images must address each field separately.
 */
data class ResultBean(
    var billno: String,
    var inspection_order_code: String,
    var legwork_order_code: String,
    var start_name: String,
    var end_name: String,
    var inspection_line_name: String,
    var finish_amount: String,
    var amount: String,
    var status: Status,
    var order_time: OrderTime,
    var order_count: String,
    var start_coordinate: JsonInspectDriverLink.StartCoordinateBean,
    var end_coordinate: JsonInspectDriverLink.EndCoordinateBean,
    var consumer_phone: String,
    var consumer_name: String,
    var remarks: String,
    var consumer_vip: JsonInspectDriverLink.ConsumerVipBean,
    var product_img1: JsonRunRelinkInfo.OrderDetailsBean.ProductImg1Bean,
    var product_img2: JsonRunRelinkInfo.OrderDetailsBean.ProductImg2Bean,
    var product_img3: JsonRunRelinkInfo.OrderDetailsBean.ProductImg3Bean,
    var receive_consumer_name: String,
    var receive_consumer_phone: String,
    var send_consumer_name: String,
    var send_consumer_phone: String,
    var receive_consumer_sex: JsonRunRelinkInfo.OrderDetailsBean.ReceiveConsumerSexBean,
    var send_consumer_sex: JsonRunRelinkInfo.OrderDetailsBean.SendConsumerSexBean,
    var category: String,
    var weight: String,
    var receive_time: JsonRunRelinkInfo.OrderDetailsBean.ReceiveTimeBean,
    var starting_price: String,
    var kilometre_money: String,
    var weight_money: String,
    var weather_price: String,
    var real_price: String,
    var safe_fee: String,
    var bonus: String,
    var estimate_end_time_stamp: Long
)
