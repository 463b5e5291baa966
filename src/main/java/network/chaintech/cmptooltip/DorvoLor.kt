package network.chaintech.cmptooltip

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import network.chaintech.cmptooltip.state.TooltipBoxState
import network.chaintech.cmptooltip.state.rememberTooltipBoxState
import network.chaintech.cmptooltip.tooltipscope.TooltipBoxScope

/**
 * A composable that renders a tooltip relative to its content.
 *
 * This composable displays a tooltip when [showTooltip] is true.
 *
 * @param showTooltip A boolean indicating whether the tooltip should be shown.
 * @param onTooltipCompleted Callback passed on to the tooltip and invoked when it completes.
 * @param modifier Modifier to be applied to the layout.
 * @param state The state holder for the tooltip.
 * @param content The content for which the tooltip will be displayed. This is contained in a
 *   [TooltipBoxScope].
 */
@Composable
fun DorvoLor(
    showTooltip: Boolean,
    onTooltipCompleted: () -> Unit,
    modifier: Modifier = Modifier,
    state: TooltipBoxState = rememberTooltipBoxState(),
    content: @Composable TooltipBoxScope.() -> Unit,
) {
    // Rebuilt only when state or showTooltip changes, so each new showing restarts at
    // initialIndex; other recompositions keep the current target.
    val scope = remember(state, showTooltip) {
        state.currentTargetIndex = state.initialIndex
        TooltipBoxScope(state)
    }
    BoxWithConstraints(modifier) {
        scope.content()
        // Placed after content so the tooltip draws on top of it; the incoming limits of this box
        // are handed to the tooltip so it can stay within them.
        if (showTooltip) {
            scope.TooltipCompose(
                state, constraints, onTooltipCompleted, {
                }
            )
        }
    }


}
