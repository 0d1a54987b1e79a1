/*
 * Renders the cashback status block from two flags. Three layouts result: when
 * enabled-but-not-found is true, a heading and a left-aligned not-found card appear with no
 * button; otherwise, when cashback is available, only an activate button appears; otherwise a
 * centered not-available card and a change-tariff button appear. The button's label, spacing and
 * click callback are chosen up front from the availability flag.
 */
package ru.zalsavan.motiv.app.cashback.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.reusable.TextCardWithBorder

/**
 * Проверка состояния доступности кэшбэка.
 * @param isCashbackEnabledButNotFound кэшбэк подключён, но не найден
 * @param isCashbackAvailable кэшбэк доступен
 * @param onChangeTariffButtonClicked кнопка перехода на другие условия
 * @param onActivateButtonClicked кнопка активации
 */
@Composable
fun CashbackStatusSection(
	isCashbackEnabledButNotFound: Boolean,
	isCashbackAvailable: Boolean,
	onChangeTariffButtonClicked: () -> Unit,
	onActivateButtonClicked: () -> Unit
) {
	val buttonText = if (isCashbackAvailable) R.string.activate_text else R.string.change_tariff_new_my_tariff
	val statusText = if (isCashbackEnabledButNotFound) R.string.cashback_not_found_status_text else R.string.cashback_not_available_status_text
	// The unavailable variant uses a 24 dp top padding instead of 16 dp, which spaces the button
	// below the status card that is shown only in that case. With no card above, the available
	// variant keeps a symmetric 16 dp.
	val buttonModifier =
		if (isCashbackAvailable) Modifier
			.fillMaxWidth()
			.padding(vertical = 16.dp)
			.padding(horizontal = 8.dp)
			.height(50.dp) else Modifier
			.fillMaxWidth()
			.padding(top = 24.dp, bottom = 16.dp)
			.padding(horizontal = 8.dp)
			.height(50.dp)

	Column(
		verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
	) {
		if (isCashbackEnabledButNotFound) {
			Text(
				text = stringResource(id = R.string.no_cashback_found), style = TextStyle(
					fontSize = 16.sp,
					lineHeight = 20.sp,
					fontFamily = FontFamily(Font(R.font.roboto)),
					fontWeight = FontWeight(600),
					color = colorResource(id = R.color.textBlack),
				), modifier = Modifier.padding(top = 16.dp)
			)
		}
		// The card shows whenever no activate button will appear. With both flags true it still
		// shows, because the not-found check wins: it uses the not-found text and start alignment.
		if (isCashbackEnabledButNotFound || !isCashbackAvailable) {
			TextCardWithBorder(
				modifier = Modifier.padding(top = 16.dp),
				text = stringResource(id = statusText),
				textAlign = if (isCashbackEnabledButNotFound) TextAlign.Start else TextAlign.Center
			)
		}
		// Without this check, both flags true would show an activate button next to the not-found
		// message.
		if (!isCashbackEnabledButNotFound) {
			// The click branches on the same flag as the label, so the text shown always matches
			// the callback that fires.
			Button(
				onClick = {
					if (isCashbackAvailable) onActivateButtonClicked() else onChangeTariffButtonClicked()
				}, shape = RoundedCornerShape(25.dp), modifier = buttonModifier
			) {
				Text(
					text = stringResource(id = buttonText), style = TextStyle(
						fontSize = 16.sp,
						lineHeight = 22.sp,
						fontFamily = FontFamily(Font(R.font.roboto)),
						fontWeight = FontWeight(600),
						color = Color.White,
					)
				)
			}
		}
	}
}

@Preview
@Composable
fun CashbackStatusSectionPreview() {
	// AppTheme gives the preview the app's theme, matching how the section looks on screen.
	AppTheme {
		CashbackStatusSection(
			isCashbackEnabledButNotFound = false,
			isCashbackAvailable = true,
			onChangeTariffButtonClicked = {},
			onActivateButtonClicked = {}
		)
	}
}
