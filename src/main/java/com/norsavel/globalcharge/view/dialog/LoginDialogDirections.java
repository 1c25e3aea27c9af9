/*
 * Provides one static factory for the login graph's web-view navigation action, which passes the
 * URL straight to the matching LoginNavigationDirections factory.
 */
package com.norsavel.globalcharge.view.dialog;

import androidx.annotation.NonNull;

import com.norsavel.globalcharge.LoginNavigationDirections;

public class LoginDialogDirections {
  private LoginDialogDirections() {
  }

  @NonNull
  public static LoginNavigationDirections.ActionNavigationToWebviewFragment actionNavigationToWebviewFragment(
      @NonNull String loadUrl) {
    return LoginNavigationDirections.actionNavigationToWebviewFragment(loadUrl);
  }
}
