package com.tellevik.upbc.cashier.marker

/**
 * 只是做标记用
 */
interface Marker2
