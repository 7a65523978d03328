/*
 * Connects a picks row holder to its views: the constructor finds the root view and the row custom
 * view inside the item view, and fails if either id is absent. unbind clears both fields so the
 * holder no longer holds them.
 */
package com.evletor.apps.picks.ui.picks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.views.RowPicksCustomView;

public class PicksRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PicksRecyclerViewAdapter.ViewHolder target;

    public PicksRecyclerViewAdapter$ViewHolder_ViewBinding(PicksRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.rowPicksCustomView = Utils.findRequiredViewAsType(source, R.id.picks_item, "field 'rowPicksCustomView'", RowPicksCustomView.class);
    }

    @Override
    public void unbind() {
        PicksRecyclerViewAdapter.ViewHolder target = this.target;
        // A second unbind throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.rowPicksCustomView = null;
    }
}
