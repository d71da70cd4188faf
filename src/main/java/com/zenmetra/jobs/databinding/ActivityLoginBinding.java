/*
 * Binds the login screen layout: inflate loads activity_login and hands the root to bind, which
 * fetches ten views by id. These include the connect button, the two text fields with their
 * TextInputLayout wrappers, and the already-user and forgot-password texts. All lookups must
 * succeed before the constructor runs, so each public field is non-null for the lifetime of the
 * binding. The root kept for getRoot is the same object passed to bind, cast to ConstraintLayout.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bConnect;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ConstraintLayout rlAlreadyUserContainer;

  @NonNull
  public final LinearLayout rlLogin;

  @NonNull
  public final TextInputLayout tilUserEmail;

  @NonNull
  public final TextInputLayout tilUserPassword;

  @NonNull
  public final TextView tvAlreadyUser;

  @NonNull
  public final TextView tvAlreadyUserLink;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Private so instances only come from bind, which guarantees every argument was found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button bConnect,
      @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull ConstraintLayout rlAlreadyUserContainer, @NonNull LinearLayout rlLogin,
      @NonNull TextInputLayout tilUserEmail, @NonNull TextInputLayout tilUserPassword,
      @NonNull TextView tvAlreadyUser, @NonNull TextView tvAlreadyUserLink,
      @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.bConnect = bConnect;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.rlAlreadyUserContainer = rlAlreadyUserContainer;
    this.rlLogin = rlLogin;
    this.tilUserEmail = tilUserEmail;
    this.tilUserPassword = tilUserPassword;
    this.tvAlreadyUser = tvAlreadyUser;
    this.tvAlreadyUserLink = tvAlreadyUserLink;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller places getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the root is not added twice; a true flag adds it
    // once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order matters only for the error: the first missing id in this sequence is reported, e.g. a
    // layout lacking both et_password and tv_already_user reports et_password.
    missingId: {
      id = R.id.b_connect;
      // findViewById searches the root and all its descendants, so each id resolves from the root
      // however deeply the view sits.
      Button bConnect = rootView.findViewById(id);
      if (bConnect == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.rl_already_user_container;
      ConstraintLayout rlAlreadyUserContainer = rootView.findViewById(id);
      if (rlAlreadyUserContainer == null) {
        break missingId;
      }

      id = R.id.rl_login;
      LinearLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.til_user_email;
      TextInputLayout tilUserEmail = rootView.findViewById(id);
      if (tilUserEmail == null) {
        break missingId;
      }

      id = R.id.til_user_password;
      TextInputLayout tilUserPassword = rootView.findViewById(id);
      if (tilUserPassword == null) {
        break missingId;
      }

      id = R.id.tv_already_user;
      TextView tvAlreadyUser = rootView.findViewById(id);
      if (tvAlreadyUser == null) {
        break missingId;
      }

      id = R.id.tv_already_user_link;
      TextView tvAlreadyUserLink = rootView.findViewById(id);
      if (tvAlreadyUserLink == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; rlAlreadyUserContainer is a separate ConstraintLayout found by id.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bConnect, etEmail, etPassword,
          rlAlreadyUserContainer, rlLogin, tilUserEmail, tilUserPassword, tvAlreadyUser,
          tvAlreadyUserLink, tvForgotPassword);
    }
    // Turns the failed id into its resource name so the message is readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
