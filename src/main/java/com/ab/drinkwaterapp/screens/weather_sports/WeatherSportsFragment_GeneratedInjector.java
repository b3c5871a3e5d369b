/*
 * Interface the fragment component implements so inject can fill a WeatherSportsFragment's fields.
 */
package com.ab.drinkwaterapp.screens.weather_sports;

public interface WeatherSportsFragment_GeneratedInjector {
  void injectWeatherSportsFragment(WeatherSportsFragment weatherSportsFragment);
}
