/*
 * Checks the tooltip components' content slots. The default TooltipButton must fire
 * buttonClickEvent when its button is pressed. When trailing content is given, it must take the
 * place of the default button or image: the replaced button title must never show, and only one
 * placeholder image may be found.
 */
package network.chaintech.cmptooltip.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import network.chaintech.cmptooltip.example.placeholder
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * runComposeUiTest and captureToImage need this opt-in.
 */
@OptIn(ExperimentalTestApi::class)
class TooltipComponentTest {

    @Test
    fun defaultButtonFiresItsEventAndCustomContentTakesItsPlace() = runComposeUiTest {
        var clicks = 0
        setContent {
            Column {
                TooltipButton(title = "Plain", buttonTitle = "Go", buttonClickEvent = { clicks++ })
                // The trailing lambda replaces the default button, so "Hidden" is never composed.
                TooltipButton(title = "Own", buttonTitle = "Hidden", buttonClickEvent = {}) { Text("Mine") }
            }
        }
        onNodeWithText("Go").performClick()
        assertEquals(1, clicks)
        onNodeWithText("Mine").assertExists()
        // Shows that buttonTitle is not rendered once custom content is given.
        onNodeWithText("Hidden").assertDoesNotExist()
    }

    @Test
    fun imageDrawsItsDrawableAndCustomContentTakesItsPlace() = runComposeUiTest {
        setContent {
            Column {
                TooltipImage(imageName = placeholder, title = "Plain")
                TooltipImage(imageName = placeholder, title = "Own") { Text("Mine") }
            }
        }
        onNodeWithText("Mine").assertExists()
        // One image only: the custom content stands in the second one's place.
        val pixels = onNodeWithContentDescription(placeholder.toString()).captureToImage().toPixelMap()
        // The centre pixel must be the circle's colour, which shows the drawable was actually
        // drawn.
        assertEquals(Color(0xFFE65100), pixels[pixels.width / 2, pixels.height / 2])
    }
}
