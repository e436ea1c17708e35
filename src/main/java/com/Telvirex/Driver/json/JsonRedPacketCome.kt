/*
 * Holds a decoded entry with five string fields, whose JSON keys match the property names exactly.
 */
package com.Telvirex.Driver.json

data class JsonRedPacketCome(var num: String, var positioning_reward_code: String, var price: String, var received_quantity: String, var surplus_num: String)
