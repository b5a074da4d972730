/*
 * Returns the user to the index tab page through a tab switch.
 */
package uni.UNI3944F66

val browse = fun() {
	uni.switchTab(SwitchTabOptions(url = "/pages/index/index"));
}
