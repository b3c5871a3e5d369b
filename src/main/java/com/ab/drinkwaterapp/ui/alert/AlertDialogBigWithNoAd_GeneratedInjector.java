/*
 * Declares the single call through which the Hilt component fills an AlertDialogBigWithNoAd.
 */
package com.ab.drinkwaterapp.ui.alert;

public interface AlertDialogBigWithNoAd_GeneratedInjector {
  void injectAlertDialogBigWithNoAd(AlertDialogBigWithNoAd alertDialogBigWithNoAd);
}
