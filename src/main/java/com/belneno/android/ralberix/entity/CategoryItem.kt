/*
 * Row type extending DpOffsetLayer that is shared by categories, questions and answers. Which kind
 * a row is depends on which of its fields are filled.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class CategoryItem : DpOffsetLayer() {
    var answer //问题或答案时answer字段有值，分类时answer字段为null,
            : Any? = null
    var icon //问题或答案时icon字段为null，分类时icon字段有值
            : String? = null
    var id: Int = 0 //问题，答案的id=103，104...  分类的id:101,102...
    var pid //id长度为3
            : String? = null
    var title //问题，答案，分类
            : String? = null
}
