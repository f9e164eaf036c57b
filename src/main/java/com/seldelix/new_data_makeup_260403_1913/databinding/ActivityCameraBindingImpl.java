/*
 * Concrete camera binding. The constructor maps the view tree into a 17-slot array, passes the
 * slots to the abstract parent, clears the tags used for lookup and schedules a first bind. State
 * lives in mDirtyFlags, a bit set guarded by synchronized(this). setOnClickListener and
 * invalidateAll set bits and request a rebind; executeBindings takes and clears the bits, then
 * hands the current listener to eight views if either bit was set.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lgzwhjy.wkh.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding  {

    /**
     * This layout has no include tags, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have only an id are given the fixed slots 9 to 16. Slots 0 to 8 hold the root
        // and the eight views that receive the listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera, 9);
        sViewsWithIds.put(R.id.ic_hfx_img, 10);
        sViewsWithIds.put(R.id.tv_countdown, 11);
        sViewsWithIds.put(R.id.statusBarView2, 12);
        sViewsWithIds.put(R.id.relativeLayout, 13);
        sViewsWithIds.put(R.id.layout, 14);
        sViewsWithIds.put(R.id.hsv_effect, 15);
        sViewsWithIds.put(R.id.ll_effect_container, 16);
    }
    /**
     * Root ConstraintLayout at slot 0. It is kept here because the parent class has no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, covering indexes 0 to 16, the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, because the only variable is a plain listener. Each cast must
        // match the view type at that slot; for example, bindings[9] is the CameraView registered
        // under R.id.camera.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // These views were found through their binding tags. Clearing the tags leaves setTag free
        // for other code.
        this.icYsps.setTag(null);
        this.ivTitleBack.setTag(null);
        this.light.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pic.setTag(null);
        this.reversal.setTag(null);
        this.take.setTag(null);
        // Stores this binding on the root, so a later bind(view) returns it instead of mapping the
        // tree again.
        setRootTag(root);
        // Sets the initial dirty bit, so the listener is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, not the listener bit. executeBindings masks with
                // 0x3, so either bit triggers the listener pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending. The read is synchronized with the writers of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of onClickListener. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written before the dirty bit is set, so a pass that picks up bit 0x1 reads
        // the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never handles a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock. A change that arrives during the pass sets a
        // bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers bit 0x1 (listener set) and bit 0x2 (invalidateAll). For example, after
        // setOnClickListener alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the listener is
        // applied. A null listener is passed through as well, which removes click handling from
        // these views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icYsps.setOnClickListener(onClickListener);
            this.ivTitleBack.setOnClickListener(onClickListener);
            this.light.setOnClickListener(onClickListener);
            this.linearLayout2.setOnClickListener(onClickListener);
            this.linearLayout3.setOnClickListener(onClickListener);
            this.pic.setOnClickListener(onClickListener);
            this.reversal.setOnClickListener(onClickListener);
            this.take.setOnClickListener(onClickListener);
        }
    }
    /**
     * Starts with all 64 bits set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
