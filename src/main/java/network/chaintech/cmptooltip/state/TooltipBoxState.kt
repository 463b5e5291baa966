package network.chaintech.cmptooltip.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * currentTarget is null whenever tooltipTargets has no entry for currentTargetIndex, including an
 * initialIndex that no target uses.
 */
public class TooltipBoxState(internal val initialIndex: Int) {

    // A map to hold each target's information using their index.
    internal var tooltipTargets: SnapshotStateMap<Int, TooltipBoxTarget> = mutableStateMapOf()

    // Tracks the index of the current target being displayed.
    public var currentTargetIndex: Int by mutableStateOf(initialIndex)
        /**
         * Only this module can change the index. Composables that read it recompose when it
         * changes.
         */
        internal set
    // Computes the current target based on the index.
    public val currentTarget: TooltipBoxTarget? get() = tooltipTargets[currentTargetIndex]

}

// Remembers and returns a new instance of TooltipBoxState.
@Composable
public fun rememberTooltipBoxState(initialIndex: Int = 0): TooltipBoxState = remember { TooltipBoxState(initialIndex) }
