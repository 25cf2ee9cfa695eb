package com.alibaba.fastjson2

/** JSONArray under its compiled name. */
typealias a_2 = JSONArray
