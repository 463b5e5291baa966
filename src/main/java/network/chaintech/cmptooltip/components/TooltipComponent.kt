/*
 * Draws the body of a tooltip card in four layouts: text only, text with a button, an image over
 * text, and a banner image with text and a button. Each layout is a rounded column. Its background
 * and text styles come from an optional TooltipBoxConfig and fall back to white, black text, a
 * 20sp bold title and a 14sp normal description. All content comes in through parameters. Callers
 * pick a layout by choosing a composable, then place the result wherever the tooltip is shown.
 */
package network.chaintech.cmptooltip.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import network.chaintech.cmptooltip.state.TooltipBoxConfig
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Modifier order matters here. The first 12dp padding is applied before the background, so it acts
 * as an outer margin, and the 20dp padding after it insets the text inside the coloured card.
 * animateContentSize comes first so that size changes, such as a description appearing, animate
 * the whole card.
 */
@Composable
fun TooltipText(title: String, tooltipBoxConfig: TooltipBoxConfig? = null, description: String? = null){
    Column(
        modifier = Modifier
            .animateContentSize()
            .padding(horizontal = 12.dp)
            .then(
                tooltipBoxConfig?.let {
                    // A null config gives the white card; a non-null config always uses its
                    // backgroundColor, with no per-field fallback.
                    Modifier.background(
                        it.backgroundColor,
                        RoundedCornerShape(8.dp)
                    )
                } ?: Modifier.background(White, RoundedCornerShape(8.dp))
            )
            .padding(horizontal = 20.dp),
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // Each text property falls back on its own: a titleTextStyle that sets only color still
        // yields 20sp, bold and centred. fontFamily has no fallback, so a null passes straight to
        // Text's own default.
        Text(
            text = title,
            color =  tooltipBoxConfig?.titleTextStyle?.color ?: Black,
            fontSize =  tooltipBoxConfig?.titleTextStyle?.fontSize ?: 20.sp,
            fontWeight =  tooltipBoxConfig?.titleTextStyle?.fontWeight ?: FontWeight.Bold,
            fontFamily =  tooltipBoxConfig?.titleTextStyle?.fontFamily,
            textAlign =  tooltipBoxConfig?.titleTextStyle?.textAlign ?: TextAlign.Center,
        )

        // A null description drops both its spacer and its text, so a title-only card has 20dp
        // above and 20dp below the title.
        if (description != null) {
            Spacer(modifier = Modifier.height(9.dp))
            Text(
                text = description,
                color =  tooltipBoxConfig?.descriptionTextStyle?.color ?: Black,
                fontSize = tooltipBoxConfig?.descriptionTextStyle?.fontSize ?: 14.sp,
                fontWeight = tooltipBoxConfig?.descriptionTextStyle?.fontWeight ?: FontWeight.Normal,
                fontFamily = tooltipBoxConfig?.descriptionTextStyle?.fontFamily,
                textAlign = tooltipBoxConfig?.descriptionTextStyle?.textAlign ?: TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))

    }
}

/**
 * Same card frame and text styling as TooltipText, with slightly larger vertical gaps and an
 * action area below the text.
 */
@Composable
fun TooltipButton(
    tooltipBoxConfig: TooltipBoxConfig? = null,
    title: String,
    description: String? = null,
    buttonTitle: String? = null,
    buttonClickEvent: (() -> Unit)? = null,
    customButtonContent: (@Composable () -> Unit)? = null, // Custom button content composable
) {
    Column(
        modifier = Modifier
            .animateContentSize()
            .padding(horizontal = 12.dp)
            .then(
                tooltipBoxConfig?.let {
                    Modifier.background(
                        it.backgroundColor,
                        RoundedCornerShape(8.dp)
                    )
                } ?: Modifier.background(White, RoundedCornerShape(8.dp))
            )
            .padding(horizontal = 20.dp),
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(22.dp))
        Text(
            text = title,
            color = tooltipBoxConfig?.titleTextStyle?.color ?: Black,
            fontSize = tooltipBoxConfig?.titleTextStyle?.fontSize ?: 20.sp,
            fontWeight = tooltipBoxConfig?.titleTextStyle?.fontWeight ?: FontWeight.Bold,
            fontFamily = tooltipBoxConfig?.titleTextStyle?.fontFamily,
            textAlign = tooltipBoxConfig?.titleTextStyle?.textAlign ?: TextAlign.Center,
        )

        if (description != null) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = description,
                color = tooltipBoxConfig?.descriptionTextStyle?.color ?: Black,
                fontSize = tooltipBoxConfig?.descriptionTextStyle?.fontSize ?: 14.sp,
                fontWeight = tooltipBoxConfig?.descriptionTextStyle?.fontWeight ?: FontWeight.Normal,
                fontFamily = tooltipBoxConfig?.descriptionTextStyle?.fontFamily,
                textAlign = tooltipBoxConfig?.descriptionTextStyle?.textAlign ?: TextAlign.Center,
            )

        }

        // This 12dp gap is emitted even when no button ends up drawn, so a card with no action
        // still has 12dp plus 22dp under its text.
        Spacer(modifier = Modifier.height(12.dp))
        // Render custom button content if provided, else fallback to default
        if (customButtonContent != null) {
            // Custom content wins outright; buttonTitle and buttonClickEvent are then ignored even
            // if both are given.
            customButtonContent()
        } else if (buttonTitle != null && buttonClickEvent != null) {
            // The default pill is drawn only when both buttonTitle and buttonClickEvent are
            // non-null. Passing just one of them draws nothing in the action area. indication =
            // null turns off the pressed-state ripple.
            Box(
                modifier = Modifier
                    .background(Color(0xFF393535), RoundedCornerShape(20.dp))
                    .padding(horizontal = 30.dp, vertical = 8.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) { buttonClickEvent() }
            ) {
                // The label style is fixed and is not taken from tooltipBoxConfig, so config text
                // styles affect only the title and description.
                Text(
                    text = buttonTitle,
                    color = White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }

        Spacer(modifier = Modifier.height(22.dp))

    }
}

/**
 * Image-above-text card. The image slot is optional, so the card can collapse to the same shape as
 * TooltipText with a different top gap.
 */
@Composable
fun TooltipImage(
    tooltipBoxConfig: TooltipBoxConfig? = null,
    imageName: DrawableResource? = null,
    title: String,
    description: String? = null,
    customImageContent: (@Composable () -> Unit)? = null // Custom image content composable
) {
    Column(
        modifier = Modifier
            .animateContentSize()
            .padding(horizontal = 12.dp)
            .then(
                tooltipBoxConfig?.let {
                    Modifier.background(
                        it.backgroundColor,
                        RoundedCornerShape(8.dp)
                    )
                } ?: Modifier.background(White, RoundedCornerShape(8.dp))
            )
            .padding(horizontal = 20.dp),
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // customImageContent takes precedence over imageName. With both null the slot is empty,
        // leaving 20dp plus 15dp of space above the title.
        if (customImageContent != null) {
            customImageContent()
        } else {
            imageName?.let {
                // The border is drawn before the clip, which gives a 2dp light grey ring on the
                // 64dp circle. ContentScale.Fit keeps the whole drawable visible inside that
                // circle rather than cropping it.
                Image(
                    painter = painterResource(imageName),
                    contentDescription = imageName.toString(),
                    modifier = Modifier
                        .size(64.dp)
                        .border(2.dp, Color(0xFFE7E7E7), CircleShape)
                        .clip(CircleShape),
                    contentScale = ContentScale.Fit
                )
            }

        }

        // Gap between the image slot and the title; it is present whether or not an image was
        // drawn.
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = title,
            color = tooltipBoxConfig?.titleTextStyle?.color ?: Black,
            fontSize = tooltipBoxConfig?.titleTextStyle?.fontSize ?: 20.sp,
            fontWeight = tooltipBoxConfig?.titleTextStyle?.fontWeight ?: FontWeight.Bold,
            fontFamily = tooltipBoxConfig?.titleTextStyle?.fontFamily,
            textAlign = tooltipBoxConfig?.titleTextStyle?.textAlign ?: TextAlign.Center,
        )

        // As in the other cards, a null description removes its 9dp spacer as well.
        if (description != null) {
            Spacer(modifier = Modifier.height(9.dp))
            Text(
                text = description,
                color = tooltipBoxConfig?.descriptionTextStyle?.color ?: Black,
                fontSize = tooltipBoxConfig?.descriptionTextStyle?.fontSize ?: 14.sp,
                fontWeight = tooltipBoxConfig?.descriptionTextStyle?.fontWeight ?: FontWeight.Normal,
                fontFamily = tooltipBoxConfig?.descriptionTextStyle?.fontFamily,
                textAlign = tooltipBoxConfig?.descriptionTextStyle?.textAlign ?: TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

    }

}

/**
 * Unlike the other three, every content parameter here is required and non-null, so this layout
 * always shows an image, both texts and a button. There is no animateContentSize, and the outer
 * margin is 20dp rather than 12dp, so this card sits further in from its parent.
 */
@Composable
fun TooltipImageButton(
    tooltipBoxConfig: TooltipBoxConfig? = null,
    imageName: DrawableResource,
    title: String,
    description: String,
    buttonTitle: String,
    buttonClickEvent: () -> Unit,
) {

    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .then(
                tooltipBoxConfig?.let {
                    Modifier.background(
                        it.backgroundColor,
                        RoundedCornerShape(8.dp)
                    )
                } ?: Modifier.background(White, RoundedCornerShape(8.dp))
            )
            .padding(horizontal = 20.dp),
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        Spacer(modifier = Modifier.height(16.dp))

        // The banner is 100dp tall and as wide as the card's inner width, that is the card width
        // minus 20dp on each side. ContentScale.Crop fills that box and trims the overflow, and
        // the 16dp rounded clip shapes the result.
        Image(
            painter = painterResource(imageName),
            contentDescription = painterResource(imageName).toString(),
            modifier = Modifier
                .height(100.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(14.dp))

        // Title and description use the same config-or-default resolution as the other cards.
        Text(
            text = title,
            color = tooltipBoxConfig?.titleTextStyle?.color ?: Black,
            fontSize = tooltipBoxConfig?.titleTextStyle?.fontSize ?: 20.sp,
            fontWeight = tooltipBoxConfig?.titleTextStyle?.fontWeight ?: FontWeight.Bold,
            fontFamily = tooltipBoxConfig?.titleTextStyle?.fontFamily,
            textAlign = tooltipBoxConfig?.titleTextStyle?.textAlign ?: TextAlign.Center,
        )

        // Fixed 8dp gap. The description is always present here, so the gap is unconditional.
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = description,
            color = tooltipBoxConfig?.descriptionTextStyle?.color ?: Black,
            fontSize = tooltipBoxConfig?.descriptionTextStyle?.fontSize ?: 14.sp,
            fontWeight = tooltipBoxConfig?.descriptionTextStyle?.fontWeight ?: FontWeight.Normal,
            fontFamily = tooltipBoxConfig?.descriptionTextStyle?.fontFamily,
            textAlign = tooltipBoxConfig?.descriptionTextStyle?.textAlign ?: TextAlign.Center,
        )

        // Space between the description and the button.
        Spacer(modifier = Modifier.height(18.dp))

        // Same pill construction as TooltipButton's default button, but green and always shown.
        // Its label is fixed white, 14sp bold.
        Box(
            modifier = Modifier
                .background(Color(0xFF6CB14C), RoundedCornerShape(20.dp))
                .padding(horizontal = 30.dp, vertical = 8.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) { buttonClickEvent() }
        ) {
            Text(
                text = buttonTitle,
                color = White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }

        // Bottom padding inside the card, below the button.
        Spacer(modifier = Modifier.height(20.dp))


    }

}
