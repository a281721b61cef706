/*
 * Builds a screen from its own type arguments. inflate finds the ViewBinding class named in the
 * subclass's generic superclass and calls its static inflate, and newPresenter finds the
 * BasePresenter class the same way and calls its no-argument constructor. onCreate runs these
 * steps, can wrap the root in a StateLayout, attaches the presenter, registers on EventBus when
 * asked, and then calls the three abstract hooks. The IView state callbacks forward to the
 * StateLayout and do nothing when the screen is not wrapped. onDestroy unregisters the screen and
 * detaches the presenter, which cancels the requests it still has running. BaseFragment reuses
 * typeArgument, newPresenter and register.
 */
package com.dalrotia.client.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrotia.client.net.IView;
import com.dalrotia.client.widget.ErrorType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen: its ViewBinding VB is inflated and shown, its presenter P made and attached, then
 * initVariable, initView and loadData run in that order.
 */
public abstract class BaseActivity<P extends BasePresenter<?>, VB extends ViewBinding> extends AppCompatActivity implements IView {
    public final String TAG = getClass().getSimpleName();
    public P mPresenter;
    protected VB binding;
    /**
     * Stays null unless wrapWithStateLayout returned true during onCreate.
     */
    private StateLayout stateLayout;
    /**
     * Made on the first getAsLoading call and reused after that.
     */
    private LoadingPopupView asLoading;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass must name VB as a concrete class in its generic superclass. For example, an
        // ActivityAboutUsBinding argument leads to ActivityAboutUsBinding.inflate(LayoutInflater).
        binding = (VB) inflate(getClass(), getLayoutInflater());
        View root = binding.getRoot();
        // The wrapper is built before setContentView, so it becomes the content instead of the
        // bare binding root. When the screen is not wrapped, stateLayout stays null and every
        // state callback is skipped.
        if (wrapWithStateLayout()) root = stateLayout = new StateLayout(this, root);
        setContentView(root);
        // This can be null when there is no presenter type, when the type is abstract, or when it
        // cannot be built. Every later use checks for that.
        mPresenter = createPresenter();
        if (mPresenter != null) ((BasePresenter) mPresenter).attachView(this);
        // Registration comes before the hooks, so an event posted while they run already reaches
        // this screen.
        if (isRegisterEventBus()) register(this);
        // initView comes after initVariable, and loadData runs last, once the views exist.
        initVariable();
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first because registration is optional and register swallows failures, so this
        // screen may never have been registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Clears the presenter's view and its pending requests, so no result reaches a destroyed
        // screen.
        if (mPresenter != null) mPresenter.detachView();
    }

    protected abstract void initVariable();

    protected abstract void initView();

    protected abstract void loadData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * A subclass returns true to get loading and empty states around its content; otherwise the
     * state callbacks do nothing.
     */
    protected boolean wrapWithStateLayout() {
        return false;
    }

    @Nullable
    public String getPageTitle() {
        return null;
    }

    /**
     * By default the presenter is the class named as P, when it can be made with no arguments.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    protected P createPresenter() {
        return (P) newPresenter(getClass());
    }

    public VB getBinding() {
        return binding;
    }

    public LoadingPopupView getAsLoading() {
        if (asLoading == null) asLoading = new XPopup.Builder(this).asLoading();
        return asLoading;
    }

    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Closes the screen's loading popup; a screen that shows one overrides this. (IView's default
     * body is not inherited by a Java class.)
     */
    @Override
    public void dissMissLoad() {
    }

    @Override
    public void showLoading() {
        if (stateLayout != null) stateLayout.showLoading();
    }

    @Override
    public void showContent(boolean hasMore) {
        if (stateLayout != null) stateLayout.showContent();
    }

    @Override
    public void showEmpty(@Nullable String msg) {
        if (stateLayout != null) stateLayout.showEmpty(msg);
    }

    @Override
    public void showError(@Nullable String errMsg, ErrorType type) {
        // Both error types reuse the empty state, with the error message in place of its default
        // text.
        if (stateLayout != null) stateLayout.showEmpty(errMsg);
    }

    /**
     * Registers a subscriber on EventBus; one without @Subscribe methods is left out.
     */
    static void register(Object subscriber) {
        // Any EventBusException is swallowed, so callers cannot tell whether registration
        // happened; onDestroy checks isRegistered for this reason.
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException ignored) {
        }
    }

    /**
     * The class that a subclass names as a type argument bounded by the given class.
     */
    @Nullable
    static Class<?> typeArgument(Class<?> type, Class<?> bound) {
        // Walks up from the runtime class, and the first matching argument wins. For a screen
        // declared as extends BaseActivity<SomePresenter, ActivityAboutUsBinding>, the bound
        // ViewBinding returns the second argument.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            // A raw or non-generic superclass names no arguments, so the search continues one
            // level up.
            if (!(superType instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                // A presenter type that has its own type argument is reduced to its raw class
                // before the bound check.
                if (argument instanceof ParameterizedType) argument = ((ParameterizedType) argument).getRawType();
                // Type variables and wildcards are not Class objects, so they are skipped and the
                // walk continues toward the base.
                if (argument instanceof Class && bound.isAssignableFrom((Class<?>) argument)) return (Class<?>) argument;
            }
        }
        // When nothing matches, inflate fails with a NullPointerException that the catch below
        // does not take, and newPresenter yields no presenter.
        return null;
    }

    static ViewBinding inflate(Class<?> type, LayoutInflater inflater) {
        try {
            return (ViewBinding) typeArgument(type, ViewBinding.class).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including an exception thrown inside inflate itself, are
            // rethrown unchecked so that onCreate fails at once.
            throw new IllegalStateException(e);
        }
    }

    @Nullable
    static BasePresenter<?> newPresenter(Class<?> type) {
        Class<?> presenter = typeArgument(type, BasePresenter.class);
        // An abstract presenter type cannot be built, so the screen gets no presenter instead of
        // an exception.
        if (presenter == null || Modifier.isAbstract(presenter.getModifiers())) return null;
        try {
            return (BasePresenter<?>) presenter.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including one thrown by the constructor itself, is hidden
            // and treated as having no presenter.
            return null;
        }
    }
}
