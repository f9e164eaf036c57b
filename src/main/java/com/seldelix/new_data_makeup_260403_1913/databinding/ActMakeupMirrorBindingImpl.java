/*
 * Concrete mirror-screen binding that maps the inflated view tree into fourteen slots and hands
 * them to the base class. On each rebind it pushes the stored click listener to every clickable
 * view and to the title bar. A long of dirty flags records what changed between a setter call and
 * the next executeBindings pass.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lgzwhjy.wkh.R;

public class ActMakeupMirrorBindingImpl extends ActMakeupMirrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the fourteen binding slots; the title-bar layout included in root slot 0 lands
        // in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {9},
            new int[] {R.layout.layout_title});
        // Views found by id take slots 10 to 13; slots 1 to 8 are views located through their
        // data-binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 10);
        sViewsWithIds.put(R.id.mask_view, 11);
        sViewsWithIds.put(R.id.tv_control_light, 12);
        sViewsWithIds.put(R.id.tv_control_zoom, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActMakeupMirrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActMakeupMirrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; the casts pick slots, e.g. bindings[6] becomes
        // btnControlLight and bindings[1] becomes tvNoCamera.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.seldelix.new_data_makeup_260403_1913.databinding.LayoutTitleBinding) bindings[9]
            , (com.seldelix.new_data_makeup_260403_1913.widget.view.MirrorMaskView) bindings[11]
            , (androidx.camera.view.PreviewView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.btnControlLight.setTag(null);
        this.btnControlMirror.setTag(null);
        this.btnControlZoom.setTag(null);
        this.btnShapeCircle.setTag(null);
        this.btnShapeOval.setTag(null);
        this.btnShapeRect.setTag(null);
        this.btnShapeSquare.setTag(null);
        // Links the title-bar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoCamera.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the listener is applied even if
        // it was never set, as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the bind-everything bit; it overwrites the all-ones start value
                // instead of being OR-ed in.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar counts too, because its bindings are run from this
        // binding's pass.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this binding accepts; any other id is ignored and reported
        // with false.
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
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Set under the same lock that executeBindings reads the flags with, so the change
            // cannot be lost between its snapshot and reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen in one locked step; a setter racing this pass marks the
            // flags again and triggers a later pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers a new listener (0x1) or a full invalidate (0x2); after setOnClickListener the
        // flags are 0x1, 0x1 & 0x3 is 1, so all eight views and the title bar get the listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnControlLight.setOnClickListener(onClickListener);
            this.btnControlMirror.setOnClickListener(onClickListener);
            this.btnControlZoom.setOnClickListener(onClickListener);
            this.btnShapeCircle.setOnClickListener(onClickListener);
            this.btnShapeOval.setOnClickListener(onClickListener);
            this.btnShapeRect.setOnClickListener(onClickListener);
            this.btnShapeSquare.setOnClickListener(onClickListener);
            this.tvNoCamera.setOnClickListener(onClickListener);
            this.include.setOnClickListener(onClickListener);
        }
        // Runs the title bar's own pending bindings after the listener has been handed to it.
        executeBindingsOn(include);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
