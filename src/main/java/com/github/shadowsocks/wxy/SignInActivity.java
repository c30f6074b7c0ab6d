/*
 * Runs a sign-in screen that starts Google Sign-In from a button, exchanges the returned ID token
 * for a Firebase credential, and opens ChatActivity once Firebase accepts it. A failed sign-in, a
 * sign-in that returns no account, a failed Firebase exchange, or a back press that
 * DeviceUtils.isRapidClick() does not pass all fall back to a dialog. The dialog collects a short
 * message and stores it under the anonymous node of the Firebase database, signing in anonymously
 * first when no Firebase user exists. The anonymousDialogShown flag limits that dialog to one
 * showing per activity instance, and signInStarted tells onPause whether an interstitial ad may be
 * shown. Every analytics event carries the same bundle with the device model.
 */
package com.github.shadowsocks.wxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.github.shadowsocks.bean.Anonymous;
import com.github.shadowsocks.utils.AppConfigHelper;
import com.github.shadowsocks.utils.DeviceUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sdsmdg.tastytoast.TastyToast;

import global.vpn.europe.R;

public class SignInActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set to true just before each of the four calls to showAnonymousDialog and never reset, so
     * the fallback dialog opens at most once while this instance lives.
     */
    private boolean anonymousDialogShown;
    /**
     * Built in onCreate with the device model under key "m" and reused for every event this
     * activity logs.
     */
    private Bundle analyticsParams;

    private FirebaseAnalytics analytics;
    private GoogleApiClient googleApiClient;
    private FirebaseAuth firebaseAuth;
    private FirebaseUser currentUser;
    private ProgressBar progressBar;
    private InterstitialAd interstitialAd;
    /**
     * Set to true when the sign-in intent is launched and cleared by each failure path; the
     * success path leaves it true while the activity finishes, so onPause shows no ad then.
     */
    private boolean signInStarted;

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Skipped while finishing, so no toast is raised for an activity that is going away.
        if(!isFinishing()) TastyToast.makeText(this, "Google Play Services error.", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
    }

    /**
     * Builds a Firebase credential from the Google ID token with a null access token. The listener
     * is registered with this activity, so the Task API drops it when the activity stops. The
     * progress bar is hidden whatever the outcome.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                progressBar.setVisibility(View.GONE);
                // On failure, every step runs only if the activity is not finishing: the toast,
                // the one-time fallback dialog, clearing signInStarted so a later onPause may show
                // the ad, and the sign_auth_fail event.
                if(!task.isSuccessful()){
                    if(!isFinishing()) {
                        TastyToast.makeText(SignInActivity.this, "Auth failed.", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        if(!anonymousDialogShown){
                            anonymousDialogShown  = true;
                            showAnonymousDialog();
                        }
                        signInStarted = false;
                        analytics.logEvent("sign_auth_fail", analyticsParams);
                    }
                } else {
                    analytics.logEvent("sign_ok", analyticsParams);
                    // signInStarted stays true here, so the onPause caused by leaving for
                    // ChatActivity shows no ad.
                    startActivity(new Intent(SignInActivity.this, ChatActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * Writes one Anonymous record under a new push() key of the anonymous node. The record holds
     * the message and a label made of the package name, a space and the formatted current time.
     * The Firebase user is signed out after the write whether or not it succeeds, so the anonymous
     * session lasts only for this save.
     */
    private void saveAnonymousUser(final String extraInfo){
        Anonymous anonymous = new Anonymous(extraInfo, getPackageName() + " " + DeviceUtils.formatTimestamp(System.currentTimeMillis()));
        FirebaseDatabase.getInstance().getReference()
                .child("anonymous").push()
                .setValue(anonymous).addOnCompleteListener(new OnCompleteListener<Void>(){
            @Override
            public void onComplete(Task<Void> task) {
                if(task.isSuccessful()){
                    TastyToast.makeText(SignInActivity.this,
                            getString(R.string.ax),
                            TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                } else {
                    TastyToast.makeText(SignInActivity.this,
                            getString(R.string.aw),
                            TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
                firebaseAuth.signOut();
            }
        });
    }

    private void showAnonymousDialog(){
        // This value is read once, when the dialog opens. The OK handler uses this snapshot to
        // decide whether signInAnonymously() must run first.
        currentUser = firebaseAuth.getCurrentUser();
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View view = LayoutInflater.from(this).inflate(R.layout.bz, null);
        final EditText input = view.findViewById(R.id.c1);
        // Caps the message at 50 characters, pre-fills it from AppConfigHelper.extraInfo and puts
        // the cursor after the pre-filled text.
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(50)};
        input.setFilters(inputFilters);
        input.setText(AppConfigHelper.extraInfo);
        input.setSelection(input.getText().length());


        final AlertDialog alertDialog = new AlertDialog.Builder(SignInActivity.this)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String message = input.getText().toString();
                        // An empty message skips the save entirely and shows the g3 error toast.
                        if(!TextUtils.isEmpty(message)){
                            // With no user, the save runs only inside the completion callback of
                            // signInAnonymously(), and only if that call succeeds.
                            if(currentUser == null){
                                firebaseAuth.signInAnonymously()
                                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                            @Override
                                            public void onComplete(Task<AuthResult> t) {
                                                if(t.isSuccessful()){
                                                    currentUser = firebaseAuth.getCurrentUser();
                                                    saveAnonymousUser(message);
                                                } else {
                                                    TastyToast.makeText(SignInActivity.this,
                                                            getString(R.string.fl),
                                                            TastyToast.LENGTH_SHORT,
                                                            TastyToast.ERROR);
                                                }
                                            }
                                        });
                            } else{
                                saveAnonymousUser(message);
                            }
                        } else {
                            TastyToast.makeText(SignInActivity.this,
                                    getString(R.string.g3),
                                    TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        }
                        // The activity finishes as soon as OK is pressed; the save and sign-in
                        // callbacks still post their toasts through this activity when they
                        // complete.
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog and leaves the activity open; because
                        // anonymousDialogShown stays true, the dialog cannot reappear for this
                        // instance.
                        dialog.cancel();
                    }
                }).create();
        alertDialog.show();

        // anonyMsg is logged each time the dialog opens, which is at most once per instance.
        analytics.logEvent("anonyMsg", analyticsParams);
    }

    private void startGoogleSignIn(){
        // The intent is built from the options given to googleApiClient in onCreate, so it
        // requests the ID token and email. Its result comes back to onActivityResult under request
        // code 9001.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, 9001);
        analytics.logEvent("sign_click", analyticsParams);
        signInStarted = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are only passed to the superclass.
        if(requestCode == 9001){
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A false isSuccess() means sign-in itself failed; a success with a null account is
            // handled separately below.
            if(result.isSuccess()){
                GoogleSignInAccount acct = result.getSignInAccount();
                if(acct != null){
                    firebaseAuthWithGoogle(acct);
                } else {
                    if(!anonymousDialogShown){
                        anonymousDialogShown  = true;
                        showAnonymousDialog();
                    }
                    signInStarted = false;
                    progressBar.setVisibility(View.GONE);
                    TastyToast.makeText(SignInActivity.this, "no account.", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
            } else {
                // This branch also logs sign_fail, which the null-account branch above does not.
                signInStarted = false;
                progressBar.setVisibility(View.GONE);
                TastyToast.makeText(SignInActivity.this,
                        getString(R.string.fl),
                        TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                if(!anonymousDialogShown){
                    anonymousDialogShown  = true;
                    showAnonymousDialog();
                }
                analytics.logEvent("sign_fail", analyticsParams);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When isRapidClick() returns true, the back press closes the screen and logs sign_cancel.
        // Otherwise it only opens the fallback dialog, so once that dialog has been shown, such a
        // press does nothing.
        if (DeviceUtils.isRapidClick()) {
            super.onBackPressed();
            analytics.logEvent("sign_cancel", analyticsParams);
        } else {
            if(!anonymousDialogShown){
                anonymousDialogShown  = true;
                showAnonymousDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ew:
                // The progress bar shown here is hidden again by both failure branches of
                // onActivityResult and by the Firebase completion callback.
                progressBar.setVisibility(View.VISIBLE);
                startGoogleSignIn();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);
        
        progressBar = findViewById(R.id.dv);

        // Button listeners
        SignInButton signInButton = findViewById(R.id.ew);
        signInButton.setOnClickListener(this);

        // Built with the web client id from resources. firebaseAuthWithGoogle later passes
        // acct.getIdToken() into the credential.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();


        firebaseAuth = FirebaseAuth.getInstance();

        // The interstitial is created and loaded only when AppConfigHelper.afSecond is false, with
        // its unit id read from remote config key F2. Otherwise interstitialAd stays null and
        // onPause skips the ad.
        if(!AppConfigHelper.afSecond){
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(FirebaseRemoteConfig.getInstance().getString("F2"));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

        // Analytics must be ready before any handler that logs events can run, which these lines
        // ensure by setting it up inside onCreate.
        analytics = FirebaseAnalytics.getInstance(SignInActivity.this);
        analyticsParams = new Bundle();
        analyticsParams.putString("m", Build.MODEL);
        analytics.logEvent("sign", analyticsParams);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // No ad is shown while sign-in is in progress, and only when the ad exists and isLoaded()
        // returns true.
        if(!signInStarted) {
            // isLoaded() guards against showing an ad that is still loading or failed to load.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                AppConfigHelper.adsEnabled = true;
                interstitialAd.show();
            }
        }
    }

}
