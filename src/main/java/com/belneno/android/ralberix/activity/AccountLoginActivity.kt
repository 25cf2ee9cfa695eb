/*
 * Shows a Compose login page with an account field, a masked password field, an agreement checkbox
 * and two ways to log in: the large button calls AppGlobals.spmLogin with the typed values, and
 * the icon near the bottom calls AppGlobals.wechatLogin. Both first read checkState. When it is
 * false they set needCheckState instead, which shows a ConfirmDialog whose confirm ticks the box
 * through setCheckedState. The result subscriber closes the page once an EventMsg of MSG_WX_RESULT
 * arrives with an errCode of 0. accountLogin applies the same agreement gate to state that its
 * caller owns.
 */
package com.belneno.android.ralberix.activity

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.viewmodel.UserViewModel
import app.util.AppGlobals
import locals.LocalAppState
import util.composedClickable
import widgets.Column
import widgets.Row
import widgets.ScaledResourceImage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.annotations.NotNull

class AccountLoginActivity : H5() {
	override fun initContent() {
		setContent {
			Content()
		}
	}

	/**
	 * Keeps the Lazy returned by viewModels, and the viewModel getter reads its value, so the
	 * UserViewModel is created on first access and scoped to this activity.
	 */
	private val viewModel2 = viewModels<UserViewModel>()

	/** The login view model (UiActionCallback kind 0 submits the account login with it). */
	val viewModel: UserViewModel get() = viewModel2.value

	/** The page; ScreenContent kind 3. */
	@Composable
	fun ScreenContent() {
		Content()
	}

	@Composable
	fun Content() {
		val appState = LocalAppState.current
		// account and password are remembered MutableStates handed to InputField, which writes
		// each edit into them; the login click reads their values at tap time.
		var account = remember {
			mutableStateOf("")
		}
		var password = remember {
			mutableStateOf("")
		}
		val context = LocalContext.current
		val checkState = remember {
			mutableStateOf(false)
		}
		val needCheckState = remember {
			mutableStateOf(false)
		}
		// All three callbacks clear needCheckState so the dialog leaves composition; confirming
		// does not log in, so the user must tap a login control again.
		if (needCheckState.value) {
			ConfirmDialog("需要同意协议后登录",
				"我已经阅读完并同意" +
						"《隐私协议》、《使用协议》",
				onConfirm = {
					setCheckedState(checkState, true)
					needCheckState.value = false
				},
				onCancel = {
					needCheckState.value = false
				},
				onDismiss = {
					needCheckState.value = false
				},
			)
		}
		// Children stack in order: the cropped background fills the page, the back arrow sits at
		// the top start, and the form is centred on 80% of the width.
		Box(Modifier.fillMaxSize()) {
			ScaledResourceImage(
				R.drawable.wechat_login_bg,
				Modifier.fillMaxSize(),
				ContentScale.Crop
			)
			ScaledResourceImage(
				com.belneno.android.ralberix.R.mipmap.back,
				Modifier
					.padding(start = 20.dp, top = 50.dp)
					.size(16.dp)
					.align(Alignment.TopStart)
					.composedClickable {
						finish()
					}
			)
			Box(
				Modifier
					.align(Alignment.Center)
					.fillMaxWidth(0.8f),
				contentAlignment = Alignment.Center
			) {
				Column {
					Row {
						Text(
							stringResource(R.string.login),
							fontSize = 6.em,
							fontFamily = FontFamily(Font(R.font.pinggmanggubanti))
						)
					}
					Spacer(modifier = Modifier.fillMaxHeight(0.1f))
					InputField(
						"请输入账号",
						account,
						VisualTransformation.None,
						{
							Row {
								Text(
									"密码： ",
									fontFamily = FontFamily(Font(R.font.pinggmanggubanti)),
									fontSize = 2.em
								)
							}
						}
					)
					// PasswordVisualTransformation masks only what is drawn; password.value keeps
					// the plain text that spmLogin receives.
					InputField(
						"请输入密码",
						password,
						PasswordVisualTransformation()
					)
					Row {
						StylizedText(
							stringResource(R.string.forget_password) +
								stringResource(R.string.click_here) + "重新设置"
						)
					}
					Spacer(modifier = Modifier.fillMaxHeight(0.03f))
					// composedClickable comes before padding(32.dp), so the tap target includes
					// the 32 dp of padding around the button image.
					ScaledResourceImage(
						com.belneno.android.ralberix.R.mipmap.pingg_but,
						Modifier
							.fillMaxWidth(0.5f)
							.composedClickable {
								if (checkState.value) {
									AppGlobals.spmLogin(
										account.value, password.value, context
									)
								}
								else {
									needCheckState.value = true
								}
							}
							.padding(32.dp),
						ContentScale.FillWidth,
					)
					Spacer(modifier = Modifier.fillMaxHeight(0.03f))
					Row(
						modifier = Modifier,
						mainAxisAlignment = 3,
						crossAxisAlignment = 1
					) {
						Checkbox(
							checked = checkState.value,
							onCheckedChange = {
								checkState.value = it
							},
							Modifier.requiredSize(26.dp)
						)
						Spacer(modifier = Modifier.width(4.dp))
						Column {
							ClickableAnnotatedSuffixText(
								buildAnnotatedString {
									withStyle(
										SpanStyle(color = Color.Blue),
										{
											append("我已阅读并同意《隐私协议》")
										}
									)
									withStyle(
										SpanStyle(color = Color.Blue),
										{
											append("《使用协议》")
										}
									)
									appendLine()
									append("并授权使用您的微信账号登录")
								},
								defaultStyle = SpanStyle(color = Color.Black),
								fontFamily = FontFamily(Font(R.font.pinggmanggubanti)),
								fontSize = 0.8.em
							) { offset ->
								if (offset in 13..19) {
									// In the built string, offsets 7..12 are 《隐私协议》, 13..18 are
									// 《使用协议》 and 19 is the line break from appendLine, so this
									// range opens the user agreement; the two ranges do not
									// overlap.
									openUserAgreement(context)
								}
								else if (offset in 7..12){
									// Offsets 0..6 (the leading text) and 20 onward (the
									// authorization line) match neither range and do nothing.
									openPrivacyPolicy(context)
								}
							}
						}
					}
					Spacer(modifier = Modifier.fillMaxHeight(0.1f))
					Row(
						modifier = Modifier,
						mainAxisAlignment = 5,
						crossAxisAlignment = 1
					) {
						Row(
							modifier = Modifier.requiredHeight(11.dp),
							mainAxisAlignment = 6,
							crossAxisAlignment = 1
						) {
							Row(
								modifier = Modifier,
								mainAxisAlignment = 6,
								crossAxisAlignment = 1
							) {
								// The tap only starts the authorization through wechatLogin; the
								// page closes later, in result, when the response arrives.
								ScaledResourceImage(
									com.belneno.android.ralberix.R.mipmap.wechat,
									Modifier.composedClickable {
										if (!checkState.value) {
											needCheckState.value = true
										}
										else {
											AppGlobals.wechatLogin(context)
										}
									}
								)
							}
						}
					}
					Spacer(modifier = Modifier.fillMaxHeight(0.1f))
				}
			}
		}
	}

	/**
	 * The login button of the form (LoginFormContent): with the agreement ticked the account login
	 * runs, as the page's own button does; otherwise the error state raises the confirm prompt.
	 */
	fun accountLogin(
		username: MutableState<String>,
		password: MutableState<String>,
		checked: MutableState<Boolean>,
		error: MutableState<Boolean>,
	) {
		// Passes this activity as the context, where Content passes LocalContext.current.
		if (checked.value) {
			AppGlobals.spmLogin(username.value, password.value, this)
		} else {
			// Only sets the flag; showing the agreement prompt is left to whatever observes error.
			error.value = true
		}
	}

	@Composable
	fun InputField(
		hintText: String,
		value: MutableState<String>,
		visualTransformation: VisualTransformation = VisualTransformation.None,
		leadingIconText: @Composable RowScope.() -> Unit = {}
	) {
		val appState = LocalAppState.current
		val focusRequester = remember {
			FocusRequester()
		}
		val requestFocus = false
		LaunchedEffect(Unit) {
			if (requestFocus) {
				focusRequester.requestFocus()
			}
		}
		// The row is 50 dp tall, and its background and border both use a 25 dp corner radius,
		// half the height, which gives a pill outline around the field.
		Row(
			modifier = Modifier
				.height(50.dp)
				.background(Color.White, RoundedCornerShape(25.dp))
				.border(1.dp, Color(android.graphics.Color.parseColor("#FFECEC")), RoundedCornerShape(25.dp))
		) {
			// The text is hoisted: the field shows value.value and writes every change back, so
			// the caller's state holds the only copy.
			StyledOutlinedTextField(
				value = value.value,
				onValueChange = {
					value.value = it
				},
				modifier = Modifier.focusRequester(focusRequester),
				shape = RoundedCornerShape(6.dp),
				hint = hintText,
				cursorColor = Color.Magenta,
				focusedTextColor = Color.Black,
				fontFamily = FontFamily(Font(R.font.pinggmanggubanti)),
				fontSize = 0.8.em,
				visualTransformation = visualTransformation,
			)
		}
	}

	/**
	 * ThreadMode.MAIN has EventBus deliver the event on the main thread, so finish() runs there.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun result(@NotNull msg: EventMsg) {
		if (msg.msg == EventMsg.MSG_WX_RESULT) {
			// The cast expects every MSG_WX_RESULT event to carry a SendAuth.Resp; any other
			// object throws ClassCastException here.
			val obj = msg.obj as SendAuth.Resp
			// A non-zero errCode leaves the page open, so the user can retry or use the account
			// login.
			if (obj.errCode == 0) {
				finish()
			}
		}
	}


	companion object {
		@JvmStatic fun setCheckedState(
			checkState: MutableState<Boolean>, value: Boolean
		) {
			checkState.value = value
		}
	}
}
