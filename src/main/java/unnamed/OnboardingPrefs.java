/*
 * Keeps onboarding progress as boolean flags in the private "onboarding" preferences, where an
 * unset key reads false, and answers the PanelController queries from them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class OnboardingPrefs implements PanelController {
  public final SharedPreferences prefs;

  public OnboardingPrefs(Context context, AppEventRepository repo) {
    prefs = context.getSharedPreferences("onboarding", Context.MODE_PRIVATE);
    migrateIfNeeded(repo);
  }

  /**
   * Runs at most once per preferences store: the migration flag is written before anything else,
   * so later constructions return early. A non-empty repository marks all three stage flags true.
   */
  public final void migrateIfNeeded(AppEventRepository repo) {
    if (getFlag("ONBOARDING_MIGRATION"))
      return;

    edit().putBoolean("ONBOARDING_MIGRATION", true).apply();

    if (!repo.isEmpty()) {
      show();
      reset();
      hide();
    }
  }

  /**
   * Each query reads the key its paired setter writes: reset with isHidden, hide with isShown, and
   * show with isAnimating.
   */
  @Override
  public boolean isHidden() {
    return getFlag("INFORMATION_STAGE");
  }

  @Override
  public void reset() {
    edit().putBoolean("INFORMATION_STAGE", true).apply();
  }

  @Override
  public void hide() {
    edit().putBoolean("SUBSCRIPTION", true).apply();
  }

  @Override
  public boolean isAnimating() {
    return getFlag("FIRST_MEDICINE_CREATION");
  }

  @Override
  public void show() {
    edit().putBoolean("FIRST_MEDICINE_CREATION", true).apply();
  }

  @Override
  public boolean isShown() {
    return getFlag("SUBSCRIPTION");
  }

  public final boolean getFlag(String key) {
    return prefs.getBoolean(key, false);
  }

  public final SharedPreferences.Editor edit() {
    return prefs.edit();
  }
}
