/*
 * Opens a desktop window with a four-step tour over a column of controls. Pressing Start sets
 * touring, which DorvoLor takes as its show flag, so the first tooltip appears on the Start button
 * itself. Each tap on the overlay moves to the next target; after the fourth, the completion
 * callback clears touring and updates status, which the last target displays. Target 2 uses a blue
 * config with an upward arrow, so its tooltip sits below it.
 */
package network.chaintech.cmptooltip.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import network.chaintech.cmptooltip.DorvoLor
import network.chaintech.cmptooltip.components.TooltipButton
import network.chaintech.cmptooltip.components.TooltipImage
import network.chaintech.cmptooltip.components.TooltipImageButton
import network.chaintech.cmptooltip.components.TooltipText
import network.chaintech.cmptooltip.state.TooltipBoxArrowDirection
import network.chaintech.cmptooltip.state.TooltipBoxConfig
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/** A placeholder picture: one orange circle, from src/test/resources. */
@OptIn(InternalResourceApi::class)
val placeholder = DrawableResource("placeholder", setOf(ResourceItem(emptySet(), "drawable/placeholder.png", -1, -1)))

/** An example window: a tour of four controls, one tooltip body each. */
fun main() = application {
    // Closing the window ends the whole application.
    Window(onCloseRequest = ::exitApplication, title = "cmptooltip example") {
        // remember keeps these values across recompositions of the window content.
        var touring by remember { mutableStateOf(false) }
        var status by remember { mutableStateOf("Not started") }
        var word by remember { mutableStateOf("Hello") }
        // The arrow gets the background's colour, so arrow and body read as one shape.
        val blue = TooltipBoxConfig(
            backgroundColor = Color(0xFF1565C0),
            tooltipBoxArrowDirection = TooltipBoxArrowDirection.Top,
            arrowColor = Color(0xFF1565C0),
            titleTextStyle = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold),
        )
        // Clearing touring here lets a later press of Start run the tour again from target 0.
        DorvoLor(touring, { touring = false; status = "Tour completed" }, Modifier.fillMaxSize()) {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Button({ touring = true; status = "Touring" }, Modifier.tooltipTarget(0) {
                    TooltipText("Start", description = "This button starts the tour. Tap to go on.")
                }) { Text("Start tour") }
                Text(word, Modifier.tooltipTarget(1) {
                    // Pressing Change is taken by the button inside the tooltip, so it changes the
                    // word shown by target 1 without advancing the tour.
                    TooltipButton(title = "A word", description = "Its button changes it.",
                        buttonTitle = "Change", buttonClickEvent = { word = "Changed" })
                })
                // With the Top arrow, the tooltip is laid out beneath this text.
                Text("Picture", Modifier.tooltipTarget(2, blue) {
                    TooltipImage(blue, placeholder, "An image, below its target")
                })
                // This text shows Not started, Touring or Tour completed as the tour goes on.
                Text(status, Modifier.tooltipTarget(3) {
                    TooltipImageButton(imageName = placeholder, title = "Status", description = "Shows how the tour went.",
                        buttonTitle = "OK", buttonClickEvent = {})
                })
            }
        }
    }
}
