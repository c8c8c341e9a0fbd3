/*
 * Binds the login layout's views to typed fields, including the CleanEditText and FakeTextView
 * widget types. inflate inflates the layout detached and passes it to bind. bind looks up fifteen
 * child views by id in a fixed order and throws on the first one that is absent. The root layout
 * is cast rather than looked up. The same RelativeLayout object is stored twice: in the private
 * rootLayout returned by getRoot, and in the public rootView field.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;
import com.elvora.widget.CleanEditText;
import com.elvora.widget.FakeTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the root for getRoot. It refers to the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView customSelect;

  @NonNull
  public final ImageView imgEyes;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final CleanEditText inputPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLoginType;

  @NonNull
  public final FakeTextView loginBtn;

  @NonNull
  public final LinearLayout privacyAndUser;

  /**
   * Public alias of the root layout, identical to what getRoot returns; it is not found by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FakeTextView sendCode;

  @NonNull
  public final FakeTextView tvAreaNo;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final View viewBottomLeft;

  @NonNull
  public final View viewBottomRight;

  /**
   * Private. bind passes the same layout for both rootLayout and rootView.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView customSelect,
      @NonNull ImageView imgEyes, @NonNull ImageView imgSelect, @NonNull EditText inputCode,
      @NonNull CleanEditText inputPhone, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llLoginType, @NonNull FakeTextView loginBtn,
      @NonNull LinearLayout privacyAndUser, @NonNull RelativeLayout rootView,
      @NonNull FakeTextView sendCode, @NonNull FakeTextView tvAreaNo, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvPwdLogin, @NonNull View viewBottomLeft, @NonNull View viewBottomRight) {
    this.rootLayout = rootLayout;
    this.customSelect = customSelect;
    this.imgEyes = imgEyes;
    this.imgSelect = imgSelect;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.ivLogo = ivLogo;
    this.llLoginType = llLoginType;
    this.loginBtn = loginBtn;
    this.privacyAndUser = privacyAndUser;
    this.rootView = rootView;
    this.sendCode = sendCode;
    this.tvAreaNo = tvAreaNo;
    this.tvCodeLogin = tvCodeLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.viewBottomLeft = viewBottomLeft;
    this.viewBottomRight = viewBottomRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root, not the parent. The parent
    // only shapes the root's layout params, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids here mix snake case and camel case, for example custom_select for the field
      // customSelect. Each lookup must use the id exactly as the layout declares it.
      id = R.id.custom_select;
      TextView customSelect = ViewBindings.findChildViewById(rootView, id);
      if (customSelect == null) {
        break missingId;
      }

      id = R.id.imgEyes;
      ImageView imgEyes = ViewBindings.findChildViewById(rootView, id);
      if (imgEyes == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // Typed as EditText, while input_phone below needs a CleanEditText. A view of the wrong
      // class under either id fails with a ClassCastException at the assignment, not with the
      // missing-view error.
      id = R.id.input_code;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_phone;
      CleanEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llLoginType;
      LinearLayout llLoginType = ViewBindings.findChildViewById(rootView, id);
      if (llLoginType == null) {
        break missingId;
      }

      id = R.id.login_btn;
      FakeTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.privacy_and_user;
      LinearLayout privacyAndUser = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndUser == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a RelativeLayout fails
      // here with a ClassCastException, before send_code and later views are checked; missing
      // views earlier in the order are still reported first.
      RelativeLayout rootViewLayout = (RelativeLayout) rootView;

      id = R.id.send_code;
      FakeTextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tv_area_no;
      FakeTextView tvAreaNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNo == null) {
        break missingId;
      }

      id = R.id.tvCodeLogin;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tvPwdLogin;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.viewBottomLeft;
      View viewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      id = R.id.viewBottomRight;
      View viewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomRight == null) {
        break missingId;
      }

      // rootViewLayout is passed as both the first and the eleventh argument, which makes getRoot
      // and the rootView field return the same object.
      return new ActivityLoginBinding(rootViewLayout, customSelect, imgEyes, imgSelect,
          inputCode, inputPhone, ivLogo, llLoginType, loginBtn, privacyAndUser,
          rootViewLayout, sendCode, tvAreaNo, tvCodeLogin, tvPwdLogin, viewBottomLeft,
          viewBottomRight);
    }
    // id holds the last id assigned before the break. For example, it is R.id.tv_area_no if every
    // view up to send_code was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
