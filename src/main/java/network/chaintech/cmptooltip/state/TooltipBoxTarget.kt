package network.chaintech.cmptooltip.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * A data class that holds information about each target.
 *
 * @property index The Index of the target item.
 * @property coordinates The position and size of the target item.
 * @property tooltipBoxConfig Optional overrides to customize the tooltip for this specific target.
 * @property content Optional composable content to display inside the tooltip.
 */
public data class TooltipBoxTarget(
   val index: Int,
   val coordinates: LayoutCoordinates,
   val tooltipBoxConfig: TooltipBoxConfig? = null,
   val content: (@Composable BoxScope.() -> Unit)? = null
)
