/*
 * Exposes the login screen's single navigation action, to the webview, by delegating to
 * LoginNavigationDirections so the action and its URL argument are defined in one place.
 */
package com.norsavel.globalcharge.view.fragments.login;

import androidx.annotation.NonNull;

import com.norsavel.globalcharge.LoginNavigationDirections;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static LoginNavigationDirections.ActionNavigationToWebviewFragment actionNavigationToWebviewFragment(
      @NonNull String loadUrl) {
    return LoginNavigationDirections.actionNavigationToWebviewFragment(loadUrl);
  }
}
