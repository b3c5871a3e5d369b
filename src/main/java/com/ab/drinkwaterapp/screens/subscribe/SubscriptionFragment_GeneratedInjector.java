/*
 * Declares the single call through which the Hilt component fills a SubscriptionFragment.
 */
package com.ab.drinkwaterapp.screens.subscribe;

public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
