/*
 * Declares the single call through which the Hilt component fills a SubscriptionBonusFragment.
 */
package com.ab.drinkwaterapp.screens.subscribe;

public interface SubscriptionBonusFragment_GeneratedInjector {
  void injectSubscriptionBonusFragment(SubscriptionBonusFragment subscriptionBonusFragment);
}
