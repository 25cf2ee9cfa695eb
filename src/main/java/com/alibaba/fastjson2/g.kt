package com.alibaba.fastjson2

/** JSONObject under its compiled name. */
typealias g = JSONObject
