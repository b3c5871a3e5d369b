/*
 * Declares the single call through which the Hilt component fills an AlertDialogBigWithAd.
 */
package com.ab.drinkwaterapp.ui.alert;

public interface AlertDialogBigWithAd_GeneratedInjector {
  void injectAlertDialogBigWithAd(AlertDialogBigWithAd alertDialogBigWithAd);
}
