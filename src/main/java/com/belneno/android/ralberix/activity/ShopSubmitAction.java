/*
 * Handles the submit tap on the add-shop form. It first requires the user info held by the
 * platform view model to carry a non-empty phone; without one it shows a prompt and starts the
 * phone-info flow instead of submitting. Otherwise it collects an entry for each enabled platform
 * switch into one ShopManageList. meituanQrLinks is used as given, while the eleme and jd entries
 * turn their photo URIs into strings. The loading dialog is shown, then the list, the stored image
 * URL and two callbacks built with the dialog and tip state go to the shop view model's
 * launchRequest.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.util.AppContextHolder;
import app.callbacks.ResultLauncherCallback;
import dialog.LoadingDialog;
import pager.PagerPageCountProvider;
import prefs.PrefsHolder;

import com.belneno.android.ralberix.APP;
import com.belneno.android.ralberix.entity.Userinfo;
import com.belneno.android.ralberix.utils.OneKeyLoginHelper;
import com.belneno.android.ralberix.viewmodel.AddShopSuspend;
import com.belneno.android.ralberix.viewmodel.CallbackAdapter;
import com.belneno.android.ralberix.viewmodel.ShopManageViewModel;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ShopSubmitAction implements Function0 {

  public final AddShopActivity activity;

  public final ArrayList<String> meituanQrLinks;

  public final SnapshotStateList<Uri> photoUris;

  public final MutableState meituanEnabled;

  public final MutableState elemeEnabled;

  public final MutableState jdEnabled;

  public final SnapshotStateList<Uri> elemePhotos;

  public final SnapshotStateList<Uri> jdPhotos;

  public final MutableState loadingDialog;

  public final MutableState uploadState;

  public final Context context;

  public final MutableState tipState;

  public ShopSubmitAction(AddShopActivity activity, ArrayList<String> meituanQrLinks, SnapshotStateList<Uri> elemePhotos,
      SnapshotStateList<Uri> jdPhotos, MutableState meituanEnabled, MutableState elemeEnabled, MutableState jdEnabled,
      MutableState loadingDialog, Context context, MutableState tipState, SnapshotStateList<Uri> photoUris,
      MutableState uploadState) {
    this.activity = activity;
    this.meituanQrLinks = meituanQrLinks;
    this.elemePhotos = elemePhotos;
    this.jdPhotos = jdPhotos;
    this.meituanEnabled = meituanEnabled;
    this.elemeEnabled = elemeEnabled;
    this.jdEnabled = jdEnabled;
    this.loadingDialog = loadingDialog;
    this.context = context;
    this.tipState = tipState;
    this.photoUris = photoUris;
    this.uploadState = uploadState;
  }

  @Override
  public final Object invoke() {
    int defaultState = AddShopActivity.$stable;
    AddShopActivity activity = this.activity;

    // 1️⃣ 手机号校验
    Userinfo userinfo = activity.getPlatformViewModel().getUserInfo();
    String imgUrl = null;
    String phone;
    if (userinfo != null) {
      phone = userinfo.getPhone();
    } else {
      phone = null;
    }
    // A null user info, a null phone and an empty phone all reduce to the empty string here, so
    // each takes the prompt path and nothing is submitted.
    if ((phone != null ? phone : "").length() == 0) {
      // The toast kept in this static field is cancelled before a new one is shown and stored in
      // its place, so repeated taps replace the message instead of stacking toasts.
      Toast previousToast = kotlin.collections.A_2.d;
      if (previousToast != null) {
        previousToast.cancel();
      }

      APP app = APP.instance;
      // The message asks the user to bind a phone number first.
      Toast toast = Toast.makeText(AppContextHolder.getAppContext(), "请先绑定手机号", Toast.LENGTH_SHORT);
      kotlin.collections.A_2.d = toast;
      if (toast != null) {
        toast.show();
      }
      OneKeyLoginHelper helper = OneKeyLoginHelper.instance;
      ResultLauncherCallback launcherCallback = new ResultLauncherCallback(activity, 11);
      PagerPageCountProvider countProvider = new PagerPageCountProvider(19);
      // Control passes to requestPhoneInfo with this activity and the two helper objects; this
      // method does not retry the submission afterwards.
      OneKeyLoginHelper.requestPhoneInfo(activity, launcherCallback, countProvider);
    } else {

      // 3️⃣ 拼装 meituanInfo
      ShopManageViewModel.PlatformInfo meituanInfo;
      // Each enabled flag is a Boolean state. A disabled platform yields null and is left out of
      // dataList, so with only jd enabled the list holds one entry.
      if ((Boolean) this.meituanEnabled.getValue()) {
        ShopManageViewModel.PlatformInfo info = new ShopManageViewModel.PlatformInfo();
        info.setPlatformType("MEI_TUAN");
        // Unlike the other two entries, the meituan entry takes the captured link list directly
        // rather than building strings from photo URIs.
        info.setQrOrLink(meituanQrLinks);
        meituanInfo = info;
      } else {
        meituanInfo = null;
      }

      // 4️⃣ 拼装 eleInfo
      SnapshotStateList<Uri> elemePhotos = this.elemePhotos;
      ShopManageViewModel.PlatformInfo eleInfo;
      if ((Boolean) this.elemeEnabled.getValue()) {
        ShopManageViewModel.PlatformInfo info = new ShopManageViewModel.PlatformInfo();
        info.setPlatformType("ELE");
        // collectionSizeOrDefault presizes the list to the photo count, using 10 only for a
        // non-Collection iterable, so two photos give capacity 2.
        int size = CollectionsKt.collectionSizeOrDefault(elemePhotos, 10);
        ArrayList<String> links = new ArrayList<>(size);

        for (Uri uri : elemePhotos) {
          links.add(uri.toString());
        }

        info.setQrOrLink(links);
        eleInfo = info;
      } else {
        eleInfo = null;
      }

      // 5️⃣ 拼装 jdInfo
      SnapshotStateList<Uri> jdPhotos = this.jdPhotos;
      ShopManageViewModel.PlatformInfo jdInfo;
      if ((Boolean) this.jdEnabled.getValue()) {
        ShopManageViewModel.PlatformInfo info = new ShopManageViewModel.PlatformInfo();
        info.setPlatformType("JD");
        // Same conversion as the eleme entry, applied to jdPhotos.
        int size = CollectionsKt.collectionSizeOrDefault(jdPhotos, 10);
        ArrayList<String> links = new ArrayList<>(size);

        for (Uri uri : jdPhotos) {
          links.add(uri.toString());
        }

        info.setQrOrLink(links);
        jdInfo = info;
      } else {
        jdInfo = null;
      }

      // 6️⃣ 汇总 dataList
      ShopManageViewModel.ShopManageList dataList = new ShopManageViewModel.ShopManageList();
      // Entries are added in the fixed order meituan, eleme, jd. If none is enabled, an empty list
      // is still sent.
      if (meituanInfo != null) dataList.add(meituanInfo);
      if (eleInfo != null) dataList.add(eleInfo);
      if (jdInfo != null) dataList.add(jdInfo);

      // 7️⃣ 显示 loading
      MutableState loadingDialog = this.loadingDialog;

      ((LoadingDialog) loadingDialog.getValue()).show();

      ShopManageViewModel viewModel = (ShopManageViewModel) activity.getShopViewModel();
      // The same dispatch instance goes into both the AddShopSuspend request and the
      // CallbackAdapter, so both share the dialog and tip state captured here.
      DispatchLambda3 dispatch = new DispatchLambda3(this.context, 1, loadingDialog, this.tipState);
      ContentLambda content = new ContentLambda(jdPhotos, elemePhotos, this.photoUris, loadingDialog, this.uploadState, this.tipState);

      SharedPreferences preferences = PrefsHolder.preferences;
      if (preferences != null) {
        // imgUrl stays null when no preferences object is loaded, and becomes the empty string
        // when the key is absent.
        imgUrl = preferences.getString("addShopImgUrl", "");
      }

      viewModel.launchRequest(new AddShopSuspend(dataList, viewModel, imgUrl, dispatch, content, null),
          new CallbackAdapter(dispatch, 5));
    }

    return Unit.INSTANCE;
  }
}
