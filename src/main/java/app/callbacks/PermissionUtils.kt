package app.callbacks

/**
 * The merged no-arg callback under the name MultiLambda calls it: PermissionUtils(launcher, 9) is
 * ResultLauncherCallback kind 9 (open the system location settings through the launcher).
 */
typealias PermissionUtils = ResultLauncherCallback
