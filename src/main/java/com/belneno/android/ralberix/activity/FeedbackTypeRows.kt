package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.CustomFangAn

/**
 * The first row of the manual publish feedback section (renderFeedbackSection), as a
 * (Composer, Int) content: the image-text feedback type ("IMG_TEXT_EVALUATE") of the plan of
 * platform [navigator], checked while the plan's typeList holds it; a tap adds or removes it.
 */
internal class TopSettingRow(
    private val fangAn: CustomFangAn,
    private val activity: FabuByHandActivity,
    private val navigator: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        FeedbackTypeRow(fangAn, "IMG_TEXT_EVALUATE", "图文反馈")
    }
}

/** The second row of the feedback section: the no-feedback type ("ONLY_DINE"), as [TopSettingRow]. */
internal class SecondSettingRow(
    private val fangAn: CustomFangAn,
    private val activity: FabuByHandActivity,
    private val navigator: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        FeedbackTypeRow(fangAn, "ONLY_DINE", "无需反馈")
    }
}

@Composable
private fun FeedbackTypeRow(fangAn: CustomFangAn, type: String, label: String) {
    val checked = fangAn.typeList.contains(type)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = { on ->
                fangAn.typeList.remove(type)
                if (on) fangAn.typeList.add(type)
            },
            colors = CheckboxDefaults.colors(checkedColor = Color(0xFFFF2B2A)),
        )
        Text(label, color = Color(0xFF000000), fontSize = 14.sp)
    }
}
