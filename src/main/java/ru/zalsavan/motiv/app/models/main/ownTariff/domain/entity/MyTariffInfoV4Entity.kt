/*
 * Holds one tariff's prices, option lists and display texts as a single value. Because it
 * implements java.io.Serializable, every nested entity it holds must be serializable too, or
 * writing an instance fails.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.RestrictEntity

/**
 * Only the first five properties are var. The data-class equals and hashCode read them, so
 * changing one while the instance is a hash key breaks lookups.
 */
data class MyTariffInfoV4Entity(
		var scope: ScopeEntity,
		var constructor: ConstructorEntity,
		var abon: String,
		var abonDiscount: String?,
		var abonConstSms: String,
		val subsFee: String,
		val subsFeeDiscount: String?,
		val discount: String?,
		val smsCount: String?,
		val descriptionOptions: String?,
		val subscriptionFeeInc: String?,
		val infoText: String?,
		val buttonDisablingTime: Long,
		val disablingText: String?,
		val options: List<OptionsEntity>,
		val smsPacked: List<OptionsEntity>,
		val monthlyPaymentOptions: List<OptionsEntity>,
		val dailyPaymentOptions: List<OptionsEntity>,
		val profitableOffers: List<OptionsEntity>,
		val detailsMessage: List<DetailsMessageEntity>,
		val pdfFile: String,
		val offerOptions: OfferOptionsEntity?,
		val categories: List<CategoriesEntity>,
		val withDataUnlim: Boolean,
		val savePrice: Boolean,
		val discountText: String?,
		val savePriceText: String?,
		val restrict: RestrictEntity?
) : Serializable
