package ru.zalsavan.motiv.app.bonus.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.bonus.components.MnpBonusContent
import ru.zalsavan.motiv.app.bonus.components.MnpCancellationSuccessDialog
import ru.zalsavan.motiv.app.bonus.models.MnpBonus
import ru.zalsavan.motiv.app.reusable.InfoDialog
import ru.zalsavan.motiv.app.reusable.LoadingContent

@Composable
fun MnpBonusScreen(
    viewModel: MnpBonusViewModel = hiltViewModel(),
    onBackToMainClicked: () -> Unit
) {
    val mainMenuUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val checkedBonusState = viewModel.checkedBonusState

    var isLoading by remember { mutableStateOf(false) }
    var bannerImageUrl by remember { mutableStateOf<String?>(null) }
    var bonuses by remember { mutableStateOf<List<MnpBonus>>(emptyList()) }

    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()

    val context = LocalContext.current

    // Requests the banner and the offer once when the screen is first shown
    LaunchedEffect(Unit) {
        // The offer is awaited before the banner is asked for: uiState keeps only its latest
        // value, so a banner landing at the same moment would replace the bonuses unseen.
        viewModel.getMnpOffer().join()
        viewModel.getBannerPath()
    }

    // Each state carries only one piece of data, so the banner and bonus list are copied into
    // remembered locals and stay shown after the state moves on to another state.
    // They are taken from the flow itself, not from a recomposition, so a state replaced before the
    // next frame (the banner landing right after the bonuses) is not missed.
    LaunchedEffect(Unit) {
        viewModel.uiState.collect { mainMenuUiState ->
            isLoading = mainMenuUiState is MnpBonusState.LoadingState
            when (mainMenuUiState) {
                is MnpBonusState.BannerImageState ->
                    bannerImageUrl = (mainMenuUiState as MnpBonusState.BannerImageState).bannerImagePath
                is MnpBonusState.BonusesState ->
                    bonuses = (mainMenuUiState as MnpBonusState.BonusesState).bonuses
                else -> {}
            }
        }
    }

    // The branches are exclusive and checked in order: an error dialog replaces everything else,
    // including the content.
    if (mainMenuUiState is MnpBonusState.ErrorState) {
        InfoDialog(
            imageResId = R.drawable.shocked_corgi,
            infoTitle = R.string.error_occured_when_submitting_application,
            infoMessage = R.string.please_call_the_number,
            buttonTextResId = R.string.to_call,
            onCloseButtonClicked = { viewModel.clearErrorState() },
            onDialogButtonClicked = {
                viewModel.clearErrorState()
                makePhoneCall(context, "88000000000")
            }
        )
    } else if (mainMenuUiState is MnpBonusState.MnpCancelled) {
        MnpCancellationSuccessDialog(
            imageResId = R.drawable.lovely_corgi,
            titleResId = R.string.thank_you_for_being_with_us,
            textResId = R.string.mnp_cancellation_description,
            mnpOperator = checkedBonusState.value?.name.orEmpty(),
            buttonTextResId = R.string.to_main_page,
            onDismiss = onBackToMainClicked
        )
    } else if (mainMenuUiState is MnpBonusState.LoadingState) {
        LoadingContent()
    } else if (!isLoading) {
        val checkedBonus = checkedBonusState.value
        MnpBonusContent(
            banner = bannerImageUrl,
            bonuses = bonuses,
            checkedBonus = checkedBonus,
            modalBottomSheetState = modalBottomSheetState,
            openSheet = { scope.launch { modalBottomSheetState.show() } },
            closeSheet = { scope.launch { modalBottomSheetState.hide() } },
            saveCheckedBonus = { bonus ->
                if (bonus != checkedBonusState.value) {
                    viewModel.saveCheckedBonus(bonus)
                }
            },
            cancelMnp = { checkedBonusState.value?.category?.let { viewModel.cancelMnp(it) } }
        )
    }
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
 * call.
 */
fun makePhoneCall(context: Context, phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phoneNumber")
    context.startActivity(intent)
}
