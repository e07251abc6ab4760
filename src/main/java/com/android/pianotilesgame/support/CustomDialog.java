/*
 * Dialog that inflates a given layout as its content and tries to attach data binding to it. It
 * forwards show, cancel and dismiss to an optional BindingListener, each time before the framework
 * step runs. The static with factories are the only way to create one, because the constructors
 * are private. After dismiss the listener is cleared, so a reused dialog needs setBindingListener
 * again before its next show.
 */
package com.android.pianotilesgame.support;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class CustomDialog<B> extends AppCompatDialog {
    private ViewDataBinding binding;
    private BindingListener listener;
    private View contentView;

    /**
     * Factory variants differ only in whether cancelable is set and whether a listener is attached
     * at creation.
     */
    public static <B> CustomDialog<B> with(Context context, @StyleRes int theme, @LayoutRes int contentLayoutRes) {
        return new CustomDialog<>(context, theme, contentLayoutRes);
    }

    public static <B> CustomDialog<B> with(Context context, @StyleRes int theme, @LayoutRes int contentLayoutRes, boolean isCancelable) {
        CustomDialog<B> customDialog = new CustomDialog<>(context, theme, contentLayoutRes);
        customDialog.setCancelable(isCancelable);
        return customDialog;
    }

    public static <B> CustomDialog<B> with(Context context, @StyleRes int theme, @LayoutRes int contentLayoutRes, boolean isCancelable, @NonNull BindingListener<B> bindingListener) {
        CustomDialog<B> customDialog = new CustomDialog<>(context, theme, contentLayoutRes, bindingListener);
        customDialog.setCancelable(isCancelable);
        return customDialog;
    }

    public static <B> CustomDialog<B> with(Context context, @StyleRes int theme, @LayoutRes int contentLayoutRes, @NonNull BindingListener<B> bindingListener) {
        return new CustomDialog<>(context, theme, contentLayoutRes, bindingListener);
    }

    private CustomDialog(Context context, int themeResId, int contentLayoutRes) {
        super(context, themeResId);
        // Inflated without a parent, so the root view's XML layout parameters are not applied by
        // the inflater.
        contentView = LayoutInflater.from(getContext()).inflate(contentLayoutRes, null);
        setContentView(contentView);
        try {
            // If binding throws, the stack trace is printed and binding stays null, so onShow then
            // receives null.
            binding = DataBindingUtil.bind(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CustomDialog(Context context, int theme, int contentLayoutRes, @NonNull BindingListener<B> bindingListener) {
        this(context, theme, contentLayoutRes);
        this.listener = bindingListener;
    }

    public <B> void setBindingListener(@Nullable BindingListener<B> bindingListener) {
        this.listener = bindingListener;
    }

    @Override
    public void show() {
        if (listener != null) {
            // onShow runs before super.show, so the listener can fill the binding's views before
            // the dialog appears.
            listener.onShow(this, binding);
        }
        super.show();
    }

    @Override
    public void cancel() {
        // Dialog.cancel calls dismiss, so one cancel triggers onCancel, then onDismiss, and then
        // the listener is cleared.
        if (listener != null) {
            listener.onCancel(this);
        }
        super.cancel();
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismiss(this);
        }
        super.dismiss();
        // The listener is dropped after each dismiss, so showing the same dialog again calls no
        // onShow unless a listener is set again.
        setBindingListener(null);
    }

    /**
     * Only onShow must be written; onCancel and onDismiss are empty by default.
     */
    public abstract static class BindingListener<B> {
        public abstract void onShow(DialogInterface dialog, B binding);
        public void onCancel(DialogInterface dialog) {

        }
        public void onDismiss(DialogInterface dialog) {

        }
    }
}
