/*
 * Submits a sign-up form from HuoDongDetailActivity. It replaces any null among the four captured
 * strings with an empty string and passes them, in order, with the activity's view model to
 * SignUpViewModel.Companion.submitSignUp. It then posts an EventMsg with code 5 on the default
 * EventBus and finally runs the onSubmitted callback. Both variants run the same steps, so the
 * variant number has no effect on behaviour.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.entity.EventMsg;
import com.belneno.android.ralberix.viewmodel.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HuoDongSubmitAction implements Function0 {
    public final int variant;
    public final HuoDongDetailActivity activity;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    /**
     * Runs last, after the event is posted; it must be non-null because it is invoked without a
     * check.
     */
    public final Function0 onSubmitted;

    public HuoDongSubmitAction(HuoDongDetailActivity activity, String firstValue, String secondValue,
            String thirdValue, String fourthValue, Function0 onSubmitted, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.onSubmitted = onSubmitted;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    SignUpViewModel viewModel = activity.getActivityViewModel();
                    String first = this.firstValue;
                    // Null becomes "", so submitSignUp never receives null. For example,
                    // firstValue null and secondValue "abc" are sent as "" and "abc".
                    String str = first == null ? "" : first;
                    String second = this.secondValue;
                    String str2 = second == null ? "" : second;
                    String third = this.thirdValue;
                    String str3 = third == null ? "" : third;
                    String fourth = this.fourthValue;
                    SignUpViewModel.Companion.submitSignUp(viewModel, str, str2, str3, fourth != null ? fourth : "");
                    // Posted once submitSignUp returns without throwing; subscribers receive code
                    // 5 with a null second argument.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMsg(5, null));
                    onSubmitted.invoke();
                    return Unit.INSTANCE;
                }
            // Identical to variant 0, step for step.
            default:
                {
                    SignUpViewModel viewModel = activity.getActivityViewModel();
                    String first = this.firstValue;
                    String str = first == null ? "" : first;
                    String second = this.secondValue;
                    String str2 = second == null ? "" : second;
                    String third = this.thirdValue;
                    String str3 = third == null ? "" : third;
                    String fourth = this.fourthValue;
                    SignUpViewModel.Companion.submitSignUp(viewModel, str, str2, str3, fourth != null ? fourth : "");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMsg(5, null));
                    onSubmitted.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
