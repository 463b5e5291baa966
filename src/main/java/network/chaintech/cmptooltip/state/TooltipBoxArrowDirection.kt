package network.chaintech.cmptooltip.state

/**
 * Indicates the position of the arrow within the tooltip.
 */
public enum class TooltipBoxArrowDirection {
    /**
     * Only two values exist, so no left or right arrow placement is possible.
     */
    Top, Bottom
}
