// Stand-in for the Firebase auth client: the outcome of a sign-in, which the callers only wait for.
package com.google.firebase.auth;

public class AuthResult {
}
