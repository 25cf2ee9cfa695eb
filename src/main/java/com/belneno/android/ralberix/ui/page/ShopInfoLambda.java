/*
 * Stores the arguments of one ActivityComposablesKt.ActivityRequirements call so Compose can
 * replay it with a Composer. Each replay passes the stored requirement and extra texts, the shop
 * info, the remark and the click callback unchanged.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.belneno.android.ralberix.entity.ShopInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopInfoLambda implements Function2 {
    public final boolean showRequirement;
    public final String requirementTitle;
    public final int requirementCount;
    public final String requirementDesc;
    public final boolean showExtra;
    public final String extraTitle;
    public final String extraDesc;
    public final ShopInfo shopInfo;
    public final String remark;
    public final Function0 onClick;
    /**
     * These are the change flags of the original call. On replay they are combined with the force
     * bit.
     */
    public final int changedFlags;

    public ShopInfoLambda(boolean z, String str, int i2, String str2, boolean z2, String str3, String str4, ShopInfo shopInfo, String str5, Function0 function0, int i3) {
        this.showRequirement = z;
        this.requirementTitle = str;
        this.requirementCount = i2;
        this.requirementDesc = str2;
        this.showExtra = z2;
        this.extraTitle = str3;
        this.extraDesc = str4;
        this.shopInfo = shopInfo;
        this.remark = str5;
        this.onClick = function0;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Adding bit 0 forces ActivityRequirements to run its body on this replay instead of
        // skipping because its inputs look the same.
        int w = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.extraDesc;
        String str2 = this.extraTitle;
        Function0 function0 = this.onClick;
        // The arguments follow the constructor order exactly, so a change to ActivityRequirements'
        // parameter list has to be made in both places.
        ActivityComposablesKt.ActivityRequirements(this.showRequirement, this.requirementTitle, this.requirementCount, this.requirementDesc, this.showExtra, str2, str, this.shopInfo, this.remark, function0, composer, w);
        return Unit.INSTANCE;
    }
}
