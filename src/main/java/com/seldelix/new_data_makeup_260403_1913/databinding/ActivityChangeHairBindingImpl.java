/*
 * Concrete hair-editing binding. It maps the view tree into 20 slots; slots 10 and 11 hold the
 * nested bindings for the two sub-layouts included inside slot 7. Those bindings are then linked
 * as contained bindings, so invalidation, pending checks and lifecycle owner pass through this
 * one. mDirtyFlags holds four bits guarded by synchronized(this): one per nested binding, one for
 * the listener and one for invalidateAll. executeBindings applies the listener to eight views when
 * the listener or invalidate bit is set, then always runs both nested passes.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lgzwhjy.wkh.R;

public class ActivityChangeHairBindingImpl extends ActivityChangeHairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes records that the view at slot 7 (flContainer) holds two included layouts.
        // mapBindings places their bindings at slots 10 and 11, matched by name and layout id in
        // the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(7, 
            new String[] {"layout_image_edit_filter_layout", "layout_image_edit_hair_layout"},
            new int[] {10, 11},
            new int[] { R.layout.layout_image_edit_filter_layout,
                R.layout.layout_image_edit_hair_layout});
        // Views that have only an id are given the fixed slots 12 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_bar, 12);
        sViewsWithIds.put(R.id.statusBarView2, 13);
        sViewsWithIds.put(R.id.flex, 14);
        sViewsWithIds.put(R.id.fl_canvas, 15);
        sViewsWithIds.put(R.id.iv_main_image, 16);
        sViewsWithIds.put(R.id.fl_sticker_container, 17);
        sViewsWithIds.put(R.id.ll_bottom, 18);
        sViewsWithIds.put(R.id.ll_bottom_tab, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChangeHairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 matches the slot count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityChangeHairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: field 0 is the hair binding and field 1 the filter binding, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[17]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.seldelix.new_data_makeup_260403_1913.databinding.LayoutImageEditFilterLayoutBinding) bindings[10]
            , (com.seldelix.new_data_makeup_260403_1913.databinding.LayoutImageEditHairLayoutBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[13]
            );
        // These views were found through their binding tags. Clearing the tags leaves setTag free
        // for other code.
        this.flContainer.setTag(null);
        this.ivBack.setTag(null);
        this.ivFlipH.setTag(null);
        this.ivRedo.setTag(null);
        this.ivReset.setTag(null);
        this.ivSave.setTag(null);
        this.ivUndo.setTag(null);
        // Links each nested binding to this one, so their rebinds are coordinated through this
        // binding.
        setContainedBinding(this.layoutFilterAdd);
        setContainedBinding(this.layoutHairAdd);
        this.llTabFilter.setTag(null);
        this.llTabHair.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind(view) returns it without mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. The nested bindings are invalidated as well, so
                // both sub-layouts are rebound on the next pass.
                mDirtyFlags = 0x8L;
        }
        layoutFilterAdd.invalidateAll();
        layoutHairAdd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for this binding too.
        if (layoutFilterAdd.hasPendingBindings()) {
            return true;
        }
        if (layoutHairAdd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, onClickListener, is accepted; any other id returns false.
        if (3 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written before bit 0x4 is set, so a pass that picks up the bit reads the
        // new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the hair binding and field 1 the filter binding. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHairAdd((com.seldelix.new_data_makeup_260403_1913.databinding.LayoutImageEditHairLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFilterAdd((com.seldelix.new_data_makeup_260403_1913.databinding.LayoutImageEditFilterLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHairAdd(com.seldelix.new_data_makeup_260403_1913.databinding.LayoutImageEditHairLayoutBinding LayoutHairAdd, int fieldId) {
        // fieldId 0 is treated as a change to the nested binding as a whole. It sets bit 0x1 and
        // returns true, which asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFilterAdd(com.seldelix.new_data_makeup_260403_1913.databinding.LayoutImageEditFilterLayoutBinding LayoutFilterAdd, int fieldId) {
        // Same rule for the filter binding, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested bindings get the same LifecycleOwner, so any lifecycle-aware data in them
        // follows this screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFilterAdd.setLifecycleOwner(lifecycleOwner);
        layoutHairAdd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock. A change that arrives during the pass sets a
        // bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0xc covers bit 0x4 (listener) and bit 0x8 (invalidateAll). Nested changes alone do not
        // reapply the listener: for example, dirtyFlags 0x2 gives 0x2 & 0xc = 0.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivBack.setOnClickListener(onClickListener);
            this.ivFlipH.setOnClickListener(onClickListener);
            this.ivRedo.setOnClickListener(onClickListener);
            this.ivReset.setOnClickListener(onClickListener);
            this.ivSave.setOnClickListener(onClickListener);
            this.ivUndo.setOnClickListener(onClickListener);
            this.llTabFilter.setOnClickListener(onClickListener);
            this.llTabHair.setOnClickListener(onClickListener);
        }
        // Runs each nested binding's own pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(layoutFilterAdd);
        executeBindingsOn(layoutHairAdd);
    }
    /**
     * Starts with all 64 bits set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHairAdd
        flag 1 (0x2L): layoutFilterAdd
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
