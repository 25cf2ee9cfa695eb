/*
 * Builds a bottom-sheet body explaining how to find the account phone number for a delivery
 * platform. It has a title row with a close icon, then two white rounded cards: one for the mini
 * program and one for the app. The platform string decides the title text, the logo, the poster
 * images and the app instruction line. The only callback, onConfirm, is wired to the close icon.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.cards.ComposableLayouts
import app.util.clickableAction
import com.belneno.android.ralberix.R

/**
 * Only the exact string "ELE" selects the first asset set; every other value, including an empty
 * or unknown one, gets the second set. The display name always comes from getPlatformDisplayName.
 */
@Composable
fun PhoneVerifyBottomSheet(platform: String,onConfirm: () -> Unit) {
    ComposableLayouts.HCenterColumns(
        modifier = Modifier.padding( horizontal = 14.dp,vertical = 14.dp)
    ) {
        // The title is centred across the full 60dp-high row, not in the space left beside the
        // icon, so the icon is laid over the row's right end.
        Box(modifier = Modifier.fillMaxWidth().height(60.dp), contentAlignment = Alignment.TopStart) {
            Text(
                text = "如何确认" + getPlatformDisplayName(platform) + "手机号",
                modifier = Modifier.align(Alignment.Center),
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                color = Color(0xFF000000),
            )
            // Tapping close calls onConfirm, so the caller's confirm handler also serves as the
            // dismiss action.
            ComposableLayouts.ResourceIcon(
                R.drawable.close_w,
                modifier =
                    Modifier.align(Alignment.CenterEnd).clickableAction(onClick = { onConfirm() })
            )
        }

        // The first card shows the path inside the mini program, under a platform logo. The
        // background is set before the padding, so the white rounded shape also covers the 9dp and
        // 16dp insets.
        Column(
            modifier = Modifier.background(Color.White, RoundedCornerShape(15.dp))
                .padding( horizontal = 9.dp, vertical = 16.dp)
        ) {
            ComposableLayouts.VCenterRow {
                ComposableLayouts.Spacer()
            }
            ComposableLayouts.SpacerHeight(8.5f)

            // The logo is picked by the same "ELE" test used for the posters and the app
            // instructions below.
            ComposableLayouts.ResourceImage(if (platform == "ELE") R.drawable.yuan_logo else R.drawable.meituan_logo)
            ComposableLayouts.SpacerHeight(10f)
            Text(
                text = "进入小程序-我的-查看上方手机号",
                modifier = Modifier.fillMaxWidth(),
                style = LocalTextStyle.current.copy(
                    color = Color(0xFF666666),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                ),
            )
        }

        ComposableLayouts.SpacerHeight(11f)
        // The second card shows the path inside the platform's own app, with a heading row,
        // example posters and a step line.
        Column(
            modifier = Modifier.background(Color.White, RoundedCornerShape(15.dp))
                .padding( horizontal = 9.dp, vertical = 17.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart,

                ) {
                Text(
                    text = getPlatformDisplayName(platform) + "外卖App下单如何确认？",
                    style = LocalTextStyle.current.copy(color = Color(0xFF000000), fontSize = 15.sp),
                )

                // The pill sits at the end of the heading row and wraps its label. The gradient is
                // drawn before the 10dp padding, so the padding falls inside the coloured shape.
                Box(
                    modifier = Modifier.align(Alignment.CenterEnd).wrapContentWidth().height(25.dp)
                        .background(
                            Brush.horizontalGradient(listOf(Color(0xFFFF4A47), Color(0xFFFF2423))),
                            RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 10.dp)
                        .clickableAction(onClick = {}),
                    contentAlignment = Alignment.Center,

                    ) { Text(
                    text = "进入App",
                    style = LocalTextStyle.current.copy(fontSize = 12.sp),
                    )
                }
            }
            ComposableLayouts.SpacerHeight(13f)

            // "ELE" gets one poster, while any other platform gets a list of five, which
            // ShopHotGoodsSection lays out.
            ShopHotGoodsSection(imagesIdList = if (platform == "ELE")
                listOf(R.drawable.poster2) else  listOf(R.drawable.poster_m_1,R.drawable.poster_m_2,
                R.drawable.poster_m_3,R.drawable.poster_m_4,R.drawable.poster_m_5) , null)
            ComposableLayouts.SpacerHeight(10f)
            // The non-"ELE" route goes through privacy and account-data menus, so this text is
            // much longer than the "ELE" one.
            Text(
                text = if (platform == "ELE") "进入App-我的-查看上方手机号"
                else "进入App-我的-隐私管理-个人信息查询与管理-账号资料-查看上方手机号",
                modifier = Modifier.fillMaxWidth(),
                style = LocalTextStyle.current.copy(
                    color = Color(0xFF666666),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                ),
            )
        }

    }


}
