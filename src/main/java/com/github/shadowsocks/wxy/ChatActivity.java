/*
 * Runs a public chat room backed by the Firebase Realtime Database. A FirebaseRecyclerAdapter
 * mirrors the "messages" node into a bottom-anchored list, and the send button pushes a new
 * FriendlyMessage there. Sending needs a signed-in user with a non-empty email. Otherwise the
 * typed text is parked in AppConfigHelper.extraInfo, SignInActivity is started and this activity
 * finishes, and the next onCreate posts the parked text. The adapter listens only between onResume
 * and onPause. The toolbar menu starts an App Invite flow, and onPause shows a preloaded
 * interstitial ad unless invitePending marks a hand-off to another screen.
 */
package com.github.shadowsocks.wxy;

import scroll.decor.Orientation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.github.shadowsocks.bean.FriendlyMessage;
import com.github.shadowsocks.utils.AppConfigHelper;
import com.github.shadowsocks.utils.DeviceUtils;
import com.github.shadowsocks.widget.MyImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import global.vpn.europe.R;

public class ChatActivity extends AppCompatActivity implements
        GoogleApiClient.OnConnectionFailedListener {
  private String userName;
  /**
   * True while this activity has handed off to the invite or sign-in screen, so onPause skips the
   * interstitial. onActivityResult and onConnectionFailed clear it.
   */
  private boolean invitePending;
  /**
   * Holds the text, name and photo views of one message row.
   */
  public static class MessageViewHolder extends RecyclerView.ViewHolder {
    TextView messageText;
    TextView nameText;
    MyImageView photoView;

    MessageViewHolder(View v) {
      super(v);
      messageText =  v.findViewById(R.id.db);
      nameText =  v.findViewById(R.id.dd);
      photoView =  v.findViewById(R.id.dc);
    }
  }
  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    // Nothing happens once the activity is finishing, so no toast appears for a screen that is
    // going away.
    if(!isFinishing()) {
      com.sdsmdg.tastytoast.TastyToast.makeText(this,
          "Google Play Services error.", Toast.LENGTH_SHORT, com.sdsmdg.tastytoast.TastyToast.ERROR);
      invitePending = false;
    }
  }

  /**
   * Request code matched in onActivityResult. It fits in 16 bits, which FragmentActivity requires
   * of request codes.
   */
  private final int REQUEST_INVITE = 65432;
  private RecyclerView messageList;
  private LinearLayoutManager layoutManager;
  private ProgressBar progressBar;
  private EditText messageInput;
  private Button sendButton;
  private DatabaseReference databaseRef;
  private FirebaseRecyclerAdapter<FriendlyMessage,
      MessageViewHolder> adapter;
  private FirebaseAnalytics analytics;
  private String userPhotoUrl;
  private FirebaseUser currentUser;
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the invite result is handled. invitePending is cleared whether or not invitations were
    // sent, so the next onPause can show the ad again.
    if (requestCode == REQUEST_INVITE) {
      invitePending = false;
      if (resultCode == RESULT_OK) {
        // Use Firebase Measurement to log that invitation was sent.
        com.sdsmdg.tastytoast.TastyToast.makeText(this,
            getString(R.string.fk), Toast.LENGTH_LONG, com.sdsmdg.tastytoast.TastyToast.SUCCESS);


        Bundle payload = new Bundle();
        payload.putString("m", Build.MODEL);
        payload.putString("pkg",getPackageName());
        analytics.logEvent("share",payload);

      } else {
        com.sdsmdg.tastytoast.TastyToast.makeText(this,
            getString(R.string.fi), Toast.LENGTH_LONG, com.sdsmdg.tastytoast.TastyToast.ERROR);
      }
    }
  }
  private InterstitialAd interstitialAd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate and setContentView, so the mode is already set when the layout is
    // inflated.
    theme.mode.core.ThemeMode.setMode(theme.mode.core.ThemeMode.isEnabled() ? 1 : 0);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a2);
    Toolbar toolbar = findViewById(R.id.fv);
    setSupportActionBar(toolbar);
    if(getSupportActionBar() !=null)
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    currentUser = FirebaseAuth.getInstance().getCurrentUser();
    progressBar = findViewById(R.id.dv);
    messageList = findViewById(R.id.da);
    layoutManager = new LinearLayoutManager(this);
    // Stacking from the end keeps the newest messages at the bottom of the list.
    layoutManager.setStackFromEnd(true);
    messageList.setLayoutManager(layoutManager);
    databaseRef =
        FirebaseDatabase.getInstance().getReference();


    SnapshotParser<FriendlyMessage> parser =
        new SnapshotParser<FriendlyMessage>() {
      @Override
      public FriendlyMessage parseSnapshot(DataSnapshot dataSnapshot) {
        // The database key becomes the message id. A snapshot with no value yields null, which is
        // returned as is.
        FriendlyMessage friendlyMessage =
            dataSnapshot.getValue(FriendlyMessage.class);
        if (friendlyMessage != null) {
          friendlyMessage.setId(dataSnapshot.getKey());
        }
        return friendlyMessage;
      }
    };

    DatabaseReference messagesRef = databaseRef.child("messages");
    FirebaseRecyclerOptions<FriendlyMessage> options =
        new FirebaseRecyclerOptions.Builder<FriendlyMessage>()
            .setQuery(messagesRef, parser)
            .build();
    adapter = new FirebaseRecyclerAdapter<FriendlyMessage,
            MessageViewHolder>(options) {
      @Override
      public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
      }

      @Override
      protected void onBindViewHolder(@NonNull MessageViewHolder holder, int position, @NonNull FriendlyMessage model) {
        bindMessage(holder,position,model);
      }

      protected void bindMessage(MessageViewHolder viewHolder,
                                 int position, FriendlyMessage friendlyMessage) {
        // The first bound message hides the loading indicator; later binds have no further effect
        // on it.
        progressBar.setVisibility(ProgressBar.INVISIBLE);
        if (friendlyMessage.getText() != null) {
          viewHolder.messageText.setText(friendlyMessage.getText());
          viewHolder.messageText.setVisibility(TextView.VISIBLE);
        }

        viewHolder.nameText.setText(friendlyMessage.getName());
        // The tag carries the photo URL. When there is no URL, the tag and the drawable are both
        // cleared so a recycled row drops the old photo.
        if (friendlyMessage.getPhotoUrl() != null) {
          viewHolder.photoView.setTag(friendlyMessage.getPhotoUrl());
          viewHolder.photoView.setImageURL(friendlyMessage.getPhotoUrl());
        } else {
          viewHolder.photoView.setTag(null);
          viewHolder.photoView.setImageDrawable(null);
        }
      }

      public MessageViewHolder inflateViewHolder(
              ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater
                .from(parent.getContext());
        return new MessageViewHolder(
            inflater.inflate(R.layout.au, parent, false));
      }
    };

    // Scroll to a newly added message when the list is empty or was showing its end.
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        int friendlyMessageCount = adapter.getItemCount();
        int lastVisiblePosition =
            layoutManager.findLastCompletelyVisibleItemPosition();
        // Example: with 9 messages, the last fully visible row at 8 and one message inserted at 9,
        // the count becomes 10. Since 9 >= 9 and 8 == 9 - 1, the list scrolls to 9. If the user
        // had scrolled up to row 5, the list stays put. A value of -1 means no row is fully
        // visible, as when the list was empty.
        if (lastVisiblePosition == -1 ||
            (positionStart >= (friendlyMessageCount - 1) &&
                lastVisiblePosition == (positionStart - 1))) {
          messageList.scrollToPosition(positionStart);
        }
      }
    });

    messageList.setAdapter(adapter);
    scroll.decor.ScrollDecor.attach(messageList,
        Orientation.VERTICAL);
    messageInput = findViewById(R.id.d_);
    // Input is capped at 50 characters.
    messageInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
    messageInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Whitespace-only input leaves the send button disabled. sendButton is assigned below,
        // before the user can type anything.
        sendButton.setEnabled(charSequence.toString().trim().length() > 0);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    sendButton = findViewById(R.id.er);
    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // No user, or one with an empty getEmail(), counts as not signed in.
        if(currentUser == null || TextUtils.isEmpty(currentUser.getEmail())) {
          com.sdsmdg.tastytoast.TastyToast.makeText(ChatActivity.this,
            getString(R.string.fn), Toast.LENGTH_LONG, com.sdsmdg.tastytoast.TastyToast.INFO);
          // The typed text goes in a static field because this activity finishes here. The next
          // ChatActivity.onCreate sends it once a user with a non-empty getEmail() exists.
          AppConfigHelper.extraInfo = messageInput.getText().toString();
          Bundle payload = new Bundle();
          payload.putString("text", AppConfigHelper.extraInfo);
          payload.putString("m", Build.MODEL);
          analytics.logEvent("toSign", payload);
          startActivity(new Intent(ChatActivity.this,SignInActivity.class));
          // Set before finish so that the onPause that follows doesn't show the interstitial over
          // the sign-in screen.
          invitePending = true;
          finish();

        } else {
          // userPhotoUrl is only overwritten when the user has a photo. Otherwise it keeps its
          // earlier value, which is null in a fresh activity.
          userName = currentUser.getDisplayName();

          if (currentUser.getPhotoUrl() != null) {
            userPhotoUrl = currentUser.getPhotoUrl().toString();
          }

          // The fourth argument joins the package name, the formatted send time and the user's
          // email with single spaces.
          FriendlyMessage friendlyMessage =
              new FriendlyMessage
                  (messageInput.getText().toString(),
                      userName,
                      userPhotoUrl, getPackageName() + " " + DeviceUtils.formatTimestamp(System.currentTimeMillis()) + " " + currentUser.getEmail());

          // push() creates a new child with a generated key under "messages". The adapter's
          // listener then delivers it back into the list.
          databaseRef.child("messages").push().setValue
              (friendlyMessage);

          Bundle payload = new Bundle();
          payload.putString("text", messageInput.getText().toString());
          payload.putString("m", Build.MODEL);
          analytics.logEvent("ChatSend", payload);
          // Clearing the input also disables the send button through the text watcher.
          messageInput.setText("");
        }

      }
    });

// Shows a success toast when a user with an email is already signed in.
if(currentUser != null && !TextUtils.isEmpty(currentUser.getEmail())) {
  com.sdsmdg.tastytoast.TastyToast.makeText(this, getString(R.string.fo), Toast.LENGTH_SHORT, com.sdsmdg.tastytoast.TastyToast.SUCCESS);
}

    // Send the message that was typed before signing in.
    if (AppConfigHelper.extraInfo!= null) {
      if(currentUser != null && !TextUtils.isEmpty(currentUser.getEmail())) {
        userName = currentUser.getDisplayName();
        if (currentUser.getPhotoUrl() != null) {
          userPhotoUrl = currentUser.getPhotoUrl().toString();
        }
        FriendlyMessage friendlyMessage =
            new FriendlyMessage(AppConfigHelper.extraInfo, userName,
                userPhotoUrl, getPackageName() + " " + DeviceUtils.formatTimestamp(System.currentTimeMillis()) + " " + currentUser.getEmail());
        databaseRef.child("messages").push().setValue(friendlyMessage);
      }
      // Cleared even when no qualifying user exists, so parked text is posted at most once and is
      // dropped if sign-in didn't complete.
      AppConfigHelper.extraInfo = null;
    }
    // analytics is assigned only here, after the click listener that uses it was set. Clicks can
    // only arrive after onCreate has returned.
    analytics= FirebaseAnalytics.getInstance(this);
    Bundle payload = new Bundle();
    payload.putString("m", Build.MODEL);
    analytics.logEvent("Chat", payload);

  // The interstitial is created and loaded only when AppConfigHelper.afSecond is false. Otherwise
  // interstitialAd stays null and onPause never shows an ad. Its ad unit id comes from the remote
  // config key "F2".
  if(!AppConfigHelper.afSecond) {
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(FirebaseRemoteConfig.getInstance().getString("F2"));
    interstitialAd.loadAd(new AdRequest.Builder().build());
  }
    // Shows a long info toast when DeviceUtils.isChinaFlag is set and DeviceUtils.configLoaded is
    // not.
    if(DeviceUtils.isChinaFlag&&(!DeviceUtils.configLoaded)){
      com.sdsmdg.tastytoast.TastyToast.makeText(this,
          "正在从Google加载,请先确保可连接Google...", Toast.LENGTH_LONG, com.sdsmdg.tastytoast.TastyToast.INFO);
    }
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.c, menu);
    return super.onCreateOptionsMenu(menu);
  }

  public boolean onOptionsItemSelected(MenuItem menuitem) {
    // Only the R.id.d8 item is handled here; any other item falls through to the superclass.
    switch(menuitem.getItemId()) {
      case R.id.d8:
        // The deep link is this app's market listing, built from getPackageName().
        Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.d_))
            .setDeepLink(Uri.parse("market://details?id=" + getPackageName()))
            .setMessage(getString(R.string.d9))
            .setCustomImage(Uri.parse(getString(R.string.d8)))
            .setCallToActionText(getString(R.string.ct))
            .build();
        try {
          startActivityForResult(intent, REQUEST_INVITE);
          com.sdsmdg.tastytoast.TastyToast.makeText(this,
              getString(R.string.fh), Toast.LENGTH_LONG, com.sdsmdg.tastytoast.TastyToast.DEFAULT);
          // Marked pending so that onPause, which runs as the invite screen opens, doesn't show
          // the interstitial.
          invitePending = true;
        } catch (ActivityNotFoundException e) {
          // If no activity can handle the invite intent, an error toast is shown and this activity
          // finishes.
          com.sdsmdg.tastytoast.TastyToast.makeText(this,"error", Toast.LENGTH_SHORT, com.sdsmdg.tastytoast.TastyToast.ERROR);
          finish();
        }
        return true;

    }
    return super.onOptionsItemSelected(menuitem);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with startListening in onResume, so database updates reach the list only while the
    // activity is in the foreground.
    adapter.stopListening();
    // The ad is shown only when it exists, has finished loading and no invite or sign-in hand-off
    // is pending. AppConfigHelper.adsEnabled is set to true right before it is shown.
    if((!invitePending)&&(interstitialAd !=null)&&(interstitialAd.isLoaded())) {
      AppConfigHelper.adsEnabled = true;
      interstitialAd.show();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    adapter.startListening();
  }

}
