/*
 * Decides by function code what the current user may see, using the App.userRights collection.
 * hasRight and hasAnyRight call App.loadUserRights first whenever that collection is null or
 * empty. ViewHolder pairs a view with its code, so applyVisibility can show or hide a list of
 * views in one pass.
 */
package com.seldavan.util.common;

import android.view.View;

import com.seldavan.App;

import java.util.List;

public class UserRightUtil {

    public static boolean hasRight(String funcCode) {
        // An empty collection also counts as not loaded, so a user without rights triggers a load
        // on every check.
        if (App.userRights == null || App.userRights.size() == 0) {
            App.loadUserRights();
        }
        return App.userRights.contains(funcCode);
    }

    public static boolean hasAnyRight(String[] funcCodes) {
        if (App.userRights == null || App.userRights.size() == 0) {
            App.loadUserRights();
        }
        // An empty code array finds no match and returns false.
        for (String funcCode : funcCodes) {
            if (App.userRights.contains(funcCode)) {
                return true;
            }
        }
        return false;
    }

    public static class ViewHolder {
        View view;
        String funcCode;

        public ViewHolder() {
        }

        public ViewHolder(View view, String funcCode) {
            this.view = view;
            this.funcCode = funcCode;
        }

        public View getView() {
            return view;
        }

        public String getFuncCode() {
            return funcCode;
        }
    }

    public static void applyVisibility(List<ViewHolder> viewFuncCodes) {
        if (viewFuncCodes != null) {
            for (ViewHolder vh : viewFuncCodes) {
                setVisibilityByRight(vh.getView(), vh.getFuncCode());
            }
        }
    }

    public static void setVisibilityByRight(View view, String funcCode) {
        if (view == null) {
            return;
        }
        if (hasRight(funcCode)) {
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the view from layout, so surrounding views close the gap.
            view.setVisibility(View.GONE);
        }
    }
}
