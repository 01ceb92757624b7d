/*
 * Contract the generated component implements to fill MainActivity's injected fields.
 */
package ai.dalnefen.android.ui;

public interface MainActivityInjector {
  void inject(MainActivity mainActivity);
}
