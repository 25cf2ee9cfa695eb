/*
 * Fills the screen with a Column that shows HallListSection for viewModel.hallList, passing it a
 * user action and a type-selection handler. Both handlers are kept with remember, keyed on the
 * objects they capture, so recomposition reuses them until those objects change. Reading
 * showNewUserTutorial in the log line ties this content's recomposition to that state.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.runComposable

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.ViewModelAction
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

class ShowTutorialContent(val showNewUserTutorial: State<Boolean>, val viewModel: HallListViewModel, val userManageViewModel: UserViewModel, val context: Context) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) = runComposable(p1) {
        Box(
            Modifier.fillMaxSize(1.0f)
        ) {
            Column(
                Modifier.fillMaxSize(1.0f),
            ) {
                println("------showNewUserTutorial is ${showNewUserTutorial.value} showNewerBenefit is")
                val userAction = remember(userManageViewModel) {
                    ViewModelAction(userManageViewModel, 4)
                }
                val typeSelected = remember(context, viewModel) {
                    // The two-argument constructor yields the kind 0 handler, which expects an Int
                    // selection.
                    DialogTriggerLambda(context, viewModel)
                }
                HallListSection(
                    viewModel.hallList,
                    userAction,
                    typeSelected,
                )
            }
        }
    }
}
