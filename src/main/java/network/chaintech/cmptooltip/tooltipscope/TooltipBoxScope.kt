/*
 * Records where each marked element sits and draws the tooltip of the state's current target
 * beside it. Each time a marked element is positioned, tooltipTarget stores a TooltipBoxTarget in
 * state.tooltipTargets under its index. TooltipCompose reads state.currentTarget, measures the
 * tooltip body and an arrow canvas, and places both against the target's bounds inside a full-size
 * layout. A tap on that layout advances state.currentTargetIndex and fires the completion callback
 * once no target has the new index. Nothing is placed until the current target has been positioned
 * and is still attached.
 */
package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import network.chaintech.cmptooltip.state.TooltipBoxArrowDirection
import network.chaintech.cmptooltip.state.TooltipBoxConfig
import network.chaintech.cmptooltip.state.TooltipBoxState
import network.chaintech.cmptooltip.state.TooltipBoxTarget
import kotlin.math.roundToInt

/**
 * The scope of DorvoLor's content: it marks the targets and draws the tooltip of the current one.
 */
class TooltipBoxScope(private val state: TooltipBoxState) {

    /**
     * Marks this element as the target at [index]; [content] is its tooltip body.
     */
    fun Modifier.tooltipTarget(
        index: Int,
        tooltipBoxConfig: TooltipBoxConfig? = null,
        content: @Composable BoxScope.() -> Unit,
    ): Modifier = onGloballyPositioned {
        // This runs on every global positioning, so the stored coordinates follow the element as
        // it moves; a second element given the same index replaces the first.
        state.tooltipTargets[index] = TooltipBoxTarget(index, it, tooltipBoxConfig, content)
    }

    /**
     * Draws the current target's tooltip beside it, with an arrow pointing at it, over the whole
     * box. A tap that no control inside the tooltip takes calls [onTooltipClick] and moves on to
     * the next index; where no target has that index, [onTooltipCompleted] is called.
     */
    @Composable
    fun TooltipCompose(
        state: TooltipBoxState,
        constraints: Constraints,
        onTooltipCompleted: () -> Unit,
        onTooltipClick: () -> Unit,
    ) {
        // With no target at the current index, nothing is composed.
        val target = state.currentTarget ?: return
        val config = target.tooltipBoxConfig ?: TooltipBoxConfig()
        val pointsUp = config.tooltipBoxArrowDirection == TooltipBoxArrowDirection.Top
        // The pointerInput below is keyed only on state, so these holders let the running tap
        // handler call the latest callbacks without restarting gesture detection.
        val completed by rememberUpdatedState(onTooltipCompleted)
        val clicked by rememberUpdatedState(onTooltipClick)
        Layout(
            content = {
                Box { target.content?.invoke(this) }
                Canvas(Modifier) {
                    // For a 40 by 20 canvas pointing up, the tip is at (20, 0) and the base runs
                    // from (0, 20) to (40, 20); pointing down swaps them.
                    val tipY = if (pointsUp) 0f else size.height
                    val baseY = size.height - tipY
                    drawPath(Path().apply {
                        moveTo(0f, baseY)
                        lineTo(size.width, baseY)
                        lineTo(size.width / 2, tipY)
                        close()
                    }, config.arrowColor)
                }
            },
            modifier = Modifier.fillMaxSize().pointerInput(state) {
                detectTapGestures {
                    clicked()
                    state.currentTargetIndex += 1
                    if (state.currentTarget == null) completed()
                }
            },
        ) { measurables, boxConstraints ->
            val arrowHeight = config.arrowHeadSize.roundToInt()
            // The body gets the outer width as its limit, no minimum and any height.
            val tooltip = measurables[0].measure(Constraints(maxWidth = constraints.maxWidth))
            // The arrow is twice as wide as it is tall, so arrowHeadSize 20f gives a 40 by 20
            // canvas.
            val arrow = measurables[1].measure(Constraints.fixed(arrowHeight * 2, arrowHeight))
            layout(boxConstraints.minWidth, boxConstraints.minHeight) {
                // Before this layout has coordinates, nothing is placed in this pass.
                val box = coordinates ?: return@layout
                if (!target.coordinates.isAttached) return@layout
                val bounds = box.localBoundingBoxOf(target.coordinates, clipBounds = false)
                val centreX = bounds.center.x.roundToInt()
                // Top places the arrow under the target and the tooltip under the arrow: target
                // bottom 120 with arrowHeight 20 gives arrowY 120 and tooltipY 140. Otherwise,
                // target top 100 gives arrowY 80 and the tooltip ends at 80.
                val arrowY = if (pointsUp) bounds.bottom.roundToInt() else bounds.top.roundToInt() - arrowHeight
                val tooltipY = if (pointsUp) arrowY + arrowHeight else arrowY - tooltip.height
                // Keeps the tooltip inside the width: centreX 10, width 100 and maxWidth 300 give
                // -40, which is clamped to 0.
                val tooltipX = (centreX - tooltip.width / 2)
                    .coerceAtMost(constraints.maxWidth - tooltip.width).coerceAtLeast(0)
                tooltip.place(tooltipX, tooltipY)
                // Subtracting arrowHeight, half the arrow's width, centres the tip on the target.
                arrow.place(centreX - arrowHeight, arrowY)
            }
        }
    }
}
