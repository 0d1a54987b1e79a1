/*
 * Builds the body of a reboot-tariff screen inside an outer constraint layout. It marks the
 * content as composed, resets the shared scope, and emits a full-size scrolling column that holds
 * a nested measured layout. That layout's policy, constraint holder and content come from sibling
 * classes. After the column it places the action button, then shows either a clickable learn-more
 * text or an optional disabling notice, each positioned by references from the shared scope. Last,
 * it registers a side effect that hands the scope, the start and end states and the channel to a
 * callback; composer groups and markers are closed in reverse order of opening.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff

/**
 * A composable body held as a two-argument function object taking the Composer and the change
 * bitmask. The constructor captures the outer layout's tracker, composition source, scope and
 * channel together with the screen data, flags and click callbacks.
 */
class RebootTariffConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val data: RebootTariff,
    private val onRebootButtonClicked: () -> Unit,
    private val onRechargeBalanceClicked: () -> Unit,
    private val buttonEnabledState: Boolean,
    private val onOpenBottomSheetClicked: () -> Unit,
    private val onDeferredPaymentClicked: () -> Unit,
    private val buttonText: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // Skipping happens only when the low two bits equal 0b10 and the composer allows it; for
        // example changed = 2 gives 2 and 3 = 2, so the body is skipped and the nodes already
        // emitted stay as they are.
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trace event started here is closed at the bottom of the method, so a return added
        // between them would leave it open.
        if (isTraceInProgress()) {
            traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
        }
        // Assigns the tracker state on every run of the content; whether readers are notified
        // depends on the equality policy the state was created with.
        contentTracker.value = Unit
        // Only a source still marked Unknown becomes Content; a source already set to anything
        // else is left untouched.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope must be reset before createRefs below, so references and constraints from the
        // previous run do not pile up in it.
        scope.reset()
        val scope = this.scope
        composer.startReplaceGroup(1540016758)
        sourceInformation(composer, "C125@5254L44,126@5336L21,122@5143L18576,505@24045L555,521@24775L44,523@24915L56,520@24723L322,527@25111L466,498@23772L1805:RebootTariffContent.kt#7tfwjr")
        // Three fresh references from the reset scope; the first positions the button, the other
        // two position the texts and also serve as cache keys for the button constraint.
        val (constraintTitle, constraintLearnMore, constraintDisabling) = scope.createRefs()
        // The scroll state is remembered, so the scroll offset survives recomposition.
        val modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_background))
            .verticalScroll(rememberScrollState())
        sourceInformationMarkerStart(composer, 1341605231, "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo")
        val columnBegin = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
        sourceInformationMarkerStart(composer, -1159599143, "CC(Layout)P(!1,2)80@3267L27,83@3433L360:Layout.kt#80mrfh")
        val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
        val compositionLocalMap = composer.currentCompositionLocalMap
        val modifierColumn = composer.materializeModifier(modifier)
        val applyColumn = ComposeUiNode.Constructor
        sourceInformationMarkerStart(composer, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp")
        // Emitting a node needs an Applier; otherwise invalidApplier fails the composition before
        // any node is created.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first insertion a new layout node is built from the constructor; on recomposition the
        // existing node is reused.
        if (composer.inserting) {
            composer.createNode(applyColumn)
        } else {
            composer.useNode()
        }
        // The Updater writes each property when the node is new or the value has changed, so
        // unchanged values cost no node update.
        val composer1 = Updater<ComposeUiNode>(composer)
        composer1.set(columnBegin, ComposeUiNode.SetMeasurePolicy)
        composer1.set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        composer1.set(compositeKeyHash, setCompositeKeyHash)
        composer1.set(modifierColumn, ComposeUiNode.SetModifier)
        sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
        val colScope: ColumnScope = ColumnScopeInstance
        sourceInformationMarkerStart(composer, 1745670992, "C128@5391L18314:RebootTariffContent.kt#7tfwjr")
        val modifierRoot = Modifier
            .fillMaxSize()
        composer.startReplaceGroup(-1003410150)
        sourceInformation(composer, "CC(ConstraintLayout)P(3,4!1,2)414@18758L7,415@18785L31,416@18833L36,417@18904L34,418@18963L45,419@19034L53,421@19113L1030,445@20172L288,454@20553L33,456@20645L729,453@20495L885:ConstraintLayout.kt#fysre8")
        composer.startReplaceGroup(212064437)
        sourceInformation(composer, "359@16265L33,360@16347L33,361@16401L70,362@16501L53,363@16587L101,366@16711L54,368@16821L1432,399@18263L441")
        composer.endReplaceGroup()
        sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp")
        // Density from LocalDensity seeds the measurer only when the measurer is first remembered.
        val density: Density = composer.consume(LocalDensity)
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212145252, "CC(remember):ConstraintLayout.kt#9igjgp")
        // A cache keyed on false computes its value once and returns the same object on every
        // later recomposition.
        val measurer = composer.cache(false) { Measurer2(density) }
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212146793, "CC(remember):ConstraintLayout.kt#9igjgp")
        val constraintLayoutScope = composer.cache(false) { ConstraintLayoutScope() }
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212149063, "CC(remember):ConstraintLayout.kt#9igjgp")
        // The same needsUpdate state object is handed to both RebootTariffMeasurePolicy and
        // RebootTariffConstraintSet, so they share one flag.
        val needsUpdate = composer.cache(false) { mutableStateOf(false) }
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212150962, "CC(remember):ConstraintLayout.kt#9igjgp")
        val constraintSet = composer.cache(false) { ConstraintSetForInlineDsl(constraintLayoutScope) }
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212153242, "CC(remember):ConstraintLayout.kt#9igjgp")
        // With neverEqualPolicy every write counts as a change, so assigning Unit again still
        // invalidates readers of this state.
        val remeasureRequesterState = composer.cache(false) { mutableStateOf(Unit, neverEqualPolicy()) }
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212156747, "CC(remember):ConstraintLayout.kt#9igjgp")
        // The policy is rebuilt only when the measurer instance changes or the constant key
        // reports a change; otherwise the cached policy object is reused.
        val measurePolicy: MeasurePolicy = composer.cache(composer.changedInstance(measurer) or composer.changed(257)) {
            RebootTariffMeasurePolicy(remeasureRequesterState, measurer, constraintSet, 257, needsUpdate)
        }
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212189893, "CC(remember):ConstraintLayout.kt#9igjgp")
        val measureBlocks = composer.cache(false) {
            RebootTariffConstraintSet(needsUpdate, constraintSet)
        }
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212201830, "CC(remember):ConstraintLayout.kt#9igjgp")
        // The semantics provider is tied to the measurer and is rebuilt only when a different
        // measurer instance appears.
        val measureSemantics = composer.cache(composer.changedInstance(measurer)) { RebootTariffMeasureSemantics(measurer) }
        sourceInformationMarkerEnd(composer)
        // The nested layout gets its own constraintLayoutScope rather than the outer scope; its
        // content lambda receives the remeasure state, the constraint holder, the data and the
        // deferred-payment callback.
        MultiMeasureLayout(
            modifier = modifierRoot.semantics(false, measureSemantics),
            content = rememberComposableLambda(1200550679, true, RebootTariffMultiMeasureContent(
                remeasureRequesterState, constraintLayoutScope, measureBlocks, data, onDeferredPaymentClicked
            )),
            measurePolicy = measurePolicy
        )
        // Closes the replace group, the markers and the column node in reverse order of opening;
        // after endNode the children below are emitted beside the column, not inside it.
        composer.endReplaceGroup()
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerEnd(composer)
        composer.endNode()
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerEnd(composer)
        // Reboot when the tariff allows it, otherwise offer a balance top-up
        val buttonClick = if (data.buttonReboot) onRebootButtonClicked else onRechargeBalanceClicked
        val modifierButton = Modifier
        sourceInformationMarkerStart(composer, 1297191562, "CC(remember):RebootTariffContent.kt#9igjgp")
        // The button constraint is recreated whenever the enabled flag or either of the two text
        // references changes; for example, turning buttonEnabledState from true to false builds a
        // new ButtonBoundsConstraint holding false.
        val constrainPayButtonRef = composer.cache(
            composer.changed(buttonEnabledState) or composer.changed(constraintLearnMore) or composer.changed(constraintDisabling)
        ) { ButtonBoundsConstraint(buttonEnabledState, constraintLearnMore, constraintDisabling) }
        sourceInformationMarkerEnd(composer)
        // The button is placed through the first reference with the cached constraint and a fixed
        // 48 dp height.
        val paramButton = with(scope) { modifierButton.constrainAs(constraintTitle, constrainPayButtonRef) }.height(48.dp)
        // The enabled flag decides both clickability and the background, dark primary when enabled
        // and the disabled orange colour when not; the content colour is white in both states.
        Button(
            onClick = buttonClick,
            modifier = paramButton,
            enabled = buttonEnabledState,
            shape = RoundedCornerShape(25.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.colorPrimaryDark),
                contentColor = Color.White,
                disabledBackgroundColor = colorResource(R.color.disabled_orange_button_color),
                disabledContentColor = Color.White
            ),
            content = rememberComposableLambda(284542671, true, ButtonTextContent(buttonText))
        )
        // Each composition runs exactly one branch, and each branch has its own group key, so
        // switching between the learn-more text and the disabling text replaces the emitted node
        // rather than reusing it.
        if (buttonEnabledState) {
            composer.startReplaceGroup(1559805855)
            sourceInformation(
                composer,
                "543@25691L49,545@25847L238,551@26158L45,559@26569L74,542@25633L1028"
            )
            val annotatedString = AnnotatedString(
                text = stringResource(id = R.string.learn_more_about_service)
            )
            val modifierLearnMore = Modifier
            sourceInformationMarkerStart(composer, 1297248909, "CC(remember):RebootTariffContent.kt#9igjgp")
            // LearnMoreConstraint is a single object, so it is remembered once and never rebuilt.
            val learnMoreConstraint = composer.cache(false) {
                LearnMoreConstraint
            }
            sourceInformationMarkerEnd(composer)
            // The whole annotated string acts as one link; the click wrapper is rebuilt only when
            // onOpenBottomSheetClicked changes, so a tap anywhere on the text reaches the current
            // callback.
            ClickableText(
                text = annotatedString,
                modifier = with(scope) { modifierLearnMore.constrainAs(constraintLearnMore, learnMoreConstraint) },
                style = TextStyle(
                    color = colorResource(R.color.orange_text_color),
                    fontSize = 17.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 22.sp,
                    letterSpacing = 0.2.sp,
                    textAlign = TextAlign.Center
                ),
                onClick = composer.cache(composer.changed(onOpenBottomSheetClicked)) {
                    OpenBottomSheetClick(onOpenBottomSheetClicked)
                }
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1560859886)
            sourceInformation(composer, "")
            val disablingText = data.disablingText
            // A null disablingText still opens and closes an empty group with its own key, keeping
            // the group structure stable; a non-null text uses the next key and emits the Text.
            if (disablingText == null) {
                composer.startReplaceGroup(1560895969)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1560895970)
                sourceInformation(
                    composer,
                    "*567@26851L254,574@27221L45,565@26745L853"
                )
                val modifierDisabling = Modifier
                sourceInformationMarkerStart(composer, -62108137, "CC(remember):RebootTariffContent.kt#9igjgp")
                // DisablingTextConstraint is likewise a single object, cached once for the
                // lifetime of this position in the composition.
                val disablingTextConstraint = composer.cache(false) {
                    DisablingTextConstraint
                }
                sourceInformationMarkerEnd(composer)
                Text(
                    text = disablingText,
                    modifier = with(scope) { modifierDisabling.constrainAs(constraintDisabling, disablingTextConstraint) },
                    style = TextStyle(
                        color = colorResource(R.color.orange_text_color),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 22.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        textAlign = TextAlign.Center
                    )
                )
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        }
        // Closes the replace group opened right after the scope reset, ending the children placed
        // with the outer scope.
        composer.endReplaceGroup()
        sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
        // The callback is rebuilt only when the scope or the channel instance changes; start and
        // end are not keys, so the cached callback keeps the state objects it was first given.
        val sideEffectCallback = composer.cache(composer.changedInstance(this.scope) or composer.changedInstance(channel)) {
            RebootTariffSideEffect(this.scope, start, end, channel)
        }
        sourceInformationMarkerEnd(composer)
        // SideEffect runs the callback after each composition is applied, so it sees the
        // constraints set by all the children above.
        SideEffect(sideEffectCallback)
        // Closes the trace event opened at the start of the method, again only while tracing is
        // active.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
