/*
 * Butter Knife view binding for ReadContractActivity: it assigns the contract number text and the
 * file list from the layout by id, and clears both on unbind.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;

public class ReadContractActivity_ViewBinding implements Unbinder {
  private ReadContractActivity target;

  @UiThread
  public ReadContractActivity_ViewBinding(ReadContractActivity target) {
    // Looks the views up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadContractActivity_ViewBinding(ReadContractActivity target, View source) {
    this.target = target;

    target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
    // The field recyclerView is bound to the view with id rcyContract.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcyContract, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadContractActivity target = this.target;
    // Unbinding twice throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_contract_no = null;
    target.recyclerView = null;
  }
}
