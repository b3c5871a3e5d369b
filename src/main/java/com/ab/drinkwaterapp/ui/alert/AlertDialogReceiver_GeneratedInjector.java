/*
 * Declares the single call through which the Hilt component fills an AlertDialogReceiver.
 */
package com.ab.drinkwaterapp.ui.alert;

public interface AlertDialogReceiver_GeneratedInjector {
  void injectAlertDialogReceiver(AlertDialogReceiver alertDialogReceiver);
}
