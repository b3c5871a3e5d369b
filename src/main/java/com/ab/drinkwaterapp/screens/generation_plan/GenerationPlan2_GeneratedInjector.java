/*
 * Declares the one hook a component uses to set the injected fields of a GenerationPlan2 fragment.
 */
package com.ab.drinkwaterapp.screens.generation_plan;

public interface GenerationPlan2_GeneratedInjector {
  void injectGenerationPlan2(GenerationPlan2 generationPlan2);
}
