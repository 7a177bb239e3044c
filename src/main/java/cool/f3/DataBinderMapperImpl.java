/*
 * Turns an inflated root view into its binding object for the nine layouts listed in the static
 * table. getDataBinder looks the layout id up in that table, requires a tag on the view, and
 * accepts only the one expected tag string for that layout before constructing the binding.
 * Layouts missing from the table yield null. collectDependencies names one further mapper as this
 * mapper's dependency.
 */
package cool.f3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.FragmentAddFriendsBinding;
import bindings.FragmentBlocksBinding;
import bindings.FragmentEditEmailBinding;
import bindings.FragmentEditNameBinding;
import bindings.FragmentEditUsernameBinding;
import bindings.FragmentUsernameBinding;
import bindings.FragmentUsernameEmailBinding;
import bindings.FragmentWelcomeBinding;
import bindings.LayoutLoadingBindingBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout id to a local index from 1 to 9. SparseIntArray.get returns 0 for a missing
   * key, so 0 also means the id is not in this table.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(9);

  static {
    // Indexes start at 1 for that reason, because an index of 0 could not be told apart from an
    // unknown layout.
    layoutIdLookup.put(R.layout.fragment_add_friends, 1);
    layoutIdLookup.put(R.layout.fragment_blocks, 2);
    layoutIdLookup.put(R.layout.fragment_edit_email, 3);
    layoutIdLookup.put(R.layout.fragment_edit_name, 4);
    layoutIdLookup.put(R.layout.fragment_edit_username, 5);
    layoutIdLookup.put(R.layout.fragment_username, 6);
    layoutIdLookup.put(R.layout.fragment_username_email, 7);
    layoutIdLookup.put(R.layout.fragment_welcome, 8);
    layoutIdLookup.put(R.layout.layout_loading_binding, 9);
  }

  /**
   * Returns a fresh one-element list holding the base adapters mapper from the data binding
   * library, declared as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id gives 0 here and falls through to the final return null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked for null before the switch, so a known layout whose root has no tag
      // fails with RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag string for its layout. For example,
        // R.layout.fragment_blocks maps to 2, and a root tagged "layout/fragment_blocks_0" yields
        // a FragmentBlocksBinding. A tag such as "layout/fragment_welcome_0" throws
        // IllegalArgumentException naming the received tag.
        case  1: {
          if ("layout/fragment_add_friends_0".equals(tag)) {
            return new FragmentAddFriendsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_friends is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_blocks_0".equals(tag)) {
            return new FragmentBlocksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blocks is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_edit_email_0".equals(tag)) {
            return new FragmentEditEmailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_email is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_edit_name_0".equals(tag)) {
            return new FragmentEditNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_name is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_edit_username_0".equals(tag)) {
            return new FragmentEditUsernameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_username is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_username_0".equals(tag)) {
            return new FragmentUsernameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_username is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_username_email_0".equals(tag)) {
            return new FragmentUsernameEmailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_username_email is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_loading_binding_0".equals(tag)) {
            return new LayoutLoadingBindingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_binding is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, because every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // For a known layout only views[0] is checked, and only for a null tag. Any call that does not
    // throw returns null, whether or not the id is known.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
