package com.alibaba.fastjson2

/** JSONReader.Context under its compiled name. */
typealias g0 = JSONReader.Context
