/*
 * Maps data-binding layouts to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP first turns a
 * layout resource id into a local number from 1 to 9. getDataBinder then checks the root view's
 * tag against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId
 * goes the other way, from a tag to a resource id, and convertBrIdToString turns a BR id back into
 * a variable name. Layouts missing from the table give null; collectDependencies names one further
 * mapper from the base adapters library.
 */
package ua.telviro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.telviro.databinding.BasketItemUpdatedBindingImpl;
import ua.telviro.databinding.BasketProductItemUpdatedBindingImpl;
import ua.telviro.databinding.BasketViewUpdatedBindingImpl;
import ua.telviro.databinding.DiscountValueViewBindingImpl;
import ua.telviro.databinding.NewItemProductAllContentImageX2BindingImpl;
import ua.telviro.databinding.NewItemProductAllContentInfoX2BindingImpl;
import ua.telviro.databinding.NewItemProductAllX2BindingImpl;
import ua.telviro.databinding.NewItemProductLabelBindingImpl;
import ua.telviro.databinding.NewItemProductSimilarContentInfoX1BindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder can treat 0 as a layout it does not handle.
   */
  private static final int LAYOUT_BASKETITEMUPDATED = 1;

  private static final int LAYOUT_BASKETPRODUCTITEMUPDATED = 2;

  private static final int LAYOUT_BASKETVIEWUPDATED = 3;

  private static final int LAYOUT_DISCOUNTVALUEVIEW = 4;

  private static final int LAYOUT_NEWITEMPRODUCTALLCONTENTIMAGEX2 = 5;

  private static final int LAYOUT_NEWITEMPRODUCTALLCONTENTINFOX2 = 6;

  private static final int LAYOUT_NEWITEMPRODUCTALLX2 = 7;

  private static final int LAYOUT_NEWITEMPRODUCTLABEL = 8;

  private static final int LAYOUT_NEWITEMPRODUCTSIMILARCONTENTINFOX1 = 9;

  /**
   * Capacity 9 matches the nine puts below; keys are R.layout ids and values are the local numbers
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_item_updated, LAYOUT_BASKETITEMUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_product_item_updated, LAYOUT_BASKETPRODUCTITEMUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_view_updated, LAYOUT_BASKETVIEWUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discount_value_view, LAYOUT_DISCOUNTVALUEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_product_all_content_image_x2, LAYOUT_NEWITEMPRODUCTALLCONTENTIMAGEX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_product_all_content_info_x2, LAYOUT_NEWITEMPRODUCTALLCONTENTINFOX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_product_all_x2, LAYOUT_NEWITEMPRODUCTALLX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_product_label, LAYOUT_NEWITEMPRODUCTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_product_similar_content_info_x1, LAYOUT_NEWITEMPRODUCTSIMILARCONTENTINFOX1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.discount_value_view gives 4; an id missing from the table gives 0, and
    // the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag confirms which layout the view was inflated from, so a view without one throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout; any other tag, such as one from a
      // different layout, throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_BASKETITEMUPDATED: {
          if("layout/basket_item_updated_0".equals(tag)) {
            return new BasketItemUpdatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basket_item_updated is invalid. Received: " + tag);
        }
        case  LAYOUT_BASKETPRODUCTITEMUPDATED: {
          if("layout/basket_product_item_updated_0".equals(tag)) {
            return new BasketProductItemUpdatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basket_product_item_updated is invalid. Received: " + tag);
        }
        case  LAYOUT_BASKETVIEWUPDATED: {
          if("layout/basket_view_updated_0".equals(tag)) {
            return new BasketViewUpdatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basket_view_updated is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTVALUEVIEW: {
          if("layout/discount_value_view_0".equals(tag)) {
            return new DiscountValueViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discount_value_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWITEMPRODUCTALLCONTENTIMAGEX2: {
          if("layout/new_item_product_all_content_image_x2_0".equals(tag)) {
            return new NewItemProductAllContentImageX2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_product_all_content_image_x2 is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWITEMPRODUCTALLCONTENTINFOX2: {
          if("layout/new_item_product_all_content_info_x2_0".equals(tag)) {
            return new NewItemProductAllContentInfoX2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_product_all_content_info_x2 is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWITEMPRODUCTALLX2: {
          if("layout/new_item_product_all_x2_0".equals(tag)) {
            return new NewItemProductAllX2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_product_all_x2 is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWITEMPRODUCTLABEL: {
          if("layout/new_item_product_label_0".equals(tag)) {
            return new NewItemProductLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_product_label is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWITEMPRODUCTSIMILARCONTENTINFOX1: {
          if("layout/new_item_product_similar_content_info_x1_0".equals(tag)) {
            return new NewItemProductSimilarContentInfoX1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_product_similar_content_info_x1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, because every known id either returns a binding
    // or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout the first view must carry a tag or a RuntimeException is thrown; no case
    // builds a binding here, so this overload returns null whenever it does not throw.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/new_item_product_label_0" gives R.layout.new_item_product_label, while
    // "layout/new_item_product_label_1" is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2, because SparseArray.get does so for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse table of the BR constants, from id to variable name.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "basketList");
      sKeys.put(2, "discount_value");
    }

    /**
     * Holds only static data, so it is never instantiated.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its keys are exactly the tag strings that getDataBinder accepts, which keeps both lookup
     * directions in step.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Nine tag-to-layout entries, one per layout.
      sKeys.put("layout/basket_item_updated_0", R.layout.basket_item_updated);
      sKeys.put("layout/basket_product_item_updated_0", R.layout.basket_product_item_updated);
      sKeys.put("layout/basket_view_updated_0", R.layout.basket_view_updated);
      sKeys.put("layout/discount_value_view_0", R.layout.discount_value_view);
      sKeys.put("layout/new_item_product_all_content_image_x2_0", R.layout.new_item_product_all_content_image_x2);
      sKeys.put("layout/new_item_product_all_content_info_x2_0", R.layout.new_item_product_all_content_info_x2);
      sKeys.put("layout/new_item_product_all_x2_0", R.layout.new_item_product_all_x2);
      sKeys.put("layout/new_item_product_label_0", R.layout.new_item_product_label);
      sKeys.put("layout/new_item_product_similar_content_info_x1_0", R.layout.new_item_product_similar_content_info_x1);
    }

    /**
     * Holds only static data, so it is never instantiated.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
