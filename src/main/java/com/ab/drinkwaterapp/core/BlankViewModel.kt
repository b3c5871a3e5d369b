/*
 * Injectable view model that adds no behavior to BaseViewModel.
 */
package com.ab.drinkwaterapp.core

import javax.inject.Inject

class BlankViewModel @Inject constructor() : BaseViewModel()
