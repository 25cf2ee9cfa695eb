/*
 * Base ViewModel whose tag is "$$", then the simple name of the instance's runtime class, then
 * "$$" again.
 */
package com.belneno.android.ralberix.viewmodel;

/**
 * 带日志标识的 ViewModel 基类。
 */
public class TaggedViewModel extends ApiViewModel {

    /** TAG日志标识符，格式为 "$$类名$$". */
    public final String tag;

    /**
     * 以实际子类的类名生成日志标识。
     */
    public TaggedViewModel() {
        StringBuilder builder = new StringBuilder();
        // getClass() gives the subclass, so an InviteRewardViewModel gets
        // "$$InviteRewardViewModel$$".
        tag = builder.append("$$").append(getClass().getSimpleName()).append("$$").toString();
    }
}
