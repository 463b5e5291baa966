package network.chaintech.cmptooltip.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A data class that holds the configuration properties for the tooltip box.
 *
 * @property backgroundColor The background color of the tooltip box.
 * @property tooltipBoxArrowDirection The position of the arrow relative to the tooltip content.
 * @property arrowHeadSize The size of the arrow head.
 * @property arrowColor The color of the arrow head.
 * @property titleTextStyle The text style for the title text.
 * @property descriptionTextStyle The text style for the description text.
 */
public data class TooltipBoxConfig(
  val backgroundColor: Color = Color.White,
  val tooltipBoxArrowDirection: TooltipBoxArrowDirection = TooltipBoxArrowDirection.Bottom,
  val arrowHeadSize: Float = 25f,
  val arrowColor: Color = Color.White,
  val titleTextStyle: TextStyle? = null,
  val descriptionTextStyle: TextStyle? = null
)
