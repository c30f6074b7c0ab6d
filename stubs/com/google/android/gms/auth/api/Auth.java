// Stand-in for the Play Services auth entry points: the sign-in API, its client key and its Api.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzg;
import com.google.android.gms.auth.api.signin.internal.zzh;
import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api.ClientKey<zzh> CLIENT_KEY_GOOGLE_SIGN_IN = new Api.ClientKey<>();
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>(zzh::new, CLIENT_KEY_GOOGLE_SIGN_IN);
    public static final GoogleSignInApi GoogleSignInApi = new zzg();
}
