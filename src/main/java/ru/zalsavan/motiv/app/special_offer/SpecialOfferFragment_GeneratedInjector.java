/*
 * Declares the member-injection hook Dagger implements for SpecialOfferFragment.
 */
package ru.zalsavan.motiv.app.special_offer;

public interface SpecialOfferFragment_GeneratedInjector {
  void injectSpecialOfferFragment(SpecialOfferFragment specialOfferFragment);
}
