/*
 * Android's actual getPlatform, which builds a new AndroidPlatform on every call.
 */
package network.chaintech.cmptooltip

actual fun getPlatform(): Platform = AndroidPlatform()
