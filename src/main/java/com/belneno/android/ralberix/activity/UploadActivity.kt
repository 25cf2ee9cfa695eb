package com.belneno.android.ralberix.activity

/** The "上传店铺" page that StoreManagementPage opens: the add-shop page. */
typealias UploadActivity = AddShopActivity
