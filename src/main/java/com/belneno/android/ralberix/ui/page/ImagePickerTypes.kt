/*
 * Aliases that let the image-picker code use ImagePickerState and ImagePickerObserver for
 * PermissionRequest and PermissionLifecycleObserver; no new types are made.
 */
package com.belneno.android.ralberix.ui.page

// The image picker's permission state and its resume observer (ImagePickerHandler) are the
// permission request and PermissionLifecycleObserver, under the names the handler uses.

typealias ImagePickerState = PermissionRequest

typealias ImagePickerObserver = PermissionLifecycleObserver
