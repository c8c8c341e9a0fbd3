/*
 * Gives the order-change screen typed access to its fourteen required views. inflate builds the
 * tree from activity_cropping_order_change and passes it to bind. bind resolves each id in the
 * order the fields are declared and only then casts the root to RelativeLayout. The first id that
 * cannot be found ends the search and is named in a NullPointerException, so every returned
 * binding holds all fourteen views.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

/**
 * Binds the activity_cropping_order_change layout: customer, urgent and payment switches, the line table with its column headers, remark and the bottom actions.
 */
public final class ActivityCroppingOrderChangeBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attribute1;

  @NonNull
  public final TextView attribute2;

  @NonNull
  public final TextView attribute3;

  @NonNull
  public final TextView attribute4;

  /**
   * btnAdd is the only ImageView among the buttons; btnCancel, btnOneKeyFinish and btnSave are
   * TextViews.
   */
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOneKeyFinish;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etOrderRemarks;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The layout ids behind these two Switch fields are switch_Pay and switch_Urgent, not the field
   * names. A search of the layout for switchPay will not find them.
   */
  @NonNull
  public final Switch switchPay;

  @NonNull
  public final Switch switchUrgent;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded, so no field is ever null.
   */
  private ActivityCroppingOrderChangeBinding(@NonNull RelativeLayout rootView, @NonNull TextView attribute1, @NonNull TextView attribute2, @NonNull TextView attribute3, @NonNull TextView attribute4, @NonNull ImageView btnAdd, @NonNull TextView btnCancel, @NonNull TextView btnOneKeyFinish, @NonNull TextView btnSave, @NonNull EditText etOrderRemarks, @NonNull EditText etUserName, @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollView, @NonNull Switch switchPay, @NonNull Switch switchUrgent) {
    this.rootView = rootView;
    this.attribute1 = attribute1;
    this.attribute2 = attribute2;
    this.attribute3 = attribute3;
    this.attribute4 = attribute4;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnOneKeyFinish = btnOneKeyFinish;
    this.btnSave = btnSave;
    this.etOrderRemarks = etOrderRemarks;
    this.etUserName = etUserName;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.switchPay = switchPay;
    this.switchUrgent = switchUrgent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCroppingOrderChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not converted into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCroppingOrderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached; attaching happens through addView only when asked.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cropping_order_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCroppingOrderChangeBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    // Take a layout lacking only btnSave. The seven lookups before it succeed, the break leaves id
    // at R.id.btnSave, and the exception below names that id.
    missingId: {
      id = R.id.attribute1;
      // The result is cast to the declared type, so a view with this id of another class throws
      // ClassCastException instead of the named NullPointerException.
      TextView attribute1 = ViewBindings.findChildViewById(rootView, id);
      if (attribute1 == null) {
        break missingId;
      }

      id = R.id.attribute2;
      TextView attribute2 = ViewBindings.findChildViewById(rootView, id);
      if (attribute2 == null) {
        break missingId;
      }

      id = R.id.attribute3;
      TextView attribute3 = ViewBindings.findChildViewById(rootView, id);
      if (attribute3 == null) {
        break missingId;
      }

      id = R.id.attribute4;
      TextView attribute4 = ViewBindings.findChildViewById(rootView, id);
      if (attribute4 == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOneKeyFinish;
      TextView btnOneKeyFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyFinish == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etOrderRemarks;
      EditText etOrderRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etOrderRemarks == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The lookup uses switch_Pay while the field is switchPay. Renaming the id in the layout
      // must be matched here, or bind throws for this view.
      id = R.id.switch_Pay;
      Switch switchPay = ViewBindings.findChildViewById(rootView, id);
      if (switchPay == null) {
        break missingId;
      }

      id = R.id.switch_Urgent;
      Switch switchUrgent = ViewBindings.findChildViewById(rootView, id);
      if (switchUrgent == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new ActivityCroppingOrderChangeBinding((RelativeLayout) rootView, attribute1, attribute2, attribute3, attribute4, btnAdd, btnCancel, btnOneKeyFinish, btnSave, etOrderRemarks, etUserName, recycler, scrollView, switchPay, switchUrgent);
    }
    // The id always comes from R.id at this point, so getResourceName can resolve it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
