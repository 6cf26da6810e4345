/*
 * Binds the views of the client-editing layout into the matching fields of an
 * UpdateClientActivity, and clears them again later. The one-argument constructor uses the
 * activity window's decor view as the search root and passes it to the two-argument constructor.
 * That constructor looks up each view by id and casts it to the field's declared type. unbind
 * works once per binding: it drops the link to the activity and nulls every field the constructor
 * set, so the activity stops holding those views.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.ClientInputView;

/**
 * 修改客户
 */
public class UpdateClientActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private UpdateClientActivity target;

  /**
   * Binds against the whole window, so the activity's content view must already be set for the ids
   * below to be found.
   */
  @UiThread
  public UpdateClientActivity_ViewBinding(UpdateClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of another class, makes the ButterKnife
   * helper throw with the field name in its message, so the layout and these fields must stay in
   * step.
   */
  @UiThread
  public UpdateClientActivity_ViewBinding(UpdateClientActivity target, View source) {
    this.target = target;

    // The plain widgets are bound first; they are the add-more text, the container for extra
    // client rows and the submit button.
    target.txt_add_more = Utils.findRequiredViewAsType(source, R.id.txt_add_more, "field 'txt_add_more'", TextView.class);
    target.lay_add_client_minor = Utils.findRequiredViewAsType(source, R.id.lay_add_client_minor, "field 'lay_add_client_minor'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // From here on every row is bound as ClientInputView, so changing a row's widget class in the
    // layout means changing both its field type and the class passed here.
    target.view_name = Utils.findRequiredViewAsType(source, R.id.view_name, "field 'view_name'", ClientInputView.class);
    target.view_phone = Utils.findRequiredViewAsType(source, R.id.view_phone, "field 'view_phone'", ClientInputView.class);
    target.view_customer_manager = Utils.findRequiredViewAsType(source, R.id.view_customer_manager, "field 'view_customer_manager'", ClientInputView.class);
    target.view_manager_structure = Utils.findRequiredViewAsType(source, R.id.view_manager_structure, "field 'view_manager_structure'", ClientInputView.class);
    target.view_recommend = Utils.findRequiredViewAsType(source, R.id.view_recommend, "field 'view_recommend'", ClientInputView.class);
    target.view_sex = Utils.findRequiredViewAsType(source, R.id.view_sex, "field 'view_sex'", ClientInputView.class);
    target.view_birthday = Utils.findRequiredViewAsType(source, R.id.view_birthday, "field 'view_birthday'", ClientInputView.class);
    target.view_phone2 = Utils.findRequiredViewAsType(source, R.id.view_phone2, "field 'view_phone2'", ClientInputView.class);
    target.view_phone3 = Utils.findRequiredViewAsType(source, R.id.view_phone3, "field 'view_phone3'", ClientInputView.class);
    target.view_job = Utils.findRequiredViewAsType(source, R.id.view_job, "field 'view_job'", ClientInputView.class);
    target.view_paperwork_type = Utils.findRequiredViewAsType(source, R.id.view_paperwork_type, "field 'view_paperwork_type'", ClientInputView.class);
    target.view_idcard = Utils.findRequiredViewAsType(source, R.id.view_idcard, "field 'view_idcard'", ClientInputView.class);
    target.view_address_country = Utils.findRequiredViewAsType(source, R.id.view_address_country, "field 'view_address_country'", ClientInputView.class);
    target.view_address_province = Utils.findRequiredViewAsType(source, R.id.view_address_province, "field 'view_address_province'", ClientInputView.class);
    target.view_address_city = Utils.findRequiredViewAsType(source, R.id.view_address_city, "field 'view_address_city'", ClientInputView.class);
    target.view_address_detail = Utils.findRequiredViewAsType(source, R.id.view_address_detail, "field 'view_address_detail'", ClientInputView.class);
    target.view_email = Utils.findRequiredViewAsType(source, R.id.view_email, "field 'view_email'", ClientInputView.class);
    target.view_intentional_activity = Utils.findRequiredViewAsType(source, R.id.view_intentional_activity, "field 'view_intentional_activity'", ClientInputView.class);
    target.view_intentional_product_id = Utils.findRequiredViewAsType(source, R.id.view_intentional_product_id, "field 'view_intentional_product_id'", ClientInputView.class);
    target.view_configurable_funds = Utils.findRequiredViewAsType(source, R.id.view_configurable_funds, "field 'view_configurable_funds'", ClientInputView.class);
    target.view_currency = Utils.findRequiredViewAsType(source, R.id.view_currency, "field 'view_currency'", ClientInputView.class);
    target.view_source = Utils.findRequiredViewAsType(source, R.id.view_source, "field 'view_source'", ClientInputView.class);
    target.view_visiting_way = Utils.findRequiredViewAsType(source, R.id.view_visiting_way, "field 'view_visiting_way'", ClientInputView.class);
    target.view_risk_level = Utils.findRequiredViewAsType(source, R.id.view_risk_level, "field 'view_risk_level'", ClientInputView.class);
    target.view_wechar = Utils.findRequiredViewAsType(source, R.id.view_wechar, "field 'view_wechar'", ClientInputView.class);
  }

  /**
   * Reverses the constructor. A second call throws IllegalStateException instead of passing
   * silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added to one list must also be
    // added to the other, or its view stays referenced by the activity.
    target.txt_add_more = null;
    target.lay_add_client_minor = null;
    target.btn_submit = null;
    target.view_name = null;
    target.view_phone = null;
    target.view_customer_manager = null;
    target.view_manager_structure = null;
    target.view_recommend = null;
    target.view_sex = null;
    target.view_birthday = null;
    target.view_phone2 = null;
    target.view_phone3 = null;
    target.view_job = null;
    target.view_paperwork_type = null;
    target.view_idcard = null;
    target.view_address_country = null;
    target.view_address_province = null;
    target.view_address_city = null;
    target.view_address_detail = null;
    target.view_email = null;
    target.view_intentional_activity = null;
    target.view_intentional_product_id = null;
    target.view_configurable_funds = null;
    target.view_currency = null;
    target.view_source = null;
    target.view_visiting_way = null;
    target.view_risk_level = null;
    target.view_wechar = null;
  }
}
