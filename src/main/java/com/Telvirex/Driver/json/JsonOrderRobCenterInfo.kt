/*
 * Holds a decoded reply: a code, a count, a message and a list of JsonOrderRobCenterItem entries.
 */
package com.Telvirex.Driver.json

data class JsonOrderRobCenterInfo(var code: Int, var count: Int, var data: List<JsonOrderRobCenterItem>, var msg: String)
