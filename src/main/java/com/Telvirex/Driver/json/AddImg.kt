/*
 * Pairs an image source of any type with the Glide request options used to load it.
 */
package com.Telvirex.Driver.json

import com.bumptech.glide.request.RequestOptions

data class AddImg(val headImg: Any, val options: RequestOptions)
