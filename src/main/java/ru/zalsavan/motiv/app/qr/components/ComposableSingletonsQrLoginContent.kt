/*
 * Holds three composable lambdas kept as object fields: two render the confirm and cancel button
 * labels, and one renders QrLoginContent with a filled QrAuthData, fixed resource ids and two
 * empty callbacks. The label lambdas take RowScope as receiver, so they can only be invoked where
 * a RowScope is supplied, such as a row-shaped content slot. Both labels share the Roboto font, 16
 * sp size and weight 600 and differ only in string and color: white for confirm, the brightOrange
 * resource for cancel.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.auth.models.QrAuthData

/**
 * Object fields are initialized once on first access, so every reference to a lambda here yields
 * the same instance.
 */
internal object `ComposableSingletons$QrLoginContentKt` {
    // Content of the confirm button
    internal val `lambda$_935445934`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm_login_text), style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight(600), fontFamily = FontFamily(Font(R.font.roboto))))
    }

    // Content of the cancel button
    internal val `lambda$_105981680`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel_login_text), style = TextStyle(color = colorResource(R.color.brightOrange), fontSize = 16.sp, fontWeight = FontWeight(600), fontFamily = FontFamily(Font(R.font.roboto))))
    }

    // Login content filled with sample data
    internal val `lambda$_497349870`: @Composable () -> Unit = {
        QrLoginContent(QrAuthData("Google Chrome", "Pixel 6", "192.168.0.1", "Android", "portal.example"), R.drawable.ic_dog_qr, R.string.site_log_in_text, R.string.ip_address_text, R.string.browser_text, R.string.os_text, R.string.device_text, {  }, {  })
    }
}
