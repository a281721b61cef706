/*
 * Rows are built by reflection: onCreateDefViewHolder finds the subclass's ViewBinding type
 * argument, calls that binding's static inflate method and wraps the result in a BindingHolder,
 * whose binding convert then fills.
 */
package com.dalrotia.client.widget.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A list adapter whose rows are the ViewBinding VB that the subclass names: VB is inflated for
 * each row and handed to convert in a {@link BindingHolder}.
 */
public abstract class BindingQuickAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, BindingQuickAdapter.BindingHolder<VB>> {

    public BindingQuickAdapter() {
        // Layout id 0 is passed because rows never come from a layout id; onCreateDefViewHolder
        // inflates them from the binding instead.
        super(0);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    protected BindingHolder<VB> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) with a null
            // receiver; false leaves attaching the row to the RecyclerView. The lookup runs again
            // for every holder created.
            VB binding = (VB) bindingClass(getClass())
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            return new BindingHolder<>(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> bindingClass(Class<?> type) {
        // Walks up from the concrete class to the first generic superclass that names a
        // ViewBinding class: for ReplyAdapter, BindingQuickAdapter<CommentsDetail,
        // ItemCommentReplyBinding> yields ItemCommentReplyBinding, since CommentsDetail is not a
        // ViewBinding.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) return (Class<?>) argument;
            }
        }
        // Reached when no superclass names a concrete binding class, as with a subclass that
        // leaves VB as a type variable.
        throw new IllegalStateException("No ViewBinding type argument on " + type);
    }

    /** A short toast, for rows that refuse a change. */
    protected void toast(String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    public static class BindingHolder<VB extends ViewBinding> extends BaseViewHolder {
        public final VB binding;
        /** The same binding, under the name some callers read. */
        public final VB binding_2;

        public BindingHolder(@NonNull VB binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding_2 = binding;
        }

        public VB getViewBinding() {
            return binding;
        }
    }
}
