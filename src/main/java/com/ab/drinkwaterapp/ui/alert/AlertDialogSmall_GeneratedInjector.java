/*
 * Declares the single call through which the Hilt component fills an AlertDialogSmall.
 */
package com.ab.drinkwaterapp.ui.alert;

public interface AlertDialogSmall_GeneratedInjector {
  void injectAlertDialogSmall(AlertDialogSmall alertDialogSmall);
}
