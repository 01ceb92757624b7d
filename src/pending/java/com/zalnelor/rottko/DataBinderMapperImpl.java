/*
 * Data binding mapper for a module with no bound layouts of its own. Its lookup tables are empty,
 * so both binding methods return null and d yields 0 for every tag. a() hands lookups on to the
 * base-adapters mapper.
 */
package com.zalnelor.rottko;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends d_2 {

  private static final SparseIntArray emptyIdArray;

  static {
    emptyIdArray = new SparseIntArray(0);
  }

  @Override
  public List<d_2> a() {
    ArrayList<d_2> result = new ArrayList<d_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(e_2 bindingComponent, View view, int layoutId) {
    // emptyIdArray has no entries, so get returns 0 for any layoutId; the tag check never fires
    // and the method returns null.
    if (emptyIdArray.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(e_2 bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (emptyIdArray.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int d(String tag) {
    if (tag == null) {
      return 0;
    }
    // keyToId is empty, so any non-null tag also maps to 0.
    Integer tmpVal = LayoutIdHolder.keyToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The nested holder class delays building the map until d first reads it.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> keyToId = new HashMap<String, Integer>(0);
  }
}
