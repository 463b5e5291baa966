/*
 * Drives DorvoLor through Compose UI tests. One test walks a two-target tour by taps, checks the
 * completion count and index, and checks that hiding and showing again returns to the first
 * tooltip. The other places one target near the left edge for each arrow direction and checks the
 * tooltip's gap, its clamped left edge and the arrow's colour in a captured image.
 */
package network.chaintech.cmptooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import network.chaintech.cmptooltip.components.TooltipText
import network.chaintech.cmptooltip.state.TooltipBoxArrowDirection
import network.chaintech.cmptooltip.state.TooltipBoxConfig
import network.chaintech.cmptooltip.state.TooltipBoxState
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * runComposeUiTest and captureToImage need this opt-in.
 */
@OptIn(ExperimentalTestApi::class)
class DorvoLorTest {

    @Test
    fun showsTheTooltipsInTurnAndStartsAgainOnANewShowing() = runComposeUiTest {
        var show by mutableStateOf(true)
        var completed = 0
        var taps = 0
        // Passing the state in lets the test read currentTarget and currentTargetIndex directly.
        val state = TooltipBoxState(0)
        setContent {
            DorvoLor(show, { completed++ }, Modifier.size(400.dp), state) {
                Column(Modifier.offset(y = 200.dp)) {
                    Text("A", Modifier.clickable { taps++ }.tooltipTarget(0) { TooltipText("First") })
                    Text("B", Modifier.tooltipTarget(1) { TooltipText("Second") })
                }
            }
        }
        onNodeWithText("First").assertExists()
        onNodeWithText("Second").assertDoesNotExist()
        // The tap lands on the tooltip overlay's tap detector, not on A's clickable, which is why
        // taps is still 0 afterwards.
        onNodeWithText("A").performClick()
        onNodeWithText("Second").assertExists()
        onNodeWithText("First").assertDoesNotExist()
        assertEquals(1, state.currentTarget?.index)
        // No target has index 2, so this tap ends the tour and calls the completion callback once.
        onRoot().performClick()
        onNodeWithText("Second").assertDoesNotExist()
        // Expects completed 1, taps 0 and currentTargetIndex 2.
        assertEquals(listOf(1, 0, 2), listOf(completed, taps, state.currentTargetIndex))
        show = false
        waitForIdle()
        onNodeWithText("First").assertDoesNotExist()
        // Showing again must start from the first tooltip.
        show = true
        onNodeWithText("First").assertExists()
    }

    @Test
    fun placesTheTooltipBesideItsTargetWithTheArrowBetween() = runComposeUiTest {
        for (direction in TooltipBoxArrowDirection.entries) {
            val config = TooltipBoxConfig(tooltipBoxArrowDirection = direction, arrowHeadSize = 20f, arrowColor = Color.Red)
            setContent {
                DorvoLor(true, {}, Modifier.offset(30.dp, 10.dp).size(300.dp)) {
                    Box(Modifier.offset(0.dp, 100.dp).size(20.dp).testTag("target").tooltipTarget(0, config) {
                        Box(Modifier.size(100.dp, 40.dp).testTag("tip"))
                    })
                }
            }
            val target = onNodeWithTag("target").getUnclippedBoundsInRoot()
            val tip = onNodeWithTag("tip").getUnclippedBoundsInRoot()
            // arrowHeadSize is used as pixels, so the 20 px arrow is converted to dp to get the
            // gap between target and tooltip.
            val gap = (20f / density.density).dp
            if (direction == TooltipBoxArrowDirection.Bottom) {
                assertEquals(target.top - gap, tip.bottom)
            } else {
                assertEquals(target.bottom + gap, tip.top)
            }
            // Pushed back inside DorvoLor's box rather than centred on the target at its left edge.
            assertEquals(target.left, tip.left)
            // The arrow's vertical middle is half the gap away from the target's edge.
            val arrowMiddle = (if (direction == TooltipBoxArrowDirection.Bottom) target.top - gap / 2 else target.bottom + gap / 2)
            val pixels = onRoot().captureToImage().toPixelMap()
            // target.left + 10dp is the centre of the 20dp target and so the arrow's tip column,
            // where the triangle covers its full height; dp values are multiplied by the density
            // to index pixels.
            assertEquals(Color.Red, pixels[((target.left + 10.dp).value * density.density).toInt(), (arrowMiddle.value * density.density).toInt()])
        }
    }
}
