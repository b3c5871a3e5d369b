/*
 * Declares the one hook a component uses to set the injected fields of a GenerationPlan1 fragment.
 */
package com.ab.drinkwaterapp.screens.generation_plan;

public interface GenerationPlan1_GeneratedInjector {
  void injectGenerationPlan1(GenerationPlan1 generationPlan1);
}
