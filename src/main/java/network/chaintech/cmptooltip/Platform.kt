/*
 * Declares a named platform and an expected factory that each target must supply.
 */
package network.chaintech.cmptooltip

interface Platform {
    val name: String
}

expect fun getPlatform(): Platform
