/*
 * Data binding mapper that knows one layout, dialog_request_notify. layoutIds maps its resource id
 * to local id 1, and getDataBinder checks a view's tag before creating
 * DialogRequestNotifyBindingImpl for it. Other layouts are handled through the base adapters
 * mapper that collectDependencies returns.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import app.resources.LayoutIds;

import binding.DialogRequestNotifyBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout resource ids to local ids. A missing id makes get return 0, which both binder
   * methods treat as an unknown layout.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(LayoutIds.dialog_request_notify, 1);
  }

  /**
   * Layouts are looked up by their "layout/name_0" tag; only dialog_request_notify is known here.
   */
  @Override
  public int getLayoutId(String tag) {
    return "layout/dialog_request_notify_0".equals(tag) ? LayoutIds.dialog_request_notify : 0;
  }

  /**
   * The layout declares no variables, so no BR id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> r = new ArrayList<DataBinderMapper>(1);
    r.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return r;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: any layout other than dialog_request_notify gives 0 here, so the method falls
    // through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root inflated for a binding layout carries its layout tag, so a root with no tag is
      // rejected with an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_request_notify_0".equals(tag)) {
            return new DialogRequestNotifyBindingImpl(bindingComponent, view);
          }
          // A known layout whose root carries another tag is rejected instead of bound.
          throw new IllegalArgumentException("The tag for dialog_request_notify is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Only the first view's tag is checked. The method returns null whenever it does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
