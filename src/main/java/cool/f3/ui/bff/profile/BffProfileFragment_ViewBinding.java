/*
 * Connects a BffProfileFragment to the views under a given root. The constructor stores the
 * recycler view and the super-request button in the fragment's fields and sends clicks on three
 * buttons to the fragment's handlers. unbind undoes both steps. Each instance serves one view
 * hierarchy and allows only one unbind call.
 */
package cool.f3.ui.bff.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BffProfileFragment_ViewBinding implements Unbinder {
  private BffProfileFragment target;

  /**
   * These views are kept only so unbind can detach their click listeners. The add and pass buttons
   * have no field on the fragment.
   */
  private View superRequestBtnView;

  private View addBtnView;

  private View passBtnView;

  public BffProfileFragment_ViewBinding(final BffProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source, and the quoted text names the binding
    // in the error. The layout must therefore contain all four ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_bff_super_request, "field 'superRequestBtn' and method 'onSuperRequestsClick'");
    target.superRequestBtn = view;
    superRequestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSuperRequestsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bff_add, "method 'onAddClick'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bff_pass, "method 'onPassClick'");
    passBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPassClick();
      }
    });
  }

  @Override
  public void unbind() {
    BffProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.superRequestBtn = null;

    superRequestBtnView.setOnClickListener(null);
    superRequestBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    passBtnView.setOnClickListener(null);
    passBtnView = null;
  }
}
