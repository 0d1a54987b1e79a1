/*
 * Renders one contact cell per lazy-list index: a 60dp-wide clickable column holding the contact's
 * avatar, a 6dp gap and the contact's name. The column and the avatar each get their own
 * remembered click callback. Both callbacks choose between onContactsClick and onContactClick by
 * the contact's isContacts flag, and both are rebuilt only when the contact or either callback
 * changes. The shared interactionSource feeds the column's click handling, and context is passed
 * through to ContactAvatar. Node emission keeps a fixed order: start the node, set the measure
 * policy, locals, key hash and modifier, emit the children, end the node, then close the markers.
 */
package ru.zalsavan.motiv.app.payments.components

import android.content.Context
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import kotlin.jvm.internal.Intrinsics
import ru.zalsavan.motiv.app.R

/**
 * items is untyped, so each element is cast to TopUpContact when read. The same interactionSource
 * instance is used for every cell this object draws.
 */
internal class ContactItemsContent(private val items: List<*>, private val interactionSource: MutableInteractionSource, private val onContactsClick: () -> Unit, private val onContactClick: (TopUpContact) -> Unit, private val context: Context) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override operator fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        ComposerKt.sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var dirty: Int
        dirty = changed
        // When the bits in mask 6 are clear, the scope is compared and 4 (changed) or 2 (same) is
        // recorded. Mask 48 does the same for index, using 32 or 16.
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.changed(lazyItemScope)) 4 else 2)
        }
        if (dirty and 48 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With dirty masked to 146, both inputs are reported unchanged and the body may be
        // skipped, going to skipToGroupEnd; otherwise the cell is emitted.
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // Throws if the element at index is not a TopUpContact.
            val contact = items[index] as TopUpContact
            composer.startReplaceGroup(-605120684)
            ComposerKt.sourceInformation(composer, "CN(contact)*134@5289L302,128@4991L2008:TopUpCardScreen.kt#bteno6")
            val widthModifier = SizeKt.width_3ABfNKs(Modifier.Companion as Modifier, Dp.constructor_impl(60f))
            val source = interactionSource
            ComposerKt.sourceInformationMarkerStart(composer, 1227413797, "CC(remember):TopUpCardScreen.kt#9igjgp")
            // A change in any of the three captured values makes the stored ContactClick stale, so
            // it is recreated. Otherwise the same instance is reused, which keeps the clickable
            // modifier's input stable.
            val invalid = composer.changed(contact) or composer.changed(onContactsClick) or composer.changed(onContactClick)
            var contactClick = composer.rememberedValue()
            if (invalid || contactClick == Composer.Companion.getEmpty()) {
                contactClick = ContactClick(contact, onContactsClick, onContactClick)
                composer.updateRememberedValue(contactClick)
            }
            ComposerKt.sourceInformationMarkerEnd(composer)
            // The modifier chain is a 60dp width followed by clickable, so the click area spans
            // the cell width; it is given the shared source and the remembered callback.
            val clickableModifier = ClickableKt.`clickable_O2vRcR0$default`(widthModifier, source, null, false, null, null, contactClick as () -> Unit, 28, null)
            val centerHorizontally = Alignment.Companion.getCenterHorizontally()
            val top = Arrangement.INSTANCE.getTop()
            ComposerKt.sourceInformationMarkerStart(composer, 1341605231, "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo")
            // Children are stacked from the top and centred horizontally.
            val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48)
            ComposerKt.sourceInformationMarkerStart(composer, -1159599143, "CC(Layout)P(!1,2)80@3267L27,83@3433L360:Layout.kt#80mrfh")
            // The composite key hash is read before the node starts so it can be written to the
            // node and compared on later passes.
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier)
            val constructor = ComposeUiNode.Companion.getConstructor()
            ComposerKt.sourceInformationMarkerStart(composer, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp")
            // Without a usable applier, composition stops here through invalidApplier.
            if (composer.getApplier() as? Applier<*> == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A fresh node is created when inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val nodeComposer = Updater.constructor_impl(composer)
            Updater.set_impl_2(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The hash is written only when inserting or when it differs from the remembered
            // value, which avoids a redundant write when it is unchanged.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash))
                nodeComposer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is set last, after materializeModifier has resolved it against this
            // composition.
            Updater.set_impl_2(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier())
            ComposerKt.sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
            val colum: ColumnScope = ColumnScopeInstance.INSTANCE
            ComposerKt.sourceInformationMarkerStart(composer, 1529528595, "C147@5893L278,144@5746L451,155@6222L29,166@6818L41,156@6276L701:TopUpCardScreen.kt#bteno6")
            ComposerKt.sourceInformationMarkerStart(composer, 49343383, "CC(remember):TopUpCardScreen.kt#9igjgp")
            // This uses the same invalidation inputs as the column click, so both callbacks are
            // rebuilt in the same passes.
            val invalid_2 = composer.changed(contact) or composer.changed(onContactsClick) or composer.changed(onContactClick)
            var avatarClick = composer.rememberedValue()
            if (invalid_2 || avatarClick == Composer.Companion.getEmpty()) {
                avatarClick = ContactAvatarClick(contact, onContactsClick, onContactClick)
                composer.updateRememberedValue(avatarClick)
            }
            ComposerKt.sourceInformationMarkerEnd(composer)
            // ContactAvatar receives the Android context along with the contact and its own click
            // callback.
            TopUpCardScreenKt.ContactAvatar(contact, context, avatarClick as () -> Unit, composer, 0)
            // A 6dp spacer separates the avatar from the name.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion as Modifier, Dp.constructor_impl(6f)), composer, 6)
            val name = contact.name
            val ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8()
            val fontFamily = FontFamilyKt.FontFamily(FontKt.`Font_YpTlLL0$default`(R.font.roboto, null, 0, 0, 14, null))
            val size12 = TextUnitKt.getSp(12)
            val weight = FontWeight(400)
            val fontSize = TextUnitKt.getSp(16)
            val letterSpacing = TextUnitKt.getSp(0)
            // The text colour is looked up from R.color.primary_text_color during composition.
            val colorResource = ColorResources_androidKt.colorResource(R.color.primary_text_color, composer, 6)
            val center = TextAlign.Companion.getCenter_e0LSkKk()
            // Draws the contact's name with a centred TextStyle built from the Roboto font
            // resource, weight 400, the sp values above and the ellipsis overflow.
            TextKt.Text_Nvy7gAk(name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 2, 0, null, TextStyle(colorResource, size12, weight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null, center, 0, fontSize, null, null, null, 0, 0, null, 16613208, null), composer, 0, 24960, 110590)
            // The closing calls mirror the opening calls in reverse: the content markers, the
            // node, then the ReusableComposeNode, Layout and Column markers.
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerEnd(composer)
            composer.endNode()
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerEnd(composer)
            // Ends this cell's replace group before tracing is closed.
            composer.endReplaceGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        // A skipped cell keeps what was emitted for it before.
        composer.skipToGroupEnd()
    }
}
