/*
 * Contract the fragment component implements so inject can populate a SwitchCupFragment.
 */
package com.ab.drinkwaterapp.screens.switch_cup;

public interface SwitchCupFragment_GeneratedInjector {
  void injectSwitchCupFragment(SwitchCupFragment switchCupFragment);
}
