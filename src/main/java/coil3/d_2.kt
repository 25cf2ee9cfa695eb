/*
 * One Function0 class serves many click handlers. The constructor stores a branch number and two
 * captured values, and invoke casts those values to the types the chosen branch needs. A kind with
 * no branch does nothing. A value of the wrong type fails with ClassCastException when invoked,
 * not when constructed.
 */
package coil3

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.callbacks.ResultLauncherCallback
import com.belneno.android.ralberix.activity.currentIndex
import com.belneno.android.ralberix.activity.questions
import com.belneno.android.ralberix.activity.AnswerQuestionActivity
import com.belneno.android.ralberix.activity.BindActivity
import com.belneno.android.ralberix.activity.LocationActivity
import com.belneno.android.ralberix.activity.NewerBenefitActivity
import com.belneno.android.ralberix.entity.CurrentLocation
import com.google.gson.Gson
import prefs.PrefsHolder

/**
 * Not coil: an app click lambda the shrinker merged into this package. [kind] picks the branch;
 * [first] and [second] are the two values the call site captures.
 * - 4 (navigate callback, nav controller): the mine page's hall button (its onBack) opens the home
 *   tab as the bottom bar does, and hands its route to the callback, which takes a route.
 * - 5 (activity, phone state): the account page's "bind a phone first" confirm opens BindActivity.
 * - 8 (AnswerQuestionActivity, task id): a right answer; the next question comes, or after the
 *   last one the newcomer task is claimed and the page closes with RESULT_OK.
 * - 12 (location view model, environment activity): the environment switch is done; the page closes.
 * - 16 (withdraw page, input state): the real name is bound; the name input is cleared.
 * - 19 (activity detail page, dialog flag): the error-report dialog's confirm closes the dialog.
 * - 24 (LocationActivity, CurrentLocation): the chosen place is saved under "selected_location"
 *   and handed back to the caller, and the page closes.
 * - 25 (NewerBenefitActivity, claimed flag): the daily sign-in dialog closes and the reward is
 *   marked claimed.
 * - 28 (click callback, item): the tile's click hands the item to the callback.
 */
class d_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // popUpTo clears the entries above home and launchSingleTop reuses the home entry, so
            // repeated presses leave one home entry on the back stack.
            4 -> {
                (second as NavController).navigate("home") { popUpTo("home"); launchSingleTop = true }
                (first as Function1<String, Any?>).invoke("home")
            }
            5 -> {
                val activity = first as Activity
                activity.startActivity(Intent(activity, BindActivity::class.java))
            }
            8 -> {
                val activity = first as AnswerQuestionActivity
                val quiz = activity.answerViewModel
                // Moves on while a later question exists. With 3 questions, indices 0 and 1
                // advance and selectedIndex resets to -1. At index 2 (size minus 1) the task is
                // submitted instead.
                if (quiz.currentIndex.intValue < quiz.questions.size - 1) {
                    quiz.currentIndex.intValue++
                    quiz.selectedIndex.intValue = -1
                } else {
                    activity.secondaryViewModel.submitAction(second as String) { ResultLauncherCallback(activity, 12).invoke() }
                }
            }
            // Kinds 12, 16 and 19 read only second; first is ignored.
            12 -> (second as Activity).finish()
            16 -> (second as MutableState<String>).value = ""
            19 -> (second as MutableState<Boolean>).value = false
            24 -> {
                val activity = first as LocationActivity
                // The location is serialised once, and the same JSON goes both to preferences and
                // to the result intent, so both readers see identical text.
                val json = Gson().toJson(second as CurrentLocation)
                PrefsHolder.putString("selected_location", json)
                Log.i("LocationActivity", "selected location: $json")
                // setResult comes before finish, so the caller receives RESULT_OK together with
                // the extra.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("selected_location", json))
                activity.finish()
            }
            25 -> {
                val activity = first as NewerBenefitActivity
                // Closing the dialog and marking the reward claimed are two separate states: one
                // belongs to the view model and the other to the caller.
                activity.signViewModel.showDialog.value = false
                (second as MutableState<Boolean>).value = true
            }
            28 -> (first as Function1<Any?, Any?>).invoke(second)
        }
    }
}
