/*
 * Base for bindings that only hold views. The ViewDataBinding constructor gets no component and
 * zero observed fields, and each binding hook either does nothing or returns false.
 */
package com.evlaza.games.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Shared part of the hand-written bindings: they hold views only, with no binding expressions. */
abstract class BaseBinding extends ViewDataBinding {
    BaseBinding(View root) {
        super((Object) null, root, 0);
        // Tags the root view with this binding, so a later lookup from that view finds it.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller the variable wasn't accepted, since these bindings
        // declare none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
